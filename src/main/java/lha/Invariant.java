/*
 * Holds a location's invariant as a logic-expression tree rendered with &. Every constructor first
 * registers the invariant on its location and sets it to True, then the two-argument forms replace
 * that tree with the given text or tree; addKeyword appends text and reparses.
 */
package lha;

import quavalor.Util;

import org.antlr.runtime.tree.CommonTree;

public class Invariant {
	private CommonTree tree;
	private Location parent;
	public Invariant(Location parent)
	{
		this.parent = parent;
		this.parent.setInvariant(this);
		setTree("True");
	}
	
	public Invariant(Location parent, String andExp) {
		this(parent);
		setTree(andExp);
	}

	
	public Invariant(Location parent, CommonTree andExp) {
		this(parent);
		setTree(andExp);
	}
	
	public void setTree(String andExp) {
		tree = Util.generate_logic_exp_tree(andExp);
	}
	
	public void addKeyword(String addition)
	{
		String string = Util.getTreeString(this.tree);
		setTree(string+addition);
	}

	public String getQuavaLorExpression()
	{
		return Util.getQuavaLorString(tree,"&");
	}

	public void setTree(CommonTree invariant) {
		this.tree = invariant;
		
	}

	public CommonTree getTree() {
		return tree;
	}
	
}
