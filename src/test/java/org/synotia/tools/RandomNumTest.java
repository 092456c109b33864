/*
 * Checks that randNum(count, max) returns count distinct values in 0..max-1. When count exceeds
 * max, it returns exactly 0..max-1 in order.
 */
package org.synotia.tools;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RandomNumTest {
	@Test
	public void distinctIndexesBelowMax() {
		Integer[] nums = new RandomNum().randNum(8, 10);
		assertEquals(8, nums.length);
		Set<Integer> seen = new HashSet<Integer>();
		for (Integer n : nums) {
			assertTrue(n >= 0 && n < 10 && seen.add(n));
		}
		assertArrayEquals(new Integer[] { 0, 1, 2 }, new RandomNum().randNum(5, 3));
	}
}
