/*
 * Tells a HydraMap how many indexes it keeps and what key an object has in index i.
 */
package com.lantevo.util;

public interface HydraElement {
public int getN();
public Object getKey(int i, Object o);
}
