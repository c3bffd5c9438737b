/*
 * A Date set to a given number of milliseconds since the epoch.
 */
package com.lantevo.util;

import java.util.Date;

public class Time extends Date {
public Time(long time) {
	super(time);
}
}
