/*
 * Drives MainActivity's menu under Robolectric through the helpers of GameTestSupport, which tap
 * named regions, let time pass with run and give the scene on show with top. The tests check that
 * the menu paints its regions' colours and that play animates its button before the game scene
 * replaces the menu. They also check that the settings panel slides out and its music and sound
 * switches survive a new launch, and that back only asks before the activity finishes. Music and
 * sound are checked through the log lines the stub players write.
 */
package com.galvolio.popstar;

import static com.galvolio.popstar.GameTestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.core.layer.GameScene;
import com.galvolio.popstar.game.Tile;
import com.galvolio.popstar.ui.MenuLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void launchDrawsMenu() throws Exception {
		MainActivity a = GameTestSupport.launchFromSplash(true);
		assertTrue(top(a) instanceof MenuLayer);
		// The qualifiers give 360 by 640 dp at xxhdpi, three pixels per dp, so this 1080 by 1920
		// bitmap matches the view's size.
		Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		// Drawing the render layout's second child straight into the bitmap samples what the
		// entities paint, with no window screenshot.
		a.getRenderLayout().getChildAt(1).draw(new Canvas(screen));
		// Each sample point falls inside one region's rectangle, which the drawing fills with that
		// region's colour at full alpha, so an exact ARGB match is expected.
		assertEquals(0xFF1A237E, screen.getPixel(10, 10)); // menu_bg.bg
		assertEquals(0xFF2E7D32, screen.getPixel(430, 850)); // menu.btn_play
		assertEquals(0xFF546E7A, screen.getPixel(45, 1730)); // menu.setting
	}

	@Test
	public void playAnimatesThenOpensGame() {
		MainActivity a = launch(true);
		AnimatedSprite play = find(a, "menu.btn_play");
		tap(a, "menu.btn_play");
		// After 100 ms the button is already past its first frame while the menu is still on top,
		// so the switch waits for the animation.
		run(100);
		assertTrue(play.getCurrentTileIndex() > 0);
		assertTrue(top(a) instanceof MenuLayer);
		// With 400 ms more, 500 in all, the game scene has replaced the menu; the cast below fails
		// the test if it has not.
		run(400);
		GameScene game = (GameScene) top(a);
		for (String region : new String[] { "game.best_bg", "game.level_bg", "game.target_bg",
				"game.score_bg", "game.bomb", "game.paint", "game.flush" }) {
			assertNotNull(region, find(a, region));
		}
		// Every cell of the shared grid must hold a tile, since a null one would throw here, and
		// each must hang from this scene's tile board.
		for (Tile[] row : AppContext.getInstance().getTiles()) {
			for (Tile tile : row) {
				assertSame(game.getTileBoard(), tile.getParent());
			}
		}
	}

	@Test
	public void settingsSlideToggleAndAreRemembered() {
		MainActivity a = launch(true);
		IEntity music = find(a, "menu.music").getParent();
		float x0 = music.getX();
		// Launching started the music in a loop.
		assertEquals("play " + MUSIC + " (loop)", lastMusicLog());
		// Clearing the log makes the counts below cover only what follows.
		ShadowLog.clear();
		tap(a, "menu.setting");
		run(500);
		// After 500 ms the switch has slid to x 183, give or take a pixel.
		assertEquals(183, music.getX(), 1);
		// The count stays at one through every later tap up to the second check, the music switch
		// tap included.
		assertEquals(1, ShadowLog.getLogsForTag("SoundRes").size());
		tap(a, "menu.music");
		tap(a, "menu.sound");
		assertEquals("pause " + MUSIC, lastMusicLog());
		// Opening about also slides the switches back to where they began.
		tap(a, "menu.about");
		run(500);
		assertEquals(x0, music.getX(), 1);
		tap(a, "about.btn_close");
		assertNull(find(a, "about.bg"));
		tap(a, "menu.setting");
		assertEquals(1, ShadowLog.getLogsForTag("SoundRes").size());

		// A second launch in the same test reads the saved switches: no MusicRes line at all, not
		// even a pause, and both switches show frame 1.
		ShadowLog.clear();
		a = launch(true);
		assertTrue(ShadowLog.getLogsForTag("MusicRes").isEmpty());
		assertEquals(1, find(a, "menu.music").getCurrentTileIndex());
		assertEquals(1, find(a, "menu.sound").getCurrentTileIndex());
	}

	@Test
	public void backAsksThenExitFinishes() {
		MainActivity a = launch(true);
		// Only the key's down event is sent.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(100);
		// Back alone only opens the dialog; the activity keeps running until its positive button
		// is pressed.
		assertFalse(a.isFinishing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(600);
		assertTrue(a.isFinishing());
	}
}
