package com.galvolio.popstar.game;

import com.galvolio.popstar.core.layer.GameScene;

/**
 * The game's rules. Skeleton: start fills the board; the rules come with the gameplay work.
 */
public class GameManager {

	private GameScene scene;

	public GameManager(GameScene pScene) {
		scene = pScene;
	}

	public void start(boolean pNewGame) {
		scene.getTileBoard().fillRandom();
	}

	public void onTileTouched(Tile pTile) {
	}

	public void pause() {
	}

	public void useBomb(ToolButton pButton) {
	}

	public void usePaint(ToolButton pButton) {
	}

	public void useFlush(ToolButton pButton) {
	}

	public void paintTile(Tile pTile, int pColor) {
	}
}
