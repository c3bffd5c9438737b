/*
 * Vector of boxed Double values; at unboxes the element at an index.
 */
package com.lantevo.math;

import java.util.Vector;

public class DoubleArray extends Vector<Object> {
	public void add(double value) {
		add(new Double(value));
	}
	public double at(int i) {
		return ((Double) get(i)).doubleValue();
	}
}
