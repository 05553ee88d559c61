/*
 * Drives game start-up. onCreate builds the engine from onCreateEngineOptions before the subclass
 * sets up the render view. When the surface is created, the three IGameInterface steps are chained
 * through nested callbacks, so each starts only after the previous one reports done. The default
 * resource and scene steps wrap onCreateResourcesAsync and onCreateSceneGroupAsync in loader
 * tasks, passing a listener that logs progress.
 */
package com.galvolio.lib.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.galvolio.lib.engine.Engine;
import com.galvolio.lib.entity.scene.group.SceneGroup;
import com.galvolio.lib.opengl.view.RenderSurfaceView;
import com.galvolio.lib.ui.IGameInterface;
import com.galvolio.lib.util.progress.IProgressListener;

/**
 * Creates the engine and the content view; when the render surface is ready it runs
 * onCreateResources, onCreateScene (whose group the engine takes) and onPopulateScene in turn.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface,
		RenderSurfaceView.IRendererListener {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	private final IProgressListener mProgressListener = new IProgressListener() {
		@Override
		public void onProgressChanged(int pProgress) {
			Log.d("BaseGameActivity", "loading " + pProgress + "%");
		}
	};

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The engine must exist before onSetContentView runs, because that step hands it to the
		// render view.
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.onSetContentView();
	}

	/** The renderer runs no frame while the activity is paused. */
	@Override
	protected void onResume() {
		super.onResume();
		// mRenderSurfaceView must already have been set by onSetContentView, or this call fails
		// with a null reference.
		this.mRenderSurfaceView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mRenderSurfaceView.onPause();
	}

	/** Creates mRenderSurfaceView, gives it the engine and this as listener, and shows it. */
	protected abstract void onSetContentView();

	public Engine getEngine() {
		return this.mEngine;
	}

	@Override
	public void onSurfaceCreated() {
		this.onCreateResources(new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				BaseGameActivity.this.onCreateScene(new OnCreateSceneCallback() {
					@Override
					public void onCreateSceneFinished(SceneGroup pSceneGroup) {
						// The engine gets the group before population starts, so scenes attached
						// in onPopulateScene go into the group the engine already holds.
						BaseGameActivity.this.mEngine.setSceneGroup(pSceneGroup);
						BaseGameActivity.this.onPopulateScene(pSceneGroup, new OnPopulateSceneCallback() {
							@Override
							public void onPopulateSceneFinished() {
							}
						});
					}
				});
			}
		});
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		new ResourcesCreateTask(new ResourceLoadingHost(this), pOnCreateResourcesCallback).call(this.mProgressListener);
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		new SceneCreateTask(new ResourceLoadingHost(this), pOnCreateSceneCallback).call(this.mProgressListener);
	}

	@Override
	public void onCreateResourcesAsync(IProgressListener pProgressListener) {
	}

	@Override
	public SceneGroup onCreateSceneGroupAsync(IProgressListener pProgressListener) {
		// By default the group is empty and holds no scenes.
		return new SceneGroup();
	}
}
