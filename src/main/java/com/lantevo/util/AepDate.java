/*
 * A Date fixed to a given instant, now by default, with a Gregorian calendar set to that instant.
 */
package com.lantevo.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AepDate extends Date {
	private Calendar calendar = new GregorianCalendar();
	//Con
	public AepDate() {
		this(new Date());
	}
	public AepDate(Date date) {
		super(date.getTime());
		calendar.setTime(this);
	}
}
