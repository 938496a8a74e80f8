/*
 * Models one automaton: its locations, transitions, initial state and synchronisation labels.
 * Construction registers it with its Automata under its name; Location and Transition constructors
 * add themselves through the package-private adders, and removeTransition also unlinks the
 * transition from its source and target locations. getQuavaLorSyncLabs joins the label set into
 * one comma-separated string.
 */
package lha;

import java.util.HashSet;
import java.util.Set;

public class Automaton {
	private Automata parent = null;
	
	public Automaton(Automata parent, String name) {
		setName(name);
		setAutomata(parent);
	}

	private void setAutomata(Automata automata)
	{
		this.parent = automata;
		automata.addAutomaton(this);
	}
	
	public Automata getAutomata()
	{
		return parent;
	}
	
	private Set<Location> locations = new HashSet<Location>();
	private Set<Transition> transitions = new HashSet<Transition>();
	private String name = "";
	private Initial initial;
	private Set<String> synclabs =new HashSet<String>();

	public Initial getInitial() {
		return initial;
	}

	void setInitial(Initial initial) {
		this.initial = initial;
	}

	void addLocation(Location location)
	{
		this.locations.add(location);
	}
	
	/**
	 * Only drops the location from the set; transitions that still point at it are left in place.
	 */
	public void removeLocation(Location location)
	{
		this.locations.remove(location);
	}
	
	/**
	 * Linear scan returning the first location whose name equals the argument, or null if none;
	 * with duplicate names, which one is found depends on hash order.
	 */
	public Location getLocation(String name)
	{
		Location loc = null;
		for (Location location : locations) {
			if(location.getName().equals(name)) {
				loc = location;
				break;
			}
		}
		
		return loc;
	}
	
	public Location[] getLocations()
	{
		return locations.toArray(new Location[locations.size()]);
	}
	
	void addTransition (Transition transition)
	{
		transitions.add(transition);
	}
	
	public void  removeTransition(Transition transition)
	{
		transitions.remove(transition);
		
		transition.getSource().removeOutputTransition(transition);
		transition.getTarget().removeInputTransition(transition);
	}
	
	public Transition[] getTransition()
	{
		return this.transitions.toArray(new Transition[this.transitions.size()]);
	}

	private void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	public void addSynclabs(String synclab) 
	{
		this.synclabs.add(synclab);
	}
	
	public String getQuavaLorSyncLabs() {
		String synclabstr = "";
		
		String[] synclabsArr = this.synclabs.toArray(new String[this.synclabs.size()]);
		
		for (int i = 0; i < synclabsArr.length; i++) {
			// Null and empty labels are skipped: a set holding a, an empty label and b yields a,b
			// in the set's order, and an empty set yields an empty string.
			if (synclabsArr[i] != null && !synclabsArr[i].equals("")) {
				// separate only between non-empty labels
				if (!synclabstr.equals("")) {
					synclabstr = synclabstr + ",";
				}
				
				synclabstr = synclabstr + synclabsArr[i];
			}
		}
		
		return synclabstr;
	}
	
	public String[] getSynclabs()
	{
		return synclabs.toArray(new String[synclabs.size()]);
	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Automaton [locations=");
		builder.append(locations);
		builder.append(", transitions=");
		builder.append(transitions);
		builder.append(", name=");
		builder.append(name);
		builder.append(", initial=");
		builder.append(initial);
		builder.append(", synclabs=");
		builder.append(synclabs);
		builder.append("]");
		return builder.toString();
	}




	
	

}
