/*
 * A tool slot for bomb, paint or flush, made of an icon button, a badge showing the stock count
 * and a video button beneath. Tapping the icon with stock above zero hands the tool to the shared
 * manager. Tapping the video button, or the icon with no stock, shows a reward video whose
 * callback adds one. consume takes one from the stored stock and refreshes the badge. startPulse
 * and stopPulse loop or clear a scale animation on the icon.
 */
package com.galvolio.popstar.game;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.modifier.DelayModifier;
import com.galvolio.lib.entity.modifier.LoopEntityModifier;
import com.galvolio.lib.entity.modifier.ScaleModifier;
import com.galvolio.lib.entity.modifier.SequenceEntityModifier;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.lib.entity.text.Text;
import com.galvolio.lib.res.FontRes;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.sdk.AdManager;
import com.galvolio.popstar.storage.GameStorage;
import com.galvolio.popstar.storage.Marker;

public class ToolButton extends EntityGroup implements ButtonSprite.OnClickListener,
		Marker {

	public ScaleButtonSprite button;
	public boolean pending = false;
	private Text countText;
	private AppContext appContext = AppContext.getInstance();
	private AnimatedSprite notificationSprite;
	private ScaleButtonSprite videoButton;

	// 0 = bomb, 1 = paint, 2 = flush
	int type = 0;

	public ToolButton(float pX, float pY, Scene pScene, int pType) {
		super(pX, pY, 100, 100, pScene);
		type = pType;
		createChildren();
		setWrapSize();
		resetScaleCenter();
	}

	private void createChildren() {
		// Any type other than 0, 1 or 2 keeps the bomb image.
		String regionName = "game.bomb";
		switch (type) {
		case 0:
			regionName = "game.bomb";
			break;
		case 1:
			regionName = "game.paint";
			break;
		case 2:
			regionName = "game.flush";
			break;
		}
		button = new ScaleButtonSprite(0, 0, regionName, getVertexBufferObjectManager(), this);
		attachChild(button);

		notificationSprite = new AnimatedSprite(0, 0, "game.notification",getVertexBufferObjectManager());
		// The badge overlaps the icon's top-right corner, 5 past its right edge and 5 below its
		// top.
		notificationSprite.setRightPositionX(button.getRightX() + 5);
		notificationSprite.setY(button.getY() + 5);
		attachChild(notificationSprite);

		countText = new Text(0, 0, FontRes.getFont("Font_28"), "",4, getVertexBufferObjectManager());
		attachChild(countText);
		
		videoButton = new ScaleButtonSprite(0, 0, "game.btn_video", getVertexBufferObjectManager(), this );
		videoButton.setTopPositionY(button.getBottomY() + 10);
		videoButton.setCentrePositionX(button.getCentreX());
		attachChild(videoButton);
		
	}

	public void setCount(int pCount) {
		countText.setText("" + pCount);
		// Re-centred on the badge each time, because the text width changes with the digit count.
		countText.setCentrePosition(notificationSprite.getCentreX(),
				notificationSprite.getCentreY());
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if(pButtonSprite!=videoButton){
			// Stock is read from GameStorage at tap time, not from the shown text.
			if (GameStorage.getPropNum(getActivity(), type) > 0) {
				switch (type) {
				case 0:
					appContext.getManager().useBomb(this);
					break;
				case 1:
					appContext.getManager().usePaint(this);
					break;
				case 2:
					appContext.getManager().useFlush(this);
					break;
				}
				// Returning here keeps a used tool from also starting the video.
				return;
			}
		}
		AdManager.showRewardVideoAd(new VideoRewardCallback(this));
	}

	public void startPulse() {
		ScaleModifier shrinkModifier = new ScaleModifier(0.8f, 1.0f,
				0.8f);
		ScaleModifier growModifier = new ScaleModifier(0.8f, 0.8f, 1.0f);
		// Shrinks from 1.0 to 0.8, grows back, then waits 0.5, looping until stopPulse clears it.
		LoopEntityModifier pulseModifier = new LoopEntityModifier(new SequenceEntityModifier(shrinkModifier,
								growModifier, new DelayModifier(0.5f)));
		button.registerEntityModifier(pulseModifier);
	}

	public void stopPulse() {
		button.clearEntityModifiers();
		// Clearing can stop mid-shrink, so the scale is reset to 1.
		button.setScale(1);
	}

	public void consume(int pType) {
		int count = GameStorage.getPropNum(getActivity(), pType);
		// Clamped so a stored 0 stays 0 instead of going negative.
		count = Math.max(0, count - 1);
		GameStorage.setPropNum(getActivity(), pType, count);
		setCount(count);
		stopPulse();
	}
}
