package com.galvolio.lib.engine.handler;

/**
 * Runs once per frame on the entity it is registered with.
 */
public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
