/*
 * Holds a guard or initial condition as a logic-expression tree, defaulting to True, and renders
 * it as a QuavaLor string joined with &. The parent is a Transition or an Initial; the
 * single-argument constructors register the condition on that parent, while the copying
 * constructor only records the parent and copies the tree.
 */
package lha;

import quavalor.Util;

import org.antlr.runtime.tree.CommonTree;

public class Condition  {
	
	
	private CommonTree condTree;
	private Object parent = null;
		
	public Object getParent() {
		return parent;
	}
	
	public Condition(Transition parent)
	{

		setParent(parent);
		setCondTree("True");
	}
	
	public Condition(Initial parent)
	{

		setParent(parent);
		setCondTree("True");
	}
	
	public Condition(Transition parent, Condition cond)
	{
		this.parent = parent;
		this.condTree = Util.copyTree(cond.condTree);
	}

	public CommonTree getCondTree() {
		return condTree;
	}

	private void setParent(Transition parent) {
		this.parent = parent;
		parent.setCondition(this);
	}

			
	public String getQuavaLorExpression()
	{
		return Util.getQuavaLorString(this.condTree,"&");
	}

	private void setParent(Initial parent) {
		this.parent = parent;
		parent.setCondition(this);
	}

	public void setCondTree(String andExp) {
		condTree = Util.generate_logic_exp_tree(andExp);
	}
	
	public void setCondTree(CommonTree condTree) {
		this.condTree = condTree;
	}

	public void addKeyword(String addition)
	{
		String string  = Util.getTreeString(this.condTree);
		setCondTree(string+addition);
	}
	
}
