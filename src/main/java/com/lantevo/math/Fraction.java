package com.lantevo.math;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * An exact rational p/q held in BigIntegers; every constructor and arithmetic result is passed
 * through reduce().
 */
public class Fraction {
	private BigInteger p;
	private BigInteger q;
	
	public Fraction(long pp, long qq) {
		p = BigInteger.valueOf(pp);
		q = BigInteger.valueOf(qq);
		reduce();
	}
	public Fraction(BigInteger P, BigInteger Q) {
		p = P;
		q = Q;
		reduce();
	}
	/**
	 * Keeps nine decimal places and drops the rest, e.g. 0.25 becomes 250000000/1000000000, which
	 * reduces to 1/4.
	 */
	public Fraction(double n) {
		p = BigInteger.valueOf((long) (n*1E9));
		q = BigInteger.valueOf(1000000000L);
		reduce();
	}
	public BigInteger p() {
		return p;
	}
	public BigInteger q() {
		return q;
	}
	
	public Fraction add(Fraction f) {
		// Cross-multiplies without a common-denominator search; reduce() in the constructor brings
		// the result back down, e.g. 1/2 + 1/3 = 5/6.
		return new Fraction( p.multiply(f.q).add(f.p.multiply(q)) , q.multiply(f.q));
	}
	public Fraction sub(Fraction f) {
		return new Fraction( p.multiply(f.q).subtract(f.p.multiply(q)) , q.multiply(f.q));
	}
	public Fraction mul(Fraction f) {
		return new Fraction( p.multiply(f.p) , q.multiply(f.q));
	}
	public Fraction div(Fraction f) {
		return new Fraction( p.multiply(f.q) , q.multiply(f.p));
	}
	
	public Fraction round(Fraction real) {
		return null;
	}

	/**
	 * Zero is normalised to 0/1, and an exact multiple collapses to n/1. Otherwise common factors
	 * are divided out by trial division up to the square root of the original denominator.
	 */
	private void reduce() {
		if (p.equals(BigInteger.ZERO)) {
			q = BigInteger.ONE;
			return;
		}
		if (p.mod(q).equals(BigInteger.ZERO)) {
			p = p.divide(q);
			q = BigInteger.ONE;
			return;
		}
		BigInteger x = q;
		BigInteger i = BigInteger.valueOf(2);
		while (! p.equals(BigInteger.ONE) && i.multiply(i).compareTo(x)<=0 ) {
			// i is not advanced after a successful division, so repeated factors such as 4 = 2*2
			// are removed in full.
			if ( q.mod(i).equals(BigInteger.ZERO) && p.mod(i).equals(BigInteger.ZERO) ) {
				p = p.divide( i );
				q = q.divide( i );
			}
			else i = i.add(BigInteger.ONE);
		}
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append(p);
		sb.append("/");
		sb.append(q);
		sb.append("]");
		sb.append("=");
		// Rounding mode 7 is BigDecimal.ROUND_UNNECESSARY, so an expansion that does not terminate
		// within 18 places throws ArithmeticException.
		BigDecimal val = (new BigDecimal(p)).divide(new BigDecimal(q), 18, 7);
		sb.append("" + val.doubleValue());
		
		return sb.toString();
	}	
}
