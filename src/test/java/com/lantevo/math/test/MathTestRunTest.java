/*
 * Runs MathTest.main with standard output and error captured, and fails if the printed text
 * reports a failure or an exception.
 */
package com.lantevo.math.test;

import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MathTestRunTest {
	@Test
	public void everyCheckPasses() {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream capture = new PrintStream(printed, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			MathTest.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		String text = printed.toString();
		assertFalse(text, text.contains("Failed!"));
		assertFalse(text, text.contains("Exception"));
	}
}
