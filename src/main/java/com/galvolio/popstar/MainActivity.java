/*
 * Sets up a 1080 by 1920 pixel-perfect engine for the game. When GameActivity calls
 * onLoadResources and then onLoadComplete, the activity loads fonts, layout regions and sounds,
 * starts the ad and payment managers, and opens the menu scene. Each Android lifecycle callback
 * runs the superclass version first and then passes the same arguments on to SdkProxy. Background
 * music is paused in onPause, and onResume restarts it only once a scene group exists.
 */
package com.galvolio.popstar;

import android.content.Intent;
import android.os.Bundle;

import com.galvolio.lib.engine.options.PixelPerfectEngineOptions;
import com.galvolio.lib.res.RegionRes;
import com.galvolio.lib.ui.activity.GameActivity;
import com.galvolio.popstar.assets.AudioManager;
import com.galvolio.popstar.assets.FontManager;
import com.galvolio.popstar.assets.UiLayouts;
import com.galvolio.popstar.sdk.AdManager;
import com.galvolio.popstar.sdk.PayManager;
import com.galvolio.popstar.ui.MenuLayer;
import com.myapp.sdkproxy.SdkProxy;

/**
 * The game's activity: loads fonts, regions and sounds, then opens the menu. Its lifecycle is
 * passed on to the SDK proxy.
 */
public class MainActivity extends GameActivity {

	@Override
	protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
		return new PixelPerfectEngineOptions(this, 1080, 1920);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		SdkProxy.onCreate(this);
	}

	@Override
	protected void onLoadResources() {
		FontManager.loadFonts();
		// Layouts are loaded here, before onLoadComplete opens any scene, so that later sprites
		// can be built by region name.
		RegionRes.loadLayouts(this, UiLayouts.layoutFiles);
		AudioManager.preloadAll(this);
	}

	@Override
	protected void onLoadComplete() {
		AdManager.init(this);
		PayManager.init(this);
		// Payments still pending are checked only after PayManager.init has run with this
		// activity.
		PayManager.checkPendingPayments();
		// The menu starts only after all resources and both SDK managers are ready.
		startScene(MenuLayer.class);
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		// The music pauses with the activity; at the first start the menu plays it once loaded.
		if (getSceneGroup() != null) {
			// This is the same path that onPause pauses, so resume and pause act on the same
			// track.
			AudioManager.playMusic("mfx/background.m4a");
		}
		SdkProxy.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The pause runs on every onPause, whether or not the music was playing.
		AudioManager.pauseMusic("mfx/background.m4a");
		SdkProxy.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SdkProxy.onDestroy(this);
	}

	@Override
	protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		super.onActivityResult(pRequestCode, pResultCode, pData);
		SdkProxy.onActivityResult(this, pRequestCode, pResultCode, pData);
	}

	@Override
	protected void onNewIntent(Intent pIntent) {
		super.onNewIntent(pIntent);
		SdkProxy.onNewIntent(this, pIntent);
	}
}
