package com.galvolio.popstar.game;

import android.app.Activity;

import com.galvolio.lib.engine.handler.timer.ITimerCallback;
import com.galvolio.lib.engine.handler.timer.TimerHandler;
import com.galvolio.lib.entity.particle.SpriteParticleSystem;
import com.galvolio.lib.entity.particle.emitter.CircleOutlineParticleEmitter;
import com.galvolio.popstar.assets.AudioManager;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.core.layer.GameScene;
import com.galvolio.popstar.paint.PaintDialog;
import com.galvolio.popstar.particles.GameState;
import com.galvolio.popstar.particles.ParticleController;
import com.galvolio.popstar.storage.GameStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The rules of the game screen: select and pop groups, fall and close-up, tools, saving after every
 * change, level end with its bonus, and the pause, pass and over panels.
 */
public class GameManager implements ITimerCallback {

	private static final String[] COLORS = { "game.blue", "game.green", "game.orange", "game.purple", "game.red" };
	private static final int N = 10;

	private final GameScene scene;
	private final Activity activity;
	private final GameState state = new GameState();
	private final ParticleController particles = new ParticleController();
	private final TimerHandler burstTimer = new TimerHandler(0.3f, false, this);
	private final List<Tile> selected = new ArrayList<>();
	private final Random random = new Random();
	private Tile[][] tiles;
	private ToolButton armed;
	private PaintDialog paintDialog;
	/** The pause, pass or over panel last shown. */
	private GamePanel panel;
	private int level;
	private int target;

	public GameManager(GameScene pScene) {
		scene = pScene;
		activity = pScene.getActivity();
		// The particle system for pops, over the board; a pop lets it spawn until burstTimer fires.
		CircleOutlineParticleEmitter emitter = new CircleOutlineParticleEmitter(0, 0, 60);
		SpriteParticleSystem system = new SpriteParticleSystem(emitter, 60, 30, "game.select_bg",
				scene.getVertexBufferObjectManager());
		particles.setEmitter(emitter);
		particles.setParticleSystem(system);
		particles.setSpawnEnabled(false);
		scene.attachChild(system);
		scene.registerUpdateHandler(burstTimer);
	}

	/** A new game (level 1, score 0), or the saved board, level, score and target. */
	public void start(boolean pNewGame) {
		tiles = AppContext.getInstance().getTiles();
		level = pNewGame ? 1 : GameStorage.getLevel(activity);
		target = pNewGame ? 1000 : GameStorage.getTarget(activity);
		state.setScore(pNewGame ? 0 : GameStorage.getScore(activity));
		deal(pNewGame ? "" : GameStorage.readFileData(activity));
	}

	/** Deals a new board at random, or the given saved layout when it is not empty. */
	private void deal(String pLayout) {
		TileBoard board = scene.getTileBoard();
		board.reset();
		selected.clear();
		disarm();
		state.setActive(true);
		state.setMoves(0);
		if (pLayout.isEmpty()) {
			board.fillRandom();
		} else {
			board.loadLayout(pLayout);
		}
		changed();
	}

	public void onTileTouched(Tile t) {
		// A popped tile stays attached while its effect plays.
		if (!state.isActive() || tiles[t.getRow()][t.getColumn()] != t) {
			return;
		}
		if (armed != null && armed.type == 0) {
			List<Tile> square = new ArrayList<>();
			for (int r = t.getRow() - 1; r <= t.getRow() + 1; r++) {
				for (int c = t.getColumn() - 1; c <= t.getColumn() + 1; c++) {
					if (r >= 0 && r < N && c >= 0 && c < N && tiles[r][c] != null) {
						square.add(tiles[r][c]);
					}
				}
			}
			AudioManager.playSound("mfx/Props_Bomb.ogg");
			ToolButton bomb = armed;
			disarm();
			bomb.consume(0);
			pop(square);
		} else if (armed != null) {
			if (paintDialog == null) {
				paintDialog = new PaintDialog(scene);
			}
			TileBoard board = scene.getTileBoard();
			// show() moves the centre down 55 px; this keeps the preview over the tile.
			paintDialog.show(t, board.getX() + t.getCentreX(), board.getY() + t.getCentreY() - 55);
		} else if (selected.contains(t)) {
			pop(new ArrayList<>(selected));
		} else {
			select(group(t));
		}
	}

	/** The tile and every tile of its colour joined to it up, down, left or right. */
	private List<Tile> group(Tile t) {
		List<Tile> g = new ArrayList<>();
		g.add(t);
		for (int i = 0; i < g.size(); i++) {
			int r = g.get(i).getRow();
			int c = g.get(i).getColumn();
			int[][] near = { { r - 1, c }, { r + 1, c }, { r, c - 1 }, { r, c + 1 } };
			for (int[] p : near) {
				if (p[0] >= 0 && p[0] < N && p[1] >= 0 && p[1] < N) {
					Tile n = tiles[p[0]][p[1]];
					if (n != null && n.getColor() == t.getColor() && !g.contains(n)) {
						g.add(n);
					}
				}
			}
		}
		return g;
	}

	/** Shows the select sprites of a group of 2 or more; anything smaller clears the selection. */
	private void select(List<Tile> g) {
		for (Tile t : selected) {
			t.selectSprite.setVisible(false);
		}
		selected.clear();
		if (g.size() >= 2) {
			selected.addAll(g);
			for (Tile t : g) {
				t.selectSprite.setVisible(true);
			}
		}
	}

	private void pop(List<Tile> g) {
		select(Collections.<Tile>emptyList());
		for (Tile t : g) {
			tiles[t.getRow()][t.getColumn()] = null;
			t.playEffect();
		}
		int n = g.size();
		TileBoard board = scene.getTileBoard();
		particles.setEmitterCenter(board.getX() + g.get(0).getCentreX(), board.getY() + g.get(0).getCentreY());
		particles.setSpawnEnabled(true);
		burstTimer.reset();
		state.setScore(state.getScore() + n * n * 5);
		state.setCombo(n);
		state.setMoves(state.getMoves() + 1);
		AudioManager.playSound("mfx/clearpop.aac");
		if (n >= 5) {
			AudioManager.playSound("mfx/combo_" + Math.min(3, (n - 2) / 3) + ".ogg");
		}
		collapse();
		changed();
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		particles.setSpawnEnabled(false);
	}

	/** Tiles fall to the bottom of their column; empty columns close up to the left. */
	private void collapse() {
		int col = 0;
		for (int c = 0; c < N; c++) {
			int row = N - 1;
			for (int r = N - 1; r >= 0; r--) {
				Tile t = tiles[r][c];
				tiles[r][c] = null;
				if (t != null) {
					place(t, row--, col);
				}
			}
			if (row < N - 1) {
				col++;
			}
		}
	}

	/** Puts the tile in a cell: 106 px a cell and a 10 px margin, as TileBoard. */
	private void place(Tile t, int row, int col) {
		t.setRow(row);
		t.setColumn(col);
		t.setGridX(col);
		t.setX(col * 106 + 10);
		t.setY(row * 106 + 10);
		tiles[row][col] = t;
	}

	/** Replaces the tile with a new one of the colour code 1..5. */
	private void recolour(Tile t, int color) {
		Tile n = new Tile(COLORS[color - 1], scene);
		scene.getTileBoard().detachChild(t);
		scene.getTileBoard().attachChild(n);
		place(n, t.getRow(), t.getColumn());
	}

	/** Saves the board in TileBoard.loadLayout's format, then ends the level when no group is left. */
	private void changed() {
		StringBuilder layout = new StringBuilder();
		for (int c = 0; c < N; c++) {
			for (int r = 0; r < N; r++) {
				layout.append(c + r == 0 ? "" : "_").append(tiles[r][c] == null ? 0 : tiles[r][c].getColor());
			}
		}
		GameStorage.writeFileData(activity, layout.toString());
		store();
		for (int r = 0; r < N; r++) {
			for (int c = 0; c < N; c++) {
				Tile t = tiles[r][c];
				if (t != null && (r + 1 < N && tiles[r + 1][c] != null && tiles[r + 1][c].getColor() == t.getColor()
						|| c + 1 < N && tiles[r][c + 1] != null && tiles[r][c + 1].getColor() == t.getColor())) {
					return;
				}
			}
		}
		levelEnd();
	}

	/** Saves score, level and target, keeps the best score, and shows them on the ScorePanel. */
	private void store() {
		GameStorage.setScore(activity, state.getScore());
		GameStorage.setLevel(activity, level);
		GameStorage.setTarget(activity, target);
		GameStorage.setNewGame(activity, false);
		int best = Math.max(state.getScore(), GameStorage.getBestScore(activity));
		GameStorage.setBestScore(activity, best);
		scene.getScorePanel().setScore(state.getScore());
		scene.getScorePanel().setLevel(level);
		scene.getScorePanel().setTarget(target);
		scene.getScorePanel().setBest(best);
	}

	private void levelEnd() {
		int left = 0;
		for (Tile[] row : tiles) {
			for (Tile t : row) {
				left += t == null ? 0 : 1;
			}
		}
		int bonus = Math.max(0, 2000 - 20 * left * left);
		state.setBonus(bonus);
		state.setScore(state.getScore() + bonus);
		state.setActive(false);
		boolean pass = state.getScore() >= target;
		state.setFinished(pass);
		state.setFailed(!pass);
		String info = "奖励 " + bonus + "  得分 " + state.getScore();
		if (pass) {
			// Saved at once as the next level with an empty layout, so a restart deals its board.
			level++;
			target += 2000;
			GameStorage.writeFileData(activity, "");
			store();
			AudioManager.playSound("mfx/pass.ogg");
			show(new GamePanel(scene, "pass", "过关", info, new String[] { "btn_next" }, () -> {
				AudioManager.playSound("mfx/NextGameRound.ogg");
				deal("");
			}));
		} else {
			store();
			GameStorage.setNewGame(activity, true);
			AudioManager.playSound("mfx/fail.ogg");
			show(new GamePanel(scene, "over", "游戏结束", info, new String[] { "btn_restart" }, () -> start(true)));
		}
	}

	/** Opens the pause panel, unless a panel shows already. */
	public void pause() {
		if (panel == null || !panel.isShowing()) {
			show(new GamePanel(scene, "pause", "暂停", "得分 " + state.getScore(),
					new String[] { "btn_continue", "btn_menu" }, () -> { }, scene::finish));
		}
	}

	private void show(GamePanel pPanel) {
		panel = pPanel;
		panel.show();
	}

	public void useBomb(ToolButton pTool) {
		toggle(pTool);
	}

	public void usePaint(ToolButton pTool) {
		toggle(pTool);
	}

	/** Arms the tool, or disarms it when it was the armed one. */
	private void toggle(ToolButton pTool) {
		ToolButton was = armed;
		disarm();
		select(Collections.<Tile>emptyList());
		if (was != pTool) {
			armed = pTool;
			pTool.pending = true;
			pTool.startPulse();
		}
	}

	private void disarm() {
		if (armed != null) {
			armed.pending = false;
			armed.stopPulse();
			armed = null;
		}
	}

	public void useFlush(ToolButton pTool) {
		select(Collections.<Tile>emptyList());
		for (Tile[] row : tiles) {
			for (Tile t : row) {
				if (t != null) {
					recolour(t, random.nextInt(5) + 1);
				}
			}
		}
		AudioManager.playSound("mfx/Props_Rainbow.ogg");
		pTool.consume(2);
		changed();
	}

	public void paintTile(Tile pTile, int pColor) {
		recolour(pTile, pColor);
		AudioManager.playSound("mfx/Props_Paint.ogg");
		disarm();
		scene.getBonusBar().getPaintButton().consume(1);
		changed();
	}
}
