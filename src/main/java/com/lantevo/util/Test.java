/*
 * A base for console self-checks: each test prints a dot when the values match, or else the name
 * with the actual and expected values on their own line. Doubles are compared with exact !=, so
 * any rounding difference fails.
 */
package com.lantevo.util;

public abstract class Test {
protected static void test(String name,boolean test,boolean answer) {
	if (test!=answer) System.out.print("\n\t" + name + " Failed! " + test + " | " + answer + "\n  ");
	else System.out.print(".");
}
protected static void test(String name,double test,double answer) {
	if (test!=answer) System.out.print("\n\t" + name + " Failed! " + test + " | " + answer + "\n  ");
	else System.out.print(".");
}
protected static void test(String name,String test,String answer) {
	// A null actual string throws NullPointerException.
	if (!test.equals(answer)) System.out.print("\n\t" + name + " Failed! " + test + " | " + answer + "\n  ");
	else System.out.print(".");
}
}
