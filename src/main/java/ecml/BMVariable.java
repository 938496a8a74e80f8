/*
 * Records one variable of a basic model: its name, value type, rate class and port class, plus an
 * output flag. Constructing it adds it to the given model's variable set and keeps that model as
 * its parent.
 */
package ecml;

public class BMVariable {

	public static enum PortClass{Input,Output,State}
	public static enum RateClass{Event,Discrete,Analog}
	public static enum TypeClass{Double,Integer,Boolean}
	
	private String name;
	private TypeClass type;
	private RateClass rateType;
	private PortClass port;
	private BasicModel parent;
	
	/**
	 * Kept apart from the port: setting the Output port does not change this flag, and neither
	 * setter touches the other.
	 */
	private boolean isOutput = false;
	
	public BMVariable(BasicModel model){
		model.getVariables().add(this);
		this.parent = model;
	}
	public BasicModel getParent(){
		return parent;
	}
	public boolean isOutput() {
		return isOutput;
	}
	public void setOutput(boolean isOutput) {
		this.isOutput = isOutput;
	}
	public TypeClass getType() {
		return type;
	}
	public void setType(TypeClass type) {
		this.type = type;
	}
	public RateClass getRate() {
		return rateType;
	}
	public void setRate(RateClass rate) {
		this.rateType = rate;
	}
	public PortClass getPort() {
		return port;
	}
	public void setPort(PortClass port) {
		this.port = port;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return this.name;
	}
	/**
	 * Fields that were never set print as null.
	 */
	public String toString(){
		String content = "========Variable=========\n";
		content += "Name : "+this.name+"\n";
		content += "Variable Type : "+this.type+"\n";
		content += "Rate Type : "+this.rateType+"\n";
		content += "Port Type : "+this.port+"\n";
		return content;
	}
}
