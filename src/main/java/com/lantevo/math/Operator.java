/*
 * One compiled formula step, reading and writing the shared evaluation stack.
 */
package com.lantevo.math;

public interface Operator {
	public abstract void operate(Stack stack, Variables vars) throws NullValueException;
}
