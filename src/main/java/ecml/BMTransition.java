/*
 * Describes one transition of a basic model from a source phase to a target phase, with an
 * optional condition tree and action tree kept as parsed syntax trees. The constructor wires it
 * into the model's transition set and into both phases' incoming and outgoing sets, so creating
 * one is enough to register it everywhere.
 */
package ecml;

import org.antlr.runtime.tree.CommonTree;

public class BMTransition {

	public static enum TransitionType{External,State}
	private TransitionType type;
	private Phase source,target;	
	private String name;
	private CommonTree conditionTree;
	private CommonTree actionTree;
	
	/**
	 * Registers itself before its name or type is set; this works because the class keeps Object's
	 * identity-based hashing.
	 */
	public BMTransition(BasicModel model, Phase source, Phase target){
		model.getTransitions().add(this);
		this.source = source;
		this.target = target;
		source.addOutTransition(this);
		target.addInTransition(this);
	}
	public TransitionType getType() {
		return type;
	}
	public void setType(TransitionType type) {
		this.type = type;
	}
	public Phase getSource() {
		return source;
	}
	public Phase getTarget() {
		return target;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setConditionTree(CommonTree conditionTree) {
		this.conditionTree = conditionTree;
	}
	public CommonTree getConditionTree() {
		return conditionTree;
	}
	public void setActionTree(CommonTree actionTree) {
		this.actionTree = actionTree;
	}
	public CommonTree getActionTree() {
		return actionTree;
	}
	public String toString(){
		String content = "=======Transition Content==========\n"; 
		content += "Name : "+this.name+"\n";
		content += "Transition Type : "+this.type+"\n";
		content += "Source name : "+this.source+"\n";
		content += "Target name : "+this.target+"\n";
		// An absent tree prints as an empty string rather than as null.
		content += "Condition Tree : "+(this.conditionTree==null?"":this.conditionTree.toStringTree())+"\n";
		content += "Action Tree : "+(this.actionTree==null?"":this.actionTree.toStringTree())+"\n";
		return content;
	}
}
