package com.galvolio.lib.entity.scene;

import com.galvolio.lib.content.SceneBundle;

/**
 * Starts scenes on top of the others and finishes them.
 */
public interface ISceneLauncher {

	Scene startScene(Class<? extends Scene> sceneClass);

	Scene startSceneForResult(Class<? extends Scene> sceneClass, int requestCode);

	Scene startScene(Class<? extends Scene> sceneClass, SceneBundle sceneBundle);

	Scene startSceneForResult(Class<? extends Scene> sceneClass, SceneBundle sceneBundle, int requestCode);

	void finishScene(Scene scene);
}
