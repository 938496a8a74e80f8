/*
 * Holds a variable's name and its rate kind, analog or discrete, and adds itself to its parent
 * automaton when constructed.
 */
package lha;

public class Variable {
	public static enum RateType{analog,discrete}
	private String name;
	private RateType type;
	
	public Variable(Automata parent, String name, RateType type) {
		this.name = name;
		this.type = type;
		parent.addVariable(this);
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type.name();
	}
}
