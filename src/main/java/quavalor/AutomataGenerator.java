package quavalor;

import ecml.BMTransition;
import ecml.BMVariable;
import ecml.BasicModel;
import ecml.BasicModelSet;
import ecml.CouplingInfo;
import ecml.Phase;
import ecml.ecmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import lha.Action;
import lha.Automata;
import lha.Automaton;
import lha.Condition;
import lha.Flow;
import lha.Initial;
import lha.Invariant;
import lha.Location;
import lha.Status;
import lha.Transition;
import lha.Variable;

import org.antlr.runtime.tree.CommonTree;
import org.apache.log4j.Logger;

public class AutomataGenerator {
	public static final String	_INPUT_COUPLING	= "_input_coupling";
	private Automata			automata		= null;
	private static Logger		log	= Logger.getLogger( AutomataGenerator.class );
	private BasicModelSet bmset = null;

	public Automata translateBasicModels(BasicModelSet bmset) {
		this.bmset = bmset;
		automata = new Automata();
		
		replaceConstant();
		generateVariable();		
		
		// generate all automata from basic model elements
		generateInternalCouplings(bmset);
		
		for(BasicModel bm:bmset.getModels()){
			translateBasicModel(bm);
		}

		return automata;
	}
	
	private void replaceConstant(){
		for(BasicModel bm:bmset.getModels()){
			replaceStringForTree(bm.getInitial().getTree());
			for(Phase phase: bm.getPhases()){
				replaceStringForTree(phase.getRateTree());
			}
			
			for(BMTransition transition:bm.getTransitions()){
				replaceStringForTree(transition.getActionTree());
				replaceStringForTree(transition.getConditionTree());
			}		
		}
		
	}
	
	private void replaceStringForTree(CommonTree tree){
		if(tree==null) return;
		
		Stack<CommonTree> treeStack = new Stack<CommonTree>();
		treeStack.push(tree);
		while(!treeStack.empty()){
			CommonTree term=treeStack.pop();
				
			for(Map.Entry<String, String> entry: bmset.constmap.entrySet()){
				if(term.getText().equals(entry.getKey())){
					//replace the constant name by its value and change the token type accordingly
					term.getToken().setText(entry.getValue());
					term.getToken().setType(ecmlParser.NUMBER);
				}
			}

			for(int i=0;i<term.getChildCount();i++){
				treeStack.push((CommonTree)term.getChild(i));
			}
		}
	}

	private void generateVariable(){
		for(BasicModel bm:bmset.getModels()){
			for(BMVariable bmvar:bm.getVariables()){
				String name=bmvar.getName();
				Variable.RateType type;
				if(bmvar.getRate()==BMVariable.RateClass.Analog){
					type = Variable.RateType.analog;
				}else{
					type = Variable.RateType.discrete;
				}
				new Variable(automata, name, type);
				System.out.println("variable : "+name+":"+type );
			}
		}
	}

	//generate all automata from basic model elements
	private Automaton translateBasicModel(BasicModel bm) {
		
		//generate automaton
		Automaton automaton = new Automaton(automata,bm.getName());
		HashMap<Phase, List<Location>> phaseGroup = new HashMap<Phase, List<Location>>();
		HashMap<BMTransition, List<Transition>> transGroup = new HashMap<BMTransition, List<Transition>>();

		generateAnalogInputCouplings(bm);
		generateExternInputCoupling(bm);		
		
		initializeAutomaton(bm, automaton,phaseGroup,transGroup);
		
		//Generate condition on transitions to calculate analog formulas

		translateTransitions(bm, automaton,phaseGroup,transGroup);
		
		Initial initial = new Initial(automaton);
		initial.setLocation(automaton.getLocation(bm.getInitial().getPhase().getName()));
		if(bm.getInitial().getTree()!=null){
			initial.getCondition().setCondTree(bm.getInitial().getTree());
		}
		return automaton;
	}

	private void translateTransitions(BasicModel bm, Automaton automaton,
			HashMap<Phase, List<Location>> phaseGroup,
			HashMap<BMTransition, List<Transition>> transGroup) {
		for(Phase bmphase:bm.getPhases()){
			for(BMTransition bmTransition:bmphase.getOutTransitions()){
				//translate state transition
				if(bmTransition.getType().equals(BMTransition.TransitionType.State)){
					//self transition
					log.debug("Translate state_transition : state("+bmphase.getName()+"), transition("+bmTransition.getName()+")");
					if(bmTransition.getTarget().equals(bmTransition.getSource())){
						translateSelfStateTransitions(bmphase,bmTransition,automaton,phaseGroup,transGroup);
					//normal state transition
					}else{
						translateStateTransitions(bmphase,bmTransition,automaton,phaseGroup,transGroup);
					}
				//translate external transition
				}else if(bmTransition.getType().equals(BMTransition.TransitionType.External)){
					translateExternalTransitions(bmTransition, transGroup.get(bmTransition),automaton);
				}
			}
		}	
	}

	private void translateExternalTransitions(BMTransition bm_transition,
			List<Transition> transGroup, Automaton automaton) {
		Automata automata = automaton.getAutomata();
		for(Transition transition:transGroup){
			transition.setSyncLabel(bm_transition.getName());
		}
		Automaton coupling_automaton= automata.getAutomaton(automaton.getName()+AutomataGenerator._INPUT_COUPLING);
		Location idle = coupling_automaton.getLocation("idle");
		Location active = coupling_automaton.getLocation("active");
		Transition condition_transition = new Transition(coupling_automaton,active,idle);
		Condition condition = new Condition(condition_transition);
		condition.setCondTree(bm_transition.getConditionTree());
		condition.addKeyword(" & asap");
		condition_transition.setSyncLabel(bm_transition.getName());
		
	}

	private void translateSelfStateTransitions(Phase bmphase,
			BMTransition bmtrans, Automaton automaton,
			HashMap<Phase, List<Location>> phaseGroup,HashMap<BMTransition, List<Transition>> transGroup) {
		
		CommonTree analog_tree  = Util.retrieveAnalogExpPart(bmtrans.getConditionTree(), bmphase.getParent());
		
		CommonTree[] analog_list  = Util.getRelExplist(analog_tree);
		List<Location> locs = phaseGroup.get(bmphase);
		List<Transition> transgroup = transGroup.get(bmtrans);
		for(Transition trans:transgroup){
			Condition cond = trans.getCondition();
			cond.addKeyword("& asap");
		}
		//Deal with Invariants and negative invariants and corresponding transitions		
		Location[] main_loc_list = locs.toArray(new Location[locs.size()]);
		for(Location main_location:main_loc_list){
			Invariant inv = main_location.getInvariant();
			int name_addition = 1;
			List<Location> neg_location_list = new ArrayList<Location>();
			for(CommonTree rel_exp_tree:analog_list){
				// Invariant range is "<" like "x < 2", it is converted to negative condition ">=" like "x>= 2"
				if(rel_exp_tree.getText().matches("<|<=")){
					//invariant range is converted from "<" to "<="
					CommonTree invariant_tree = Util.replaceRelOp(rel_exp_tree, "<=");

					
					//Create new keyword from invariant_tree
					inv.addKeyword(" & "+Util.getTreeString(invariant_tree));
					
					//Generate "location = {while True wait {}}" for negative invariant 
					Location neg_location = generate_neg_location(main_location,rel_exp_tree,">=",name_addition++);
					
					//Generate two transition, one is from main to negative, the other is from negative to main.
					connect_other_neg_location(neg_location,neg_location_list.toArray(new Location[neg_location_list.size()]));
					
					neg_location_list.add(neg_location);
					locs.add(neg_location);
					
					//Change target from main location into the negative location.
					for(Transition trans:transgroup){
						trans.setTarget(neg_location);
					}
				}else if(rel_exp_tree.getText().matches(">|>=")){
					//invariant range is converted from ">" to ">="
					CommonTree invariant_tree = Util.replaceRelOp(rel_exp_tree, ">=");
					//Create new keyword from invariant_tree
					inv.addKeyword(" & "+Util.getTreeString(invariant_tree));
					
					//Generate "location = {while True wait {}}" for negative invariant 
					Location neg_location = generate_neg_location(main_location,rel_exp_tree,"<=",name_addition++);
					
					//Generate two transition, one is from main to negative, the other is from negative to main.
					connect_other_neg_location(neg_location,neg_location_list.toArray(new Location[neg_location_list.size()]));
					
					neg_location_list.add(neg_location);
					locs.add(neg_location);
					
					//Change target from main location into the negative location.
					for(Transition trans:transgroup){
						trans.setTarget(neg_location);
					}
				}else if(rel_exp_tree.getText().matches("=")){
					//invariant range is converted from "=" to "="
					CommonTree invariant_tree = Util.replaceRelOp(rel_exp_tree, "=");
					//Create new keyword from invariant_tree
					inv.addKeyword(" & "+Util.getTreeString(invariant_tree));
					
					//Generate "location = {while True wait {}}" for negative invariant 
					Location neg_location1 = generate_neg_location(main_location,rel_exp_tree,"<=",name_addition++);
					Location neg_location2 = generate_neg_location(main_location,rel_exp_tree,">=",name_addition++);
					
					//Generate two transition, one is from main to negative, the other is from negative to main.
					connect_other_neg_location(neg_location1,neg_location_list.toArray(new Location[neg_location_list.size()]));
					connect_other_neg_location(neg_location2,neg_location_list.toArray(new Location[neg_location_list.size()]));
					
					neg_location_list.add(neg_location1);
					neg_location_list.add(neg_location2);
					locs.add(neg_location1);
					locs.add(neg_location2);
					
					//Change target from main location into the negative location.
					for(Transition trans:transgroup){
						trans.setTarget(neg_location1);
						Transition another = new Transition(automaton, main_location, neg_location2);
						another.setSyncLabel(trans.getSyncLabel());
						another.getCondition().setCondTree(Util.copyTree(trans.getCondition().getCondTree()));
						another.getAction().setActTree(Util.copyTree(trans.getAction().getActTree()));
					}
				}
			}
			
			//Connect previous locations transitions from the in_transitions into New negative locations.
			//Main location can be the target of in_transition.
			//Copy each transitions into new location(e.g. neg_location)
			BMTransition[] in_trans = bmphase.getInTransitions();
			for(BMTransition in_tran:in_trans){
				List<Transition> in_transitions = transGroup.get(in_tran);
				List<Transition> to_neg_transitions = new ArrayList<Transition>();
				for(Location neg_loc:neg_location_list){
					for(Transition to_main_location:in_transitions){
						Transition to_neg_location = new Transition(automaton,to_main_location.getSource(),neg_loc);
						to_neg_location.getAction().setActTree(Util.copyTree(to_main_location.getAction().getActTree()));
						to_neg_location.getCondition().setCondTree(Util.copyTree(to_main_location.getCondition().getCondTree()));
						to_neg_location.setSyncLabel(to_main_location.getSyncLabel());
						to_neg_transitions.add(to_neg_location);
					}
				}
				in_transitions.addAll(to_neg_transitions);
			}
			
		}
		
	}

	private void translateStateTransitions(Phase bmphase,
			BMTransition bmtrans, Automaton automaton,
			HashMap<Phase, List<Location>> phaseGroup,HashMap<BMTransition, List<Transition>> transGroup) {
		
		CommonTree analog_tree  = Util.retrieveAnalogExpPart(bmtrans.getConditionTree(), bmphase.getParent());
		
		CommonTree[] analog_list  = Util.getRelExplist(analog_tree);
		List<Location> locs = phaseGroup.get(bmphase);
		List<Transition> transgroup = transGroup.get(bmtrans);
		for(Transition trans:transgroup){
			Condition cond = trans.getCondition();
			cond.addKeyword("& asap");
		}
		//Deal with Invariants and negative invariants and corresponding transitions		
		Location[] main_loc_list = locs.toArray(new Location[locs.size()]);
		for(Location main_location:main_loc_list){
			Invariant inv = main_location.getInvariant();
			int name_addition = 1;
			List<Location> neg_location_list = new ArrayList<Location>();
			for(CommonTree rel_exp_tree:analog_list){
				// Invariant range is "<" like "x < 2", it is converted to negative condition ">=" like "x>= 2"
				if(rel_exp_tree.getText().matches("<|<=")){
					//invariant range is converted from "<" to "<="
					CommonTree invariant_tree = Util.replaceRelOp(rel_exp_tree, "<=");

					
					//Create new keyword from invariant_tree
					inv.addKeyword(" & "+Util.getTreeString(invariant_tree));
					
					//Generate "location = {while True wait {}}" for negative invariant 
					Location neg_location = generate_neg_location(main_location,rel_exp_tree,">=",name_addition++);
					
					//Generate two transition, one is from main to negative, the other is from negative to main.
					connect_other_neg_location(neg_location,neg_location_list.toArray(new Location[neg_location_list.size()]));
					
					neg_location_list.add(neg_location);
					locs.add(neg_location);
					
				}else if(rel_exp_tree.getText().matches(">|>=")){
					//invariant range is converted from ">" to ">="
					CommonTree invariant_tree = Util.replaceRelOp(rel_exp_tree, ">=");
					//Create new keyword from invariant_tree
					inv.addKeyword(" & "+Util.getTreeString(invariant_tree));
					
					//Generate "location = {while True wait {}}" for negative invariant 
					Location neg_location = generate_neg_location(main_location,rel_exp_tree,"<=",name_addition++);
					
					//Generate two transition, one is from main to negative, the other is from negative to main.
					connect_other_neg_location(neg_location,neg_location_list.toArray(new Location[neg_location_list.size()]));
					
					neg_location_list.add(neg_location);
					locs.add(neg_location);

				}else if(rel_exp_tree.getText().matches("=")){
					//invariant range is converted from "=" to "="
					CommonTree invariant_tree = Util.replaceRelOp(rel_exp_tree, "=");
					//Create new keyword from invariant_tree
					inv.addKeyword(" & "+Util.getTreeString(invariant_tree));
					
					//Generate "location = {while True wait {}}" for negative invariant 
					Location neg_location1 = generate_neg_location(main_location,rel_exp_tree,"<=",name_addition++);
					Location neg_location2 = generate_neg_location(main_location,rel_exp_tree,">=",name_addition++);
					
					//Generate two transition, one is from main to negative, the other is from negative to main.
					connect_other_neg_location(neg_location1,neg_location_list.toArray(new Location[neg_location_list.size()]));
					connect_other_neg_location(neg_location2,neg_location_list.toArray(new Location[neg_location_list.size()]));
					
					neg_location_list.add(neg_location1);
					neg_location_list.add(neg_location2);
					locs.add(neg_location1);
					locs.add(neg_location2);
				}
			}
			
			//Connect previous locations transitions from the in_transitions into New negative locations.
			//Main location can be the target of in_transition.
			//Copy each transitions into new location(e.g. neg_location)
			BMTransition[] in_trans = bmphase.getInTransitions();
			for(BMTransition in_tran:in_trans){
				List<Transition> in_transitions = transGroup.get(in_tran);
				List<Transition> to_neg_transitions = new ArrayList<Transition>();
				for(Location neg_loc:neg_location_list){
					for(Transition to_main_location:in_transitions){
						Transition to_neg_location = new Transition(automaton,to_main_location.getSource(),neg_loc);
						to_neg_location.getAction().setActTree(Util.copyTree(to_main_location.getAction().getActTree()));
						to_neg_location.getCondition().setCondTree(Util.copyTree(to_main_location.getCondition().getCondTree()));
						to_neg_location.setSyncLabel(to_main_location.getSyncLabel());
						to_neg_transitions.add(to_neg_location);
					}
				}
				in_transitions.addAll(to_neg_transitions);
			}
			
		}
		
	}

	private void connect_other_neg_location(Location target,Location[] neg_locs) {
		for(Location neg_loc:neg_locs){
			if(!neg_loc.equals(target)){
				Transition tgt_to_other = new Transition(target.getParent(),target,neg_loc);
				Condition tgt_to_other_cond = new Condition(tgt_to_other);
				CommonTree other_cond_tree = Util.replaceRelOp(target.getInvariant().getTree(), "=");
				tgt_to_other_cond.setCondTree(other_cond_tree);
				
				Transition other_to_tgt = new Transition(target.getParent(),neg_loc,target);
				Condition other_to_tgt_cond = new Condition(other_to_tgt);
				CommonTree other_to_tgt_condtree = Util.replaceRelOp(neg_loc.getInvariant().getTree(), "=");
				other_to_tgt_cond.setCondTree(other_to_tgt_condtree);
			}
		}
	}

	private Location generate_neg_location(Location main_location,
			CommonTree src_rel_exp_tree, String replace_oper, int name_addition) {
		//Create new location is considered to just negate invariants and wait basic model attribute.
		//Negation of invariant
		CommonTree neg_invariant_tree = Util.replaceRelOp(src_rel_exp_tree, replace_oper);
		
		//Create new location and invariants
		String loc_name = main_location.getName()+"_"+name_addition;
		Location neg_location = new Location(main_location,loc_name);
		
		Invariant neg_invariant = new Invariant(neg_location);		
		neg_invariant.setTree(neg_invariant_tree);
		
		//Generate flow in negative location
		Flow flow = new Flow(neg_location);
		flow.setFlowtree(Util.copyTree(main_location.getFlow().getFlowtree()));
		
		//Generate condition keyword (when and goto) from negative location to original location
		Transition bound_transition = new Transition(main_location.getParent(),neg_location,main_location);
		CommonTree bound_invariant = Util.replaceRelOp(src_rel_exp_tree, "=");
		Condition bound_condition = new Condition(bound_transition);
		
		bound_condition.setCondTree(bound_invariant);
		return neg_location;
	}

	private void generateInternalCouplings(BasicModelSet bmset) {		
		for(CouplingInfo info:bmset.getInfos()){
			BasicModel input_model = bmset.getBM(info.getInputModel());
			BMVariable bminput_var = input_model.findVariable(info.getInputVariable());
			
			BasicModel output_model = bmset.getBM(info.getOutputModel());
			BMVariable bmoutput_var = output_model.findVariable(info.getOutputVariable());
			
			if(bminput_var.getRate().equals(BMVariable.RateClass.Analog)){
				generateAnalogInternalCouplings(bminput_var,bmoutput_var);
			}else{
				generateDiscreteInternalCouplings(bminput_var,bmoutput_var);
			}
		}
		
	}
	
	private void generateDiscreteInternalCouplings(BMVariable input_variable,
			BMVariable output_variable) {
		
		//obtain models 
		BasicModel bminput = input_variable.getParent();
		BasicModel bmoutput = output_variable.getParent();
		
		
		//Generate coupling internal channel automata automaton
		String automaton_name = bminput.getName()+"_"+bmoutput.getName()+"discrete_coupling";
		Automaton automaton = automata.getAutomaton(automaton_name);

		//if automaton is not created, create generate a new automaton.
		if(automaton==null){
			automaton = new Automaton(automata,automaton_name);
			
			//Generate the idle location
			Location idle = new Location(automaton, "idle");
			Initial initial = new Initial(automaton);
			initial.setLocation(idle);
		}
		
		Location idle = automaton.getLocation("idle");
		
		//generate flow from input model to output model
		Flow flow = idle.getFlow();
		if(flow.getFlowtree()==null){
			flow.setFlowtree(
					"#"+input_variable.getName()+"="+
					"#"+output_variable.getName());		
		}else{
			flow.addKeyword(
					" & #"+input_variable.getName()+"="+
					"#"+output_variable.getName());
		}		
	}

	private void generateAnalogInternalCouplings(
			BMVariable input_variable, BMVariable output_variable) {
		
		//obtain models 
		BasicModel bminput = input_variable.getParent();
		BasicModel bmoutput = output_variable.getParent();
		
		
		//Generate coupling internal channel automata automaton
		String automaton_name = bminput.getName()+"_"+bmoutput.getName()+"analog_coupling";
		Automaton automaton = automata.getAutomaton(automaton_name);

		//if automaton is not created, create generate a new automaton.
		if(automaton==null){
			automaton = new Automaton(automata,automaton_name);
			
			//Generate 3 locations
			Location idle = new Location(automaton, "idle");
			new Location(automaton, "src_output");
			new Location(automaton, "tgt_input");
			Initial initial = new Initial(automaton);
			initial.setLocation(idle);
		}
		
		
		Location output = automaton.getLocation("src_output");
		Location input = automaton.getLocation("tgt_input");

		Transition assign_transition = new Transition(automaton,output,input);
		String assign = "asap & %"+output_variable.getName()+"="+input_variable.getName();
		assign_transition.getAction().setActTree(assign);
		
	}

	private void generateAnalogInputCouplings(BasicModel bm) {
		//Analog input coupling
		for(BMVariable bmvar: bm.getVariables()){
			if(bmvar.getRate().equals(BMVariable.RateClass.Analog) && bmvar.getPort().equals(BMVariable.PortClass.Input)){
				String varname = bmvar.getName();
				
				//Automaton creation
				Automaton automaton = new Automaton(automata,varname+_INPUT_COUPLING);				
				//Generation of locations in input coupling model.
				Location idle1 = new Location(automaton, "idle1");
				Flow flow1 = new Flow(idle1);
				flow1.setFlowtree("#"+varname+" > 0");
				
				Location idle2 = new Location(automaton, "idle2");
				Flow flow2 = new Flow(idle2);
				flow2.setFlowtree("#"+varname+" = 0");
				
				Location idle3 = new Location(automaton, "idle3");
				Flow flow3 = new Flow(idle3);
				flow3.setFlowtree("#"+varname+" < 0");
				
				Transition idle1_2 = new Transition(automaton, idle1, idle2);
				Condition cond1_2 = new Condition(idle1_2);
				cond1_2.setCondTree("True");
				
				Transition idle2_1 = new Transition(automaton,idle2, idle1);
				Condition cond2_1 = new Condition(idle2_1);
				cond2_1.setCondTree("True");
				
				Transition idle2_3 = new Transition(automaton,idle2, idle3);
				Condition cond2_3 = new Condition(idle2_3);
				cond2_3.setCondTree("True");
				
				Transition idle3_2 = new Transition(automaton,idle3, idle2);
				Condition cond3_2 = new Condition(idle3_2);
				cond3_2.setCondTree("True");
				
				//Generation of initial automaton in input coupling model.				
				Initial initial = new Initial(automaton);				
				initial.setLocation(idle2);
				Condition initcond = new Condition(initial);				
				initcond.setCondTree(varname+"= 0");
			}
		}
	}	
	
	private void generateExternInputCoupling(BasicModel bm) {
		//External (event and discrete) input coupling
		Automaton automaton = new Automaton(automata,bm.getName()+_INPUT_COUPLING);				
		//Generation of locations in input coupling model.
		Location idle = new Location(automaton, "idle");			
		Location active = new Location(automaton, "active");

		Initial initial = new Initial(automaton);
		initial.setLocation(idle);
		Condition initcond = new Condition(initial);				
		String resetAction = "";
		
		for(BMVariable bmvar:bm.getVariables()){
			if(bmvar.getRate().equals(BMVariable.RateClass.Event) || bmvar.getRate().equals(BMVariable.RateClass.Discrete)){
				String varname = bmvar.getName();
				
				Transition input_trigger_transition = new Transition(automaton,idle,active);
				Condition condition = new Condition(input_trigger_transition);
				condition.setCondTree("True");
				Action action = new Action(input_trigger_transition);
				action.setActTree("%"+varname+"<=1000 & %"+varname+">=0-1000");
				
				if(bmvar.getRate().equals(BMVariable.RateClass.Event)){
					if(!resetAction.equals("")){
						resetAction+="&";
					}
					resetAction+=("%"+varname+" = 0");
				}
				
				initcond.addKeyword("&"+varname+"= 0");
			}
		}
		
		Transition reset_trans = new Transition(automaton,active,idle);
		Action action = new Action(reset_trans);
		if(!resetAction.equals("")){
			action.setActTree(resetAction);
		}
		Condition condition = new Condition(reset_trans);
		condition.setCondTree("asap");
	}

	private void initializeAutomaton(BasicModel bm, Automaton automaton,
			HashMap<Phase, List<Location>> phaseGroup,
			HashMap<BMTransition, List<Transition>> transGroup) {
		//Generate all locations in main location.
		for(Phase phase:bm.getPhases()){
			Location loc = new Location(automaton, phase.getName());
			Flow flow = new Flow(loc);			
			flow.setFlowtree(phase.getRateTree());
			List<Location> loclist = new ArrayList<Location>();
			loclist.add(loc);
			phaseGroup.put(phase, loclist);
		}
		
		for(BMTransition bmtrans:bm.getTransitions()){
			Phase sourcePhase = bmtrans.getSource();
			Phase targetPhase =bmtrans.getTarget();
			Location srcLoc = automaton.getLocation(sourcePhase.getName());
			Location tgtLoc = automaton.getLocation(targetPhase.getName());
			
			//Generate transition in main location
			Transition trans = new Transition(automaton,srcLoc,tgtLoc);
			Action action = new Action(trans);
			action.setActTree(bmtrans.getActionTree());
			Condition condition = new Condition(trans);
			condition.setCondTree(bmtrans.getConditionTree());
			
			//set transition type
			switch (bmtrans.getType()) {
				case External:
					trans.setTranslation_status(Status.EXTERNAL);
					break;
				case State:
					trans.setTranslation_status(Status.STATE);
					break;
				default:
					break;
			}
			
			List<Transition> translist = new ArrayList<Transition>();
			translist.add(trans);
			transGroup.put(bmtrans, translist);
		}
	}
}
