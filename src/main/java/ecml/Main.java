/*
 * Command-line entry point that parses an ECML source file into a set of basic models, turns them
 * into an automaton and writes its QuavaLor translation to a file. Parsing must finish through
 * ecml() before getBMset is read, and the automaton must be built before it is written.
 */
package ecml;

import quavalor.AutomataGenerator;
import quavalor.LHAtoQuavaLor;

import java.io.FileOutputStream;
import java.io.IOException;

import lha.Automata;

import org.antlr.runtime.ANTLRFileStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

public class Main {
	public static void main(String args[]) throws IOException, RecognitionException {
		if (args.length < 1 || args[0]==null) {
			System.out.println("ECML to QuavaLor Translator : Usage translator \"source file\" \"target file\"");
			return;
		}
		// With one argument the target defaults to the source path plus .hy, so plant.ecml becomes
		// plant.ecml.hy.
		if (args.length < 2) args = new String[]{args[0], null};
		if (args[1]==null) args[1]=args[0]+".hy";
		
		System.out.println("============================================");
		System.out.println("|    ECMLtoQuavaLor            Ver 1.0       |");
		System.out.println("|created by Alex Doe at Sample Institute   |");
		System.out.println("============================================");
		
		System.out.println("Translating ECML code from "+args[0]);
		// The source is read as UTF-8.
		ecmlLexer lex = new ecmlLexer(new ANTLRFileStream(args[0], "UTF8"));
		System.out.println(args[0]);
		// 토크 발생기 역할.
		CommonTokenStream tokens = new CommonTokenStream(lex);
		// 토큰스트리밍을 입력파서에 넣고 파서를 돌림.
		ecmlParser g = new ecmlParser(tokens);
		g.ecml();
		// 이를 바탕으로 오토마타를 만들어듬.
		AutomataGenerator generator = new AutomataGenerator();
		Automata automata = generator.translateBasicModels(g.getBMset());

		// 만들어진 오토마타를 하이텍으로 변환한 후 파일에 기술.
		FileOutputStream fos = new FileOutputStream(args [1]);
		LHAtoQuavaLor.newInstance().translateLHA(automata, fos);
		fos.close();

		System.out.println("Translating QuavaLor code writed in "+args[1]);
		System.out.println("==========Translating ecml to quavalor is successful.==========");
		
	}
}
