/*
 * Holds a 10-by-10 grid of Tiles indexed [row][column]. Each tile is placed at x = column*106+10,
 * y = row*106+10, so column 2, row 3 lands at 222, 328. The array is handed to AppContext once at
 * construction, so reset clears its cells rather than replacing it. The grid is filled randomly or
 * from a layout string, and tile touches are relayed to the host BoardLayer.
 */
package com.galvolio.popstar.game;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.core.layer.BoardLayer;
import com.galvolio.popstar.storage.Marker;

import java.util.Random;

public class TileBoard extends EntityGroup implements Marker {
	private Tile[][] tiles = new Tile[10][10];
	private BoardLayer host;

	public TileBoard(BoardLayer parent) {
		super(parent.getWidth(), parent.getWidth(), parent.getScene());
		host = parent;
		AppContext.getInstance().registerTiles(tiles);
	}

	public void fillRandom() {
		String[] patternNames = new String[] { "game.blue", "game.green",
				"game.orange", "game.purple", "game.red" };

		Random random = new Random();
		int size = tiles.length;
		for (int column = 0; column < size; column++) {
			for (int row = 0; row < size; row++) {
				// Each cell picks one of the five patterns with equal odds.
				Tile t = new Tile(patternNames[random.nextInt(5)],getScene());
				t.setY(row * 106 + 10);
				t.setX(column * 106 + 10);
				t.setRow(row);
				t.setColumn(column);
				t.setGridX(column);
				attachChild(t);
				tiles[row][column] = t;
			}
		}
	}

	@Override
	public void reset() {
		// Removes every child, then nulls every cell of the shared array.
		detachChildren();
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles.length; j++) {
				tiles[j][i] = null;
			}
		}
	}

	public void loadLayout(String pLayout) {
		// Codes are read column by column, top to bottom, so the code index is column*10+row. A
		// code of 0 leaves the cell null, fewer than 100 codes throws, and a non-number throws
		// NumberFormatException.
		String[] codes = pLayout.split("_");
		int size = tiles.length;
		int index = 0;
		for (int column = 0; column < size; column++) {
			for (int row = 0; row < size; row++) {
				Tile t = null;
				int itemType = Integer.valueOf(codes[index]);
				if (itemType != 0) {
					t = new Tile(getTextureName(itemType), getScene());
					t.setX(column * 106 + 10);
					t.setY(row * 106 + 10);
					t.setRow(row);
					t.setColumn(column);
					t.setGridX(column);
					attachChild(t);
				}
				tiles[row][column] = t;
				index++;
			}
		}
	}

	public void notifyTileTouched(Tile pTile) {
		if (host != null) {
			host.onTileTouched(pTile);
		}
	}

	/**
	 * Maps codes to the same numbering Tile.initColor derives from the name, so a built tile
	 * reports back its layout code. Codes outside 1 to 5 fall back to blue.
	 */
	private String getTextureName(int pColorType) {
		switch (pColorType) {
		case 1:
			return "game.blue";
		case 2:
			return "game.green";
		case 3:
			return "game.orange";
		case 4:
			return "game.purple";
		case 5:
			return "game.red";
		default:
			break;
		}
		return "game.blue";
	}
}
