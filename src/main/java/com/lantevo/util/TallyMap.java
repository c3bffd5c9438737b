/*
 * Keeps a count for each key in a HashMap of Longs. increment and decrement add 1, a given step or
 * -1, treat an absent key as 0, and return the new count. getTally reads an absent key as 0.
 */
package com.lantevo.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TallyMap {
private Map map = new HashMap();
//Public
	public long increment(Object key) {
		Long current = (Long)map.get(key);
		if (current==null) map.put(key,current=new Long(1));
		else map.put(key,current = new Long(current.longValue()+1));
		return current.longValue();
	}
	public long increment(Object key,long step) {
		Long current = (Long)map.get(key);
		// An absent key starts at step itself, so increment(k,5) followed by increment(k,3) gives
		// 8.
		if (current==null) map.put(key,current=new Long(step));
		else map.put(key,current = new Long(current.longValue()+step));
		return current.longValue();
	}
	public long decrement(Object key) {
		Long current = (Long)map.get(key);
		if (current==null) map.put(key,current=new Long(-1));
		else map.put(key,current = new Long(current.longValue()-1));
		return current.longValue();
	}
	public long getTally(Object key) {
		Long current = (Long)map.get(key);
		if (current==null) return 0;
		else return current;
	}
	/**
	 * Keys come in HashMap order, not in the order they were first counted.
	 */
	public Iterator iterator() { return map.keySet().iterator(); }
}
