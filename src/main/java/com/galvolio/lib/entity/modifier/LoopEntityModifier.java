package com.galvolio.lib.entity.modifier;

import com.galvolio.lib.entity.IEntity;

/**
 * Runs its modifier again and again, forever.
 */
public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this.mModifier = pModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		float left = pSecondsElapsed;
		while (left > 0) {
			float used = this.mModifier.onUpdate(left, pEntity);
			if (!this.mModifier.isFinished() || used <= 0) {
				break;
			}
			left -= used;
			this.mModifier.reset();
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mModifier.reset();
	}

	/** A loop never finishes, so its listener is never called. */
	@Override
	public void setModifierListener(IModifierListener pModifierListener) {
	}
}
