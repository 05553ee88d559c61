/*
 * Builds one panel from a name, a title, an info line, button region names and actions. It adds
 * the background region, two centred text lines at 60 and 240 px below the background's top, and
 * the buttons spread evenly along its bottom. The i-th entry of pButtons is paired with the i-th
 * action, so there must be at least as many actions as buttons.
 */
package com.galvolio.popstar.game;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.lib.entity.text.Text;
import com.galvolio.lib.res.FontRes;
import com.galvolio.popstar.sdk.AdManager;
import com.galvolio.popstar.widget.panel.BasePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * The pause, pass and over panels: background and buttons from gfx2/game_&lt;name&gt;.xml, a title and a
 * line of text. A button closes the panel and runs the action of the same index.
 */
public class GamePanel extends BasePanel implements ButtonSprite.OnClickListener {

	private final List<ButtonSprite> buttons = new ArrayList<>();
	/**
	 * Indexed by the clicked button's position in buttons, which follows the order of pButtons.
	 */
	private final Runnable[] actions;

	public GamePanel(EntityGroup pGroup, String pName, String pTitle, String pInfo, String[] pButtons,
			Runnable... pActions) {
		super(pGroup);
		actions = pActions;
		// Region names take the form game_<name>.<part>; for example, pName "pause" with button
		// "btn_menu" gives "game_pause.btn_menu".
		String file = "game_" + pName + ".";
		AnimatedSprite bg = new AnimatedSprite(0, 0, file + "bg", vbo);
		bg.setCentrePosition(getCentreX(), getCentreY());
		attachChild(bg);
		addText(pTitle, "Font_large", bg.getY() + 60);
		addText(pInfo, "Font_middle", bg.getY() + 240);
		// Each button gets an equal slice of the background's width and is centred in it; with two
		// buttons on a background 600 px wide, the centres are 150 and 450 px from its left edge.
		float cell = bg.getWidth() / pButtons.length;
		for (int i = 0; i < pButtons.length; i++) {
			ButtonSprite b = new ScaleButtonSprite(0, 0, file + pButtons[i], vbo, this);
			b.setCentrePositionX(bg.getX() + cell * (i + 0.5f));
			// Every button's bottom edge sits 60 px above the background's bottom edge.
			b.setBottomPositionY(bg.getBottomY() - 60);
			attachChild(b);
			buttons.add(b);
		}
	}

	private void addText(String pText, String pFont, float pY) {
		Text text = new Text(0, pY, FontRes.getFont(pFont), pText, vbo);
		text.setCentrePositionX(getCentreX());
		attachChild(text);
	}

	/** Shows the panel and an interstitial ad. */
	public void show() {
		showWithAnimation();
		AdManager.showInterstitialAd();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The panel closes before the action runs, so an action that deals a new board or restarts
		// the game does so with the panel already closing.
		close();
		actions[buttons.indexOf(pButtonSprite)].run();
	}
}
