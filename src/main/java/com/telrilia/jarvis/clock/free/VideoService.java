/*
 * Android's wallpaper service: every engine it is asked for is a new LiveEngine bound to it.
 */
package com.telrilia.jarvis.clock.free;

import android.service.wallpaper.WallpaperService;

public final class VideoService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new LiveEngine(this);
	}
}
