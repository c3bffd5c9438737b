/*
 * Checks R3toR1 text evaluated at three values, which the text names either as u, v, t or as x, y,
 * t.
 */
package com.lantevo.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class R3toR1Test {
	@Test
	public void surfaceOfUVT() {
		R3toR1 r3 = new R3toR1("2x^2-y*sinh(t)+cosh(0)/tanh(1)");
		assertEquals(2*9-4*Math.sinh(0.5)+1/Math.tanh(1), r3.f(3, 4, 0.5), 0);
	}
	
	@Test
	public void textEndingInT() {
		// u+t at (1,2,3) is 1+3=4, and 2t is 2*3=6.
		assertEquals(4, new R3toR1("u+t").f(1, 2, 3), 0);
		assertEquals(6, new R3toR1("2t").f(1, 2, 3), 0);
	}
	
	@Test
	public void divisionAndExponentAsFunctionReadsThem() {
		assertEquals(0.3, new R3toR1("u/v").f(3, 10, 0), 0);
		assertEquals(1500, new R3toR1("1.5+e3").f(0, 0, 0), 0);
	}
	
	@Test
	public void deepNestingKeepsEveryValue() {
		// With u=1, the numbers 1 through 11 sum to 66, plus 1 gives 67.
		assertEquals(67, new R3toR1("1+(2+(3+(4+(5+(6+(7+(8+(9+(10+(11+u))))))))))").f(1, 0, 0), 0);
	}
	
	@Test
	public void unbalancedParenthesisNamesTheText() {
		try {
			new R3toR1("(u+v");
			fail();
		} catch (ParseException e) {
			// The message must begin with the rejected text.
			assertTrue(e.toString(), e.toString().startsWith("(u+v"));
		}
	}
}
