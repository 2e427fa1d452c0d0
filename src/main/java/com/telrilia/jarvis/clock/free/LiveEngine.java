/*
 * Runs the wallpaper: it builds the two drawables, loads the font, and drives FrameRunnable on a
 * Handler while the wallpaper is visible. visible and frameTask are shared with FrameRunnable,
 * which checks visible before posting itself again. Date and time formats are reloaded each time
 * the wallpaper becomes visible, which is how format changes made in settings take effect.
 */
package com.telrilia.jarvis.clock.free;

import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

final class LiveEngine extends WallpaperService.Engine {
	final VideoService service;
	boolean visible;
	final Handler handler;
	final Runnable frameTask;
	Typeface tf;
	DialDrawable dialDrawable;
	ClockDrawable clockDrawable;
	
	
	public LiveEngine(VideoService service) {
		// Engine is an inner class of WallpaperService, so its constructor needs the owning
		// service as the enclosing instance.
		service.super();
		this.service=service;

		dialDrawable = new DialDrawable(this.service.getApplicationContext());
		tf = Typeface.createFromAsset(this.service.getAssets(),
				"fonts/time_font.TTF");
		clockDrawable = new ClockDrawable(
				this.service.getApplicationContext(), tf);
		// The no-argument Handler uses the looper of the thread that builds the engine, so every
		// frame is drawn on that thread.
		handler = new Handler();
		frameTask = new FrameRunnable(this);
		visible = true;

		clockDrawable.updateDateFormat();
		clockDrawable.updateTimeFormat();

		// The first frame is queued right away, before any visibility callback arrives.
		handler.post(frameTask);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		super.onSurfaceChanged(holder, format, width, height);
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		// Clearing the flag before removing callbacks keeps a frame that is already running from
		// posting another one.
		this.visible = false;
		handler.removeCallbacks(frameTask);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		this.visible = visible;
		if (visible) {
			// The formats are refreshed before the loop restarts, so the first visible frame
			// already uses the current settings.
			clockDrawable.updateDateFormat();
			clockDrawable.updateTimeFormat();
			handler.post(frameTask);
		} else {
			handler.removeCallbacks(frameTask);
		}
	}

}
