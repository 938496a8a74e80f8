package quavalor;

import static org.junit.Assert.assertTrue;

import ecml.ecmlLexer;
import ecml.ecmlParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.antlr.runtime.ANTLRFileStream;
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
		BasicConfigurator.configure();
	}
	
	@Test
	public void test1() {
				
		ecmlLexer lex = null;
		try {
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
				"when full=1 sync close", "wait{doutflow=3}", "when level>=100&asap do{full'=1}" })
			assertTrue(part, hy.contains(part));
	}
}
