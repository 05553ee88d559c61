package com.galvolio.lib.entity.modifier;

import com.galvolio.lib.entity.IEntity;

/**
 * Does nothing for its duration (a pause inside a sequence).
 */
public class DelayModifier extends DurationEntityModifier {

	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
	}
}
