/*
 * Holds one basic model: its phases, transitions, variables, name and initial state. Phases,
 * transitions and variables add themselves to these sets from their own constructors, and the
 * model adds itself to its set the same way.
 */
package ecml;

import java.util.HashSet;
import java.util.Set;

public class BasicModel {
	public static final int OUT = 1, IN = 2, SELF = 3;
	
	private Set<Phase> phases = new HashSet<>();
	private String name;
	private BMInitial initial;
	private Set<BMTransition> transitions;
	private Set<BMVariable> variables = new HashSet<>();
	
	/**
	 * A fresh empty initial is made here, so getInitial returns null only if setInitial is given
	 * null.
	 */
	public BasicModel(BasicModelSet set){
		this.initial = new BMInitial();
		this.transitions = new HashSet<>();
		set.addBasicModel(this);
	}
	public Set<BMTransition> getTransitions(){
		return transitions;
	}
	public Set<BMVariable> getVariables(){
		return variables;
	}
	void addPhases(Phase phase) {
		this.phases.add(phase);
	}
	public Phase[] getPhases() {
		return phases.toArray(new Phase[this.phases.size()]);
	}
	/**
	 * If several phases share the name, the last one the hash set yields wins; a miss prints a
	 * message and returns null.
	 */
	public Phase findPhase(String phaseName) {
		Phase target=null;
		// phases에서 phaseName과 같은 이름을 가지고 있는 모드 찾기
		for(Phase phase : phases)
			if (phase.getName().equals(phaseName))
				target=phase;
		if (target==null)
			System.out.println("Phase not found : " + phaseName);
		return target;
	}
	/**
	 * Every variable must have a name by now, since each name is compared directly.
	 */
	public BMVariable findVariable(String name) {
		for(BMVariable bmvar : this.variables)
			if (bmvar.getName().equals(name))
				return bmvar;
		return null;
	}
	public BMTransition findTransition(String name){
		for(BMTransition bmtrans : this.transitions)
			if (bmtrans.getName().equals(name))
				return bmtrans;
		return null;
	}
	public void printAllElement(){
		System.out.println("============= Variables  : "+variables.size()+"==========");
		for(BMVariable bmvar : variables)
			System.out.println(bmvar);
		System.out.println("============= Transitions : "+transitions.size()+"==========");
		for(BMTransition bmtrans : transitions)
			System.out.println(bmtrans);
		
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public BMInitial getInitial() {
		return initial;
	}
	public void setInitial(BMInitial init) {
		initial = init;
	}
}
