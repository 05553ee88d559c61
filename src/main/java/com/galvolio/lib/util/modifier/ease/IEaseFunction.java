package com.galvolio.lib.util.modifier.ease;

public interface IEaseFunction {

	/** @return the share of the way done (0 at the start, 1 at the end) after pSecondsElapsed of pDuration. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
