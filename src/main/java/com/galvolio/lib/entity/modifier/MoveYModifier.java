/*
 * Sets an entity's y between two values over a duration, from the share of it done that
 * DurationEntityModifier passes in.
 */
package com.galvolio.lib.entity.modifier;

import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends DurationEntityModifier {

	private final float mFrom;
	private final float mTo;

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		this.mFrom = pFromY;
		this.mTo = pToY;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentage) {
		// From 0 to 80 at 0.5 gives 40; y grows downward, so a larger end moves the entity down.
		pEntity.setY(this.mFrom + (this.mTo - this.mFrom) * pPercentage);
	}
}
