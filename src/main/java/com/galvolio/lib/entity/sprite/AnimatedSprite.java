/*
 * Sizes an entity to a named region and tracks which of its frames is shown. animate arms a frame
 * timer that onUpdate advances with elapsed time, wrapping or stopping at the last frame. An
 * optional listener hears of the start, each frame change, loop ends and the finish. The region
 * must be loaded before construction, because the lookup throws for unknown names.
 */
package com.galvolio.lib.entity.sprite;

import com.galvolio.lib.entity.Entity;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;
import com.galvolio.lib.res.RegionRes;

/**
 * A picture from a region (see {@link RegionRes}), sized like it, showing one of its frames
 * ("tiles"); {@link #animate} steps through the frames.
 */
public class AnimatedSprite extends Entity {

	private final RegionRes.Region mRegion;
	private int mCurrentTileIndex;

	private boolean mAnimationRunning;
	private long mFrameDuration;
	private boolean mLoop;
	private IAnimationListener mAnimationListener;
	private float mFrameElapsed;

	public AnimatedSprite(float pX, float pY, String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, RegionRes.getRegion(pRegionName));
	}

	private AnimatedSprite(float pX, float pY, RegionRes.Region pRegion) {
		super(pX, pY, pRegion.width, pRegion.height);
		this.mRegion = pRegion;
	}

	public RegionRes.Region getRegion() {
		return this.mRegion;
	}

	public int getTileCount() {
		return this.mRegion.frames;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public void animate(long pFrameDurationMs, boolean pLoop) {
		this.animate(pFrameDurationMs, pLoop, null);
	}

	/**
	 * Shows the frames from the first, each for pFrameDurationMs; without pLoop it stops after
	 * the last one, staying on it.
	 */
	public void animate(long pFrameDurationMs, boolean pLoop, IAnimationListener pAnimationListener) {
		this.mFrameDuration = pFrameDurationMs;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mFrameElapsed = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationRunning = true;
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, 0);
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		// With a zero or negative duration the while loop below would never end, so the update
		// does nothing.
		if (!this.mAnimationRunning || this.mFrameDuration <= 0) {
			return;
		}
		IAnimationListener listener = this.mAnimationListener;
		// Time builds up in milliseconds to match mFrameDuration, and the loop subtracts whole
		// durations, so one long update can advance several tiles. For example, 100 ms frames and
		// a 250 ms update step two tiles and keep 50 ms.
		this.mFrameElapsed += pSecondsElapsed * 1000;
		while (this.mAnimationRunning && this.mFrameElapsed >= this.mFrameDuration) {
			this.mFrameElapsed -= this.mFrameDuration;
			int oldIndex = this.mCurrentTileIndex;
			if (oldIndex + 1 < this.getTileCount()) {
				this.mCurrentTileIndex = oldIndex + 1;
			} else if (this.mLoop) {
				this.mCurrentTileIndex = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, -1, -1);
				}
			} else {
				// At a non-looping end the index stays on the last tile. The listener gets a
				// loop-finished call of one loop and then finished, and the early return skips the
				// frame-changed call.
				this.mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, 0, 1);
					listener.onAnimationFinished(this);
				}
				return;
			}
			// With a one-frame region the looping branch sets 0 over 0, so no frame change is
			// reported.
			if (listener != null && oldIndex != this.mCurrentTileIndex) {
				listener.onAnimationFrameChanged(this, oldIndex, this.mCurrentTileIndex);
			}
		}
	}

	/**
	 * Told about an animation's progress. Loop counts are -1 while looping forever.
	 */
	public interface IAnimationListener {

		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
