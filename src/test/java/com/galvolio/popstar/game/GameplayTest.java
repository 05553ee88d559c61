/*
 * Plays real games through MainActivity's view. save writes a bottom-aligned board with level,
 * score and target before play continues it, and tapTile taps a cell in screen pixels. bottom,
 * count, selected and shown read back the shared tile grid, indexed [row][column] with row 9 at
 * the bottom, and the number sprites. Same-coloured tiles joined up, down, left or right form a
 * group: a first tap selects it and a second pops it, then tiles fall and empty columns close to
 * the left. The scores here fit 5·n² for popping n tiles and a level-end bonus of 2000 − 20·n² for
 * n tiles left, never below 0.
 */
package com.galvolio.popstar.game;

import static com.galvolio.popstar.GameTestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.KeyEvent;

import com.galvolio.lib.engine.handler.IUpdateHandler;
import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.entity.particle.SpriteParticleSystem;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.text.Text;
import com.galvolio.popstar.MainActivity;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.core.layer.GameScene;
import com.galvolio.popstar.storage.GameStorage;
import com.galvolio.popstar.ui.MenuLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The game screen's jobs, by touching MainActivity's view, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {

	/** A 3 group at (8,1) (9,1) (9,2) with a 4 above it; 3 and 5 are the columns to its right. */
	private static final String[] POP = { "2400000000", "1300000000", "1335000000" };
	/**
	 * POP after the 3 group pops: the 4 falls to (9,1), and the 5 moves from column 3 into the
	 * emptied column 2.
	 */
	private static final String[] POPPED = { "2000000000", "1000000000", "1450000000" };

	@Test
	public void tapSelectsAGroupThenPopsItAndTheBoardFallsAndCloses() {
		save(1000, POP);
		MainActivity a = play();
		Tile[][] t = AppContext.getInstance().getTiles();
		Tile four = t[7][1];
		// The 2 at (7,0) has no neighbour of its colour, so it selects nothing.
		tapTile(a, 7, 0);
		assertEquals(0, selected());
		tapTile(a, 9, 1);
		assertEquals(3, selected());
		tapTile(a, 9, 1);
		run(500);
		// bottom also checks each tile's cell and resting position.
		assertEquals(String.join("/", POPPED), bottom(3));
		// The tile object itself moves down; it is not replaced.
		assertSame(four, t[9][1]);
		// 45 is 5·3² for the three popped tiles.
		assertEquals(45, shown(a, "number.score"));
		// Popped tiles leave the board: 8 minus 3.
		assertEquals(5, ((GameScene) top(a)).getTileBoard().getChildCount());
		// The spark system is the scene's last child and has particles just after the pop; a
		// second later they have all gone.
		IEntity sparks = top(a).getChildByIndex(top(a).getChildCount() - 1);
		assertTrue(sparks instanceof SpriteParticleSystem && sparks.getChildCount() > 0);
		run(1000);
		assertEquals(0, sparks.getChildCount());
	}

	@Test
	public void continueBringsBackTheSameBoardLevelAndScore() {
		// Score 500 plus the pop's 45 gives 545 when play resumes.
		save(5000, POP);
		GameStorage.setLevel(ctx(), 3);
		GameStorage.setScore(ctx(), 500);
		MainActivity a = play();
		tapTile(a, 9, 1);
		tapTile(a, 9, 1);
		tap(a, "game.pause");
		tap(a, "game_pause.btn_menu");
		run(500);
		assertTrue(top(a) instanceof MenuLayer);
		// Going back to the menu saved the board as it was after the pop.
		assertEquals(layout(POPPED), GameStorage.readFileData(a));
		tap(a, "menu.btn_play");
		run(500);
		assertEquals(String.join("/", POPPED), bottom(3));
		assertEquals(5, count());
		assertEquals(545, shown(a, "number.score"));
		assertEquals(3, shown(a, "number.level"));
		assertEquals(5000, shown(a, "number.target"));
	}

	@Test
	public void levelEndAddsTheBonusThenPassesToTheNextLevelOrIsOver() {
		// Popping the only pair leaves no tile, so the score is 20 plus the full 2000 bonus, and
		// level 2 comes with target 3000.
		save(1000, "1100000000");
		MainActivity a = play();
		tapTile(a, 9, 0);
		tapTile(a, 9, 0);
		assertEquals(20 + 2000, shown(a, "number.score")); // 0 left
		assertEquals(2, shown(a, "number.level"));
		assertEquals(3000, shown(a, "number.target"));
		tap(a, "game_pass.btn_next");
		assertNull(find(a, "game_pass.bg"));
		// Next deals a full board of 100.
		assertEquals(100, count());

		// A fresh save, reloaded by start(false), with a target out of reach.
		save(100000, "5500000000", "3400000000", "1212121212");
		AppContext.getInstance().getManager().start(false);
		// Popping the 5 pair leaves 12 tiles and no group, which ends the level short of the
		// target.
		tapTile(a, 7, 0);
		tapTile(a, 7, 0);
		assertEquals(20, shown(a, "number.score")); // 12 left: no bonus, not less
		// A failed level marks the stored game as new.
		assertTrue(GameStorage.isNewGame(a));
		// Restart goes back to level 1, score 0, target 1000 and a full board.
		tap(a, "game_over.btn_restart");
		assertEquals(0, shown(a, "number.score"));
		assertEquals(1, shown(a, "number.level"));
		assertEquals(1000, shown(a, "number.target"));
		assertEquals(100, count());
	}

	@Test
	public void bombPulsesThenPopsTheSquareAroundATileOrEarnsOneByVideo() {
		MainActivity a = play();
		run(3000); // the ads load
		ToolButton bomb = (ToolButton) find(a, "game.bomb").getParent();
		tap(a, "game.bomb");
		run(400);
		// Armed, the bomb button pulses, pending and scaled below 1 after 400 ms; a second tap
		// disarms it and sets the scale back to exactly 1.
		assertTrue(bomb.pending);
		assertTrue(bomb.button.getScaleX() < 1);
		tap(a, "game.bomb");
		assertFalse(bomb.pending);
		assertEquals(1, bomb.button.getScaleX(), 0);
		tap(a, "game.bomb");
		// The bomb pops the 3 by 3 square around (5,5), 9 tiles, and spends the only bomb.
		tapTile(a, 5, 5);
		assertEquals(91, count());
		assertEquals(0, GameStorage.getBombNum(a));
		assertFalse(bomb.pending);
		// With no bomb left the tap plays a reward video, which grants one when it ends.
		tap(a, "game.bomb");
		run(3500); // the video plays
		assertEquals(1, GameStorage.getBombNum(a));
		tap(a, "game.bomb");
		tapTile(a, 0, 0); // a corner: 4 tiles
		assertEquals(87, count());
	}

	@Test
	public void paintRecoloursATileAndCancelWorksOnABlueTile() {
		// Row 9 holds colours 1 to 5 twice, so (9,1) is a 2 and (9,0) a 1.
		save(1000, "0000000055", "1234512345");
		GameStorage.setPaintNum(ctx(), 2);
		MainActivity a = play();
		Tile[][] t = AppContext.getInstance().getTiles();
		ToolButton paint = (ToolButton) find(a, "game.paint").getParent();
		tap(a, "game.paint");
		tapTile(a, 9, 1);
		// Picking green keeps the panel open with a hint; the count of 1 further down shows it
		// spent no paint.
		press(a, "game.green");
		assertNotNull(find(a, "game.paint_cancel"));
		assertEquals("请选择其他颜色", hint(a));
		// Purple recolours the tile to 4 and spends one paint.
		press(a, "game.purple");
		assertNull(find(a, "game.paint_cancel"));
		assertEquals(4, t[9][1].getColor());
		assertEquals(1, GameStorage.getPaintNum(a));
		assertFalse(paint.pending);

		tap(a, "game.paint");
		tapTile(a, 9, 0);
		// Cancelling leaves the tile as it was, still visible, and spends nothing.
		press(a, "game.paint_cancel");
		assertNull(find(a, "game.paint_cancel"));
		assertFalse(paint.pending);
		assertEquals(1, t[9][0].getColor());
		assertTrue(t[9][0].isVisible());
		assertEquals(1, GameStorage.getPaintNum(a));
	}

	@Test
	public void flushDealsNewTilesForThoseLeft() {
		save(1000, POP);
		MainActivity a = play();
		Tile[][] t = AppContext.getInstance().getTiles();
		Tile old = t[9][0];
		tap(a, "game.flush");
		// A new tile object takes the cell.
		assertNotSame(old, t[9][0]);
		assertEquals(8, count());
		assertEquals(8, ((GameScene) top(a)).getTileBoard().getChildCount());
		assertEquals(0, GameStorage.getFlushNum(a));
		// Masking the colours shows the same cells are filled, though their colours may change.
		assertEquals(bottom(3).replaceAll("[1-5]", "x"), String.join("/", POP).replaceAll("[1-5]", "x"));
	}

	@Test
	public void pauseButtonOrBackOpensThePausePanel() {
		MainActivity a = play();
		tap(a, "game.pause");
		// Had back opened a second panel, one would still be open after continue closes the first.
		back(a); // on the open panel: no second one
		tap(a, "game_pause.btn_continue");
		assertNull(find(a, "game_pause.bg"));
		// Back with no panel open opens the pause panel.
		back(a);
		assertNotNull(find(a, "game_pause.bg"));
		tap(a, "game_pause.btn_menu");
		run(500);
		assertTrue(top(a) instanceof MenuLayer);
	}

	@Test
	public void activityPauseHoldsFramesAndMusic() {
		ActivityController<MainActivity> c = start(true);
		tap(c.get(), "menu.btn_play");
		run(500);
		float[] time = new float[1];
		// The handler adds up the frame time the scene receives.
		top(c.get()).registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {
				time[0] += pSecondsElapsed;
			}

			public void reset() {
			}
		});
		// Pausing the activity pauses the music and stops the frames, so a second of clock adds
		// nothing.
		c.pause();
		assertEquals("pause " + MUSIC, lastMusicLog());
		run(1000);
		assertEquals(0, time[0], 0);
		// After resume, 100 ms of clock gives about 0.1 s, so the paused second is not handed on
		// in one frame.
		c.resume();
		assertEquals("play " + MUSIC + " (loop)", lastMusicLog());
		run(100);
		assertEquals(0.1f, time[0], 0.02f);
	}

	@Test
	public void aTapActsOnlyOnTheTileThatWasUnderIt() {
		// Column 0 from the top reads 2, 2, 3, 3, ending at row 9.
		save(1000, "2000000000", "2000000000", "3000000000", "3000000000");
		MainActivity a = play();
		tapTile(a, 9, 0);
		tapTile(a, 9, 0); // the 2s fall into the tapped cell
		// The second tap pops the 3s; the 2 landing in that cell must not be selected by the same
		// tap.
		assertEquals("2000000000/2000000000", bottom(2));
		assertEquals(0, selected());
	}

	@Test
	public void groupsJoinOnlyUpDownLeftRightAtEdgesAndCorners() {
		// Three corners hold groups: 1s at top left, 3s at top right, and at bottom right a 1
		// whose only 1 neighbour is diagonal.
		save(1000, "1100000003", "1200000033", "0000000000", "0000000000", "0000000000", "0000000000",
				"0000000000", "0000000000", "0000000012", "0000000021");
		MainActivity a = play();
		tapTile(a, 0, 0);
		assertEquals(3, selected());
		// Selecting another group replaces the first, so the count stays 3.
		tapTile(a, 0, 9);
		assertEquals(3, selected());
		assertTrue(AppContext.getInstance().getTiles()[1][8].selectSprite.isVisible());
		tapTile(a, 9, 9);
		// A diagonal neighbour does not join, and the tap clears the earlier selection.
		assertEquals(0, selected());
	}

	@Test
	public void fallAndCloseUpFillGapsAndEmptyColumns() {
		// Column 0 has a 2 above a gap over a 3, column 2 a pair of 4s, and column 4 a 5 above a
		// gap over a 1.
		save(1000, "2000000000", "0000000000", "0000500000", "0040000000", "3040100000");
		MainActivity a = play();
		tapTile(a, 9, 2);
		tapTile(a, 9, 2);
		// The 2 and the 5 fall onto the tiles below them, and columns 0 and 4 close up as the
		// first two.
		assertEquals("2500000000/3100000000", bottom(2));
		assertEquals(4, count());
	}

	@Test
	public void levelEndsOnlyWhenNoGroupIsLeftAndTheBonusFallsWithTilesLeft() {
		// The 2s in column 9 still form a group, so the level goes on.
		save(1000, "0000000002", "1212121212");
		MainActivity a = play();
		assertFalse(GameStorage.isNewGame(a));
		assertEquals(1, GameStorage.getLevel(a));

		// Ten tiles and no group: the bonus 2000 − 20·100 is 0 and the level is lost.
		save(1000, "1212121212");
		AppContext.getInstance().getManager().start(false);
		assertEquals(0, GameStorage.getScore(a)); // 10 left
		assertTrue(GameStorage.isNewGame(a));

		// Five tiles left give 2000 − 20·25 = 1500, which passes target 1000.
		save(1000, "1212100000");
		AppContext.getInstance().getManager().start(false);
		assertEquals(1500, GameStorage.getScore(a)); // 5 left
		assertEquals(2, GameStorage.getLevel(a));
	}

	private static void back(MainActivity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static Context ctx() {
		// The application context lets save run before any activity exists.
		return RuntimeEnvironment.getApplication();
	}

	/** TileBoard.loadLayout's format of rows given bottom-aligned, top to bottom. */
	private static String layout(String... pRows) {
		// Cells go column by column, top to bottom, joined by "_"; row r reads pRows[r − 10 +
		// length], so with one row rows 0 to 8 read '0' and row 9 reads the string.
		StringBuilder s = new StringBuilder();
		for (int c = 0; c < 10; c++) {
			for (int r = 0; r < 10; r++) {
				int i = r - 10 + pRows.length;
				s.append(c + r == 0 ? "" : "_").append(i < 0 ? '0' : pRows[i].charAt(c));
			}
		}
		return s.toString();
	}

	/** Saves the board, level 1, score 0 and the target, as a game to continue. */
	private static void save(int pTarget, String... pRows) {
		GameStorage.writeFileData(ctx(), layout(pRows));
		GameStorage.setNewGame(ctx(), false);
		GameStorage.setLevel(ctx(), 1);
		GameStorage.setScore(ctx(), 0);
		GameStorage.setTarget(ctx(), pTarget);
	}

	private static MainActivity play() {
		MainActivity a = launch(true);
		tap(a, "menu.btn_play");
		run(500);
		return a;
	}

	/** The board fills the bottom 1080 px: 106 px cells, 10 px margin. */
	private static void tapTile(MainActivity a, int pRow, int pColumn) {
		// 63 is the 10 px margin plus half a 106 px cell, and 840 is 1920 minus the board's 1080;
		// (9,1) is tapped at (169, 1857).
		tap(a, pColumn * 106 + 63, 840 + pRow * 106 + 63);
	}

	/** The bottom rows of colour codes, checking each tile's cell and position. */
	private static String bottom(int pRows) {
		Tile[][] t = AppContext.getInstance().getTiles();
		StringBuilder s = new StringBuilder();
		for (int r = 10 - pRows; r < 10; r++) {
			s.append(s.length() == 0 ? "" : "/");
			for (int c = 0; c < 10; c++) {
				s.append(t[r][c] == null ? 0 : t[r][c].getColor());
				if (t[r][c] != null) {
					assertEquals(r * 10 + c, t[r][c].getRow() * 10 + t[r][c].getColumn());
					// Positions are relative to the board, so a tile still moving fails here.
					assertEquals(c * 106 + 10, t[r][c].getX(), 0);
					assertEquals(r * 106 + 10, t[r][c].getY(), 0);
				}
			}
		}
		return s.toString();
	}

	private static int count() {
		int n = 0;
		for (Tile[] row : AppContext.getInstance().getTiles()) {
			for (Tile tile : row) {
				n += tile == null ? 0 : 1;
			}
		}
		return n;
	}

	private static int selected() {
		int n = 0;
		for (Tile[] row : AppContext.getInstance().getTiles()) {
			for (Tile tile : row) {
				// Counts tiles whose selection sprite shows.
				n += tile != null && tile.selectSprite.isVisible() ? 1 : 0;
			}
		}
		return n;
	}

	/** The number a NumberSprite shows, read from its digit frames. */
	private static int shown(MainActivity a, String pRegion) {
		IEntity number = find(a, pRegion).getParent();
		int n = 0;
		for (int i = 0; i < number.getChildCount(); i++) {
			// Each digit sprite's frame index is its digit, most significant first: frames 5, 4, 5
			// read as 545.
			n = n * 10 + ((AnimatedSprite) number.getChildByIndex(i)).getCurrentTileIndex();
		}
		return n;
	}

	/** The open panel: the top scene's last child. */
	private static IEntity panel(MainActivity a) {
		return top(a).getChildByIndex(top(a).getChildCount() - 1);
	}

	private static String hint(MainActivity a) {
		for (int i = 0; i < panel(a).getChildCount(); i++) {
			if (panel(a).getChildByIndex(i) instanceof Text) {
				// The first Text child is taken as the hint.
				return ((Text) panel(a).getChildByIndex(i)).getText().toString();
			}
		}
		return null;
	}

	/** Taps the open panel's button of the region (a preview sprite may share the region). */
	private static void press(MainActivity a, String pRegion) {
		IEntity group = panel(a).getChildByIndex(0);
		for (int i = 0; i < group.getChildCount(); i++) {
			IEntity b = group.getChildByIndex(i);
			if (b instanceof ButtonSprite && ((ButtonSprite) b).getRegion().name.equals(pRegion)) {
				// The button's centre in the scene is the group's offset plus the button's own.
				tap(a, group.getX() + b.getX() + b.getWidth() / 2, group.getY() + b.getY() + b.getHeight() / 2);
				return;
			}
		}
		// A missing button fails with the region's name.
		fail(pRegion);
	}
}
