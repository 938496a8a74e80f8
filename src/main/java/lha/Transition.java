/*
 * Models an edge of an automaton from a source to a target location, carrying a guard condition,
 * an action, a synchronisation label and a translation status. The main constructor registers the
 * edge with its automaton and both locations; the copying constructor copies the guard and action
 * trees and shares the endpoints, but adds itself to neither the automaton nor the locations.
 */
package lha;

import org.apache.log4j.Logger;

public class Transition {
	
	@SuppressWarnings("unused")
	private static Logger logger = Logger.getLogger(Transition.class);
	
	public Transition(Automaton automaton, Location source, Location target) {
		
		this.source = source;
		this.parent = automaton;
		this.parent.addTransition(this);
		
		source.addOutputTransition(this);
		this.target = target;
		target.addInputTransition(this);
		
		
		this.condition=new Condition(this);
		this.condition.setCondTree("True");
	}
	
	public Transition(Transition trans)
	{
		this.syncLabel = trans.syncLabel;
		this.parent = trans.parent;
		this.source = trans.source;
		this.target = trans.target;
		this.translation_status = trans.translation_status;
		this.condition = new Condition(this,trans.condition);
		this.action= new Action(this,trans.action);

	}
	
	/**
	 * These initializers run before the constructor bodies, and each new Action and Condition sets
	 * itself here; the main constructor keeps this action but builds a fresh condition, while the
	 * copying constructor replaces both.
	 */
	private Action action = new Action(this);

	private Condition condition = new Condition(this);

	private Automaton parent;
	private Location source;
	
	private String syncLabel = "";
	private Location target;

	
	private Status translation_status;

	public Action getAction() {
		return action;
	}

	public Condition getCondition() {
		return condition;
	}

	public Location getSource() {
		return source;
	}

	public String getSyncLabel() {
		return syncLabel;
	}

	public Location getTarget() {
		return target;
	}

	public Status getTranslation_status() {
		return translation_status;
	}

	void setAction(Action action) {
		this.action = action;
	}

	void setCondition(Condition condition) {
		this.condition = condition;
	}

	/**
	 * Unlinks from the old source's outgoing set before linking to the new one, keeping both
	 * locations consistent; setTarget does the same for incoming sets.
	 */
	public void setSource(Location source) {
		
		this.source.removeOutputTransition(this);
		
		this.source = source;
		
		this.source.addOutputTransition(this);
	}

	public void setTarget(Location target) {
		
		this.target.removeInputTransition(this);
		
		this.target = target;
		
		this.target.addInputTransition(this);
	}




	/**
	 * Also records the label on the automaton, so it shows in getQuavaLorSyncLabs; replacing a
	 * label leaves the old one recorded.
	 */
	public void setSyncLabel(String syncLabel) {
		this.syncLabel = syncLabel;
		this.parent.addSynclabs(syncLabel);
	}

	public void setTranslation_status(Status status) {
		this.translation_status = status;
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Transition [conditionTerms=");
		builder.append(condition);
		builder.append(", actionTerms=");
		builder.append(action);
		builder.append(", syncLabel=");
		builder.append(syncLabel);
		builder.append(", source=");
		builder.append(source);
		builder.append(", target=");
		builder.append(target);
		builder.append(", translation_status=");
		builder.append(translation_status);
		builder.append("]");
		return builder.toString();
	}


	
}
