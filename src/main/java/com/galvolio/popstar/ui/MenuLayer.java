/*
 * onCreate builds the menu. startGame opens GameScene with a "newGame" flag, and the back key
 * hands exit to the SDK, which ends the game only when the user confirms.
 */
package com.galvolio.popstar.ui;

import android.view.KeyEvent;

import com.galvolio.lib.content.SceneBundle;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.ui.activity.GameActivity;
import com.galvolio.popstar.core.layer.GameScene;
import com.galvolio.popstar.daily.DailyDialog;
import com.galvolio.popstar.storage.GameStorage;
import com.galvolio.popstar.storage.SevenDaysReward;
import com.galvolio.popstar.ui.menu.PlayButtonMenu;
import com.galvolio.popstar.ui.menu.SettingsMenu;
import com.galvolio.popstar.widget.ImageSprite;
import com.myapp.sdkproxy.OnExitListener;
import com.myapp.sdkproxy.SdkProxy;

/**
 * The menu: play button in the middle, settings at the bottom left. On the first start of a day
 * the seven-day reward panel opens.
 */
public class MenuLayer extends Scene {

	@Override
	protected void onCreate(SceneBundle pBundle) {
		attachChild(new ImageSprite("menu_bg.bg", getVertexBufferObjectManager()));

		PlayButtonMenu playMenu = new PlayButtonMenu(this);
		playMenu.setCentrePosition(getWidth() / 2, getHeight() / 2);
		attachChild(playMenu);

		SettingsMenu settingsMenu = new SettingsMenu(this);
		settingsMenu.setPosition(40, getHeight() - settingsMenu.getHeight() - 40);
		attachChild(settingsMenu);

		// SevenDaysReward.show runs each time the menu is created, while the DailyDialog opens
		// only when GameStorage.isNewDay is true.
		SevenDaysReward.show(getActivity());
		if (GameStorage.isNewDay(getActivity())) {
			new DailyDialog(this).showWithAnimation();
		}
	}

	public void startGame(boolean pNewGame) {
		SceneBundle bundle = new SceneBundle();
		// GameScene.onCreate reads this flag; false restores the saved board, level, score and
		// target.
		bundle.putBoolean("newGame", pNewGame);
		getSceneLauncher().startScene(GameScene.class, bundle);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(pKeyCode, pEvent);
		}
		// Only onExitConfirm is overridden, so a cancelled exit leaves the menu as it was.
		SdkProxy.onExit(getActivity(), new OnExitListener() {
			@Override
			public void onExitConfirm() {
				((GameActivity) getActivity()).finishGame();
			}
		});
		// The back key counts as handled even while the exit prompt is waiting for an answer.
		return true;
	}
}
