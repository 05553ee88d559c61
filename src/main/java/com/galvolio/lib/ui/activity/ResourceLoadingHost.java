package com.galvolio.lib.ui.activity;

import com.galvolio.lib.ui.IGameInterface;

/**
 * Hands the game to the loader tasks (ResourcesCreateTask and SceneCreateTask).
 */
class ResourceLoadingHost {

	final IGameInterface gameInterface;

	ResourceLoadingHost(IGameInterface pGameInterface) {
		this.gameInterface = pGameInterface;
	}
}
