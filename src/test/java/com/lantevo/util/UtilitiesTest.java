/*
 * Checks the util classes through their public calls: TextFunction templates filled from a map,
 * HydraMap indexing one element under several keys, the per-key counter maps, Profiler reports,
 * Log output naming its caller, JoinIterator chaining and AepList.toArray typing.
 */
package com.lantevo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class UtilitiesTest {
	@Test
	public void templateReplacesEveryKey() {
		Map map = new HashMap();
		map.put("a", "x");
		map.put("b", "y");
		assertEquals("x-y-x", new TextFunction("[a]-[b]-[a]").evaluate(map));
	}
	
	/**
	 * The timeout turns an endless re-expansion of the inserted value into a failure instead of a
	 * hang.
	 */
	@Test(timeout = 2000)
	public void valueHoldingItsOwnPlaceholderIsLeftAsItIs() {
		assertEquals("[name]!", new TextFunction("[name]!").evaluate(Collections.singletonMap("name", "[name]")));
	}
	
	@Test
	public void multiKeyIndex() {
		HydraMap map = new HydraMap(new HydraElement() {
			public int getN() { return 2; }
			// Key i of an element is its i-th string, so key 0 is the first name and key 1 the
			// surname.
			public Object getKey(int i, Object o) { return ((String[]) o)[i]; }
		});
		String[] ada = {"ada", "lovelace"}, alan = {"alan", "turing"};
		map.put(ada);
		map.put(alan);
		assertEquals(Arrays.asList((Object) ada), map.get("ada"));
		assertEquals(Arrays.asList((Object) alan), map.get(1, "turing"));
		assertEquals(Arrays.asList("lovelace", "turing"), map.getKeys(1));
		
		// After ada is removed by key 0, it is gone from key 0's index but still found under key
		// 1's lovelace.
		map.remove(0, ada);
		assertNull(map.get("ada"));
		assertEquals(Arrays.asList("alan"), map.getKeys(0));
		assertEquals(Arrays.asList((Object) ada), map.get(1, "lovelace"));
	}
	
	@Test(expected = HydraException.class)
	public void indexPastKeyCountIsRefused() {
		new HydraMap(new HydraElement() {
			public int getN() { return 2; }
			public Object getKey(int i, Object o) { return o; }
		}).get(2, "a");
	}
	
	@Test
	public void countersPerKey() {
		TallyMap tally = new TallyMap();
		tally.increment("a");
		tally.increment("a", 5);
		tally.decrement("b");
		assertEquals(6, tally.getTally("a"));
		assertEquals(-1, tally.getTally("b"));
		// An absent key reads as 0 in each of the three maps.
		assertEquals(0, tally.getTally("c"));
		LongMap longs = new LongMap();
		longs.put("a", 7);
		assertEquals(7, longs.get("a"));
		assertEquals(0, longs.get("b"));
		DoubleMap doubles = new DoubleMap();
		doubles.put("a", 2.5);
		assertEquals(2.5, doubles.get("a"), 0);
		assertEquals(0, doubles.get("b"), 0);
	}
	
	@Test
	public void profilerCountsStartsAndListsStoppedKeys() {
		Profiler profiler = new Profiler();
		profiler.start("parse");
		profiler.stop("parse");
		profiler.start("parse");
		profiler.stop("parse");
		profiler.start("open");
		String report = profiler.toString();
		// parse was started and stopped twice, so its line shows a count of 2; open was never
		// stopped and is left out.
		assertTrue(report, report.contains("\r\nparse\t2\t"));
		assertFalse(report, report.contains("open"));
	}
	
	@Test
	public void logNamesTheCallingMethod() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		Log.setLogger(new SystemLogger(new PrintStream(printed, true)));
		try {
			Log.print("hello", 42);
		} finally {
			Log.setLogger(new SystemLogger());
		}
		// Log.print puts its arguments in brackets, then tabs, then the calling class and method.
		assertTrue(printed.toString(), printed.toString().contains("[hello,42]\t\t\t[com.lantevo.util.UtilitiesTest.logNamesTheCallingMethod]"));
	}
	
	@Test
	public void joinIteratorGivesBothInOrderAndRemovesFromTheLast() {
		List list = new ArrayList(Arrays.asList("c", "d"));
		List seen = new ArrayList();
		Iterator i = new JoinIterator(new ArrayIterator(new String[] {"a", "b"}), list.iterator());
		while (i.hasNext()) seen.add(i.next());
		assertEquals(Arrays.asList("a", "b", "c", "d"), seen);
		// remove acts on the last iterator, dropping d from the backing list.
		i.remove();
		assertEquals(Arrays.asList("c"), list);
	}
	
	@Test
	public void toArrayTypedByItsArgument() {
		AepList list = new AepList();
		list.add("a");
		list.add("b");
		Object[] array = list.toArray(new String[0]);
		// The result has the runtime type of the passed array, String[] rather than Object[].
		assertEquals(String[].class, array.getClass());
		assertArrayEquals(new String[] {"a", "b"}, array);
	}
}
