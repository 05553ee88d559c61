/*
 * Runs the engine the way a game does: a GameActivity subclass loads one region layout and starts
 * a scene with a single button, and the tests then drive it through the render view, key events
 * and looper time. Touches are given at design coordinates and scaled to the view's pixel size,
 * then checked against the button at (100, 200), 200 x 100. setUp idles 20 ms after building the
 * activity so that loading has finished and the first scene is on top. The tests cover the scene
 * stack and results, button press rules, frame-driven modifiers, timers and animation, and the
 * loader tasks' callbacks.
 */
package com.galvolio.lib.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.galvolio.lib.content.SceneBundle;
import com.galvolio.lib.engine.handler.timer.TimerHandler;
import com.galvolio.lib.engine.options.PixelPerfectEngineOptions;
import com.galvolio.lib.entity.Entity;
import com.galvolio.lib.entity.modifier.DelayModifier;
import com.galvolio.lib.entity.modifier.LoopEntityModifier;
import com.galvolio.lib.entity.modifier.MoveXModifier;
import com.galvolio.lib.entity.modifier.ScaleModifier;
import com.galvolio.lib.entity.modifier.SequenceEntityModifier;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.scene.group.SceneGroup;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.lib.res.RegionRes;
import com.galvolio.lib.util.modifier.ease.EaseBackOut;

/** The engine as a game drives it: a GameActivity subclass, scenes, touches on the render view, frames. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	/**
	 * One 200 x 100 region with three frames; the button and the animated sprite both use it.
	 */
	static final String REGIONS = "<regions><region name=\"btn\" width=\"200\" height=\"100\" frames=\"3\""
			+ " colors=\"#FF0000 #00FF00\" label=\"OK\"/></regions>";

	public static class TestActivity extends GameActivity {
		@Override
		protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
			// The design size every touch and width check in this class assumes.
			return new PixelPerfectEngineOptions(this, 1080, 1920);
		}

		@Override
		protected void onLoadResources() {
			// Loaded under the prefix "t", so the region is named "t.btn".
			RegionRes.loadLayout("t", new ByteArrayInputStream(REGIONS.getBytes(StandardCharsets.UTF_8)));
		}

		@Override
		protected void onLoadComplete() {
			this.startScene(TestScene.class);
		}
	}

	/** A scene with one button at (100, 200), 200 x 100. */
	public static class TestScene extends Scene implements ButtonSprite.OnClickListener {
		ButtonSprite button;
		int clicks;
		final List<String> log = new ArrayList<String>();

		@Override
		protected void onCreate(SceneBundle pBundle) {
			// Logs "create" with the bundle's newGame flag, or "-" when there is no bundle.
			this.log.add("create " + (pBundle == null ? "-" : pBundle.getBoolean("newGame", false)));
			this.button = new ScaleButtonSprite(100, 200, "t.btn", this.getVertexBufferObjectManager(), this);
			this.attachChild(this.button);
		}

		@Override
		public void onClick(ButtonSprite pButtonSprite, float pX, float pY) {
			this.clicks++;
		}

		@Override
		public void onSceneResult(int pRequestCode, int pResultCode, SceneBundle pBundle) {
			// Logs request code, result code and the bundle's "n" flag, or "-" when there is no
			// bundle.
			this.log.add("result " + pRequestCode + " " + pResultCode + " " + (pBundle == null ? "-" : pBundle.getBoolean("n", false)));
		}

		@Override
		public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
			this.log.add("key " + pKeyCode);
			// Each key is logged before super decides whether it is handled.
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	private TestActivity activity;

	@Before
	public void setUp() {
		this.activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		// Lets loading finish and the first scene start before any test runs.
		this.advance(20);
	}

	private void advance(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private SceneGroup group() {
		return this.activity.getSceneGroup();
	}

	private TestScene top() {
		return (TestScene) this.group().getLastScene();
	}

	/** Touches the render view at design coordinates. */
	private void touch(int action, float x, float y) {
		android.view.View view = this.activity.mRenderSurfaceView;
		// Scales design coordinates to view pixels, for example x = 150 on a 540-pixel-wide view
		// gives 75.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 1080f, y * view.getHeight() / 1920f, 0));
	}

	private void click(float x, float y) {
		this.touch(MotionEvent.ACTION_DOWN, x, y);
		this.touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void scenesStartFinishAndPassResults() {
		assertEquals(1, this.group().getSceneCount());
		TestScene first = this.top();
		assertEquals(1080, first.getWidth(), 0);
		assertSame(this.activity.getEngine().getSceneGroup(), this.group());

		SceneBundle bundle = new SceneBundle();
		bundle.putBoolean("newGame", true);
		// Started with request code 7; the first scene is then paused and hidden.
		TestScene second = (TestScene) this.activity.startSceneForResult(TestScene.class, bundle, 7);
		assertTrue(first.isScenePause());
		assertFalse(first.isVisible());
		TestScene third = (TestScene) this.activity.startScene(TestScene.class);
		// A scene started without a result has request code -1.
		assertEquals(-1, third.getRequestCode());

		// Touches and keys reach the top scene only; BACK finishes it.
		this.click(150, 250);
		assertEquals(1, third.clicks);
		assertEquals(0, second.clicks);
		// KEYCODE_A (29) is not handled, while BACK (4) is handled and finishes the top scene.
		assertFalse(this.activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertTrue(this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("[create -, key 29, key 4]", third.log.toString());
		// The second scene gets a result from the third even though it was started with -1: code
		// -1, result 0, no bundle.
		assertEquals("[create true, result -1 0 -]", second.log.toString());
		assertSame(second, this.top());
		assertFalse(second.isScenePause());

		SceneBundle result = new SceneBundle();
		result.putBoolean("n", true);
		second.setResult(5, result);
		second.finish();
		// Finishing passes code 7, the result 5 and the bundle to the scene below, which resumes
		// and shows.
		assertEquals("[create -, result 7 5 true]", first.log.toString());
		assertSame(first, this.top());
		assertFalse(first.isScenePause());
		assertTrue(first.isVisible());

		first.finish();
		// Finishing the last scene finishes the activity.
		assertTrue(this.activity.isFinishing());
	}

	@Test
	public void buttonClicksOnlyWhenEnabledAndReleasedOnIt() {
		TestScene scene = this.top();
		this.touch(MotionEvent.ACTION_DOWN, 150, 250);
		// A press shrinks the button to 0.9.
		assertEquals(0.9f, scene.button.getScaleX(), 0);
		this.touch(MotionEvent.ACTION_UP, 150, 250);
		assertEquals(1, scene.clicks);

		this.touch(MotionEvent.ACTION_DOWN, 150, 250);
		this.touch(MotionEvent.ACTION_MOVE, 150, 600);
		// Moving off the button undoes the press, so the later release on it does not click.
		assertEquals(1, scene.button.getScaleX(), 0);
		this.touch(MotionEvent.ACTION_UP, 150, 250);
		// x = 50 is left of the button, so no click.
		this.click(50, 250);
		scene.button.setEnabled(false);
		this.click(150, 250);
		// Still one click after the disabled button is tapped.
		assertEquals(1, scene.clicks);
	}

	@Test
	public void modifiersTimersAndAnimationsRunWithTheFrames() {
		Entity looped = new Entity(0, 0, 10, 10);
		Entity sequenced = new Entity(0, 0, 10, 10);
		Entity moved = new Entity(0, 0, 10, 10);
		AnimatedSprite sprite = new AnimatedSprite(0, 0, "t.btn", null);
		for (Entity entity : new Entity[] { looped, sequenced, moved, sprite }) {
			this.top().attachChild(entity);
		}
		// Loops scale 1 to 2 and back, once per second.
		looped.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1, 2), new ScaleModifier(0.5f, 2, 1))));
		// 0.2 s up to 3, a 0.3 s pause, then 0.5 s down to 0.5: one second in all.
		sequenced.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1, 3),
				new DelayModifier(0.3f), new ScaleModifier(0.5f, 3, 0.5f)));
		// The back-out ease overshoots 300 before settling there at 1 s.
		moved.registerEntityModifier(new MoveXModifier(1, 0, 300, EaseBackOut.getInstance()));
		final int[] fired = new int[2];
		// A repeating and a one-shot timer, both of 1 s.
		looped.registerUpdateHandler(new TimerHandler(1, true, t -> fired[0]++));
		looped.registerUpdateHandler(new TimerHandler(1, false, t -> fired[1]++));
		final List<String> calls = new ArrayList<String>();
		// 100 ms per frame over three frames, played once.
		sprite.animate(100L, false, new AnimatedSprite.IAnimationListener() {
			public void onAnimationStarted(AnimatedSprite s, int n) {
				calls.add("start");
			}

			public void onAnimationFrameChanged(AnimatedSprite s, int from, int to) {
				calls.add(from + ">" + to);
			}

			public void onAnimationLoopFinished(AnimatedSprite s, int left, int count) {
				calls.add("loop");
			}

			public void onAnimationFinished(AnimatedSprite s) {
				calls.add("end");
			}
		});

		this.advance(500);
		assertTrue(moved.getX() > 300);
		this.advance(750);
		// At 1250 ms the loop is a quarter into its cycle, halfway from 1 to 2, giving 1.5.
		assertEquals(1.5f, looped.getScaleX(), 0.06f);
		assertEquals(0.5f, sequenced.getScaleX(), 0);
		assertEquals(300, moved.getX(), 0);
		// Three frames give two frame changes, then one loop end and the finish; the sprite stays
		// on the last tile, 2.
		assertEquals("[start, 0>1, 1>2, loop, end]", calls.toString());
		assertEquals(2, sprite.getCurrentTileIndex());
		this.advance(2000);
		// At 3250 ms the repeating timer has fired three times and the one-shot once.
		assertArrayEquals(new int[] { 3, 1 }, fired);
		this.advance(500);
		// At 3750 ms the loop is halfway back from 2 to 1, again 1.5.
		assertEquals(1.5f, looped.getScaleX(), 0.06f);
	}

	@Test
	public void loaderTasksReportFullProgressAndCallBack() {
		final List<Object> calls = new ArrayList<Object>();
		ResourceLoadingHost host = new ResourceLoadingHost(this.activity);
		// Each task's progress goes to calls; the test expects 100 before the resources callback,
		// then 100 from the scene task and a SceneGroup as its result.
		new ResourcesCreateTask(host, () -> calls.add("resources")).call(calls::add);
		new SceneCreateTask(host, calls::add).call(calls::add);
		assertEquals(4, calls.size());
		assertEquals("[100, resources, 100]", calls.subList(0, 3).toString());
		assertTrue(calls.get(3) instanceof SceneGroup);
	}
}
