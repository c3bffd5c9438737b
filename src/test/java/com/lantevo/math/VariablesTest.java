/*
 * Checks Variables lookup order and copying: own values come before an added source map, and puts
 * into a copy leave the original alone.
 */
package com.lantevo.math;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class VariablesTest {
	@Test
	public void ownValuesFirstThenEachSourceInOrder() throws NullValueException {
		Variables variables = new Variables();
		variables.put("a", 1.0);
		Map source = new HashMap();
		source.put("a", 5);
		source.put("b", 2);
		variables.add(source, MapVarModel.mapVarModel);
		// a is both own (1) and in the source (5); the own value wins.
		assertEquals(1, variables.get("a"), 0);
		assertEquals(2, variables.get("b"), 0);
		
		Variables copy = variables.copy();
		copy.put("a", 9.0);
		assertEquals(9, copy.get("a"), 0);
		// b still resolves in the copy, so the added source carries over.
		assertEquals(2, copy.get("b"), 0);
		assertEquals(1, variables.get("a"), 0);
	}
	
	@Test(expected = NullValueException.class)
	public void unknownNameHasNoValue() throws NullValueException {
		new Variables().get("c");
	}
}
