/*
 * Hides an outgoing scene, either at once or, when given a modifier, when that modifier ends. In
 * the second case it resets the modifier, registers itself as its listener and runs it on the
 * scene. Subclasses override onModifierFinished to do more.
 */
package com.galvolio.lib.ui.activity.modifier;

import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.entity.modifier.IEntityModifier;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.scene.group.SceneGroup;

/**
 * Hides a scene that goes under another: at once without a modifier, else when the modifier ends.
 */
public class ExitEntityModifierListener implements IEntityModifier.IModifierListener {

	private final SceneGroup mSceneGroup;

	public ExitEntityModifierListener(SceneGroup pSceneGroup, Scene pScene, IEntityModifier pModifier) {
		this.mSceneGroup = pSceneGroup;
		if (pModifier == null) {
			this.onModifierFinished(null, pScene);
		} else {
			// The reset makes a modifier reused from an earlier transition start again from its
			// beginning.
			pModifier.reset();
			pModifier.setModifierListener(this);
			pScene.registerEntityModifier(pModifier);
		}
	}

	protected SceneGroup getSceneGroup() {
		return this.mSceneGroup;
	}

	@Override
	public void onModifierFinished(IEntityModifier pModifier, IEntity pEntity) {
		pEntity.setVisible(false);
	}
}
