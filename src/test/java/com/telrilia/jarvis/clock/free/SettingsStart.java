/*
 * Renders the settings activity's whole decor view with native graphics on the configured screen
 * and saves it as a PNG for inspection. It makes no assertions.
 */
package com.telrilia.jarvis.clock.free;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opens the settings screen as the wallpaper's settings button does (mvn -B -q test
 * -Dtest=SettingsStart) and writes its window to target/settings.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp-xhdpi")
public class SettingsStart {

	@Test
	public void start() throws Exception {
		View window = Robolectric.setupActivity(LivewallpaperSettings.class).getWindow()
				.getDecorView();
		// setupActivity has already laid the window out, so its size is known. At xhdpi's factor
		// of 2, the qualifiers give a screen of 822x2200 pixels.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// or FileOutputStream throws.
		File png = new File("target/settings.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Settings screen: " + png.getAbsolutePath());
	}
}
