package com.galvolio.popstar.core.layer;

import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.popstar.game.Tile;

/** What TileBoard reads of the screen it is built on, and where it reports touched tiles. */
public interface BoardLayer {

	float getWidth();

	Scene getScene();

	void onTileTouched(Tile pTile);
}
