/*
 * Links one model's output variable to another model's input variable, kept only as names; getBM
 * and findVariable can resolve them to objects.
 */
package ecml;

/**
 * BMname1  : 보내 주는 객체 
 * output_name : 보내 주는 변수 이름,
 * assign=,
 * BMname2 : 받는 객체 
 * input_name : 받는 객체 변수 이름.
 *
 */
public class CouplingInfo {
	private String outputVariable,outputModel,inputVariable,inputModel;
	
	/**
	 * Parameter order is output variable, output model, input variable, input model, so each
	 * variable comes before its model.
	 */
	public CouplingInfo(String outputVariable,
			String outputModel,String inputVariable,String inputModel){
		this.outputVariable = outputVariable;
		this.outputModel = outputModel;
		this.inputVariable = inputVariable;
		this.inputModel = inputModel;
	}
	public String getOutputVariable() {
		return outputVariable;
	}
	public void setOutputVariable(String outputVariable) {
		this.outputVariable = outputVariable;
	}
	public String getOutputModel() {
		return outputModel;
	}

	public void setOutputModel(String outputModel) {
		this.outputModel = outputModel;
	}

	public String getInputVariable() {
		return inputVariable;
	}

	public void setInputVariable(String inputVariable) {
		this.inputVariable = inputVariable;
	}

	public String getInputModel() {
		return inputModel;
	}

	public void setInputModel(String inputModel) {
		this.inputModel = inputModel;
	}

}
