/*
 * Holds a location's flow as a logic-expression tree rendered comma-separated; constructors
 * register the flow on its location, and addKeyword appends text to the tree's string form and
 * reparses it.
 */
package lha;

import quavalor.Util;

import org.antlr.runtime.tree.CommonTree;

public class Flow {

	private CommonTree flowtree = null;
	private Location parent;
	
	public Flow(Location parent)
	{
		setParent(parent);
		parent.setFlow(this);
	}
	
	public Flow(Location parent,Flow copy)
	{
		this(parent);
		this.flowtree = Util.copyTree(copy.flowtree);
	}
	
	public CommonTree getFlowtree() {
		return flowtree;
	}
	
	public void setFlowtree(CommonTree flowtree)
	{
		this.flowtree = flowtree;
	}
	public void setFlowtree(String andExp) {
		
		flowtree = Util.generate_logic_exp_tree(andExp);
 
	}

	public void addKeyword(String addition)
	{
		String string  = Util.getTreeString(this.flowtree);
		setFlowtree(string+addition);
	}
	
			
	public String getQuavaLorExpression()
	{
		// A new Flow has no tree, so this yields an empty string until a tree is set.
		if (this.flowtree ==null)
		{
			return "";
		}
		return Util.getQuavaLorString(this.flowtree,",");
	}

	public Location getParent() {
		return parent;
	}

	public void setParent(Location parent) {
		this.parent = parent;
	} 
	
}
