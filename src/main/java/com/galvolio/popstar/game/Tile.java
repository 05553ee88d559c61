/*
 * A 106-square board cell with three layers: a base image of its pattern, a hidden selection
 * highlight and a hidden colour effect. The pattern name sets an integer colour code, 1 blue
 * through 5 red, the same numbering TileBoard and PaintDialog use. Row, column and grid x are
 * stored as given. A touch-down is reported to the parent TileBoard.
 */
package com.galvolio.popstar.game;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.input.touch.TouchEvent;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;
import com.galvolio.popstar.storage.Marker;
import com.galvolio.popstar.widget.ImageSprite;

public class Tile extends EntityGroup implements Marker {

	//图片的顶点数组对象管理器
	private VertexBufferObjectManager vboManager;
	//基础背景图片
	ImageSprite baseSprite;
	//选中时的背景图片
	ImageSprite selectSprite;
	private int row;
	private int column;
	private ImageSprite effectSprite;
	private int color;
	private int gridX;

	/**
	 * One listener, built with this tile, is handed to every effect animation.
	 */
	private AnimatedSprite.IAnimationListener effectListener = new EffectAnimationListener(this);
	

	public Tile(String pPatternName, Scene pScene) {
		this(0, 0, pPatternName, pScene);
	}

	public int getRow() {
		return row;
	}

	public int getColor() {
		return color;
	}

	public void recycle() {

	}

	/**
	 * Reveals the effect sprite and plays its animation once, notifying the listener.
	 */
	public void playEffect() {
		effectSprite.setVisible(true);
		effectSprite.animate(60, false, effectListener);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// The parent must be a TileBoard, because any other parent type makes this cast throw.
			// A null parent just skips the report.
			TileBoard board = (TileBoard) getParent();
			if (board != null) {
				board.notifyTileTouched(this);
			}
		}
		// After reporting, the event still goes through the group's own touch handling.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

	@Override
	public void onDetached() {
		effectSprite.detachSelf();
	}

	public Tile(float x, float y, String pPatternName, Scene pScene) {
		super(x, y, 106, 106, pScene);
		// Enables touch so onAreaTouched receives events for this cell.
		setIgnoreTouch(false);
		setupSprites(pPatternName);
	}

	public int getColumn() {
		return column;
	}

	public int getGridX() {
		return gridX;
	}

	private void initColor(String pPatternName) {
		if (pPatternName.equals("game.blue")) {
			color = 1;
			effectSprite = new ImageSprite(
					"effect.blue", vboManager);
		} else if (pPatternName.equals("game.green")) {
			color = 2;
			effectSprite = new ImageSprite(
					"effect.green", vboManager);
		} else if (pPatternName.equals("game.orange")) {
			color = 3;
			effectSprite = new ImageSprite(
					"effect.orange", vboManager);
		} else if (pPatternName.equals("game.purple")) {
			color = 4;
			effectSprite = new ImageSprite(
					"effect.purple", vboManager);
		} else {
			color = 5;
			effectSprite = new ImageSprite(
					"effect.red", vboManager);
		}
		effectSprite.setVisible(false);
		attachChild(effectSprite);
	}

	private void setupSprites(String pPatternName) {
		// vboManager must be set before any sprite here or in initColor is built, which is why
		// initColor runs last.
		vboManager = getVertexBufferObjectManager();

		baseSprite = new ImageSprite(pPatternName, vboManager);
		attachChild(baseSprite);

		selectSprite = new ImageSprite("game.select_bg", vboManager);
		selectSprite.setCentrePosition(baseSprite.getCentreX(), baseSprite.getCentreY());
		selectSprite.setVisible(false);
		attachChild(selectSprite);

		initColor(pPatternName);

	}

	public void setRow(int pRow) {
		row = pRow;
	}

	public void setColumn(int pColumn) {
		column = pColumn;
	}

	public void setGridX(int pGridX) {
		gridX = pGridX;
	}

}
