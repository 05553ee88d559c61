package com.galvolio.lib.entity.particle.emitter;

import java.util.Random;

/**
 * Gives points on the outline of a circle.
 */
public class CircleOutlineParticleEmitter {

	private final Random mRandom = new Random();
	private final float mInitialCenterX;
	private final float mInitialCenterY;
	private float mCenterX;
	private float mCenterY;
	private final float mRadius;

	public CircleOutlineParticleEmitter(float pCenterX, float pCenterY, float pRadius) {
		this.mInitialCenterX = this.mCenterX = pCenterX;
		this.mInitialCenterY = this.mCenterY = pCenterY;
		this.mRadius = pRadius;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	/** Puts the centre back where the constructor put it. */
	public void reset() {
		this.setCenter(this.mInitialCenterX, this.mInitialCenterY);
	}

	/** @return a random point {x, y} on the outline */
	public float[] getPosition() {
		double angle = this.mRandom.nextDouble() * 2 * Math.PI;
		return new float[] { this.mCenterX + this.mRadius * (float) Math.cos(angle),
				this.mCenterY + this.mRadius * (float) Math.sin(angle) };
	}
}
