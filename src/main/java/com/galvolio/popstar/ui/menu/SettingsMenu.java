/*
 * Settings button that slides three toggle buttons (music, sound, about) out from its own position
 * and back. All three start stacked at the music button's position, centred on the setting button.
 * A click on the setting button slides them to fixed step positions: horizontally when layoutMode
 * is 2, vertically when it is 1. The expanded field tracks which way the next click moves them.
 * The music and sound toggles flip the stored AudioOptions flag and the icon tile, with tile 0
 * meaning on and 1 off. The about toggle toggles the menu and opens a GameStartScreen.
 */
package com.galvolio.popstar.ui.menu;

import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.entity.modifier.MoveXModifier;
import com.galvolio.lib.entity.modifier.MoveYModifier;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.util.modifier.ease.EaseBackIn;
import com.galvolio.lib.util.modifier.ease.EaseBackOut;
import com.galvolio.lib.util.modifier.ease.IEaseFunction;
import com.galvolio.popstar.widget.BaseSprite;
import com.galvolio.popstar.widget.MenuTextButton;
import com.galvolio.popstar.widget.MenuToggleButton;
import com.galvolio.popstar.ui.MenuLayer;
import com.galvolio.popstar.ui.screen.GameStartScreen;
import com.galvolio.popstar.assets.AudioManager;
import com.galvolio.popstar.storage.AudioOptions;
import com.galvolio.popstar.ui.listener.OnMenuItemClickListener;

public class SettingsMenu extends BaseSprite implements ButtonSprite.OnClickListener, OnMenuItemClickListener {
    /**
     * Static, so it is shared by all instances. Any value other than 1 gives the horizontal
     * layout.
     */
    private static int layoutMode = 2;
    private MenuToggleButton aboutButton;
    private float doubleStepX;
    private float doubleStepY;
    private boolean expanded = false;
    private float farOffset = 0.0F;
    private MenuToggleButton musicButton;
    private float musicX = 0.0F;
    private float musicY = 0.0F;
    private MenuTextButton settingButton;
    private MenuToggleButton soundButton;
    private float stepX;
    private float stepY;
    private MenuLayer parentScene;
    private float menuTopY = 0.0F;

    public SettingsMenu(MenuLayer parent) {
        super(155, 159, parent.getScene());

        this.parentScene = parent;

        createButtons();
        // Runs after createButtons because it reads the icon sprites of the toggle buttons.
        updateSoundAndMusicIcons();

        // Each step is the about button's size plus a gap of 20. With its 163 by 162 size, stepY
        // is 182, doubleStepY 364, stepX 183, doubleStepX 366 and farOffset 549.
        this.stepY = (20.0F + this.aboutButton.getHeight());
        this.doubleStepY = (this.stepY * 2.0F);
        this.stepX = (20.0F + this.aboutButton.getWidth());
        this.doubleStepX = (2.0F * this.stepX);
        this.farOffset = (this.stepX * 3.0F);
    }

    private void slideX(IEntity entity, float duration, float fromX, float toX, boolean reverse) {
        // reverse receives the expanded flag, so collapsing uses EaseBackIn and expanding uses
        // EaseBackOut.
        IEaseFunction easeFunction = reverse ? EaseBackIn.getInstance():EaseBackOut.getInstance();
        entity.registerEntityModifier(new MoveXModifier(duration, fromX, toX, easeFunction));
    }

    private void createButtons() {
        this.settingButton = new MenuTextButton("menu.setting", this.vertexBufferObjectManager, this);
        this.settingButton.setBottomPositionY(getBottomY());

        this.musicButton = new MenuToggleButton("menu.music", getScene(), this);
        this.musicButton.setSize(163.0F, 162.0F);
        // Music is centred on the setting button. Its resulting position becomes the collapsed
        // position for all three toggles.
        this.musicButton.setCentrePosition(this.settingButton.getCentreX(), this.settingButton.getCentreY());

        this.attachChild(this.musicButton);

        // These saved coordinates are the start of every expand slide and the end of every
        // collapse slide.
        this.musicX = this.musicButton.getX();
        this.musicY = this.musicButton.getY();

        this.soundButton = new MenuToggleButton(this.musicX, this.musicY, "menu.sound", getScene(), this);
        this.soundButton.setSize(163.0F, 162.0F);
        this.attachChild(this.soundButton);

        this.aboutButton = new MenuToggleButton(this.musicX, this.musicY, "menu.about", getScene(), this);
        this.aboutButton.setSize(163.0F, 162.0F);
        this.attachChild(this.aboutButton);

        this.attachChild(this.settingButton);
    }

    private void toggleMenu() {
        // Collapse: each toggle slides from its expanded position back to musicX or musicY.
        if (expanded) {
            if (layoutMode == 1) {
                // The vertical layout uses menuTopY, which is 0, for about, stepY for sound and
                // doubleStepY for music.
                slideY(aboutButton, 0.2F, menuTopY, musicY, expanded);
                slideY(soundButton, 0.2F, stepY, musicY, expanded);
                slideY(musicButton, 0.2F, doubleStepY, musicY, expanded);
            } else {
                // Horizontal positions are about at farOffset, sound at doubleStepX and music at
                // stepX, for example 549, 366 and 183.
                slideX(aboutButton, 0.2F, farOffset, musicX, expanded);
                slideX(soundButton, 0.2F, doubleStepX, musicX, expanded);
                slideX(musicButton, 0.2F, stepX, musicX, expanded);
            }
            // The flag flips right after the modifiers start. A second click during the 0.2 s
            // slide therefore starts the opposite move from its fixed start value, not from the
            // current position.
            expanded = false;
        } else {
            if (layoutMode == 1) {
                slideY(aboutButton, 0.2F, musicY, menuTopY, expanded);
                slideY(soundButton, 0.2F, musicY, stepY, expanded);
                slideY(musicButton, 0.2F, musicY, doubleStepY, expanded);
            } else {
                slideX(aboutButton, 0.2F, musicX, farOffset, expanded);
                slideX(soundButton, 0.2F, musicX, doubleStepX, expanded);
                slideX(musicButton, 0.2F, musicX, stepX, expanded);
            }
            expanded = true;
        }
    }

    @Override
    public void onClick(ButtonSprite button, float x, float y) {
        AudioManager.playSound("mfx/button_click.mp3");
        if (this.settingButton == button) {
            toggleMenu();
        }
    }

    @Override
    public void onMenuItemClick(MenuToggleButton menu, ButtonSprite sprite, float x, float y) {
        if (musicButton == menu) {
            // Tile 0 means music is on. This click turns it off, pauses the background track and
            // shows tile 1; the else branch does the reverse.
            if (musicButton.getIconSprite().getCurrentTileIndex() == 0) {
                AudioOptions.setMusicEnabled(getActivity(), false);
                AudioManager.pauseMusic("mfx/background.m4a");
                musicButton.getIconSprite().setCurrentTileIndex(1);
            } else {
                AudioOptions.setMusicEnabled(getActivity(), true);
                AudioManager.playMusic("mfx/background.m4a");
                musicButton.getIconSprite().setCurrentTileIndex(0);
            }
        } else if (soundButton == menu) {
            // Sound follows the same tile rule, but only the stored flag and the icon change; no
            // playback is touched here.
            if (soundButton.getIconSprite().getCurrentTileIndex() == 0) {
                AudioOptions.setSoundEnabled(getActivity(), false);
                soundButton.getIconSprite().setCurrentTileIndex(1);
            } else {
                AudioOptions.setSoundEnabled(getActivity(), true);
                soundButton.getIconSprite().setCurrentTileIndex(0);
            }
        } else if (aboutButton == menu) {
            // toggleMenu runs first, so the toggles start sliding as the new GameStartScreen is
            // shown for the parent layer.
            toggleMenu();
            new GameStartScreen(parentScene).show();
        }
    }

    private void slideY(IEntity entity, float duration, float fromY, float toY, boolean reverse) {
        IEaseFunction easeFunction = reverse ? EaseBackIn.getInstance():EaseBackOut.getInstance();
        entity.registerEntityModifier(new MoveYModifier(duration, fromY, toY, easeFunction));
    }

    /**
     * Sets each icon from the stored options, tile 0 for on. When music is enabled it also starts
     * the background track, so calling this can start playback.
     */
    public void updateSoundAndMusicIcons() {
        if (AudioOptions.isSoundEnabled(getActivity())) {
            soundButton.getIconSprite().setCurrentTileIndex(0);
        } else {
            soundButton.getIconSprite().setCurrentTileIndex(1);
        }

        if (AudioOptions.isMusicEnabled(getActivity())) {
            AudioManager.playMusic("mfx/background.m4a");
            musicButton.getIconSprite().setCurrentTileIndex(0);
        } else {
            musicButton.getIconSprite().setCurrentTileIndex(1);
        }
    }
}
