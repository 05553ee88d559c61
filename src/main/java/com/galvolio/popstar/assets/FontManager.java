/*
 * Registers six white fonts with FontRes under string keys that other code passes to
 * FontRes.getFont: five normal-weight sizes from 18 to 72 and one bold face.
 */
package com.galvolio.popstar.assets;

import android.graphics.Color;
import android.graphics.Typeface;

import com.galvolio.lib.res.FontRes;

public class FontManager {
    public static void loadFonts() {
        //load fonts used in the game
        FontRes.loadFont(512, 512, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.WHITE, "Font_28");
        FontRes.loadFont(512, 512, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 60, true, Color.WHITE, "Font_60");
        FontRes.loadFont(512, 512, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 18, true, Color.WHITE, "Font_small");
        FontRes.loadFont(512, 512, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 36, true, Color.WHITE, "Font_middle");
        FontRes.loadFont(512, 512, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 72, true, Color.WHITE, "Font_large");
        // Bold 36 face keyed "sevenDay"; DailyItemView uses it for its day titles and item counts.
        FontRes.loadFont(512, 512, Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD), 36, true, Color.WHITE, "sevenDay");
    }
}
