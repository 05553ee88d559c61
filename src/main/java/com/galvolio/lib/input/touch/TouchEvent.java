/*
 * An immutable touch record: an action code compared against Android's MotionEvent down and up
 * constants, plus x and y. Any other action, such as a move, answers false to both checks.
 */
package com.galvolio.lib.input.touch;

import android.view.MotionEvent;

/**
 * A touch in design coordinates.
 */
public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;

	private final int mAction;
	private final float mX;
	private final float mY;

	public TouchEvent(int pAction, float pX, float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public boolean isActionDown() {
		return this.mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == ACTION_UP;
	}
}
