/*
 * Holds a named list of distinct string symbols and turns it into other forms: object lists for
 * display, text, files and XML. The constructors are private, so instances come from the static
 * factories. generateAlphabet drops repeated symbols and emptyAlphabet makes a placeholder with no
 * symbols and no name. parseInput splits separated text into symbols that can then be passed to
 * generateAlphabet. The layout and selection methods at the end do nothing and return null or
 * true, which lets the class stand in as a jFASTComponent.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class Alphabet implements jFASTComponent{ //contains the jFASTS components methods to be able to save and be used for some generic utility methods featured for use by other components
    public final String[] alphabet; //the elements of the current alphabet
	/**
	 * True when the alphabet was built as empty, or when its symbol array is null or has length
	 * zero.
	 */
	public final boolean emptyAlphabet; //is this alphabet blank except for a reference to nothing
	public final String name; //the name of the alphabet
	
	public static final char basicSeperator = ',';
	
    private Alphabet(String[] symbols){ //the 1st (default to non-empty & alphabet name) constructor used to create a new alphabet object with specificed symbols
		this(symbols, false); //if the alphabet has symbols it is not null
    }
	
	private Alphabet(String[] symbols, boolean empty){ //the 2nd (default to alphabet name) constructor used to create a new alphabet object with specificed symbols & possibility to be a null alphabet
    	this(symbols, empty, "alphabet");
    }
	
	private Alphabet(String[] symbols, boolean empty, String newName){ //the 3rd constructor used to create a new alphabet object with specificed symbols & possibility to be a null alphabet & the name to be referred to
		alphabet = symbols;
		
		// For example, new String[0] with empty set to false still gives emptyAlphabet true,
		// because it has no symbols.
		if((!empty)&&((alphabet!=null)&&(alphabet.length>0))){ //if the alphabet is not set to empty and the symbols have contents, then it is not an empty alphabet
			emptyAlphabet = false;	
		}else{
			emptyAlphabet = true;
		}
		name = newName;
    }
	
	/**
	 * Copies the array element by element, so changing the new array leaves this one alone. The
	 * copy gets the default name "alphabet", not this alphabet's name. The placeholder gives a new
	 * placeholder.
	 */
	public Alphabet copy(){ //copies it's contents to a new alphabet object which can be changed and references a copy of the objects existing elements
		if(alphabet==null){
			return emptyAlphabet();
		}
		String[] ret = new String[alphabet.length];
		
		for(int i=0;i<ret.length;i++){
			ret[i] = alphabet[i];
		}	
		return new Alphabet(ret);
	}
	
	public static Alphabet emptyAlphabet(){ //creates an empty alphabet which is used as a place holder
		return new Alphabet(null, true, null);
	}
	
	/**
	 * Each element is cast to String, so a non-String element throws ClassCastException.
	 */
	public static Alphabet generateAlphabet(Object[] elements, String name){ //creates an alphabet from a set of objects assuming all elements are strings
		String[] temp = new String[elements.length];
		for(int i=0;i<temp.length;i++){
			temp[i] = (String)elements[i];
		}
		return generateAlphabet(temp, name);
	}
	
	public static Alphabet generateAlphabet(String[] elements, String name){ //creates an alphabet from a set of string elements withour repeating any values
		// The worst case is no repeats, so sizing transit to the input length always leaves enough
		// room.
		String[] transit = new String[elements.length]; //the sum of all symbols added will be no greater in number than the total number of elements in existance
		int count = 0;
		
		if((name==null)||(name.compareTo("")==0)){ //it has no name, then it should be named according to the default
			name = "alphabet";
		}
		
		for(int i=0;i<transit.length;i++){ //goes through all of the elements
			boolean repeat = false;
			String test = elements[i];
			// Keeps the first occurrence of each symbol and the input order, so {"a","b","a","c"}
			// gives {"a","b","c"}. The scan is quadratic in the number of elements.
			for(int j=0;j<count;j++){ //goes through all of the added elements, if it's a repeat it is ignored because an alphabet should not have any repeated activations
				if(transit[j].compareTo(test)==0){
					repeat = true;
				}
			}
			if(!repeat){ //it is considered OK to add and is not a repeat so it is lodged into the temporary array
				transit[count++] = test;
			}
		}
		
		String[] ret = new String[count];
		for(int i=0;i<count;i++){
			ret[i] = transit[i];
		}
		// Passing false here still gives an empty alphabet when every input was filtered out,
		// because the constructor checks the length.
		return new Alphabet(ret, false, name);
	}
	
    public Object[] getBareObjectList(){ //gets the current alphabets symbols back in an object array
    	// A null symbol array yields a one-item list with placeholder text, so a list built from
    	// it is never empty.
    	if(alphabet==null){
    		Object[] r = new Object[1];
    		r[0] = "EMPTY ALPHABET";
    		return r;
    	}
    	Object[] ret = new Object[alphabet.length];
    	for (int i=0;i<alphabet.length;i++){
    		ret[i] = alphabet[i];
    	}
    	return ret;
	}
	
	public static Object[] getBasicList(String... defaultSymbols){ //creates an array of the default values specified
		Object[] r = new Object[defaultSymbols.length];
    	for(int i=0;i<defaultSymbols.length;i++){
    		r[i] = defaultSymbols[i];
    	}
    	return r;
	}
	
	/**
	 * The alphabet's symbols come first, then the defaults. With symbols {"a","b"} and default
	 * "x", the result is {"a","b","x"}. With a null array only the defaults are returned.
	 */
	public Object[] getObjectList(String... defaultSymbols){ //returns a combination of all added objects and the default symbols specified to be put into the list
    	if(alphabet==null){
    		Object[] r = new Object[defaultSymbols.length];
    		for(int i=0;i<defaultSymbols.length;i++){
    			r[i] = defaultSymbols[i];
    		}
    		return r;
    	}
    	Object[] ret = new Object[alphabet.length + defaultSymbols.length];
    	
    	for (int i=0;i<alphabet.length;i++){
    		ret[i] = alphabet[i];
    	}
    	// The loop runs once per default symbol, filling the slots after the alphabet's symbols.
    	for(int i=0;i+alphabet.length<ret.length;i++){
    		ret[alphabet.length + i] = defaultSymbols[i];
    	}
    	return ret;
	}
	
    /**
     * A match must be the exact same string, compared with compareTo.
     */
    public boolean onAlphabet(String symbol){ //does the symbol exist in the alphabet or not. This is used for transition functions like delta to ensure values are contained
		for(int i=0;alphabet!=null&&i<alphabet.length;i++){ //the placeholder holds no symbol
			if(alphabet[i].compareTo(symbol)==0){
				return true;
			}
		}
		return false;
    }
	
	public static String[] parseInput(String data, char seperator){ //the parser, parses the split data & turns it into a list of substrings split at any deliminator provided
		// The separator becomes a one-character regular expression, so a character that has a
		// regex meaning is read with that meaning. With ',' the text "a,,b," splits into
		// ["a","","b",""].
		String[] ret = data.split(seperator+"", -1); //the negative argument keeps trailing empty values, which are then removed below
		int count = 0; //if there are any values in the parsed list which are null or empty they shouldn't be added
		
		// Each empty entry is removed by shifting the later entries up one place. count shrinks
		// the bound because the tail then holds stale copies, and i-- rechecks the entry moved
		// into slot i. For ["a","","b",""] this stops with count 2.
		for(int i=0;i<ret.length-count;i++){
			if(ret[i].compareTo("")==0){ //if this is the case the current null/empty value should be wiped and the remaining items brought up to replace it
				for(int j=i;j<ret.length-1;j++){
					ret[j] = ret[j+1];
				}
				count++; //this is dumb, but still necessary to ensure things don't just magically vanish by themselves
				i--; //check the item that was brought up into this position as well
			}
		}
		// Keeps only the first length minus count entries, so the example above gives ["a","b"].
		String[] ret2 = new String[ret.length-count];
		
		for(int i=0;i<ret2.length;i++){ //and then turn our shortened list to it's actual length
			ret2[i] = ret[i];
		}
			
		return ret2;
	}
	
    public String save(){
		// The format is a=[name:s1,s2,...]. For example, symbols {"0","1"} named "alphabet" give
		// "a=[alphabet:0,1]", and a null array gives "a=[]".
		String save = "a=[";
		if(alphabet==null){
			save += "]";
		}else{
			save += (name+":");
			
			for (String symbol: alphabet){
				save += (symbol + ",");
			}
		
			save = save.substring(0, save.length()-1); //to remove the last seperator
			save += "]"; //close the list
		}
		return save;
    }
	
	/**
	 * Returns false if the file cannot be created or written, or if writing throws. FileWriter is
	 * opened without append, so any old content is replaced.
	 */
	public boolean saveAlpha(File file){ //saves the contents of the alphabet into the desired file
		if (!file.exists()){
			try{
				file.createNewFile();
			}catch (IOException ioe){
				return false; //this is metaphorical for error
			}
		}
		if (!file.canWrite()){
			return false; //this is metaphorical for error
		}
		Writer out=null;
		
		try{
			try{
				out = new BufferedWriter(new FileWriter(file));
				out.write(this.save()); //the saved text form of the alphabet
			}finally{
				if (file!=null){
					out.close();
				}
			}
			return true;
		}catch (Exception e){
			return false; //this is metaphorical for error
		}
	}
	
	public String toString(){ //how the alphabet is reflected in text form
		// For symbols {"0","1"} this gives "A = { 0, 1 }".
		return toString("A");
	}
	
	public String toString(String label){
		String ret = label + " = { ";
		if (alphabet!=null){
			for (int i=0;i<alphabet.length-1;i++){
				ret += (alphabet[i]+", ");
			}
			if(alphabet.length>0){
				ret += (alphabet[alphabet.length-1]+" }");
			}else{
				ret += " }";
			}
		}else{
			// A null array gives "A = {  }", with two spaces inside the braces.
			ret += " }";
		}
		return ret;
    }
	
	 public org.w3c.dom.Element toXML(org.w3c.dom.Document doc){ //the xml version of an alphabet gives alphabet, <<type>>, and a list of <symbol>
		// The local element shadows the symbol field, which is why the loop uses this.alphabet.
		// The element is created by doc but not attached, so the caller must append it. Each
		// symbol becomes <symbol>text</symbol> under an alphabet element with a type attribute set
		// to the name.
		org.w3c.dom.Element alphabet = doc.createElement("alphabet");
		alphabet.setAttribute("type", name);
		
		for(String symbol:(this.alphabet!=null)?this.alphabet:new String[0]){ //the placeholder has no symbols
			// appendChild returns the node it added, so the cast gives back the new symbol element
			// to fill with text.
			org.w3c.dom.Element sym = (org.w3c.dom.Element)alphabet.appendChild(doc.createElement("symbol"));
			sym.appendChild(doc.createTextNode(symbol));	
		}
		
		return alphabet;
	}
	
	//these are just to create the illusion of gui components
	public void setEnabled(boolean enabled){}
	public void setBounds(java.awt.Rectangle bounds){}
	public void setBounds(int x, int y, int w, int h){}
	/**
	 * These getters return null, so a caller must not use this object for real layout or painting.
	 */
	public java.awt.Rectangle getBounds(){return null;}
	public java.awt.Component add(java.awt.Component c){return null;}
	public java.awt.Dimension getPreferredSize(){return null;}
	public java.awt.Dimension getSize(){return null;}
	public java.awt.Point getLocation(){return null;}
	public void setName(String name){}
	public String getName(){return null;}
	public void setBorder(javax.swing.border.Border b){}
	public javax.swing.border.Border getBorder(){return null;}
	public PropertyDialog getPropertyDialog(){return null;}
	public void update(){}
	public void delete(){}
	public void select(){}
	public void deselect(){}
	/**
	 * Ignores its argument and always returns true.
	 */
	public boolean propogateImmutable(boolean b){return true;}
}
