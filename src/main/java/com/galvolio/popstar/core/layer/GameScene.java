/*
 * onCreate builds the screen in a fixed order. It registers itself with AppContext, adds the
 * background, the score panel and the board anchored at the bottom, and then the bonus bar centred
 * above the board. After that it creates a GameManager and starts it. Tile touches and the back
 * key are passed on to that manager.
 */
package com.galvolio.popstar.core.layer;

import android.view.KeyEvent;

import com.galvolio.lib.content.SceneBundle;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.game.BonusBar;
import com.galvolio.popstar.game.GameManager;
import com.galvolio.popstar.game.ScorePanel;
import com.galvolio.popstar.game.Tile;
import com.galvolio.popstar.game.TileBoard;
import com.galvolio.popstar.widget.ImageSprite;

/**
 * The game screen: score panel at the top, the board at the bottom and the bonus bar above it.
 * Started with the SceneBundle flag "newGame".
 */
public class GameScene extends Scene implements GameLayer, BoardLayer {

	private ScorePanel scorePanel;
	private BonusBar bonusBar;
	private TileBoard tileBoard;
	private GameManager manager;

	@Override
	protected void onCreate(SceneBundle pBundle) {
		AppContext context = AppContext.getInstance();
		context.setLayer(this);
		attachChild(new ImageSprite("game_bg.bg", getVertexBufferObjectManager()));

		scorePanel = new ScorePanel(this);
		attachChild(scorePanel);

		tileBoard = new TileBoard(this);
		// The board's bottom edge sits on the scene's bottom edge.
		tileBoard.setBottomPositionY(getHeight());
		attachChild(tileBoard);

		bonusBar = new BonusBar(this);
		bonusBar.setCentrePositionX(getWidth() / 2);
		// The bar's bottom is set to the board's top y, so the board has to be positioned first.
		bonusBar.setBottomPositionY(tileBoard.getY());
		attachChild(bonusBar);
		context.setBonusBar(bonusBar);

		// The manager is created last because start and store use the tile board and the score
		// panel created above.
		manager = new GameManager(this);
		context.setManager(manager);
		// A missing bundle or a missing flag both mean a new game; only an explicit false restores
		// the saved game.
		manager.start(pBundle == null || pBundle.getBoolean("newGame", true));
	}

	@Override
	public void onTileTouched(Tile pTile) {
		manager.onTileTouched(pTile);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens the pause panel instead of leaving the scene, and returning true consumes
			// the key.
			manager.pause();
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	public ScorePanel getScorePanel() {
		return scorePanel;
	}

	public BonusBar getBonusBar() {
		return bonusBar;
	}

	public TileBoard getTileBoard() {
		return tileBoard;
	}
}
