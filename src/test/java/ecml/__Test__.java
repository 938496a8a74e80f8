/*
 * Checks that parsing ECML text builds the expected model set. One test parses a barrel-filling
 * example file and checks its constants, models, variables, phases, initial state, a transition
 * and the coupling. The other parses an inline model to check what stays null when optional parts
 * are left out, and how a transition to an undefined phase is handled.
 */
package ecml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.antlr.runtime.ANTLRFileStream;
import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.Tree;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.junit.BeforeClass;
import org.junit.Test;

public class __Test__ {
	private static Logger log = Logger.getLogger(__Test__.class);
	@BeforeClass
	public static void beforeclass(){
		// Sets up console logging for log4j so the debug tree dump has somewhere to go.
		BasicConfigurator.configure();
	}
	@Test
	public void test(){
		ecmlLexer lex = null;
		try {
			// The path is relative to the working directory, so the test must run from the project
			// root.
			lex = new ecmlLexer(new ANTLRFileStream("./src/BarrelFiller.ecml", "UTF8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		CommonTokenStream tokens = new CommonTokenStream(lex);
		ecmlParser g = new ecmlParser(tokens);
		Tree r = null;
		try {
			r = g.ecml().tree;
		} catch (RecognitionException e) {
			e.printStackTrace();
		}
		// If reading or parsing failed above, the exception is only printed and r stays null, so
		// this line fails the test.
		log.debug(r.toStringTree());
		assertEquals(0, g.getNumberOfSyntaxErrors());

		BasicModelSet set = g.getBMset();
		assertEquals("100", set.constmap.get("CAPACITY"));
		assertEquals(2, set.getModels().length);
		BasicModel valve = set.getBM("Valve");
		assertEquals(3, valve.getVariables().size());
		BMVariable full = valve.findVariable("full");
		assertEquals(BMVariable.TypeClass.Boolean, full.getType());
		assertEquals(BMVariable.RateClass.Event, full.getRate());
		assertEquals(BMVariable.PortClass.Input, full.getPort());
		assertEquals(2, valve.getPhases().length);
		// Trees are compared in the prefix text form that toStringTree gives.
		assertEquals("(= #outflow FLOW)", valve.findPhase("Opened").getRateTree().toStringTree());
		assertEquals("Opened", valve.getInitial().getPhase().getName());
		assertEquals("(= open 1)", valve.getInitial().getTree().toStringTree());
		BMTransition close = valve.findTransition("close");
		assertEquals(BMTransition.TransitionType.External, close.getType());
		assertEquals("Closed", close.getTarget().getName());
		assertEquals("(= full 1)", close.getConditionTree().toStringTree());
		assertEquals("(= %open 0)", close.getActionTree().toStringTree());

		CouplingInfo info = set.getInfos()[0];
		// The coupling is checked as one string joining the output side to the input side.
		assertEquals("Valve.outflow = Barrel.inflow", info.getOutputModel() + "." + info.getOutputVariable()
				+ " = " + info.getInputModel() + "." + info.getInputVariable());
	}

	@Test
	public void phaseLessPartsAndUnknownPhases() throws RecognitionException {
		ecmlParser g = new ecmlParser(new CommonTokenStream(new ecmlLexer(new ANTLRStringStream(
				"model M { var x : Integer Discrete State; phase A; initial A;"
				+ " transition t : State A -> B when x = 1; transition u : State A -> A when x > 2.5; }"))));
		g.ecml();
		assertEquals(0, g.getNumberOfSyntaxErrors());
		BasicModel m = g.getBMset().getBM("M");
		assertNull(m.findPhase("A").getRateTree());
		assertNull(m.getInitial().getTree());
		// t names the unknown phase B: it is left out, and u is still read
		assertEquals(1, m.getTransitions().size());
		// u has no action part, so its action tree is null.
		assertNull(m.findTransition("u").getActionTree());
	}
}
