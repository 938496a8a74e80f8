/*
 * Tests build one automaton holding a single location renamed to ABC with a parsed flow, then
 * check tree string forms, QuavaLor rendering, copying of transitions and flows, and moving a
 * transition's source.
 */
package lha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import quavalor.Util;

import org.antlr.runtime.tree.CommonTree;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AutomataTest {

	private Automata automata;
	private static Logger log = Logger.getLogger(AutomataTest.class);
	@BeforeClass
	public static void BeforeClass()
	{
		BasicConfigurator.configure();
	}
	@Before
	public void BeforeTest()
	{
		automata = new Automata();
		Automaton automaton = new Automaton(automata,"automata1");
		Location location = new Location (automaton, "abc");
		location.setName("ABC");
		// The location already had a flow; this new one replaces it through Flow's constructor.
		Flow flow = new Flow(location);
		flow.setFlowtree("#a<10 + #a & b>0 & b<4.0 ");
	}
	
	@Test
	public void test1()
	{
		Automaton automaton = automata.getAutomaton("automata1");
		Location location = automaton.getLocations()[0];
		Flow flow = location.getFlow();
		log.debug(Util.getTreeString(flow.getFlowtree()));
		CommonTree[] tree = Util.getRelExplist(flow.getFlowtree());
		log.debug(tree);
		CommonTree replaced = Util.replaceRelOp(tree[0], "=");
		log.debug(replaced);
		flow.addKeyword(" & c< d");
		log.debug(flow.getFlowtree().toStringTree());
		assertEquals("#a<10+#a&b>0&b<4.0&c<d", Util.getTreeString(flow.getFlowtree()));
		// Per the expected strings, rendering turns #a into da and 4.0 into 40/10, and the tree
		// string drops spaces.
		assertEquals("da<10+da&b>0&b<40/10&c<d", flow.getQuavaLorExpression());
	}

	@Test
	public void copiesKeepWholeTreesAndMovesKeepTheGraph()
	{
		Automaton automaton = automata.getAutomaton("automata1");
		Location a = automaton.getLocations()[0];
		Location b = new Location(automaton, "b");
		Transition trans = new Transition(automaton, a, a);
		trans.getCondition().setCondTree("x>1 & y<2");
		trans.getAction().setActTree("%x=0 & %y=1");
		Transition copy = new Transition(trans);
		assertEquals("x>1&y<2", Util.getTreeString(copy.getCondition().getCondTree()));
		// The action's % marks become primes in the QuavaLor form, so %x=0 renders as x'=0.
		assertEquals("x'=0&y'=1", copy.getAction().getQuavaLorExpression());
		assertEquals("da<10+da&b>0&b<40/10", new Flow(b, a.getFlow()).getQuavaLorExpression());
		// Copying a flow that has no tree leaves the new flow's tree null.
		assertNull(new Flow(a, new Flow(b)).getFlowtree());

		// Before this, a lists trans as outgoing; afterwards only b does, as the two assertions
		// check.
		trans.setSource(b);
		assertArrayEquals(new Transition[0], a.getOutputTransitions());
		assertArrayEquals(new Transition[] { trans }, b.getOutputTransitions());
	}
}
