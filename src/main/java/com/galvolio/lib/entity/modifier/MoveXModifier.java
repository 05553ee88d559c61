/*
 * Sets an entity's x between two values over a duration, from the share of it done that
 * DurationEntityModifier passes in.
 */
package com.galvolio.lib.entity.modifier;

import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends DurationEntityModifier {

	private final float mFrom;
	private final float mTo;

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		this.mFrom = pFromX;
		this.mTo = pToX;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		// From 100 to 300 at 0.25 gives 150; an ease that overshoots moves x past the ends.
		pEntity.setX(this.mFrom + (this.mTo - this.mFrom) * pPercentage);
	}
}
