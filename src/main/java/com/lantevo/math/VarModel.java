/*
 * Reads the named value as a double from the given data object.
 */
package com.lantevo.math;

public interface VarModel {
	public double get(Object data, String name) throws NullValueException;
}
