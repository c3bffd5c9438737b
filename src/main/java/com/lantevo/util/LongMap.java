/*
 * Maps keys to longs, and get returns 0 for a key that has no value.
 */
package com.lantevo.util;

import java.util.HashMap;
import java.util.Map;

public class LongMap {
private Map map = new HashMap();
public void put(Object key,long value) { map.put(key,new Long(value)); }
public long get(Object key) {
	Long value = (Long)map.get(key);
	return value==null ? 0 : value.longValue();
}
}
