/*
 * Adds each frame's seconds toward an interval and calls back when it is reached. One-shot timers
 * then stay silent until reset.
 */
package com.galvolio.lib.engine.handler.timer;

import com.galvolio.lib.engine.handler.IUpdateHandler;

/**
 * Calls its callback when the given seconds have passed; with autoReset, again every interval.
 */
public class TimerHandler implements IUpdateHandler {

	private final float mSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private float mElapsed;
	private boolean mFired;

	public TimerHandler(float pSeconds, boolean pAutoReset, ITimerCallback pCallback) {
		this.mSeconds = pSeconds;
		this.mAutoReset = pAutoReset;
		this.mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (this.mFired) {
			return;
		}
		this.mElapsed += pSecondsElapsed;
		if (this.mElapsed >= this.mSeconds) {
			// The overshoot is carried, not dropped: with 1 s and frames of 0.7 s, it fires at 1.4
			// s and again at 2.1 s; a long frame fires it only once.
			this.mElapsed -= this.mSeconds;
			// Set before the callback, so a callback that calls reset reopens a one-shot timer.
			this.mFired = !this.mAutoReset;
			this.mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		this.mElapsed = 0;
		this.mFired = false;
	}
}
