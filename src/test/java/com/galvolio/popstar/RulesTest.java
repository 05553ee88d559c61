package com.galvolio.popstar;

import static com.galvolio.popstar.GameTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.res.RegionRes;
import com.galvolio.popstar.storage.AudioOptions;
import com.galvolio.popstar.widget.NumberSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void numberSpriteShowsOneDigitFramePerDigit() {
		MainActivity a = launch(true);
		NumberSprite number = new NumberSprite(0, 0, "gift.num", -10, top(a));
		number.setNumber(305);
		assertEquals(3, number.getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals("305".charAt(i) - '0', ((AnimatedSprite) number.getChildByIndex(i)).getCurrentTileIndex());
		}
		assertEquals(3 * 40 - 2 * 10, number.getWidth(), 0);
		number.setNumber(7);
		assertEquals(1, number.getChildCount());
		assertEquals(40, number.getWidth(), 0);
	}

	@Test
	public void regionFilesTellFramesAndThingsApart() {
		launch(true);
		assertDistinct(2, "menu.music");
		assertDistinct(2, "menu.sound");
		assertDistinct(4, "menu.btn_play");
		assertDistinct(4, "effect.blue");
		for (String digits : new String[] { "number.best", "number.level", "number.target", "number.score", "gift.num" }) {
			assertDistinct(10, digits);
		}
		HashSet<Integer> tileColours = new HashSet<Integer>();
		for (String tile : new String[] { "blue", "green", "orange", "purple", "red" }) {
			RegionRes.Region region = RegionRes.getRegion("game." + tile);
			assertEquals(106, region.width, 0);
			tileColours.add(region.getColor(0));
		}
		assertEquals(5, tileColours.size());
		assertEquals(0xFF1E88E5, RegionRes.getRegion("game.blue").getColor(0));
		assertEquals("设置", RegionRes.getRegion("menu.setting").label);
	}

	private static void assertDistinct(int pFrames, String pRegion) {
		RegionRes.Region region = RegionRes.getRegion(pRegion);
		assertEquals(pRegion, pFrames, region.frames);
		HashSet<Integer> colours = new HashSet<Integer>();
		for (int i = 0; i < pFrames; i++) {
			colours.add(region.getColor(i));
		}
		assertEquals(pRegion, pFrames, colours.size());
	}

	@Test
	public void audioOptionsAreStoredAndReloaded() {
		Activity a = Robolectric.buildActivity(Activity.class).get();
		assertTrue(AudioOptions.isMusicEnabled(a) && AudioOptions.isSoundEnabled(a));
		AudioOptions.setMusicEnabled(a, false);
		AudioOptions.setSoundEnabled(a, false);
		AudioOptions.music = AudioOptions.sound = true;
		AudioOptions.loadOptions(a);
		assertFalse(AudioOptions.music || AudioOptions.sound);
		AudioOptions.setMusicEnabled(a, true);
		AudioOptions.loadOptions(a);
		assertTrue(AudioOptions.music);
		assertFalse(AudioOptions.sound);
	}
}
