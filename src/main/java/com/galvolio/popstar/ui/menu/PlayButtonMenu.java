/*
 * A 178 by 178 sprite holding the play button, which is centred within it. A click plays the click
 * sound and runs the button's frame animation at 50 ms per frame, with this object as listener.
 * The button is disabled when the animation starts. When it finishes, the button is re-enabled and
 * the menu layer starts a game, passing GameStorage.isNewGame.
 */
package com.galvolio.popstar.ui.menu;

import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.popstar.widget.BaseSprite;
import com.galvolio.popstar.ui.MenuLayer;
import com.galvolio.popstar.assets.AudioManager;
import com.galvolio.popstar.storage.GameStorage;

public class PlayButtonMenu extends BaseSprite implements AnimatedSprite.IAnimationListener, ButtonSprite.OnClickListener {
    private ScaleButtonSprite playButton;
    private MenuLayer parentScene;

    public PlayButtonMenu(MenuLayer parent) {
        super(178, 178, parent.getScene());
        this.parentScene = parent;
        createPlayButton();
    }

    private void createPlayButton() {
        this.playButton = new ScaleButtonSprite(0.0F, 0.0F, "menu.btn_play",
                this.vertexBufferObjectManager, this);

        // The button is centred using this sprite's half width and half height, so it sits in the
        // middle of the 178 square.
        this.playButton.setCentrePositionY(getHeightHalf());
        this.playButton.setCentrePositionX(getWidthHalf());
        this.attachChild(this.playButton);
    }

    @Override
    public void onAnimationFinished(AnimatedSprite animation) {
        this.playButton.setEnabled(true);
        // The game starts only after the animation ends, so the press animation is seen first.
        parentScene.startGame(GameStorage.isNewGame(getActivity()));
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite animation, int frameIndex, int newFrameIndex) {
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite animation, int loopCount, int minAnimationLoopCount) {
    }


    @Override
    public void onAnimationStarted(AnimatedSprite animation, int animationLoopIndex) {
        // The button stays disabled until onAnimationFinished re-enables it.
        this.playButton.setEnabled(false);
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        AudioManager.playSound("mfx/button_click.mp3");
        if (pButtonSprite == this.playButton) {
            // Clicks from any sprite other than the play button only play the sound.
            this.playButton.animate(50L, false, this);
            return;
        }
    }
}
