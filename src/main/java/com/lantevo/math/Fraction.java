package com.lantevo.math;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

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
	
	/**
	 * The nearest multiple of real; a half goes up, toward +infinity.
	 */
	public Fraction round(Fraction real) {
		Fraction steps = div(real).add(new Fraction(1,2));
		// q is positive, so taking off p mod q leaves the floor of steps
		BigInteger n = steps.p.subtract(steps.p.mod(steps.q)).divide(steps.q);
		return real.mul(new Fraction(n, BigInteger.ONE));
	}

	/**
	 * The sign goes on p, so q stays positive. Zero is normalised to 0/1, and an exact multiple
	 * collapses to n/1. Otherwise p and q are divided by their greatest common divisor.
	 */
	private void reduce() {
		if (q.signum()<0) {
			p = p.negate();
			q = q.negate();
		}
		if (p.equals(BigInteger.ZERO)) {
			q = BigInteger.ONE;
			return;
		}
		if (p.mod(q).equals(BigInteger.ZERO)) {
			p = p.divide(q);
			q = BigInteger.ONE;
			return;
		}
		BigInteger gcd = p.gcd(q);
		p = p.divide(gcd);
		q = q.divide(gcd);
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append(p);
		sb.append("/");
		sb.append(q);
		sb.append("]");
		sb.append("=");
		// 18 places, rounded, so that an expansion that does not terminate prints too.
		BigDecimal val = (new BigDecimal(p)).divide(new BigDecimal(q), 18, RoundingMode.HALF_UP);
		sb.append("" + val.doubleValue());
		
		return sb.toString();
	}	
}
