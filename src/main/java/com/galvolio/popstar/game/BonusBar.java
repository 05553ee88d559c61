/*
 * Builds the strip of tool controls in the game layer: bomb, paint and flush ToolButtons in a row,
 * then a gift button with a buy button beneath it. The constructor lays out the children, loads
 * each tool's count from GameStorage, then starts a repeating timer. Counts are pushed in
 * afterwards through the per-tool setters or setToolCount, and taps on gift or buy open the pay
 * order.
 */
package com.galvolio.popstar.game;

import com.galvolio.lib.engine.handler.timer.ITimerCallback;
import com.galvolio.lib.engine.handler.timer.TimerHandler;
import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.core.layer.GameLayer;
import com.galvolio.popstar.sdk.PayManager;
import com.galvolio.popstar.storage.GameStorage;
import com.galvolio.popstar.storage.Marker;
import com.galvolio.popstar.storage.RandomUtils;
import com.galvolio.popstar.widget.ImageSprite;

public class BonusBar extends EntityGroup implements ITimerCallback,
		ButtonSprite.OnClickListener,Marker {

	private ToolButton bombButton;
	private ToolButton paintButton;
	private ToolButton flushButton;
	private AppContext appContext = AppContext.getInstance();
	private ToolButton[] toolButtons;
	private ScaleButtonSprite buyButton;
	private ScaleButtonSprite giftButton;
	private VertexBufferObjectManager vboManager;
	private TimerHandler refreshTimer;
	private ImageSprite placeholderSprite;
	private GameLayer gameLayer;

	public BonusBar(GameLayer parent) {
		super(parent.getWidth(), 204, parent.getScene());
		gameLayer = parent;
		vboManager = getVertexBufferObjectManager();
		createChildren();
		setWrapSize();
		resetScaleCenter();
		resetRotationCenter();
		setBombCount(GameStorage.getBombNum(getActivity()));
		setPaintCount(GameStorage.getPaintNum(getActivity()));
		setFlushCount(GameStorage.getFlushNum(getActivity()));
		// Fires every 3 seconds and repeats until onDetached unregisters it.
		refreshTimer = new TimerHandler(3, true, this);
		registerUpdateHandler(refreshTimer);
	}

	/**
	 * Each button starts 60 past the previous one's right edge. With 100-wide tool buttons they
	 * start at 0, 160 and 320, and the gift button at 480. The type passed to each ToolButton
	 * picks its icon and its storage slot.
	 */
	private void createChildren() {
		float startX = 0;
		float gap = 60;
		bombButton = new ToolButton(startX, 0, getScene(), 0);
		attachChild(bombButton);
		startX = bombButton.getRightX() + gap;

		paintButton = new ToolButton(startX, 0, getScene(), 1);
		attachChild(paintButton);
		startX = paintButton.getRightX() + gap;

		flushButton = new ToolButton(startX, 0, getScene(), 2);
		attachChild(flushButton);
		startX = flushButton.getRightX() + gap;
		// This order fixes setToolCount indexing as 0 bomb, 1 paint, 2 flush, the same numbers
		// ToolButton uses as its type.
		toolButtons = new ToolButton[] { bombButton, paintButton, flushButton };
		
		giftButton = new ScaleButtonSprite(startX, 0, "game.gift",vboManager,this);
		attachChild(giftButton);

		buyButton = new ScaleButtonSprite(0, 0, "game.btn_buy",vboManager,this);
		// Buy hangs 10 below the gift button and shares its centre x, so it must be placed after
		// gift exists.
		buyButton.setTopPositionY(giftButton.getBottomY() + 10);
		buyButton.setCentrePositionX(giftButton.getCentreX());
		attachChild(buyButton);
	}

	public ToolButton getPaintButton() {
		return paintButton;
	}

	public void onEnter() {
	}

	public void onExit() {
	}

	public void setFlushCount(int pCount) {
		flushButton.setCount(pCount);
	}

	public void setPaintCount(int pCount) {
		paintButton.setCount(pCount);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Gift and buy open the same pay order, and any other button is ignored.
		if(pButtonSprite==giftButton||pButtonSprite==buyButton){
			PayManager.showPayOrder(appContext.getLayer(), 3);
		}
	}

	@Override
	public void onDetached() {
		super.onDetached();
		unregisterUpdateHandler(refreshTimer);
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// Plays the placeholder animation once, without looping, only when RandomUtils.chance(70)
		// passes and the sprite has been set.
		if (RandomUtils.chance(70) && placeholderSprite != null) {
			placeholderSprite.animate(60, false);
		}
	}

	/**
	 * pIndex must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public void setToolCount(int pIndex, int pCount) {
		toolButtons[pIndex].setCount(pCount);
	}

	public void setBombCount(int pCount) {
		bombButton.setCount(pCount);
	}
}
