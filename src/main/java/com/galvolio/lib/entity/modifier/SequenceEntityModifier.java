/*
 * Hands each part the seconds its predecessor left over in the same frame, so one frame can finish
 * several parts. The listener is called once, when the last part finishes, and reset rewinds every
 * part.
 */
package com.galvolio.lib.entity.modifier;

import com.galvolio.lib.entity.IEntity;

/**
 * Runs its modifiers one after the other.
 */
public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mIndex;
	private IModifierListener mModifierListener;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		float left = pSecondsElapsed;
		while (this.mIndex < this.mModifiers.length) {
			IEntityModifier current = this.mModifiers[this.mIndex];
			// With parts of 1 s and 2 s and a 1.5 s frame coming 0.8 s in, the first part uses 0.2
			// s and the second gets 1.3 s.
			left -= current.onUpdate(left, pEntity);
			if (!current.isFinished()) {
				// While a part is still running, the whole frame counts as used.
				return pSecondsElapsed;
			}
			this.mIndex++;
			if (this.mIndex == this.mModifiers.length && this.mModifierListener != null) {
				this.mModifierListener.onModifierFinished(this, pEntity);
			}
		}
		// Only the seconds the parts used, so an enclosing loop or sequence can pass the rest on.
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		// An empty sequence is finished from the start, and its listener is never called.
		return this.mIndex == this.mModifiers.length;
	}

	@Override
	public void reset() {
		this.mIndex = 0;
		for (IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public void setModifierListener(IModifierListener pModifierListener) {
		this.mModifierListener = pModifierListener;
	}
}
