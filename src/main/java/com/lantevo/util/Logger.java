/*
 * Receives each message that Log prints; Log.setLogger chooses the implementation.
 */
package com.lantevo.util;

public interface Logger {
public void print(Object object);
}
