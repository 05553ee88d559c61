/*
 * Callback for a click on an item of a MenuToggleButton, passing the menu, the sprite and the
 * local touch coordinates.
 */
package com.galvolio.popstar.ui.listener;

import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.popstar.widget.MenuToggleButton;

public interface OnMenuItemClickListener {
    void onMenuItemClick(MenuToggleButton menu, ButtonSprite sprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
