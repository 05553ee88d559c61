/*
 * Called by a TimerHandler each time its interval has passed.
 */
package com.galvolio.lib.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
