package com.galvolio.lib.engine;

import com.galvolio.lib.engine.options.EngineOptions;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.scene.group.SceneGroup;
import com.galvolio.lib.input.touch.TouchEvent;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the scene group; the renderer calls {@link #onUpdate} each frame and {@link #onTouch}
 * for each touch.
 */
public class Engine {

	private static Engine sInstance;

	private final EngineOptions mEngineOptions;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private SceneGroup mSceneGroup;

	public Engine(EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		sInstance = this;
	}

	/** @return the engine created last */
	public static Engine getInstance() {
		return sInstance;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public SceneGroup getSceneGroup() {
		return this.mSceneGroup;
	}

	public void setSceneGroup(SceneGroup pSceneGroup) {
		this.mSceneGroup = pSceneGroup;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (this.mSceneGroup != null) {
			this.mSceneGroup.onUpdate(pSecondsElapsed);
		}
	}

	/** Offers the touch (design coordinates) to the top scene only. */
	public boolean onTouch(TouchEvent pTouchEvent) {
		Scene scene = this.mSceneGroup == null ? null : this.mSceneGroup.getLastScene();
		return scene != null && scene.dispatchTouch(pTouchEvent, pTouchEvent.getX(), pTouchEvent.getY());
	}
}
