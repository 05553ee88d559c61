/*
 * Scales an entity evenly on both axes between two factors over a duration. No ease is passed, so
 * the pace is even.
 */
package com.galvolio.lib.entity.modifier;

import com.galvolio.lib.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {

	private final float mFrom;
	private final float mTo;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, null);
		this.mFrom = pFromScale;
		this.mTo = pToScale;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		// From 1 to 2 at 0.5 gives scale 1.5.
		pEntity.setScale(this.mFrom + (this.mTo - this.mFrom) * pPercentage);
	}
}
