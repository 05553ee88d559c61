/*
 * Random helpers that each use a new Random; randomInt includes both ends.
 */
package com.galvolio.popstar.storage;

import java.util.Random;

public class RandomUtils {

	public static int randomInt(int start, int end) {
		// If end is less than start, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return new Random().nextInt(end + 1 - start) + start;
	}

	public static boolean chance(int percent) {
		// For example, chance(30) is true when the draw is 0 to 29, which is 30 of the 100 values.
		return new Random().nextInt(100) < percent;
	}

}
