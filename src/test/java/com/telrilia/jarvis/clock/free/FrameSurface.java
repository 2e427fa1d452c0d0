/*
 * Lets tests run LiveEngine's drawing on the JVM. attach puts this surface into the engine's own
 * holder and raises the engine's private drawing flag. After that, each lockCanvas starts a fresh
 * record of the texts drawn and their paint colours, and each post adds one to frames. The bitmap
 * is never cleared, so its pixels keep whatever the latest frame painted over older ones.
 */
package com.telrilia.jarvis.clock.free;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Android's part in showing the wallpaper, which Robolectric does not play: a surface for the
 * engine's own holder whose canvas draws into a 1080x1920 bitmap, noting each text drawn and
 * counting the frames posted.
 */
final class FrameSurface extends Surface {

	final Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
	final List<String> texts = new ArrayList<>();
	final List<Integer> textColors = new ArrayList<>();
	int frames;

	static FrameSurface attach(LiveEngine engine) throws ReflectiveOperationException {
		FrameSurface surface = new FrameSurface();
		((BaseSurfaceHolder) engine.getSurfaceHolder()).mSurface = surface;
		// mDrawingAllowed is private in WallpaperService.Engine, so it is set by reflection on the
		// engine instance, which works because LiveEngine extends that class.
		Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		drawingAllowed.setAccessible(true);
		drawingAllowed.setBoolean(engine, true);
		return surface;
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		// Cleared on every lock, so texts and textColors describe only the latest frame, in
		// drawing order.
		texts.clear();
		textColors.clear();
		return new Canvas(bitmap) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				textColors.add(paint.getColor());
				super.drawText(text, x, y, paint);
			}
		};
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
		// Only counts, because the canvas already drew straight into bitmap.
		frames++;
	}
}
