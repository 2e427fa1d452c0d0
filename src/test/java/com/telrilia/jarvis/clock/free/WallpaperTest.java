/*
 * Checks what LiveEngine draws and when, reading only FrameSurface's record: each frame's texts
 * and colours, bitmap pixels and the frame count. A second PreferenceStore on the same application
 * writes the settings. The engine picks up colours and toggles on its next frame, but the date and
 * hour formats only when it is shown again. Each nextFrame advances the looper one millisecond,
 * which counts as exactly one frame while visible.
 */
package com.telrilia.jarvis.clock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	private final PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
	private LiveEngine engine;
	private FrameSurface surface;

	@Before
	public void start() throws Exception {
		engine = (LiveEngine) Robolectric.setupService(VideoService.class).onCreateEngine();
		surface = FrameSurface.attach(engine);
		// Runs the first frame the engine posts on start, so every test begins with frames at 1.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void nextFrame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
	}

	/** Shows the wallpaper again, which rereads the formats, and draws that frame. */
	private List<String> showAgain() {
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		return surface.texts;
	}

	private static String today(String pattern) {
		// Upper-cased to match the date text the engine draws, in the default locale.
		return new SimpleDateFormat(pattern).format(new Date()).toUpperCase();
	}

	@Test
	public void framesLoopWhileVisibleAndStopWhenHiddenOrDestroyed() {
		assertEquals(1, surface.frames);
		nextFrame();
		assertEquals(2, surface.frames);

		engine.onVisibilityChanged(false);
		// Changed while hidden, so that showAgain proves visibility rereads them: 5 gives MMM dd
		// and false gives 24-hour time.
		store.setDateFormatValue(5);
		store.setHourFormat(false);
		nextFrame();
		assertEquals(2, surface.frames);

		assertEquals(today("MMM dd"), showAgain().get(0));
		assertTrue(surface.texts.get(1).matches("\\d\\d:\\d\\d:\\d\\d"));
		nextFrame();
		// Becoming visible drew frame 3, and the next step drew frame 4, so the loop restarted.
		assertEquals(4, surface.frames);

		// Once the surface is destroyed, later steps draw nothing.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		nextFrame();
		assertEquals(4, surface.frames);
	}

	@Test
	public void dialDrawsSavedColoursAndLinesOnlyWhileOn() {
		store.setTheme("FFFF0000");
		store.setArcColor("FF00FF00");
		store.setDottedArcColor("FF0000FF");
		store.setBackgroundLines("FFFFFF00");
		nextFrame();
		// On 1080x1920 the radius is 540 and the unit 54; in this second frame both arcs cover 3
		// degrees past 3 o'clock.
		assertEquals(Color.RED, surface.bitmap.getPixel(540 + 513, 960));
		assertEquals(Color.GREEN, surface.bitmap.getPixel(540 + 378, 980));
		assertEquals(Color.BLUE, surface.bitmap.getPixel(540 + 324, 980));
		// Only the line colour's balance of equal red and green with no blue is checked, not an
		// exact FFFFFF00.
		int line = surface.bitmap.getPixel(54, 10);
		assertTrue(Color.red(line) > 0 && Color.red(line) == Color.green(line) && Color.blue(line) == 0);

		store.setShowBackgroundLines(false);
		nextFrame();
		// With the lines off, the same pixel shows the black background.
		assertEquals(Color.BLACK, surface.bitmap.getPixel(54, 10));
	}

	@Test
	public void dateFormatsOneToSixGiveTheirPatternsAndOthersKeepThePrevious() {
		List<String> patterns = Arrays.asList("EEEE , MMM dd yyyy", "MMM dd yyyy , EEEE",
				"EEEE , MMM dd", "MMM dd , EEEE", "MMM dd", "MMM dd yyyy");
		for (int value = 1; value <= 6; value++) {
			store.setDateFormatValue(value);
			assertEquals(today(patterns.get(value - 1)), showAgain().get(0));
		}
		// Values outside 1 to 6 keep the format in effect, so 3 is shown first and 7 must then
		// still give 3's pattern.
		store.setDateFormatValue(3);
		showAgain();
		store.setDateFormatValue(7);
		assertEquals(today("EEEE , MMM dd"), showAgain().get(0));
	}

	@Test
	public void hourFormatGivesAmPmOnlyForTwelveHours() {
		store.setHourFormat(true);
		assertTrue(showAgain().get(1).matches("(0[1-9]|1[0-2]):\\d\\d:\\d\\d [AP]M"));
		store.setHourFormat(false);
		// false gives 24-hour time with no AM or PM suffix.
		assertTrue(showAgain().get(1).matches("([01]\\d|2[0-3]):\\d\\d:\\d\\d"));
	}

	@Test
	public void dateAndUppercasedNameAreDrawnInTheirColoursOnlyWhileOn() {
		store.setClockName("Jarvis");
		store.setDateColor("FF112233");
		store.setTimeColor("FF445566");
		store.setNameColor("FF778899");
		nextFrame();
		// Drawn in the order date, time, name. The time is copied from the frame itself because it
		// changes every second.
		assertEquals(Arrays.asList(today("EEEE , MMM dd yyyy"), surface.texts.get(1), "JARVIS"),
				surface.texts);
		assertEquals(Arrays.asList(0xFF112233, 0xFF445566, 0xFF778899), surface.textColors);

		store.setDate(false);
		store.setShowName(false);
		nextFrame();
		// With the date and the name off, only the time is drawn, still in its own colour.
		assertEquals(1, surface.texts.size());
		assertEquals(0xFF445566, (int) surface.textColors.get(0));
	}
}
