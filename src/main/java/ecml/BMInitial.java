/*
 * Holds a basic model's initial state: the phase it starts in and a condition tree, both null
 * until set.
 */
package ecml;

import org.antlr.runtime.tree.CommonTree;

public class BMInitial {
	private CommonTree conditionTree;
	private Phase phase;
	
	public void setPhase(Phase phase) {
		this.phase = phase;
	}
	BMInitial(){
		this.conditionTree = null;
		this.phase = null;
	}
	public Phase getPhase() {
		return this.phase;
	}
	public void setCondTree(CommonTree condTree) {
		this.conditionTree = condTree;
	}
	public CommonTree getTree() {
		return conditionTree;
	}
}
