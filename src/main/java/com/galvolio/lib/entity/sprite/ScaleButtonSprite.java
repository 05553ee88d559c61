/*
 * Shrinks the button to 90% scale while it is pressed and restores full scale on release, by
 * hooking the press-state changes that ButtonSprite's touch handling makes.
 */
package com.galvolio.lib.entity.sprite;

import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;

/**
 * A button that shrinks a little while pressed.
 */
public class ScaleButtonSprite extends ButtonSprite {

	public ScaleButtonSprite(float pX, float pY, String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager,
			OnClickListener pOnClickListener) {
		super(pX, pY, pRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

	@Override
	protected void setPressed(boolean pPressed) {
		super.setPressed(pPressed);
		this.setScale(pPressed ? 0.9f : 1f);
	}
}
