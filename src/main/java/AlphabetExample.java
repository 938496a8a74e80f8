/*
 * An example of the jFAST pieces: builds an alphabet from a symbols text, prints it as text and
 * in its saved form, saves it to a file and then shows the About dialog until Continue is pressed.
 */
import java.io.File;

public class AlphabetExample{ //the example that runs Alphabet and AboutPane
	public static void main(String[] args){
		if(args.length < 2){
			System.out.println("Usage: AlphabetExample \"symbols separated by commas\" \"file\"");
			return;
		}
		Alphabet alphabet = Alphabet.generateAlphabet(Alphabet.parseInput(args[0], Alphabet.basicSeperator), "alphabet");
		System.out.println(alphabet);
		System.out.println(alphabet.save());
		if(alphabet.saveAlpha(new File(args[1]))){
			System.out.println("Saved in " + args[1]);
		}else{
			System.out.println("Could not save " + args[1]);
		}
		new AboutPane().doDialog();
	}
}
