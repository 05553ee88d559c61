package com.galvolio.lib.entity.scene;

import android.app.Activity;
import android.view.KeyEvent;

import com.galvolio.lib.content.SceneBundle;
import com.galvolio.lib.engine.Engine;
import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.modifier.IEntityModifier;

/**
 * One screen. Scenes are made by reflection (no-arg constructor) and set up by
 * {@link #init}; subclasses build their content in {@link #onCreate}.
 */
public class Scene extends EntityGroup {

	private Activity mActivity;
	private ISceneLauncher mSceneLauncher;
	private Engine mEngine;
	private int mRequestCode;
	private int mResultCode;
	private SceneBundle mResultBundle;
	private boolean mScenePause;

	public Scene() {
		super(0, 0, null);
	}

	public void init(Activity pActivity, ISceneLauncher pSceneLauncher, Engine pEngine,
			SceneBundle pBundle, int pRequestCode) {
		this.mActivity = pActivity;
		this.mSceneLauncher = pSceneLauncher;
		this.mEngine = pEngine;
		this.mRequestCode = pRequestCode;
		this.setSize(pEngine.getEngineOptions().getWidth(), pEngine.getEngineOptions().getHeight());
		this.onCreate(pBundle);
	}

	/** @param pBundle the bundle the scene was started with, or null */
	protected void onCreate(SceneBundle pBundle) {
	}

	@Override
	public Scene getScene() {
		return this;
	}

	@Override
	public Activity getActivity() {
		return this.mActivity;
	}

	public ISceneLauncher getSceneLauncher() {
		return this.mSceneLauncher;
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public void finish() {
		this.mSceneLauncher.finishScene(this);
	}

	public void setResult(int pResultCode, SceneBundle pResultBundle) {
		this.mResultCode = pResultCode;
		this.mResultBundle = pResultBundle;
	}

	public int getRequestCode() {
		return this.mRequestCode;
	}

	public int getResultCode() {
		return this.mResultCode;
	}

	public SceneBundle getResultBundle() {
		return this.mResultBundle;
	}

	/** Called on the scene below when a scene it started finishes. */
	public void onSceneResult(int pRequestCode, int pResultCode, SceneBundle pResultBundle) {
	}

	public boolean isScenePause() {
		return this.mScenePause;
	}

	public void onSceneResume() {
		this.mScenePause = false;
	}

	public void onScenePause() {
		this.mScenePause = true;
	}

	public void onSceneDestroy() {
	}

	/** BACK finishes the scene. */
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return false;
	}

	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	/** @return null: scenes enter without animation */
	public IEntityModifier getEnterEntityModifier() {
		return null;
	}

	/** @return null: scenes leave without animation */
	public IEntityModifier getExitEntityModifier() {
		return null;
	}
}
