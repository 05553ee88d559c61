/*
 * Keeps a single instance, created eagerly and reached through the static getInstance.
 * GameScene.onCreate stores itself, its bonus bar and its GameManager here, and GameManager.start
 * reads the tiles registered here. Each setter overwrites a plain reference, so a newly created
 * game screen replaces the previous one's parts.
 */
package com.galvolio.popstar.core;

import com.galvolio.popstar.core.layer.GameScene;
import com.galvolio.popstar.game.BonusBar;
import com.galvolio.popstar.game.GameManager;
import com.galvolio.popstar.game.Tile;

/**
 * Holds what the game screen's parts share: the board's tiles, the manager, the screen and its
 * bonus bar.
 */
public class AppContext {

	private static final AppContext instance = new AppContext();

	private Tile[][] tiles;
	private GameManager manager;
	private GameScene layer;
	private BonusBar bonusBar;

	public static AppContext getInstance() {
		return instance;
	}

	public void registerTiles(Tile[][] pTiles) {
		// The array is stored as given, so changes made to the grid through getTiles are seen by
		// everyone who reads it.
		tiles = pTiles;
	}

	public Tile[][] getTiles() {
		return tiles;
	}

	public void setManager(GameManager pManager) {
		manager = pManager;
	}

	public GameManager getManager() {
		return manager;
	}

	public void setLayer(GameScene pLayer) {
		layer = pLayer;
	}

	public GameScene getLayer() {
		return layer;
	}

	public void setBonusBar(BonusBar pBonusBar) {
		bonusBar = pBonusBar;
	}

	public BonusBar getBonusBar() {
		return bonusBar;
	}
}
