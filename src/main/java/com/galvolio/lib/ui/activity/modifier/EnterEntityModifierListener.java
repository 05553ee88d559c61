package com.galvolio.lib.ui.activity.modifier;

import com.galvolio.lib.entity.modifier.IEntityModifier;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.scene.group.SceneGroup;

/**
 * Shows a scene that enters, running its modifier (if any) on it. The work is done at once.
 */
public class EnterEntityModifierListener {

	public EnterEntityModifierListener(SceneGroup pSceneGroup, Scene pScene, IEntityModifier pModifier) {
		pScene.setVisible(true);
		if (pModifier != null) {
			pModifier.reset();
			pScene.registerEntityModifier(pModifier);
		}
	}
}
