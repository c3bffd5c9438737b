package com.lantevo.util;

import java.util.Iterator;
import java.util.Map;

public class TextFunction {
private String text;
public TextFunction(String text) { this.text = text; }
public String getText() { return text; }
public String evaluate(Map variables) {
	StringBuffer result = new StringBuffer(text);
	// Keys are applied in HashMap order, so a value containing another "[key]" may or may not be
	// replaced.
	for (Iterator i = variables.keySet().iterator();i.hasNext();) {
		String key = (String)i.next();
		// Values must be Strings or the cast fails.
		String value = (String)variables.get(key);
		replace(result,"[" + key + "]",value);
	}
	return result.toString();
}

private void replace(StringBuffer buffer,String find,String repl) {
	// The search goes on after the text just put in, so a replacement that contains find stays.
	for (int i=indexOf(buffer,find,0);i!=-1;i=indexOf(buffer,find,i+repl.length())) {
		buffer.replace(i,i+find.length(),repl);
	}
}
private int indexOf(StringBuffer buffer,String key,int from) {
	// Linear substring search; an empty key matches at from.
	for (int i=from;i<=buffer.length()-key.length();i++) if (key.equals(buffer.substring(i,i+key.length()))) return i;
	return -1;
}
}
