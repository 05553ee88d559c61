/*
 * Returns t²((s+1)t − s), where t = elapsed/duration and s = OVERSHOOT. This gives about −0.09 at
 * t = 0.5 and exactly 1 at t = 1.
 */
package com.galvolio.lib.util.modifier.ease;

/**
 * Pulls back a little before moving to the end.
 */
public class EaseBackIn implements IEaseFunction {

	static final float OVERSHOOT = 1.70158f;

	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
	}
}
