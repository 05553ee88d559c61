package com.galvolio.lib.entity.modifier;

import com.galvolio.lib.entity.IEntity;

/**
 * Changes an entity over time. Durations are in seconds.
 */
public interface IEntityModifier {

	/** @return the seconds of pSecondsElapsed used; less only when the modifier finished on the way */
	float onUpdate(float pSecondsElapsed, IEntity pEntity);

	boolean isFinished();

	void reset();

	void setModifierListener(IModifierListener pModifierListener);

	interface IModifierListener {

		void onModifierFinished(IEntityModifier pModifier, IEntity pEntity);
	}
}
