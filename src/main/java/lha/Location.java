/*
 * Represents a location of an automaton, with a flow, an invariant and sets of incoming and
 * outgoing transitions that Transition keeps in step. Construction adds the location to its
 * automaton's location set. The copying constructor builds a new location in the same automaton
 * with a fresh flow and copies of the other's transition sets, but those transitions still name
 * the original as source or target.
 */
package lha;

import java.util.HashSet;

import org.apache.log4j.Logger;

public class Location {

	
	public Location(Automaton parent, String name)
	{
		this.name = name;
		this.parent = parent;
		this.parent.addLocation(this);
		logger.debug("Create location : "+name);
	}
	
	public Location(Location loc, String name)
	{
		this.name = name;
		this.flow  = new Flow(this);
		this.parent = loc.parent;
		this.parent.addLocation(this);
		this.inputTransitionSet = new HashSet<Transition>(loc.inputTransitionSet);
		this.outputTransitionSet = new HashSet<Transition>(loc.outputTransitionSet);
		logger.debug("Create location : "+name);
	}
	
	
	/**
	 * Field initializers run before either constructor body, so each Location gets a Flow and an
	 * Invariant set to True, which register themselves through setFlow and setInvariant; the
	 * copying constructor then replaces the flow with another new one.
	 */
	private Flow flow = new Flow(this);

	private HashSet<Transition> inputTransitionSet = new HashSet<Transition>();
	private Invariant invariant = new Invariant(this);
	private String name = "";
	private HashSet<Transition> outputTransitionSet = new HashSet<Transition>();
	private Automaton parent;
	
	
	private final static Logger logger = Logger.getLogger(Location.class);

	public void addInputTransition(Transition input) {
	this.inputTransitionSet.add(input);
	}


	public void addOutputTransition(Transition output) {
	this.outputTransitionSet.add(output);
	}

	
	public Automaton getParent()
	{
		return this.parent;
	}

	public Flow getFlow() {
	return this.flow;
	}


	public Invariant getInvariant() {
	return this.invariant;
	}


	public String getName() {
	return this.name;
	}


	public Transition[] getOutputTransitions() {
	return this.outputTransitionSet.toArray(new Transition[this.outputTransitionSet.size()]);
	}


	 public Transition[] getInputTransitions() {
		return this.inputTransitionSet.toArray(new Transition[this.inputTransitionSet.size()]) ;
	}


	public void removeInputTransition(Transition input) {
		this.inputTransitionSet.remove(input);
	}


	public void removeOutputTransition(Transition output) {
		this.outputTransitionSet.remove(output);
	}
	
	
	public void setFlow(Flow flow)
	{
		this.flow = flow;
	}
	
	public void setInvariant(Invariant invariant)
	{
		this.invariant = invariant;
	}

	
	public void setName(String name) {
		this.name = name;
	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Location [name=");
		builder.append(name);
		builder.append(", flow=");
		builder.append(flow);
		builder.append(", invariant=");
		builder.append(invariant);
		builder.append("]\n");
		return builder.toString();
	}

	
}
