/*
 * Tests Alphabet from parsing through output. Input is split on the separator, and empty parts and
 * repeats are dropped. The result is then checked as display text, as saved text, as a written
 * file, as XML and as object lists. The special empty alphabet is checked through each of the same
 * outputs.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AlphabetTest {

	/**
	 * ",b,,a,b,c,a," parses to b,a,b,c,a, and the alphabet keeps the first occurrences in order,
	 * giving b,a,c.
	 */
	private final Alphabet abc = Alphabet.generateAlphabet(Alphabet.parseInput(",b,,a,b,c,a,", Alphabet.basicSeperator), "letters");

	@Test
	public void parsingDropsEmptyPartsAndRepeats() {
		assertArrayEquals(new String[] { "b", "a", "b", "c", "a" }, Alphabet.parseInput(",b,,a,b,c,a,", ','));
		assertArrayEquals(new String[] { "b", "a", "c" }, abc.alphabet);
		assertEquals("letters", abc.name);
		// An empty name falls back to "alphabet".
		assertEquals("alphabet", Alphabet.generateAlphabet(new Object[] { "x" }, "").name);
		assertTrue(Alphabet.generateAlphabet(new String[0], "none").emptyAlphabet);
		assertTrue(abc.onAlphabet("c"));
		assertFalse(abc.onAlphabet("d"));
	}

	@Test
	public void textSavedAndXmlForms() throws Exception {
		assertEquals("A = { b, a, c }", abc.toString());
		assertEquals("a=[letters:b,a,c]", abc.save());

		File file = File.createTempFile("alphabet", ".txt");
		// Fills the file with longer text first, so the next check shows that saving replaces the
		// whole content and leaves no old tail.
		Files.write(file.toPath(), "an older and longer content".getBytes());
		assertTrue(abc.saveAlpha(file));
		assertEquals("a=[letters:b,a,c]", new String(Files.readAllBytes(file.toPath())));
		file.delete();
		// The file was just deleted, so this path has no parent directories and saveAlpha reports
		// false instead of throwing.
		assertFalse(abc.saveAlpha(new File(file.getPath() + "/none/alphabet.txt")));

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element xml = abc.toXML(doc);
		assertEquals("letters", xml.getAttribute("type"));
		assertEquals(3, xml.getElementsByTagName("symbol").getLength());
		// item(1) is the second symbol, "a", so the XML keeps the alphabet's order.
		assertEquals("a", xml.getElementsByTagName("symbol").item(1).getTextContent());
	}

	@Test
	public void objectListsAndTheEmptyAlphabet() throws Exception {
		// The extra arguments come after the symbols, in the order given.
		assertArrayEquals(new Object[] { "b", "a", "c", "x", "y" }, abc.getObjectList("x", "y"));
		assertArrayEquals(new Object[] { "b", "a", "c" }, abc.getBareObjectList());

		Alphabet empty = Alphabet.emptyAlphabet();
		assertTrue(empty.emptyAlphabet);
		assertNull(empty.name);
		assertArrayEquals(new Object[] { "x" }, empty.getObjectList("x"));
		// The bare list of the empty alphabet holds one placeholder entry, while getObjectList
		// above returns only the extras.
		assertArrayEquals(new Object[] { "EMPTY ALPHABET" }, empty.getBareObjectList());
		assertEquals("A = {  }", empty.toString());
		assertEquals("a=[]", empty.save());
		assertTrue(empty.copy().emptyAlphabet);
		assertFalse(empty.onAlphabet("a"));
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		assertEquals(0, empty.toXML(doc).getElementsByTagName("symbol").getLength());
	}
}
