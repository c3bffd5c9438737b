package com.lantevo.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class Util {
/**
 * Lower-cases the leading capitals. Where a run of capitals runs into a lower-case letter, its
 * last capital begins the next word and stays: HTTPRequest becomes httpRequest.
 */
public static String uncap(String s) {
	int n = 0;
	while (n<s.length() && Character.isUpperCase(s.charAt(n))) n++;
	// A single leading capital is simply lowered, so Abc becomes abc. An all-capitals string ends
	// before any lower-case letter, so ABC becomes abc.
	if (n>1 && n<s.length() && Character.isLowerCase(s.charAt(n))) n--;
	return s.substring(0,n).toLowerCase() + s.substring(n);
}
/**
 * The nearest multiple of precision; a half rounds up, toward +infinity.
 */
public static double round(double value, double precision) {
	// HALF_DOWN on negatives sends halves toward +infinity. Example: round(-0.25, 0.5) is -0.5
	// steps, which gives 0.
	return round(value,precision,value<0 ? RoundingMode.HALF_DOWN : RoundingMode.HALF_UP);
}
/**
 * The nearest multiple of precision; a half rounds away from zero.
 */
public static double kemRound(double value, double precision) {
	// Example: kemRound(-0.25, 0.5) gives -0.5.
	return round(value,precision,RoundingMode.HALF_UP);
}
private static double round(double value, double precision, RoundingMode mode) {
	// 15 significant digits drop the binary representation error, so 27972.844999999998 counts
	// as the half 27972.845.
	BigDecimal step = BigDecimal.valueOf(precision);
	// Scale 0 makes the quotient a whole number of steps.
	BigDecimal steps = new BigDecimal(value,new MathContext(15)).divide(step,0,mode);
	return steps.multiply(step).doubleValue();
}
}
