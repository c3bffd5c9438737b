/*
 * Maps keys to doubles, and get returns 0 for a key that has no value.
 */
package com.lantevo.util;

import java.util.HashMap;
import java.util.Map;

public class DoubleMap {
private Map map = new HashMap();
public void put(Object key,double d) { map.put(key,new Double(d)); }
public double get(Object key) {
	Double d = (Double)map.get(key);
	return d==null ? 0 : d.doubleValue();
}
}
