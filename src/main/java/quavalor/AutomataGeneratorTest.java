package quavalor;

import ecml.ecmlLexer;
import ecml.ecmlParser;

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
 * Models and prints their QuavaLor translation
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
		lth.translateLHA(generator.translateBasicModels(g.getBMset()),System.out);
			
	}
}
