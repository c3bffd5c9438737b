/*
 * A Vector whose toArray(Object[]) always returns a new array, sized to the list and typed like
 * the given array.
 */
package com.lantevo.util;

import java.lang.reflect.Array;
import java.util.Vector;

public class AepList extends Vector {
public Object[] toArray(Object[] array) {
	Object[] result = (Object[])Array.newInstance(array.getClass().getComponentType(),size());
	System.arraycopy(elementData,0,result,0,size());
	return result;
}
}
