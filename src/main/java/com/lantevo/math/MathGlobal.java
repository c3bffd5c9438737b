/*
 * Integer codes for operands, operations and functions, grouped in ranges: 0 to 3, ADD through
 * ENTER at 5 to 10, PI and basic functions at 11 to 15, unary operations at 25 to 32,
 * trigonometric and hyperbolic functions at 60 to 83, and END at 99. The ranges leave holes such
 * as 4, 29 and 33 to 59, so the codes are not dense.
 */
package com.lantevo.math;

public class MathGlobal {
	public static final int NUMBER = 0;
	public static final int U = 1;
	public static final int V = 2;
	public static final int T = 3;
	
	public static final int ADD = 5;
	public static final int SUBTRACT = 6;
	public static final int MULTIPLY = 7;
	public static final int DIVIDE = 8;
	public static final int POWER = 9;
	public static final int ENTER = 10;
	
	public static final int PI = 11;
	public static final int LOG = 12;
	public static final int LN = 13;
	public static final int EXP = 14;
	public static final int ABS = 15;
	public static final int SIN = 60;
	public static final int COS = 61;
	public static final int TAN = 62;
	public static final int SEC = 63;
	public static final int CSC = 64;
	public static final int COT = 65;
	public static final int ASIN = 66;
	public static final int ACOS = 67;
	public static final int ATAN = 68;
	public static final int ASEC = 69;
	public static final int ACSC = 70;
	public static final int ACOT = 71;
	public static final int SINH = 72;
	public static final int COSH = 73;
	public static final int TANH = 74;
	public static final int SECH = 75;
	public static final int CSCH = 76;
	public static final int COTH = 77;
	public static final int ASINH = 78;
	public static final int ACOSH = 79;
	public static final int ATANH = 80;
	public static final int ASECH = 81;
	public static final int ACSCH = 82;
	public static final int ACOTH = 83;
	
	public static final int NEGATE = 25;
	public static final int INVERSE = 26;
	public static final int ROOT = 27;
	public static final int SQUARE = 28;
	public static final int POW10 = 30;
	public static final int FACTORIAL = 31;
	public static final int LASTX = 32;

	/**
	 * Marks the end of the codes; no operation has it.
	 */
	public static final int END = 99;
	
	
	
	/**
	 * Absolute tolerance: 0.1+0.2 and 0.3 differ by about 5.6E-17 and count as equal. From 8
	 * upward, adjacent doubles are 2^-49 (about 1.8E-15) apart, so the test is exact there.
	 */
	public static final boolean equals(double d1, double d2) {
		return Math.abs(d1-d2)<1E-15;
	}
}
