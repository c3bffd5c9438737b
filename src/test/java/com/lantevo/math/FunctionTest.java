/*
 * Checks Function parsing and evaluation against a Variables map: one compiled text evaluated with
 * changing values, comparison and exponent syntax, deep nesting, and which errors come from
 * parsing and which from evaluation.
 */
package com.lantevo.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FunctionTest {
	/**
	 * Builds a fresh Variables holding only x, so any other name in the text has no value.
	 */
	private static double eval(String text, double x) throws NullValueException {
		Variables variables = new Variables();
		variables.put("x", x);
		return new Function(text).evaluate(variables);
	}
	
	@Test
	public void compiledOnceEvaluatedWithEachValue() throws NullValueException {
		Function function = new Function("2x^2-sqrt(abs(x))+max(x,3)");
		Variables variables = new Variables();
		variables.put("x", 4.0);
		// At x=4: 2*16=32, sqrt(4)=2 and max(4,3)=4.
		assertEquals(32-2+4, function.evaluate(variables), 0);
		variables.put("x", 1.0);
		assertEquals(2-1+3, function.evaluate(variables), 0);
	}
	
	@Test
	public void comparisonsEndAtCommaOrParenthesis() throws NullValueException {
		assertEquals(10, eval("iif(x=2,10,20)", 2), 0);
		assertEquals(1, eval("(3>4)+1", 2), 0);
		// 4>2 gives 1, so min(3,1) is 1; the comma ends the comparison.
		assertEquals(1, eval("min(3,4>2)", 2), 0);
	}
	
	@Test
	public void exponentWrittenAsSignThenE() throws NullValueException {
		assertEquals(1500, eval("1.5+e3", 2), 0);
		// 2.5-e2 means 2.5 times ten to the -2, which is 0.025.
		assertEquals(0.025, eval("2.5-e2", 2), 0);
	}
	
	@Test
	public void deepNestingKeepsEveryValue() throws NullValueException {
		assertEquals(68, eval("1+(2+(3+(4+(5+(6+(7+(8+(9+(10+(11+x))))))))))", 2), 0);
	}
	
	/**
	 * A malformed text fails in the constructor, before any evaluation.
	 */
	@Test(expected = ParseException.class)
	public void textEndingOnOperatorIsRejected() {
		new Function("1+");
	}
	
	@Test(expected = ParseException.class)
	public void unbalancedParenthesisIsRejected() {
		new Function("(1+2");
	}
	
	@Test(expected = NullValueException.class)
	public void unknownNameHasNoValue() throws NullValueException {
		eval("x+y", 2);
	}
	
	@Test(expected = NullValueException.class)
	public void divisionByZeroHasNoValue() throws NullValueException {
		eval("1/(x-2)", 2);
	}
}
