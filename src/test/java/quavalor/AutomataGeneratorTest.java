/*
 * Checks the .hy text end to end. ECML source is parsed by ecmlParser, AutomataGenerator turns its
 * BasicModel set into automata, and LHAtoQuavaLor writes them into an in-memory stream. The tests
 * assert that chosen fragments appear in that text rather than comparing the whole output, so the
 * order of automata and of lines is not checked.
 */
package quavalor;

import static org.junit.Assert.assertTrue;

import ecml.ecmlLexer;
import ecml.ecmlParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.antlr.runtime.ANTLRFileStream;
import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * This JUnit parses an ECML file, generates the automata out of its Basic
 * Models and checks their QuavaLor translation
 * 
 */
public class AutomataGeneratorTest {

	private static Logger log = Logger.getLogger(AutomataGeneratorTest.class);
	
	@BeforeClass
	public static void before() {
		// Sets up console logging so the debug output of the translation is shown.
		BasicConfigurator.configure();
	}
	
	@Test
	public void test1() {
				
		ecmlLexer lex = null;
		try {
			// The path is relative to the working directory, so this test has to run from the
			// project root.
			lex = new ecmlLexer(new ANTLRFileStream("./src/BarrelFiller.ecml",
					"UTF8"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		CommonTokenStream tokens = new CommonTokenStream(lex);
		ecmlParser g = new ecmlParser(tokens);
		ecmlParser.ecml_return r = null;
		try {
			r = g.ecml();
		} catch (RecognitionException e) {
			e.printStackTrace();
		}
		// Indexes the first model directly, so this throws if parsing produced no models.
		g.getBMset().getModels()[0].printAllElement();

		
		AutomataGenerator generator = new AutomataGenerator();
		
		log.debug("==========Automata Write===========\n");
		LHAtoQuavaLor lth = LHAtoQuavaLor.newInstance();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		lth.translateLHA(generator.translateBasicModels(g.getBMset()),out);
		String hy = out.toString();
		log.debug(hy);
		for (String part : new String[] { "var level:analog\n", "var full:discrete\n",
				"\nautomaton Valve\n", "\nautomaton Barrel\n", "\nautomaton Valve_input_coupling\n",
				"\nautomaton inflow_input_coupling\n", "initially Opened", "wait{dlevel=25/10}",
				"when full=1 sync close", "wait{doutflow=3}", "when level>=100&asap do{full'=1}",
				"initially Filling & level=0;", "initially Opened & open=1;",
				"\nautomaton Barrel_Valveanalog_coupling\n", "do{asap&outflow'=inflow}",
				"\nautomaton Valve_Barreldiscrete_coupling\n" })
			assertTrue(part, hy.contains(part));
	}

	/** The .hy text that the ECML text gives */
	private static String translate(String ecml) throws RecognitionException {
		// ecml() runs before getBMset is read, in the same order as test1.
		ecmlParser g = new ecmlParser(new CommonTokenStream(new ecmlLexer(new ANTLRStringStream(ecml))));
		g.ecml();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		LHAtoQuavaLor.newInstance().translateLHA(new AutomataGenerator().translateBasicModels(g.getBMset()), out);
		return out.toString();
	}

	@Test
	public void mixedCondition() throws RecognitionException {
		String hy = translate(
				"model M { var level : Double Analog State; var on : Integer Discrete State;"
				+ " var ready : Integer Discrete State; phase A { #level = 1 } phase B; initial A;"
				+ " transition go : State A -> B when level >= 10 & on = 1 & ready = 1; }");
		// No initial condition is given in the source, so the initial expression is expected to be
		// location A joined with True.
		assertTrue(hy, hy.contains("initially A & True;"));
		// All three relations, the analog one and both discrete ones, are expected to stay in the
		// guard, with asap appended and an empty action.
		assertTrue(hy, hy.contains("when level>=10&on=1&ready=1&asap do{}  goto B;"));
	}

	@Test
	public void discreteAndAnalogCouplingOfOnePair() throws RecognitionException {
		String hy = translate(
				"model A { var e : Integer Discrete Output; var o : Double Analog Output; phase P; initial P; }"
				+ " model B { var f : Integer Discrete Input; var i : Double Analog Input; phase Q; initial Q; }"
				+ " couple A.e = B.f; couple A.o = B.i;");
		// The discrete pair is expected to give a coupling automaton named from both model names
		// and the word discrete.
		assertTrue(hy, hy.contains("\nautomaton B_Adiscrete_coupling\n"));
		// The analog pair is expected as an asap transition into tgt_input whose action is o'=i.
		assertTrue(hy, hy.contains("do{asap&o'=i}  goto tgt_input;"));
	}
}
