/*
 * Describes an automaton's starting point: a location plus a condition that starts as True.
 * Construction makes it the automaton's initial, and getQuavaLorExpression prints the location
 * name followed by " & " and the condition.
 */
package lha;

public class Initial {
	private Location loc;
	private Condition cond;
	@SuppressWarnings("unused")
	private Automaton automaton;
	public Initial(Automaton automaton)
	{
		automaton.setInitial(this);
		this.automaton = automaton;
		cond = new Condition(this);
		cond.setCondTree("True");
	}
	
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("InitialCondition [toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
	
	public String getQuavaLorExpression()
	{
		// setLocation must have been called first; with no location this dereferences null.
		String str = this.loc.getName();
		String conditionString = "";
		if (cond!=null)
		{
			conditionString= conditionString + " & " + 
			cond.getQuavaLorExpression();
		}
		return str + conditionString;
	}

	public Location getLocation() {
		return loc;
	}

	public void setLocation(Location loc) {
		this.loc = loc;
	}

	public Condition getCondition() {
		return cond;
	}

	void setCondition(Condition cond) {
		this.cond = cond;
	}
	
	
}
