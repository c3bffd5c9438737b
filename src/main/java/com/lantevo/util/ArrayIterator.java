/*
 * Iterates a String array in order, and remove always throws; calling next past the end throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lantevo.util;

import java.util.Iterator;

public class ArrayIterator implements Iterator {
private Object[] data; private int i=0;
public ArrayIterator(String[] data) { this.data = data; }
public boolean hasNext() { return i<data.length; }
public synchronized Object next()  { return data[i++]; }
public void remove() { throw new RuntimeException("Method Not Implemented"); }
}
