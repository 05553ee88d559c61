package com.galvolio.lib.entity.sprite;

import com.galvolio.lib.input.touch.TouchEvent;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite that takes touches: a touch going down on it presses it, and going up on it while
 * pressed clicks it if it is enabled. Moving off it lets it go.
 */
public class ButtonSprite extends AnimatedSprite {

	private final OnClickListener mOnClickListener;
	private boolean mEnabled = true;
	private boolean mPressed;

	public ButtonSprite(float pX, float pY, String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager,
			OnClickListener pOnClickListener) {
		super(pX, pY, pRegionName, pVertexBufferObjectManager);
		this.mOnClickListener = pOnClickListener;
	}

	public void setEnabled(boolean pEnabled) {
		this.mEnabled = pEnabled;
	}

	public boolean isEnabled() {
		return this.mEnabled;
	}

	protected void setPressed(boolean pPressed) {
		this.mPressed = pPressed;
	}

	@Override
	protected boolean onTouch(TouchEvent pTouchEvent, float pLocalX, float pLocalY) {
		boolean inside = this.contains(pLocalX, pLocalY);
		if (pTouchEvent.isActionDown()) {
			if (inside) {
				this.setPressed(true);
			}
			return inside;
		}
		if (!this.mPressed) {
			return false;
		}
		if (pTouchEvent.isActionUp() || !inside) {
			this.setPressed(false);
		}
		if (pTouchEvent.isActionUp() && inside && this.mEnabled && this.mOnClickListener != null) {
			this.mOnClickListener.onClick(this, pLocalX, pLocalY);
		}
		return inside;
	}

	public interface OnClickListener {

		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
