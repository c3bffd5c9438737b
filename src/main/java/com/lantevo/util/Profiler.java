/*
 * Times named code sections: start stores the current time under a key and counts one call, and
 * stop adds the milliseconds since that start to the key's total. toString lists each key with its
 * calls, its total time and the mean time per call. A shared instance is kept in the static field
 * profiler.
 */
package com.lantevo.util;

import java.util.Date;
import java.util.Iterator;

public class Profiler {
public static Profiler profiler = new Profiler();
private LongMap stopwatches = new LongMap();
private TallyMap timekeeper = new TallyMap(); 
private TallyMap calls = new TallyMap();
public void start(String key) { stopwatches.put(key,new Date().getTime()); calls.increment(key); }
public void stop(String key) { timekeeper.increment(key,(int)(new Date().getTime()-stopwatches.get(key))); }
public long getTime(String key) { return timekeeper.getTally(key); }
public String toString() {
	StringBuffer result = new StringBuffer();
	result.append("\r\nKey\t\tCalls\tTime\tPer\r\n");
	for (Iterator i = timekeeper.iterator(); i.hasNext();) {
		String key = (String)i.next();
		// Keys come from timekeeper, so only keys stopped at least once are listed; for example, 3
		// calls totalling 45 ms give 15.0.
		double per = (double)timekeeper.getTally(key)/calls.getTally(key);
		result.append(key + "\t" + calls.getTally(key) + "\t" + timekeeper.getTally(key) + "\t" + per + "\r\n");
	}
	return result.toString();
}
}
