package com.galvolio.lib.entity.modifier;

import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.util.modifier.ease.IEaseFunction;

/**
 * A modifier that runs for a fixed time and sets a value from the share of it done.
 */
public abstract class DurationEntityModifier implements IEntityModifier {

	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mElapsed;
	private boolean mFinished;
	private IModifierListener mModifierListener;

	/** @param pEaseFunction null for an even pace */
	protected DurationEntityModifier(float pDuration, IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		float used = Math.min(pSecondsElapsed, this.mDuration - this.mElapsed);
		this.mElapsed += used;
		this.mFinished = this.mElapsed >= this.mDuration;
		float percentage;
		if (this.mFinished) {
			percentage = 1;
		} else if (this.mEaseFunction == null) {
			percentage = this.mElapsed / this.mDuration;
		} else {
			percentage = this.mEaseFunction.getPercentage(this.mElapsed, this.mDuration);
		}
		this.onSetValue(pEntity, percentage);
		if (this.mFinished && this.mModifierListener != null) {
			this.mModifierListener.onModifierFinished(this, pEntity);
		}
		return used;
	}

	/** @param pPercentage 0 at the start, 1 at the end (outside that while an ease overshoots) */
	protected abstract void onSetValue(IEntity pEntity, float pPercentage);

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mElapsed = 0;
		this.mFinished = false;
	}

	@Override
	public void setModifierListener(IModifierListener pModifierListener) {
		this.mModifierListener = pModifierListener;
	}
}
