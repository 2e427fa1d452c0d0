/*
 * Draws one wallpaper frame and schedules the next. It locks the engine's surface, draws the dial
 * and then the clock text, and posts the canvas. It then queues itself again on the engine's
 * handler while the engine is visible.
 */
package com.telrilia.jarvis.clock.free;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class FrameRunnable implements Runnable {

	final LiveEngine engine;
	
	FrameRunnable(LiveEngine engine) {
		this.engine=engine;
	}

	@Override
	public void run() {
		SurfaceHolder holder = engine.getSurfaceHolder();
		Canvas canvas = null;
		try {
			canvas = holder.lockCanvas();
			if (canvas != null) {
				// The dial must go first because it fills the canvas black; drawing it second
				// would hide the text.
				engine.dialDrawable.draw(canvas);
				engine.clockDrawable.draw(canvas);
			}
		} finally {
			// The canvas is unlocked only when the lock succeeded, even if a draw throws.
			if (canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}

		// Removing queued copies first means that when onVisibilityChanged has also posted this
		// task, only one loop keeps running.
		engine.handler.removeCallbacks(engine.frameTask);
		if (engine.visible) {
			// A 1 ms delay means the frame rate is limited mostly by surface locking and drawing
			// time.
			engine.handler.postDelayed(engine.frameTask, 1);
		}
	}
}
