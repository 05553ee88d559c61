/*
 * Dialog for repainting one tile: five colour buttons and a cancel button, a hint line, and a
 * pulsing preview of the tile over a selection background. show must run before any click, since
 * it stores the target tile that the preview, the pulse and onClick read. Picking the tile's own
 * colour only swaps the hint. Another colour hides the dialog and asks the manager to paint the
 * tile. Cancel hides it and passes the bonus bar's paint button to the manager's usePaint.
 */
package com.galvolio.popstar.paint;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.modifier.DelayModifier;
import com.galvolio.lib.entity.modifier.LoopEntityModifier;
import com.galvolio.lib.entity.modifier.ScaleModifier;
import com.galvolio.lib.entity.modifier.SequenceEntityModifier;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.lib.entity.text.Text;
import com.galvolio.lib.res.FontRes;
import com.galvolio.lib.res.RegionRes;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.game.Tile;
import com.galvolio.popstar.core.layer.GameScene;
import com.galvolio.popstar.storage.Marker;
import com.galvolio.popstar.widget.panel.BasePanel;

public class PaintDialog extends BasePanel implements ButtonSprite.OnClickListener,Marker {
	private ScaleButtonSprite greenButton;
	private ScaleButtonSprite redButton;
	private ScaleButtonSprite blueButton;
	private ScaleButtonSprite orangeButton;
	private ScaleButtonSprite purpleButton;
	private ButtonSprite cancelButton;
	private EntityGroup colorGroup;
	private AnimatedSprite previewSprite;
	private Tile targetTile;
	private AppContext appContext = AppContext.getInstance();
	private AnimatedSprite selectBgSprite;
	private Text hintText;

	public PaintDialog(GameScene pScene) {
		super(pScene);
		init();
	}

	private void init() {
		float[] bgSize = RegionRes.getRegionSize("game.paint_bg");
		// Starts at the paint background's region size and is wrapped to its children once they
		// are added.
		colorGroup = new EntityGroup(0, 0, bgSize[0],bgSize[1], getScene());
		AnimatedSprite paintBg = new AnimatedSprite(0, 0, "game.paint_bg",vboManager);
		colorGroup.attachChild(paintBg);

		// Colour buttons sit 162 apart at y 87, starting 59 in from the left.
		blueButton = new ScaleButtonSprite(59, 87,"game.blue",vboManager, this);
		colorGroup.attachChild(blueButton);

		orangeButton = new ScaleButtonSprite(221, 87,"game.orange", vboManager,this);
		colorGroup.attachChild(orangeButton);

		greenButton = new ScaleButtonSprite(383, 87,"game.green", vboManager,this);
		colorGroup.attachChild(greenButton);

		redButton = new ScaleButtonSprite(545, 87,"game.red",vboManager, this);
		colorGroup.attachChild(redButton);

		purpleButton = new ScaleButtonSprite(707, 87,"game.purple", vboManager,this);
		colorGroup.attachChild(purpleButton);

		cancelButton = new ScaleButtonSprite(0,87, "game.paint_cancel",vboManager, this);
		cancelButton.setRightPositionX(colorGroup.getWidth() - 59);
		// Centres cancel vertically against the blue button. With a 120-high blue button and an
		// 80-high cancel, its top is 20 + 87 = 107.
		cancelButton.setTopPositionY((blueButton.getHeight() - cancelButton.getHeight()) / 2 + 87);
		colorGroup.attachChild(cancelButton);

		colorGroup.setWrapSize();
		colorGroup.setCentrePositionX(getCentreX());
		attachChild(colorGroup);

		hintText = new Text(0, 0, FontRes.getFont("Font_60"), "选择你要替换的颜色",getVertexBufferObjectManager());
		hintText.setColor(1, 1, 1);
		attachChild(hintText);
		hintText.setCentrePositionX(getCentreX());
		// Puts the hint's bottom the panel width plus 204 above the panel's bottom edge.
		hintText.setBottomPositionY(getBottomY() - getWidth() - 204);

		selectBgSprite = new AnimatedSprite(0, 0, "game.select_bg",vboManager);
		attachChild(selectBgSprite);
	}

	/**
	 * targetTile must be stored before showPreview and startPulse, which both read it.
	 */
	public void show(Tile pTargetTile, float pCentreX, float pCentreY) {
		hintText.setText("选择你要替换的颜色");
		hintText.setCentrePositionX(getCentreX());
		targetTile = pTargetTile;
		// Preview and selection background are both centred on the given point shifted by 55 in y.
		pCentreY += 55;
		showPreview(pCentreX, pCentreY);
		selectBgSprite.setCentrePositionX(pCentreX);
		selectBgSprite.setCentrePositionY(pCentreY);
		// Placed 40 below the bonus bar's bottom, read afresh on each show.
		colorGroup.setTopPositionY(AppContext.getInstance().getBonusBar().getBottomY() + 40);
		startPulse();
		super.showPanel();
	}

	public void startPulse() {
		ScaleModifier shrinkModifier = new ScaleModifier(0.8f, 0.9f, 0.8f);
		ScaleModifier growModifier = new ScaleModifier(0.8f, 0.8f, 0.9f);

		previewSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(shrinkModifier, growModifier, new DelayModifier(0.5f))));
		// The real tile is hidden while the preview pulses in its place, and stopPulse shows it
		// again.
		targetTile.setVisible(false);
	}

	public void stopPulse() {
		previewSprite.clearEntityModifiers();
		previewSprite.setScale(1);
		targetTile.setVisible(true);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		int targetColor = 1;
		if (pButtonSprite == redButton) {
			targetColor = 5;
		} else if (pButtonSprite == orangeButton) {
			targetColor = 3;
		} else if (pButtonSprite == blueButton) {
			targetColor = 1;
		} else if (pButtonSprite == greenButton) {
			targetColor = 2;
		} else if (pButtonSprite == purpleButton) {
			targetColor = 4;
		}
		// Choosing the tile's current color keeps the dialog open and only swaps the hint. The
		// hint is re-centred because its width changes. Cancel is left to its own branch below:
		// its targetColor stays 1, the same as a blue tile.
		if (pButtonSprite != cancelButton && targetColor == targetTile.getColor()) {
			hintText.setText("请选择其他颜色");
			hintText.invalidateText();
			hintText.setCentrePositionX(getCentreX());
			return;
		}
		// Makes the tile visible again before the panel hides and the paint or cancel call runs.
		stopPulse();
		hidePanel();//隐藏UI
		if (pButtonSprite == cancelButton) {
			appContext.getManager().usePaint(appContext.getBonusBar().getPaintButton());
			return;
		}
		if (pButtonSprite == redButton) {
			appContext.getManager().paintTile(targetTile, 5);
		} else if (pButtonSprite == orangeButton) {
			appContext.getManager().paintTile(targetTile, 3);
		} else if (pButtonSprite == blueButton) {
			appContext.getManager().paintTile(targetTile, 1);
		} else if (pButtonSprite == greenButton) {
			appContext.getManager().paintTile(targetTile, 2);
		} else if (pButtonSprite == purpleButton) {
			appContext.getManager().paintTile(targetTile, 4);
		}
	}

	private void showPreview(float pCentreX, float pCentreY) {
		if (previewSprite != null) {
			// Removes any earlier preview so repeated shows keep only one.
			detachChild(previewSprite);
		}
		String[] textureNames = new String[]{"game.blue","game.green","game.orange","game.purple",
				"game.red"};
		// The index is colour code minus 1, in Tile's code order, so an orange tile with code 3
		// gives "game.orange".
		previewSprite = new AnimatedSprite(0, 0, textureNames[targetTile.getColor() - 1],vboManager);
		previewSprite.setCentrePosition(pCentreX, pCentreY);
		attachChild(previewSprite);
	}
}
