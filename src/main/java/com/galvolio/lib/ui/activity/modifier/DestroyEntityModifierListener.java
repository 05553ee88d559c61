package com.galvolio.lib.ui.activity.modifier;

import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.entity.modifier.IEntityModifier;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.scene.group.SceneGroup;

/**
 * Removes a finished scene from the group: at once without a modifier, else when the modifier ends.
 */
public class DestroyEntityModifierListener extends ExitEntityModifierListener {

	public DestroyEntityModifierListener(SceneGroup pSceneGroup, Scene pScene, IEntityModifier pModifier) {
		super(pSceneGroup, pScene, pModifier);
	}

	@Override
	public void onModifierFinished(IEntityModifier pModifier, IEntity pEntity) {
		this.getSceneGroup().detachChild(pEntity);
	}
}
