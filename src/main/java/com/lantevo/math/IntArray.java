/*
 * Vector of boxed Integer values; at unboxes the element at an index.
 */
package com.lantevo.math;

import java.util.Vector;

public class IntArray extends Vector<Object> {
	public void add(int n) {
		add(new Integer(n));
	}
	public int at(int i) {
		return ((Integer) get(i)).intValue();
	}
}
