/*
 * Holds a transition's action as an ANTLR tree, set either by parsing text with the ecml
 * logical_and_expression rule or directly, and renders it as a comma-separated QuavaLor string.
 * Each constructor registers the new object as its transition's action.
 */
package lha;

import ecml.ecmlLexer;
import ecml.ecmlParser;

import quavalor.Util;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;

public class Action {
	private CommonTree actTree = null;
	private Transition parent;
	
	public Action(Transition parent, Action act)
	{
		this(parent);
		// a transition without an action has no tree to copy
		this.actTree = Util.copyTree(act.actTree);
	}

	public Action(Transition parent)
	{
		setParent(parent);
		parent.setAction(this);
	}
	

	public CommonTree getActTree() {
		return actTree;
	}

	public void setActTree(String andExp) {
		
		ecmlLexer lexer = new ecmlLexer(new ANTLRStringStream(andExp));
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		ecmlParser g = new ecmlParser(tokens);
		try {
			actTree = (CommonTree)g.logical_and_expression().getTree();
		} catch (RecognitionException e) {
			e.printStackTrace();
		}
 
	}

			
	public String getQuavaLorExpression()
	{
		if (this.actTree ==null)
		{
			return "";
		}
		return Util.getQuavaLorString(this.actTree,",");
	}

	public void setActTree(CommonTree actTree) {
		this.actTree = actTree;
	}

	public Transition getParent() {
		return parent;
	}

	public void setParent(Transition parent) {
		this.parent = parent;
	}

	
}
