/*
 * A sorted map from each key to a Vector of every value put under it, so one key holds several
 * values in insertion order. Keys iterate in TreeMap order, so they must be mutually comparable.
 */
package com.lantevo.util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class TailMap {
private Map map = new TreeMap();
public void put(Object key,Object value) {
	Vector v;
	if (map.containsKey(key)) v = (Vector)map.get(key);
	else {
		v = new Vector();
		map.put(key,v);
	}
	v.add(value);
}
public List get(Object key) { return (List)map.get(key); }
public int size(Object key) {
	List v = get(key);
	if (v==null) return 0;
	return v.size();
}
/**
 * Throws NullPointerException for an absent key, since get then returns null.
 */
public Object get(Object key, int n) { return get(key).get(n); }
public Iterator iterator() { return map.keySet().iterator(); }
/**
 * A key left with no values goes, as if it had never been put.
 */
public void remove(Object key,Object value) {
	List v = get(key);
	// List.remove takes out only the first equal value, so a value put twice needs two calls.
	if (v!=null && v.remove(value) && v.isEmpty()) map.remove(key);
}
}
