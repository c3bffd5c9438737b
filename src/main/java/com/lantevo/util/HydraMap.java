/*
 * Keeps the same objects in several sorted indexes at once, one TailMap per index, with keys from
 * a HydraElement. put files an object under its key in every index, while get, iterator and
 * getKeys read a single index, 0 by default. The index count is read from the element once, at
 * construction.
 */
package com.lantevo.util;

import java.util.Iterator;
import java.util.Vector;

public class HydraMap {
private HydraElement hydra;
private int n;
private TailMap[] maps;

public HydraMap(HydraElement hydra) {
	this.hydra = hydra;
	n = hydra.getN();
	maps = new TailMap[n];
	for (int i=0;i<n;i++) maps[i] = new TailMap();
}
public void put(Object o) {
	for (int i=0;i<n;i++) maps[i].put(hydra.getKey(i,o),o);
}
public void remove(int n, Object o) {
	if (n>=this.n) throw new HydraException();
	// Takes o out of that index only, from the list under its key.
	maps[n].remove(hydra.getKey(n,o),o);
}
public Object get(Object key) { return get(0,key); }
public Object get(int index,Object key)  {
	if (index>=n) throw new HydraException();
	// Returns the list of every object put under that key in this index, or null if there is none.
	return maps[index].get(key);
}
public Iterator iterator() { return iterator(0); }
public Iterator iterator(int index) {
	if (index>=n) throw new HydraException();
	return maps[index].iterator();
}
/**
 * Collects the keys, not the objects, in the index's sorted order.
 */
public Vector getKeys(int index) {
	if (index>=n) throw new HydraException();
	Vector keys = new Vector();
	for (Iterator i = iterator(index);i.hasNext();) {keys.add(i.next());}
	return keys;
}

}
