/*
 * Prints each message to a stream, System.out by default, with the current date before it and the
 * calling method after it.
 */
package com.lantevo.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Date;

public class SystemLogger implements Logger {
private PrintStream out = System.out;

public SystemLogger() {}
public SystemLogger(PrintStream out) { this.out = out; }

public void setOut(PrintStream out) { this.out = out; }

public void print(Object object) {
	try {
		throw new Exception();
	} catch (Exception e) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(baos, true);
		e.printStackTrace(pw);
		String strace = baos.toString();
		// The exception is thrown only to get a stack trace; the frame after the last Log.print
		// line is the code that called Log, and the text between "at " and "(" gives its class and
		// method.
		int h = strace.lastIndexOf("com.lantevo.util.Log.print");
		int i = strace.indexOf("at",h);
		int j = strace.indexOf("(",i);
		String caller = strace.substring(i+3,j);
		out.println(new Date() +  " [" + object + "]\t\t\t[" + caller + "]");
	}
	
}
}
