/*
 * Holds the gfx2 layout XML paths as one shared constant array.
 */
package com.galvolio.popstar.assets;

public class UiLayouts {

    /**
     * Public and static, so any class can read these fourteen paths without an instance.
     */
    public static final String[] layoutFiles = new String[]{
        "gfx2/menu.xml",
        "gfx2/menu_bg.xml",
        "gfx2/about.xml",
        "gfx2/daily.xml",
        "gfx2/excode.xml",
        "gfx2/effect.xml",
        "gfx2/game.xml",
        "gfx2/game_bg.xml",
        "gfx2/game_over.xml",
        "gfx2/game_pause.xml",
        "gfx2/game_pass.xml",
        "gfx2/gift.xml",
        "gfx2/number.xml",
        "gfx2/cadpa.xml"
    };
}
