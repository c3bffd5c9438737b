/*
 * Unchecked error for an expression that cannot be parsed; toString puts the stored expression
 * text on its own line before the standard description.
 */
package com.lantevo.math;

@SuppressWarnings("serial")
public class ParseException extends RuntimeException {
	private String function;
	
	public ParseException(String function) {
		this.function = function;
	}
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(function+"\r\n");
		buffer.append(super.toString());
		return buffer.toString();
	}
}
