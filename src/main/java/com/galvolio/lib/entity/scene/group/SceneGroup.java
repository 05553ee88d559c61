package com.galvolio.lib.entity.scene.group;

import com.galvolio.lib.entity.Entity;
import com.galvolio.lib.entity.scene.Scene;

/**
 * The engine's root entity: the started scenes, the last one on top.
 */
public class SceneGroup extends Entity {

	public void attachScene(Scene pScene) {
		this.attachChild(pScene);
	}

	public int getSceneCount() {
		return this.getChildCount();
	}

	/** @return the scene at pIndex, or null when there is none */
	public Scene getSceneByIndex(int pIndex) {
		return pIndex >= 0 && pIndex < this.getChildCount() ? (Scene) this.getChildByIndex(pIndex) : null;
	}

	public Scene getLastScene() {
		return this.getSceneByIndex(this.getChildCount() - 1);
	}
}
