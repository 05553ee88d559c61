package com.galvolio.popstar.core.layer;

import com.galvolio.lib.entity.scene.Scene;

/** What ScorePanel and BonusBar read of the screen they are built on. */
public interface GameLayer {

	float getWidth();

	Scene getScene();
}
