/*
 * Represents one phase of a basic model with its name, a rate tree and the transitions entering
 * and leaving it. A phase registers with its model on construction, and BMTransition's constructor
 * fills the in and out sets through the package-private adders.
 */
package ecml;

import java.util.HashSet;
import java.util.Set;

import org.antlr.runtime.tree.CommonTree;

public class Phase {

	private String name;
	private Set<BMTransition> 
		outgoingSet = new HashSet<>(),
		ingoingSet = new HashSet<>();
	private CommonTree rateTree;
	private BasicModel parent;
	
	public Phase(BasicModel model){
		model.addPhases(this);
		this.parent = model;
	}
	public BasicModel getParent(){
		return this.parent;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRateTree(CommonTree rateTree) {
		this.rateTree = rateTree;
	}
	public CommonTree getRateTree(){
		return rateTree;
	}
	@Override
	public boolean equals(Object obj){
		boolean isequals = false;
		if(obj instanceof Phase)
			if(((Phase) obj).getName().equals(name))
				isequals = true;
		return isequals;
	}
	@Override
	public String toString(){
		return "Phase[name="+name+", rate="+rateTree+"]";
	}
	boolean addOutTransition(BMTransition output){
		return this.outgoingSet.add(output);
	}
	public BMTransition[] getOutTransitions(){
		return this.outgoingSet.toArray(new BMTransition[this.outgoingSet.size()]);
	}
	boolean addInTransition(BMTransition input){
		return this.ingoingSet.add(input);
	}
	public BMTransition[] getInTransitions(){
		return this.ingoingSet.toArray(new BMTransition[this.ingoingSet.size()]);
	}
}
