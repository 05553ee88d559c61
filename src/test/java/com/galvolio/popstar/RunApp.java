package com.galvolio.popstar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a device would: the launcher (splash), the protocol accepted, the splash's
 * end, then the game's menu (today's reward panel closed). Prints the scene shown and saves the
 * screen to target/screen.png. Not a test (surefire's default names skip it); run it with
 * {@code mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RunApp {

	@Test
	public void run() throws Exception {
		MainActivity game = GameTestSupport.launchFromSplash(false);
		if (GameTestSupport.find(game, "daily.btn_close") != null) {
			GameTestSupport.tap(game, "daily.btn_close");
			GameTestSupport.run(500);
		}
		System.out.println("Splash started: " + game.getClass().getName());
		System.out.println("Scene shown: " + GameTestSupport.top(game).getClass().getName());
		View view = game.getRenderLayout().getChildAt(1);
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
