/*
 * Builds the score header. Best and level boxes are stacked on the left, and a target box sits
 * right of best. A score box is centred across the panel with its bottom on level's bottom, and a
 * pause button is at the right on the best row. Each box is a background, an icon and a
 * NumberSprite. The setters change the number and re-centre it, because its width changes with the
 * digit count. The pause button calls the shared manager's pause.
 */
package com.galvolio.popstar.game;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.core.layer.GameLayer;
import com.galvolio.popstar.widget.ImageSprite;
import com.galvolio.popstar.widget.MenuTextButton;
import com.galvolio.popstar.widget.NumberSprite;

public class ScorePanel extends EntityGroup implements ButtonSprite.OnClickListener {

	private ImageSprite levelBg,targetBg;
	private ImageSprite bestBg,scoreBg;
	private MenuTextButton pauseButton;
	private float bestX;
	private float scoreX;
	private float levelX;
	private float targetX;
	private NumberSprite bestNumber;
	private NumberSprite scoreNumber;
	private NumberSprite levelNumber;
	private NumberSprite targetNumber;
	
	private VertexBufferObjectManager vboManager;

	public ScorePanel(GameLayer parent) {
		super(parent.getWidth(), 325, parent.getScene());
		vboManager = getVertexBufferObjectManager();
		createChildren();
		setWrapSize();
		resetScaleCenter();
		resetRotationCenter();
	}

	private void createChildren() {
		float gap =0;
		bestBg = new ImageSprite("game.best_bg", vboManager);
		bestBg.setPosition(40, 40);
		attachChild(bestBg);
		
		ImageSprite bestIcon = new ImageSprite(bestBg.getX()+25, 0, "game.best", vboManager);
		bestIcon.setCentrePositionY(bestBg.getCentreY());
		attachChild(bestIcon);
		
		// Numbers first sit 20 right of their icon; the setters later move them to a stored
		// centre.
		bestNumber = new NumberSprite(bestIcon.getRightX()+20, 0,"number.best",0,getScene());
		bestNumber.setCentrePositionY(bestBg.getCentreY());
		attachChild(bestNumber);
		// The stored centre is halfway between the icon's right edge and the box's right edge. For
		// icon right 100 and box right 300 the gap is 200, so bestX is 200 and setBest centres the
		// number at 195.
		gap = bestBg.getRightX()-bestIcon.getRightX();
		bestX = bestIcon.getRightX()+gap*0.5f;
		
		levelBg = new ImageSprite(bestBg.getX(), bestBg.getBottomY()+40, "game.level_bg", vboManager);
		attachChild(levelBg);
		
		ImageSprite levelIcon = new ImageSprite(levelBg.getX()+25, 0, "game.level", vboManager);
		levelIcon.setCentrePositionY(levelBg.getCentreY());
		attachChild(levelIcon);
		
		
		levelNumber = new NumberSprite(levelIcon.getRightX()+20, 0,"number.level",0,getScene());
		levelNumber.setCentrePositionY(levelBg.getCentreY());
		attachChild(levelNumber);
		gap = levelBg.getRightX()-levelIcon.getRightX();
		levelX = levelIcon.getRightX()+gap*0.5f;
		
		// Target sits 60 right of the best box and is vertically centred on it.
		targetBg = new ImageSprite(bestBg.getRightX()+60, bestBg.getY(), "game.target_bg", vboManager);
		targetBg.setCentrePositionY(bestBg.getCentreY());
		attachChild(targetBg);
		
		ImageSprite targetIcon = new ImageSprite(targetBg.getX()+25, 0 , "game.target", vboManager);
		targetIcon.setCentrePositionY(targetBg.getCentreY());
		attachChild(targetIcon);
		
		targetNumber = new NumberSprite(targetIcon.getRightX()+20, 0,"number.target",0,getScene());
		targetNumber.setCentrePositionY(targetBg.getCentreY());
		attachChild(targetNumber);
		gap = targetBg.getRightX()-targetIcon.getRightX();
		targetX = targetIcon.getRightX()+gap*0.5f;
		
		scoreBg = new ImageSprite(0, 0, "game.score_bg", vboManager);
		scoreBg.setCentrePositionX(getCentreX());
		// Aligning to levelBg's bottom needs the level box already placed, so this block must stay
		// after the level block.
		scoreBg.setBottomPositionY(levelBg.getBottomY());
		attachChild(scoreBg);
		
		scoreNumber = new NumberSprite(0, 0,"number.score",0,getScene());
		scoreNumber.setCentrePositionX(scoreBg.getCentreX());
		// The score digits sit 10 above the box's bottom edge.
		scoreNumber.setBottomPositionY(scoreBg.getBottomY()-10);
		attachChild(scoreNumber);
		gap = scoreBg.getRightX()-scoreBg.getRightX();
		scoreX = scoreBg.getRightX()+gap*0.5f;
		
		pauseButton = new MenuTextButton(0, -10, "game.pause", vboManager, this);
		pauseButton.setCentrePositionY(bestBg.getCentreY());
		// Uses the panel width set in the constructor, since setWrapSize only runs after
		// createChildren returns.
		pauseButton.setRightPositionX(this.getRightX()-40);
		attachChild(pauseButton);
	}

	public void setScore(int pScore) {
		scoreNumber.setNumber(pScore);
		// Score re-centres on its box instead of on a stored x.
		scoreNumber.setCentrePositionX(scoreBg.getCentreX());
	}
	public void setLevel(int pLevel) {
		levelNumber.setNumber(pLevel);
		// Level, target and best each centre 5 left of their stored midpoint.
		levelNumber.setCentrePositionX(levelX-5);
	}
	public void setTarget(int pTarget){
		targetNumber.setNumber(pTarget);
		targetNumber.setCentrePositionX(targetX-5);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only the pause button triggers the manager's pause.
		if (pButtonSprite.equals(pauseButton)) {
			AppContext.getInstance().getManager().pause();
		}
	}

	public void setBest(int pNumber) {
		bestNumber.setNumber(pNumber);
		bestNumber.setCentrePositionX(bestX-5);
	}
}
