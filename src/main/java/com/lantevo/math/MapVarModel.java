/*
 * Reads a variable from a Map given as vars; an absent or null entry throws NullValueException.
 */
package com.lantevo.math;

import java.util.Map;

public class MapVarModel implements VarModel {
	public static final MapVarModel mapVarModel = new MapVarModel();
	
	@Override
	public double get(Object vars, String name) throws NullValueException {
		Number n = (Number) ((Map) vars).get(name);
		if (n==null) throw new NullValueException();
		return n.doubleValue();
	}

}
