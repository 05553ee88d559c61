/*
 * Hosts a stack of scenes inside one activity and runs the game lifecycle around it. The engine
 * options come from the subclass's pixel-perfect options. Resource loading and populating the
 * scene group are handed to abstract hooks. Lifecycle and key events go to the top scene of the
 * group. startSceneForResult and finishScene push and pop scenes: they pause or resume their
 * neighbours, pass results back and attach enter, exit or destroy modifier listeners.
 */
package com.galvolio.lib.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galvolio.lib.content.SceneBundle;
import com.galvolio.lib.engine.Engine;
import com.galvolio.lib.engine.options.EngineOptions;
import com.galvolio.lib.engine.options.PixelPerfectEngineOptions;
import com.galvolio.lib.entity.scene.ISceneLauncher;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.scene.group.SceneGroup;
import com.galvolio.lib.opengl.view.RenderSurfaceView;
import com.galvolio.lib.ui.IGameInterface;
import com.galvolio.lib.ui.activity.modifier.DestroyEntityModifierListener;
import com.galvolio.lib.ui.activity.modifier.EnterEntityModifierListener;
import com.galvolio.lib.ui.activity.modifier.ExitEntityModifierListener;
import com.galvolio.lib.util.ReflectionUtils;

public abstract class GameActivity extends BaseGameActivity implements ISceneLauncher {

	private FrameLayout mRootFrameLayout;
	private FrameLayout mRenderLayout;

	private SceneGroup mSceneGroup;

	/**
	 * Filled in onCreate before the base class runs; onCreateEngineOptions reads it and would
	 * throw if it were still null.
	 */
	private PixelPerfectEngineOptions mPixelPerfectEngineOptions;

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate so the options exist if the base class asks for engine
		// options while creating itself.
		this.mPixelPerfectEngineOptions = this.onCreatePixelPerfectEngineOptions();
		super.onCreate(savedInstanceState);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return this.mPixelPerfectEngineOptions.createEngineOptions();
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Loading here is synchronous: the finished callback fires only after onLoadResources
		// returns.
		this.onLoadResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	protected abstract void onLoadResources();

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		// Always hands back a new, empty group; scenes are added later through startScene.
		pOnCreateSceneCallback.onCreateSceneFinished(new SceneGroup());
	}

	@Override
	public void onPopulateScene(SceneGroup sceneGroup,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The group must be stored before the hooks run, since onLoadComplete is where a subclass
		// would typically call startScene, and startSceneForResult reads mSceneGroup.
		this.mSceneGroup = sceneGroup;
		pOnPopulateSceneCallback.onPopulateSceneFinished();

		this.onPrepareLoadComplete();

		this.onLoadComplete();
	}

	/**
	 * Optional hook run after population finishes and before onLoadComplete; empty by default.
	 */
	protected void onPrepareLoadComplete() {

	}

	protected abstract void onLoadComplete();

	@Override
	protected synchronized void onResume() {
		super.onResume();

		// Only the top scene is resumed; the isScenePause check keeps an already running scene
		// from being resumed twice.
		if (this.mSceneGroup != null && this.mSceneGroup.getSceneCount() > 0) {
			Scene lastScene = this.mSceneGroup.getLastScene();
			if (lastScene != null && lastScene.isScenePause()) {
				lastScene.onSceneResume();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Mirrors onResume: only the top scene is paused, and only if it is not already paused.
		if (this.mSceneGroup != null && this.mSceneGroup.getSceneCount() > 0) {
			Scene lastScene = this.mSceneGroup.getLastScene();
			if (lastScene != null && !lastScene.isScenePause()) {
				lastScene.onScenePause();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Only the top scene gets a destroy call here; scenes lower in the stack are left as they
		// are.
		if (this.mSceneGroup != null && this.mSceneGroup.getSceneCount() > 0) {
			Scene lastScene = this.mSceneGroup.getLastScene();
			if (lastScene != null) {
				lastScene.onSceneDestroy();
			}
		}
	}

	@Override
	protected void onSetContentView() {
		// Builds root frame, then render frame, then an EditText and the render surface, all
		// filling their parent.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		this.mRootFrameLayout = new FrameLayout(this);
		this.mRootFrameLayout.setLayoutParams(params);

		params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		this.mRenderLayout = new FrameLayout(this);
		this.mRenderLayout.setLayoutParams(params);

		params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		EditText editText = new EditText(this);
		editText.setLayoutParams(params);

		params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setLayoutParams(params);

		// mRenderSurfaceView and mEngine are inherited fields; the surface draws with the engine
		// and this activity.
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		// FrameLayout draws later children on top, so adding the EditText first leaves the render
		// surface covering it.
		this.mRenderLayout.addView(editText);

		this.mRenderLayout.addView(this.mRenderSurfaceView);

		this.mRootFrameLayout.addView(this.mRenderLayout);
		this.setContentView(this.mRootFrameLayout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before population, and when the group has no top scene, keys get default activity
		// handling.
		if (this.mSceneGroup == null) {
			return super.onKeyDown(keyCode, event);
		}
		Scene lastScene = this.mSceneGroup.getLastScene();
		if (lastScene != null) {
			// A top scene fully owns the key: its return value is passed back and the activity's
			// handler is skipped.
			return lastScene.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (this.mSceneGroup == null) {
			return super.onKeyUp(keyCode, event);
		}
		Scene lastScene = this.mSceneGroup.getLastScene();
		if (lastScene != null) {
			return lastScene.onKeyUp(keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void finish() {
		super.finish();
	}

	public void finishGame() {
		// onPrepareFinish can veto closing; finish runs only when it returns true.
		if (this.onPrepareFinish()) {
			this.finish();
		}
	}

	protected boolean onPrepareFinish() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galvolio.lib.entity.scene.ISceneLauncher#startScene(java.lang.Class)
	 */
	@Override
	public Scene startScene(Class<? extends Scene> sceneClass) {
		return startScene(sceneClass, null);
	}

	@Override
	public Scene startSceneForResult(Class<? extends Scene> sceneClass,
			int requestCode) {
		return startSceneForResult(sceneClass, null, requestCode);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galvolio.lib.entity.scene.ISceneLauncher#startScene(java.lang.Class,
	 * com.galvolio.lib.content.SceneBundle)
	 */
	@Override
	public Scene startScene(Class<? extends Scene> sceneClass,
			SceneBundle sceneBundle) {
		// A request code of -1 marks a scene started without asking for a result.
		return startSceneForResult(sceneClass, sceneBundle, -1);
	}

	@Override
	public Scene startSceneForResult(Class<? extends Scene> sceneClass,
			SceneBundle sceneBundle, int requestCode) {
		// The scene class is instantiated by reflection, then its five-argument init method is
		// called by name. A scene that lacks this exact signature cannot be set up this way.
		Scene scene = ReflectionUtils.newInstance(sceneClass);
		ReflectionUtils
		.invokeMethod(
				scene,
				"init",
				new Class[] { Activity.class, ISceneLauncher.class,
						Engine.class, SceneBundle.class, int.class },
						new Object[] { this, this, this.getEngine(), sceneBundle,
						requestCode });
		this.mSceneGroup.attachScene(scene);
		// The new scene is attached and resumed before older scenes are paused, so for a moment
		// two scenes are running.
		scene.onSceneResume();
		int sceneCount = this.mSceneGroup.getSceneCount();
		if (sceneCount > 1) {
			// With three scenes after attaching, index 2 is the new one, index 1 is the previous
			// top, and the loop below covers index 0.
			Scene lastScene = this.mSceneGroup.getSceneByIndex(sceneCount - 2);
			// The new scene enters using the enter modifier of the scene it covers.
			new EnterEntityModifierListener(
					this.mSceneGroup, scene, lastScene == null ? null : lastScene.getEnterEntityModifier());
			// The scene just below the top leaves with its own exit modifier. Scenes deeper down
			// are paused with no modifier, which only matters if they were still running.
			if (lastScene != null && !lastScene.isScenePause()) {
				lastScene.onScenePause();
				new ExitEntityModifierListener(
						this.mSceneGroup, lastScene,
						lastScene.getExitEntityModifier());
			}
			if (sceneCount > 2) {
				for (int i = sceneCount - 3; i >= 0; i--) {
					lastScene = this.mSceneGroup.getSceneByIndex(i);
					if (lastScene != null && !lastScene.isScenePause()) {
						lastScene.onScenePause();
						new ExitEntityModifierListener(
								this.mSceneGroup, lastScene, null);
					}
				}
			}
		} else {
			// The first scene in the group enters without a modifier.
			new EnterEntityModifierListener(
					this.mSceneGroup, scene, null);
		}
		return scene;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galvolio.lib.entity.scene.ISceneLauncher#finishScene(com.galvolio.lib.
	 * entity.scene.Scene)
	 */
	@Override
	public void finishScene(Scene scene) {
		// With one scene or none left, finishing a scene ends the whole activity through
		// finishGame.
		int sceneCount = this.mSceneGroup.getSceneCount();
		if (sceneCount > 1) {
			Scene topScene = this.mSceneGroup.getLastScene();
			Scene lastScene = null;
			// Walks down from the top to the first scene that is not the top. For the stack A, B,
			// C: i=2 gives C, which equals the top, and i=1 gives B, which breaks the loop. B then
			// receives the result.
			for (int i = sceneCount - 1; i >= 0; i--) {
				lastScene = this.mSceneGroup.getSceneByIndex(i);
				if (lastScene != null && lastScene != topScene) {
					break;
				}
				// falls back to the top scene when no other one is found
				lastScene = topScene;
			}
			// The finished scene need not be the top one. It is paused, destroyed, and handed to a
			// destroy listener with its exit modifier.
			scene.onScenePause();
			scene.onSceneDestroy();
			new DestroyEntityModifierListener(
					this.mSceneGroup, scene, scene.getExitEntityModifier());
			// Only a paused scene below receives the request code, result code and bundle. It is
			// then resumed and re-enters with the finished scene's enter modifier.
			if (lastScene != null && lastScene.isScenePause()) {
				lastScene.onSceneResult(scene.getRequestCode(),
						scene.getResultCode(), scene.getResultBundle());
				lastScene.onSceneResume();
				new EnterEntityModifierListener(
						this.mSceneGroup, lastScene,
						scene.getEnterEntityModifier());
			}
		} else {
			this.finishGame();
		}
	}

	public FrameLayout getRenderLayout() {
		return this.mRenderLayout;
	}

	public FrameLayout getRootLayout() {
		return this.mRootFrameLayout;
	}

	public SceneGroup getSceneGroup() {
		return this.mSceneGroup;
	}

}
