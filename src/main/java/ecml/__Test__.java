package ecml;

import java.io.IOException;

import org.antlr.runtime.ANTLRFileStream;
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
		BasicConfigurator.configure();
	}
	@Test
	public void test(){
		ecmlLexer lex = null;
		try {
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
		log.debug(r.toStringTree());
	}
}
