/*
 * An unchecked exception that HydraMap throws for an index at or above its count.
 */
package com.lantevo.util;

public class HydraException extends RuntimeException {
public HydraException() {}
public HydraException(String string) { super(string); }
}
