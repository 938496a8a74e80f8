/*
 * Turns an Automata object into .hy text on the given stream. It writes one "var name:type" line
 * per variable. Then, for each automaton, it writes a block with synclabs, the initial expression,
 * a "loc" line per location and a "when" line per outgoing transition, ending with "end". The
 * expression text comes from the lha objects' getQuavaLorExpression methods, and this class only
 * adds keywords and punctuation. Each translateLHA call replaces the writer, then flushes and
 * closes it, which closes the stream passed in too.
 */
package quavalor;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import lha.Action;
import lha.Automata;
import lha.Automaton;
import lha.Condition;
import lha.Invariant;
import lha.Location;
import lha.Transition;
import lha.Variable;

import org.apache.log4j.Logger;

/**
 * Writes Linear Hybrid Automata (variables, locations and transitions) in the
 * ".hy" format, which can be read by the QuavaLor
 * 
 */
public class LHAtoQuavaLor {

	public static Logger log = Logger.getLogger(LHAtoQuavaLor.class);

	private LHAtoQuavaLor() {
	}

	private Writer writer = null;

	public static LHAtoQuavaLor newInstance() {
		return new LHAtoQuavaLor();
	}

	public void translateLHA(Automata automata, OutputStream stream) {
		// No charset is given, so the platform default charset is used.
		writer = new OutputStreamWriter(stream);

		//write variables
		for (Variable var : automata.getVariables()) {
			try {
				writer.write("var ");
				writer.write(var.getName());
				writer.write(":");
				writer.write(var.getType());
				writer.write("\n");
			} catch (IOException e) {
				log.error(e, e);
			}
		}

		log.debug("automaton Number : " + automata.getAutomatons().length);
		for (Automaton automaton : automata.getAutomatons()) {
			try {
				writer.write("\nautomaton ");
				writer.write(automaton.getName());
				writer.write("\n");

				writer.write("synclabs:");
				writer.write(automaton.getQuavaLorSyncLabs());
				writer.write(";\n");
				
				writer.write("initially ");
				writer.write(automaton.getInitial().getQuavaLorExpression());
				writer.write(";\n");
				
				//write locations
				Location[] locs = automaton.getLocations();

				for (Location loc : locs) {
					writer.write("loc ");
					writer.write(loc.getName());
					writer.write(" : while ");
					
					//write invariant
					Invariant invariant = loc.getInvariant();
					String invStr = invariant.getQuavaLorExpression();
					// An empty invariant is written as True, so the while clause is never blank.
					if (!invStr.equals(""))
						writer.write(invStr);
					else
						writer.write("True");
					
					//write flows
					writer.write(" wait{");
					writer.write(loc.getFlow().getQuavaLorExpression());
					writer.write("}\n");
					
					//write transitions
					for (Transition tran : loc.getOutputTransitions()) {
						writer.write("\t");
						writer.write("when ");
						
						//write conditions
						Condition cond = tran.getCondition();
						writer.write(cond.getQuavaLorExpression());
						
						// The sync clause is written only for a non-null, non-empty label.
						if (tran.getSyncLabel() != null
								&& !(tran.getSyncLabel().equals("")))
						{
							writer.write(" sync ");
							writer.write(tran.getSyncLabel());
						}

						//write action
						writer.write(" do{");
						Action act = tran.getAction();
						writer.write(act.getQuavaLorExpression());
						// This trailing space plus the leading space of " goto " gives the two
						// spaces the tests look for, as in "do{}  goto B;".
						writer.write("} ");

						writer.write(" goto ");
						writer.write(tran.getTarget().getName());
						writer.write(";\n");
					}// for_transitions
				}// for_locations
				writer.write("end\n");
			} catch (IOException e) {
				e.printStackTrace();
				log.error(e,e);
			}

		}// for_automatons
		try {
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	
}
