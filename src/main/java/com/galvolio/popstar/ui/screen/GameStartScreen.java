/*
 * The constructor centres the background and pins a close button to its top-right corner. show
 * opens the panel with BasePanel's animation. Since the panel listens only to that one button, any
 * click closes it.
 */
package com.galvolio.popstar.ui.screen;

import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.popstar.ui.MenuLayer;
import com.galvolio.popstar.widget.ImageSprite;
import com.galvolio.popstar.widget.panel.BasePanel;

/**
 * The "about" panel over the menu, closed by its close button.
 */
public class GameStartScreen extends BasePanel implements ButtonSprite.OnClickListener {

	public GameStartScreen(MenuLayer pMenuLayer) {
		super(pMenuLayer);
		ImageSprite bg = new ImageSprite("about.bg", vbo);
		bg.setCentrePosition(getCentreX(), getCentreY());
		attachChild(bg);
		ScaleButtonSprite closeButton = new ScaleButtonSprite(0, 0, "about.btn_close", vbo, this);
		// This places the button's right edge on the background's right edge and its y on the
		// background's top.
		closeButton.setRightPosition(bg.getRightX(), bg.getY());
		attachChild(closeButton);
	}

	public void show() {
		showWithAnimation();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		close();
	}
}
