/*
 * Unit tests for Util's tree helpers on trees parsed from ECML strings. A shared BasicModel holds
 * an analog x and a discrete y, so the analog/discrete split has variables whose rates it can look
 * up.
 */
package quavalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ecml.BMVariable;
import ecml.BasicModel;
import ecml.BasicModelSet;

import org.antlr.runtime.tree.CommonTree;
import org.junit.BeforeClass;
import org.junit.Test;

public class UtilTest {

	private static BasicModel bm;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		bm = new BasicModel(new BasicModelSet());
		variable("x", BMVariable.RateClass.Analog);
		variable("y", BMVariable.RateClass.Discrete);
	}

	private static void variable(String name, BMVariable.RateClass rate) {
		BMVariable var = new BMVariable(bm);
		var.setName(name);
		var.setRate(rate);
	}

	/**
	 * Joins the relations that getRelExplist returns, in its order, ending each with a semicolon.
	 */
	private static String relations(CommonTree tree) {
		String text = "";
		for (CommonTree rel : Util.getRelExplist(tree))
			text += Util.getTreeString(rel) + ";";
		return text;
	}

	@Test
	public void test1() {
		CommonTree tree = Util.generate_logic_exp_tree("x < 3*2 & True & y = 1");
		// The stack pops the last child first, so y=1 comes before x<3*2. True is dropped because
		// it is neither relational nor has children.
		assertEquals("y=1;x<3*2;", relations(tree));
		assertEquals("x>=3*2", Util.getTreeString(Util.replaceRelOp(Util.getRelExplist(tree)[1], ">=")));
		// The root is +, not a relational operator, so null is returned.
		assertNull(Util.replaceRelOp(Util.generate_logic_exp_tree("x + 1"), "="));
		assertEquals("x'=dy-15/10&x", Util.getQuavaLorString(Util.generate_logic_exp_tree("%x = #y - 1.5 & x"), ","));
		// The digits 1 and 250 join to 1250, over 10 to the power 3 for three decimals.
		assertEquals("1250/1000", Util.doubleToFraction("1.250"));
	}

	@Test
	public void analogAndDiscreteParts() {
		CommonTree tree = Util.generate_logic_exp_tree("x >= 10 & y = 1 & y < 2");
		assertEquals("x>=10;", relations(Util.retrieveAnalogExpPart(tree, bm)));
		// Both y relations stay, in reverse order, and x>=10 is deleted from the copy.
		assertEquals("y<2;y=1;", relations(Util.retrieveDiscreteExpPart(tree, bm)));
		// the condition itself keeps all its terms
		assertEquals("x>=10&y=1&y<2", Util.getTreeString(tree));
		// a lone relation of the other rate leaves True
		assertEquals("True", Util.getTreeString(Util.retrieveAnalogExpPart(Util.generate_logic_exp_tree("y = 1"), bm)));
		// a variable inside a sum still marks the relation's rate
		assertEquals("x+1>3", Util.getTreeString(Util.retrieveAnalogExpPart(Util.generate_logic_exp_tree("x + 1 > 3"), bm)));
	}

}
