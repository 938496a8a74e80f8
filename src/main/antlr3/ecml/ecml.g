/*
 * ECML: constants, basic models (variables, phases, an initial phase and transitions) and the
 * couplings between models. While parsing, the parser fills its BasicModelSet (getBMset()).
 * Expressions are binary trees whose root is the operator. The generator and quavalor.Util tell
 * identifiers (ID) and numbers (NUMBER) by their token types.
 */
grammar ecml;

options {
	output=AST;
	ASTLabelType=CommonTree;
}

@header {
package ecml;

import quavalor.Util;
}

@lexer::header {
package ecml;
}

@members {
	private BasicModelSet bmset = new BasicModelSet();

	public BasicModelSet getBMset() {
		return bmset;
	}

	/** A leaf with its QuavaLor form: the rate #x gives dx, a next value x', a decimal a fraction */
	public static class V extends CommonTree {
		public String quavalorExp;

		public V(Token token) {
			super(token);
			String text = token.getText();
			if (token.getType() == DERIVATIVE)
				quavalorExp = "d" + text.substring(1);
			else if (token.getType() == PRIMED)
				quavalorExp = text.substring(1) + "'";
			else
				quavalorExp = Util.doubleToFraction(text);
		}

		// a copy keeps the QuavaLor form
		public Tree dupNode() {
			return new V(token);
		}
	}
}

ecml
	: (constant | model | coupling)* EOF
	;

constant
	: 'const' ID '=' NUMBER ';' { bmset.constmap.put($ID.text, $NUMBER.text); }
	;

model
@init { BasicModel bm = new BasicModel(bmset); }
	: 'model' ID { bm.setName($ID.text); } '{' variable[bm]* phase[bm]* initial[bm] transition[bm]* '}'
	;

variable[BasicModel bm]
	: 'var' n=ID ':' t=('Double' | 'Integer' | 'Boolean') r=('Event' | 'Discrete' | 'Analog')
	  p=('Input' | 'Output' | 'State') ';'
	{
		BMVariable var = new BMVariable(bm);
		var.setName($n.text);
		var.setType(BMVariable.TypeClass.valueOf($t.text));
		var.setRate(BMVariable.RateClass.valueOf($r.text));
		var.setPort(BMVariable.PortClass.valueOf($p.text));
	}
	;

phase[BasicModel bm]
@init { Phase phase = new Phase(bm); }
	: 'phase' ID { phase.setName($ID.text); }
	  ( '{' logical_and_expression '}' { phase.setRateTree($logical_and_expression.tree); } | ';' )
	;

initial[BasicModel bm]
	: 'initial' ID { bm.getInitial().setPhase(bm.findPhase($ID.text)); }
	  ( '{' logical_and_expression '}' { bm.getInitial().setCondTree($logical_and_expression.tree); } | ';' )
	;

transition[BasicModel bm]
	: 'transition' n=ID ':' t=('External' | 'State') s=ID '->' d=ID 'when' c=logical_and_expression
	  ('do' a=logical_and_expression)? ';'
	{
		Phase source = bm.findPhase($s.text), target = bm.findPhase($d.text);
		if (source != null && target != null) {
			BMTransition transition = new BMTransition(bm, source, target);
			transition.setName($n.text);
			transition.setType(BMTransition.TransitionType.valueOf($t.text));
			transition.setConditionTree($c.tree);
			transition.setActionTree($a.tree);
		}
	}
	;

coupling
	: 'couple' om=ID DOT ov=ID '=' im=ID DOT iv=ID ';'
	{ bmset.addCouplingInfo(new CouplingInfo($ov.text, $om.text, $iv.text, $im.text)); }
	;

logical_and_expression
	: relational_expression ('&'^ relational_expression)*
	;

relational_expression
	: additive_expression (('<' | '>' | '<=' | '>=' | '=')^ additive_expression)?
	;

additive_expression
	: multiplicative_expression (('+' | '-')^ multiplicative_expression)*
	;

multiplicative_expression
	: primary (('*' | '/')^ primary)*
	;

primary
	: ID
	| NUMBER -> {$NUMBER.text.indexOf('.') >= 0}? NUMBER<V> -> NUMBER
	| DERIVATIVE<V>
	| PRIMED<V>
	;

ID	: ALPHA (ALPHA | DIGIT)* ;

NUMBER	: DIGIT+ FRACTION? ;

/** #x, the rate of x */
DERIVATIVE : '#' ID ;

/** %x, the next value of x */
PRIMED	: '%' ID ;

DOT	: '.' ;

COMMENT	: '//' ~('\n' | '\r')* { $channel = HIDDEN; } ;

WS	: (' ' | '\t' | '\r' | '\n')+ { $channel = HIDDEN; } ;

fragment ALPHA : 'a'..'z' | 'A'..'Z' | '_' ;

fragment DIGIT : '0'..'9' ;

fragment FRACTION : '.' DIGIT+ ;
