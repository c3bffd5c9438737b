/*
 * Returns everything from the first iterator before anything from the second, since each next
 * takes from i1 while it has elements. remove goes to whichever iterator gave the last element.
 */
package com.lantevo.util;

import java.util.Iterator;

public class JoinIterator implements Iterator {
private Iterator i1, i2;
private int lastAccessed=0; private static final int I1=1, I2=2;
public JoinIterator(Iterator i1, Iterator i2) { this.i1 = i1; this.i2 = i2; }
public boolean hasNext() { return i1.hasNext() || i2.hasNext(); }
public Object next() { if (i1.hasNext()) {lastAccessed = I1; return i1.next();} else { lastAccessed = I2; return i2.next(); } }
public void remove() { if (lastAccessed==I1) i1.remove(); else i2.remove(); }
}
