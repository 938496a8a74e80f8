/*
 * Keeps a model's automata and shared variables in two hash maps keyed by name; Automaton's
 * constructor adds itself here, and a second entry with an existing name replaces the first. The
 * array getters copy the current values in hash order.
 */
package lha;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class Automata {
	private static Logger log = Logger.getLogger(Automata.class);
	public Automata()
	{
		automatonMap = new HashMap<String, Automaton>();
		variables = new HashMap<String,Variable>();
	}
	
	void addAutomaton(Automaton automaton)
	{
		this.automatonMap.put(automaton.getName(), automaton);
	}
	

	public Automaton getAutomaton(String name)
	{
		return this.automatonMap.get(name);
	}
	

	void addVariable(Variable var)
	{
		// A variable whose name is already stored replaces the old one, and removeVariable removes
		// by name, so it drops whichever variable currently holds that name.
		this.variables.put(var.getName(),var);
	}
	
	public void removeVariable(Variable var)
	{
		this.variables.remove(var.getName());
	}
	
	public Variable getVariable(String name)
	{
		return this.variables.get(name);
	}
	
	public Variable[] getVariables()
	{
		return this.variables.values().toArray(new Variable[this.variables.size()]);
	}
	
	public Automaton[] getAutomatons()
	{
		return this.automatonMap.values().toArray(new Automaton[this.automatonMap.size()]);
	}
	
	
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("Automata [automatonMap=");
		builder.append(this.automatonMap);
		builder.append(", variables=");
		builder.append(this.variables);
		builder.append("]");
		return builder.toString();
	}

	
	
		
	private Map<String,Automaton> automatonMap;
	private Map<String,Variable> variables;

	
}
