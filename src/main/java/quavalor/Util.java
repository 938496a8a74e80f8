package quavalor;

import ecml.BMVariable;
import ecml.BasicModel;
import ecml.ecmlLexer;
import ecml.ecmlParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.apache.log4j.Logger;

/**
 * Utility class which can process Tree manipulation of the ASTs, like checking
 * Parent-Children, splitting/combining ASTs, updating and ASTs, and etc
 */
public class Util {

	private static final Logger logger = Logger.getLogger(Util.class);

	public static int getChildNum(CommonTree parent, CommonTree child) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChild(i).equals(child))
				return i;
		}
		// Parent - Child relationship does not exist
		return -1;
	}

	/**
	 * Returns a copy of the whole condition tree, so changing the copy leaves
	 * the original tree alone
	 * 
	 * @param source
	 *            original tree which needs to be copied
	 * @return copy of the tree
	 */
	public static CommonTree copyTree(CommonTree source) {
		CommonTree target = null;
		// return empty tree if condition is empty
		if (source == null)
			target = null;
		else {
			target = (CommonTree) new CommonTreeAdaptor().dupTree(source);
		}
		return target;
	}

	/**
	 * Returns Analog expression part of a condition Assumes every expression
	 * contains variables in the same rate in the relational expression
	 * 
	 * @param condition
	 * @param bm
	 * @return analog part of the condition
	 */
	public static CommonTree retrieveAnalogExpPart(CommonTree condition,
			BasicModel bm) {
		CommonTree analog_tree = retrieveExpPart(condition, bm, true);
		logger.debug("Generate Analog part : " + analog_tree.toStringTree());
		return analog_tree;
	}

	public static CommonTree retrieveDiscreteExpPart(CommonTree condition,
			BasicModel bm) {
		CommonTree disc_tree = retrieveExpPart(condition, bm, false);
		logger.debug("Generate Discrete part : " + disc_tree.toStringTree());
		return disc_tree;
	}
	
	
	/**
	 * Change the relational operator of a condition
	 * e.g) A<3 with "=" -> A=3
	 * @param source RElational EXpression Tree
	 * @param newRelOp new relational operator
	 * @return changed RelationalExpression Tree, or null if source is not a
	 *         relational expression
	 */
	public static CommonTree replaceRelOp(CommonTree source, String newRelOp)
	{
		CommonTree replace = null;
		//Relational operator is always the head of the expression tree
		//rebuild the expression with the new operator and parse 
		if(source.getText().matches("<|>|<=|>=|="))
		{
			String left=Util.getTreeString((CommonTree) source.getChild(0));
			String right=Util.getTreeString((CommonTree) source.getChild(1));
			//generate new ANTLR expression and parse
			ecmlLexer lexer = new ecmlLexer(
					new ANTLRStringStream(left+newRelOp+right) );
			CommonTokenStream tokens = new CommonTokenStream(lexer);
			ecmlParser g = new ecmlParser(tokens);
			try {
				replace = (CommonTree) g.relational_expression().getTree();
			} catch (RecognitionException e) {
				e.printStackTrace();
			}			
		}
		
		return replace;
	}
	
	
	/**
	 * Extract relational expression parts from the given expression tree
	 * @param tree
	 * @return copies of the relational expressions found
	 */
	public static CommonTree[] getRelExplist(CommonTree tree)
	{
		List<CommonTree> list = new ArrayList<CommonTree>();
		//depth-first search with no-recursion
		Stack<CommonTree> treeStack = new Stack<CommonTree>();
				
		treeStack.push(tree);
		
		//search without cycle & depth first
		while(!treeStack.empty())
		{
			CommonTree current = treeStack.pop();
			String curText= current.getText();
			
			if(curText.matches("<|>|<=|>=|="))
			{
				list.add(copyTree(current));
			}
			else
			{
				for(int i=0;i<current.getChildCount();i++)
					treeStack.add((CommonTree) current.getChild(i));
			}
		}
		
		return list.toArray(new CommonTree[list.size()]);
	}
	
	/**
	 * Function extracts analog or discrete part from the given logical
	 * expression tree. Relational expressions without a variable of the
	 * requested rate are removed from the tree.
	 * 
	 * @param condition
	 *            Input Tree that users want to extract parts from
	 * @param bm
	 *            Basic Model used to look up the variables
	 * @param isAnalog
	 *            If isAnalog is true, return Analog part of the
	 *            expression, otherwise return discrete part
	 * @return extracted expression tree
	 */
	private static CommonTree retrieveExpPart(CommonTree condition,
			BasicModel bm, boolean isAnalog) {
		CommonTree rel_exp_tree = copyTree(condition);
		// Stack for depth-first search on tree
		Stack<CommonTree> treeStack = new Stack<CommonTree>();
		treeStack.push(rel_exp_tree);

		// Search each expressions (Left & Right) of the relational expression
		while (!treeStack.empty()) {
			CommonTree current = treeStack.pop();
			String curText = current.getText();

			// when current expression is relational expression
			if (curText.matches("<|>|<=|>=|=")) {
				boolean sameRatePart = false;
				// search in expression for other type of variables
				List<CommonTree> operands = new ArrayList<CommonTree>(current.getChildren());
				for (int n = 0; n < operands.size(); n++) {
					CommonTree operand = operands.get(n);
					// a variable may stand inside an arithmetic operand
					if (operand.getChildCount() > 0)
						operands.addAll(operand.getChildren());
					// an identifier is a variable
					if (operand.getToken().getType() == ecmlParser.ID) {
						BMVariable bmvar = bm
								.findVariable(operand.getText());

						if (bmvar != null)
							logger.debug("Analog : " + isAnalog + ", var : "
									+ bmvar.getName());
						
						
						if (!isAnalog&&bmvar != null &&(bmvar.getRate().equals(BMVariable.RateClass.Discrete)
								|| bmvar.getRate().equals(BMVariable.RateClass.Event))) {
							sameRatePart = true; // target variable part
						}
						else if(isAnalog&&bmvar!=null&&bmvar.getRate().equals(BMVariable.RateClass.Analog))
							sameRatePart = true; // target variable part
					}
				}
				if (!sameRatePart) {
					String rateSpecific = (isAnalog) ? "Discrete" : "Analog";
					logger.debug(rateSpecific + " part is removed : "
							+ current.toStringTree() + " of "
							+ condition.toStringTree());
					
					// delete that part from the tree
					CommonTree parent = current.parent;
					if (parent == null)
						return generate_logic_exp_tree("True");
					else
						parent.deleteChild(getChildNum(parent, current));
				}
			}
			// if current expression is the logical expression
			// check expression till reach to the relational expression
			else if (curText.matches("\\&")) {
				for (int i = 0; i < current.getChildCount(); i++)
					treeStack.push((CommonTree) current.getChild(i));
			}
		}// while

		return rel_exp_tree;
	}

	/**
	 * Return Logical AND expression ASTs from the string. User should take care
	 * of the expression i.e)x=3 & y<7
	 * 
	 * @param andExp
	 *            String representation of the ANTLR expression
	 * @return generated AST
	 */
	public static CommonTree generate_logic_exp_tree(String andExp) {
		CommonTree tree = null;
		ecmlLexer lexer = new ecmlLexer(new ANTLRStringStream(andExp));
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		ecmlParser g = new ecmlParser(tokens);
		try {
			ecmlParser.logical_and_expression_return expression = g
					.logical_and_expression();
			tree = (CommonTree) expression.getTree();
		} catch (RecognitionException e) {
			e.printStackTrace();
		}
		return tree;
	}

	/**
	 * Returns unparsed ECML expressions of given tree. Only ECML expressions
	 * are returned, and QuavaLorExpressions are ignored. Any operators will be
	 * expressed without any curly braces or space
	 * 
	 * @param rootTree
	 *            Condition of the transitions, or TimeInterval ASTs
	 * @return printed String
	 */
	public static String getTreeString(CommonTree rootTree) {
		String expString = "";
		// process tree until it reaches leaf
		if (rootTree.getText().matches("\\&|<|<=|>|>=|=|\\+|-|\\*|/")) {
			expString += getTreeString((CommonTree) rootTree.getChild(0))
					+ rootTree.getText()
					+ getTreeString((CommonTree) rootTree.getChild(1));
		} else {
			expString += rootTree.getText();
		}
		return expString;
	}

	/**
	 * Return QuavaLor readable expression from the give tree. In the V tree,
	 * readable values are stored in the quavalorExp variable. Therefore, these
	 * values are used for printing the string.
	 * 
	 * @param rootTree
	 *            Condition of the transitions, or TimeInterval ASTs
	 * @return printed string
	 */
	public static String getQuavaLorString(CommonTree rootTree, String connection) {
		String expString = "";
		if (rootTree != null) {
			// process tree until it reaches leaf
			if (rootTree.getText().matches("\\&|<|<=|>|>=|=|\\+|-|\\*|\\/")) {
				expString += getQuavaLorString((CommonTree) rootTree.getChild(0),
						connection)
						+ rootTree.getText()
						+ getQuavaLorString((CommonTree) rootTree.getChild(1),
								connection);
			} else {
				if (rootTree instanceof ecmlParser.V) {
					expString = ((ecmlParser.V) rootTree).quavalorExp;
				} else {
					expString = rootTree.getText();
				}
			}
		}
		return expString;
	}

	public static String doubleToFraction(String doubleValue) {
		int cidx = doubleValue.indexOf('.');
		int numerator = 0;
		int denominator = 1;
		numerator = Integer.parseInt(doubleValue.substring(0, cidx)
				+ doubleValue.substring(cidx + 1));
		denominator = (int) Math.pow(10, doubleValue.substring(cidx + 1)
				.length());
		String value = numerator + "/" + denominator;
		return value;
	}
}
