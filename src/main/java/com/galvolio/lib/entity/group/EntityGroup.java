package com.galvolio.lib.entity.group;

import android.app.Activity;

import com.galvolio.lib.entity.Entity;
import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.input.touch.TouchEvent;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;

/**
 * An entity that belongs to a scene and groups others. It takes touches (through
 * {@link #onAreaTouched}) only after setIgnoreTouch(false).
 */
public class EntityGroup extends Entity {

	private final Scene mScene;
	private boolean mIgnoreTouch = true;

	public EntityGroup(float pWidth, float pHeight, Scene pScene) {
		this(0, 0, pWidth, pHeight, pScene);
	}

	public EntityGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight);
		this.mScene = pScene;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public Activity getActivity() {
		return this.getScene().getActivity();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.getScene().getEngine().getVertexBufferObjectManager();
	}

	/** Sizes the group to hold its children (from its own 0, 0 to their farthest right and bottom). */
	public void setWrapSize() {
		float width = 0;
		float height = 0;
		for (int i = 0; i < this.getChildCount(); i++) {
			IEntity child = this.getChildByIndex(i);
			width = Math.max(width, child.getX() + child.getWidth());
			height = Math.max(height, child.getY() + child.getHeight());
		}
		this.setSize(width, height);
	}

	public void setIgnoreTouch(boolean pIgnoreTouch) {
		this.mIgnoreTouch = pIgnoreTouch;
	}

	/** @return true to stop the touch here */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public void reset() {
	}

	@Override
	protected boolean onTouch(TouchEvent pTouchEvent, float pLocalX, float pLocalY) {
		return !this.mIgnoreTouch && this.contains(pLocalX, pLocalY)
				&& this.onAreaTouched(pTouchEvent, pLocalX, pLocalY);
	}
}
