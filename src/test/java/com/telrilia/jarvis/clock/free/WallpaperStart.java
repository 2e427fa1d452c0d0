/*
 * Runs the live wallpaper with no assertions. The service is created through Robolectric's
 * lifecycle and its engine is attached to a FrameSurface. The main looper is then advanced 30
 * times, and the last bitmap is saved as a PNG with the frame count printed.
 */
package com.telrilia.jarvis.clock.free;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the wallpaper as Android does (mvn -B -q test -Dtest=WallpaperStart): binds VideoService,
 * hands its engine a surface, lets the engine's FrameRunnable draw a few frames and writes the
 * last one to target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperStart {

	@Test
	public void start() throws Exception {
		VideoService service = Robolectric.setupService(VideoService.class);
		FrameSurface surface = FrameSurface.attach((LiveEngine) service.onCreateEngine());
		for (int i = 0; i < 30; i++) {
			// Each one-millisecond step runs the work the engine has posted up to then.
			// WallpaperTest counts one frame per step while the wallpaper is visible.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		}
		File png = new File("target/wallpaper.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			surface.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wallpaper after " + surface.frames + " frames: " + png.getAbsolutePath());
	}
}
