package com.galvolio.popstar.widget.panel;

import com.galvolio.lib.engine.Engine;
import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.input.touch.TouchEvent;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;

/**
 * A full-screen modal panel. It takes every touch its children leave, and shows itself in the
 * group it was given, or in the top scene when that is null.
 */
public class BasePanel extends EntityGroup {

	/** The VBO manager, under both names the panels read. */
	protected VertexBufferObjectManager vbo = getVertexBufferObjectManager();
	protected VertexBufferObjectManager vboManager = vbo;

	private EntityGroup dialogGroup;

	public BasePanel(EntityGroup pDialogGroup) {
		super(0, 0, sceneOf(pDialogGroup).getWidth(), sceneOf(pDialogGroup).getHeight(),
				sceneOf(pDialogGroup));
		dialogGroup = pDialogGroup != null ? pDialogGroup : getScene();
		setIgnoreTouch(false);
	}

	private static Scene sceneOf(EntityGroup pDialogGroup) {
		return pDialogGroup != null ? pDialogGroup.getScene()
				: Engine.getInstance().getSceneGroup().getLastScene();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return true;
	}

	public void showPanel() {
		if (getParent() == null) {
			dialogGroup.attachChild(this);
		}
	}

	public void hidePanel() {
		detachSelf();
	}

	public void showWithAnimation() {
		showPanel();
	}

	public void close() {
		hidePanel();
	}

	public boolean isShowing() {
		return getParent() != null;
	}
}
