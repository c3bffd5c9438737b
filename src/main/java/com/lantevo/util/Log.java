/*
 * A static logging front that passes each message to a replaceable Logger, a SystemLogger until
 * setLogger is called. The Throwable form logs the printed stack trace as one string.
 */
package com.lantevo.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class Log {
private static Logger logger = new SystemLogger();

public static void setLogger(Logger logger) { Log.logger = logger; }

public static void print(Object object) {logger.print(object);}
public static void print(Object object1, Object object2) { print(""+object1+","+object2); }

public static void print(Throwable t) {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	t.printStackTrace(new PrintWriter(baos, true));
	print(""+baos);
}
}
