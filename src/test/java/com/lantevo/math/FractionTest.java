/*
 * Checks that Fraction keeps results in lowest terms with the sign on p, prints as [p/q]=decimal,
 * and rounds to the nearest multiple of a given fraction.
 */
package com.lantevo.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FractionTest {
	private static String pq(Fraction f) {
		return f.p() + "/" + f.q();
	}
	
	@Test
	public void arithmeticInLowestTermsAndItsPrinting() {
		Fraction sum = new Fraction(1,2).add(new Fraction(1,3));
		assertEquals("[5/6]=0.8333333333333334", sum.toString());
		// 5/6-1/3 gives 1/2, times 3/2 gives 3/4, and over 3/2 gives 1/2 again.
		assertEquals("1/2", pq(sum.sub(new Fraction(1,3)).mul(new Fraction(3,2)).div(new Fraction(3,2))));
	}
	
	@Test
	public void signGoesOnP() {
		assertEquals("-3/2", pq(new Fraction(6,-4)));
		assertEquals("-2/1", pq(new Fraction(1,2).div(new Fraction(-1,4))));
	}
	
	@Test
	public void factorAboveSquareRootOfQIsReduced() {
		assertEquals("3/2", pq(new Fraction(21,14)));
	}
	
	@Test
	public void roundToNearestMultipleHalfUp() {
		Fraction half = new Fraction(1,2);
		assertEquals("5/2", pq(new Fraction(7,3).round(half)));
		assertEquals("1/2", pq(new Fraction(1,4).round(half)));
		// -1/4 lies halfway between -1/2 and 0, so a half goes up to 0, not down.
		assertEquals("0/1", pq(new Fraction(-1,4).round(half)));
	}
}
