package com.galvolio.lib.ui;

import com.galvolio.lib.engine.options.EngineOptions;
import com.galvolio.lib.entity.scene.group.SceneGroup;
import com.galvolio.lib.util.progress.IProgressListener;

/**
 * The steps a game goes through when it starts: engine options, then resources, then the scene
 * group, then populating it. Each step tells its callback when it is done.
 */
public interface IGameInterface {

	EngineOptions onCreateEngineOptions();

	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	void onPopulateScene(SceneGroup pSceneGroup, OnPopulateSceneCallback pOnPopulateSceneCallback);

	/** The loading work of the default onCreateResources (ResourcesCreateTask). */
	void onCreateResourcesAsync(IProgressListener pProgressListener);

	/** The building work of the default onCreateScene (SceneCreateTask). */
	SceneGroup onCreateSceneGroupAsync(IProgressListener pProgressListener);

	interface OnCreateResourcesCallback {

		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {

		void onCreateSceneFinished(SceneGroup pSceneGroup);
	}

	interface OnPopulateSceneCallback {

		void onPopulateSceneFinished();
	}
}
