/*
 * One listener is created per tile. It does something only in onAnimationFinished, where it
 * detaches that tile from its parent once the effect has played; the other three callbacks are
 * empty. Until then the popped tile stays attached, which is why GameManager ignores touches on
 * tiles that are no longer in the grid.
 */
package com.galvolio.popstar.game;

import com.galvolio.lib.entity.sprite.AnimatedSprite;

/** Takes a popped tile off the board once its effect has played. */
class EffectAnimationListener implements AnimatedSprite.IAnimationListener {

	private final Tile tile;

	EffectAnimationListener(Tile pTile) {
		tile = pTile;
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
			int pNewFrameIndex) {
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
			int pInitialLoopCount) {
	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		tile.detachSelf();
	}
}
