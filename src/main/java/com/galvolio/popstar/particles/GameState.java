/*
 * Holds one game's running numbers: score, combo, multiplier, bonus and move count, plus the
 * active, finished and failed flags. Every getter and setter reads or writes its field directly
 * with no checks, so any rule between fields, such as not being both finished and failed, is up to
 * the callers.
 */
package com.galvolio.popstar.particles;

import java.io.Serializable;

public class GameState implements Serializable {

	public int getScore() {
		return score;
	}

	public int getCombo() {
		return combo;
	}

	public int getMultiplier() {
		return multiplier;
	}

	public int getBonus() {
		return bonus;
	}

	public int getMoves() {
		return moves;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean isFailed() {
		return failed;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setCombo(int combo) {
		this.combo = combo;
	}

	public void setMultiplier(int multiplier) {
		this.multiplier = multiplier;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public void setMoves(int moves) {
		this.moves = moves;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
	}

	public GameState() {

	}

	private int score = 0;
	private int combo = 0;

	/**
	 * A new state starts active, neither failed nor finished, with multiplier 1 and every count at
	 * zero.
	 */
	private boolean active = true;
	private boolean failed = false;
	private boolean finished = false;
	private int multiplier = 1;

	private int bonus = 0;
	private int moves = 0;
}
