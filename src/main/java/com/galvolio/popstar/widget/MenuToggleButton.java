/*
 * Wraps a ScaleButtonSprite in a group sized to the icon. Each click is passed on to an
 * OnMenuItemClickListener, with this toggle as the item. getIconSprite exposes the sprite so that
 * its frame can be changed from outside.
 */
package com.galvolio.popstar.widget;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.popstar.ui.listener.OnMenuItemClickListener;

/**
 * A menu item whose button is also its icon: frame 0 shows "on", frame 1 "off".
 */
public class MenuToggleButton extends EntityGroup implements ButtonSprite.OnClickListener {

	private ScaleButtonSprite iconSprite;
	private OnMenuItemClickListener listener;

	public MenuToggleButton(String pRegionName, Scene pScene, OnMenuItemClickListener pListener) {
		this(0, 0, pRegionName, pScene, pListener);
	}

	public MenuToggleButton(float pX, float pY, String pRegionName, Scene pScene,
			OnMenuItemClickListener pListener) {
		// The group starts at zero size and is resized just below, once the icon's size is known.
		super(pX, pY, 0, 0, pScene);
		listener = pListener;
		// The group itself is the button's click listener, which routes clicks through onClick
		// below.
		iconSprite = new ScaleButtonSprite(0, 0, pRegionName, getVertexBufferObjectManager(), this);
		setSize(iconSprite.getWidth(), iconSprite.getHeight());
		attachChild(iconSprite);
	}

	public AnimatedSprite getIconSprite() {
		return iconSprite;
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The listener receives this group and the pressed button, along with the local touch
		// coordinates.
		listener.onMenuItemClick(this, pButtonSprite, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
