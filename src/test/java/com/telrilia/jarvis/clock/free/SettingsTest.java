/*
 * Drives the real settings activity as a user would, by clicking list rows and confirming dialogs.
 * It then reads back what the listeners saved into the activity's own store. Each step idles the
 * main looper so that posted click and dialog work ends before the checks. The assertions rely on
 * each test starting from the defaults: true for the toggles and FF00FFFF for the colours.
 */
package com.telrilia.jarvis.clock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private LivewallpaperSettings settings;

	@Before
	public void open() {
		settings = Robolectric.setupActivity(LivewallpaperSettings.class);
	}

	/** Clicks the row of the preference with this key, as a user does, and returns it. */
	private Preference click(String key) {
		Preference preference = settings.findPreference(key);
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == preference) {
				// Goes through the list's item click handling, so a checkbox flips and a dialog
				// preference opens its dialog, as a tap would.
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return preference;
	}

	/** Types text into the dialog of the preference with this key and confirms it. */
	private Preference type(String key, String text) {
		Preference preference = click(key);
		// Works for both the clock name and the colour preferences, because each dialog holds an
		// EditText with id android.R.id.edit.
		AlertDialog dialog = (AlertDialog) ((DialogPreference) preference).getDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return preference;
	}

	@Test
	public void opensWithEveryPreferenceAndTheLoadedAd() {
		// Two categories and thirteen preferences.
		assertEquals(15, settings.getListView().getAdapter().getCount());
		// The stubbed banner reports loaded inside loadAd, so this already holds after
		// setupActivity with no idling.
		assertSame(settings.adView, settings.adContainer.getChildAt(0));
	}

	@Test
	public void eachToggleSavesItsNewState() {
		List<String> keys = Arrays.asList("PREF_SHOW_BACKGROUND_LINES", "PREF_DATE",
				"PREF_HOUR_FORMAT", "PREF_SHOW_NAME");
		PreferenceStore store = settings.store;
		List<BooleanSupplier> saved = Arrays.asList(store::isShowBackgroundLines, store::isDate,
				store::isHourFormat, store::isShowName);
		for (int i = 0; i < keys.size(); i++) {
			click(keys.get(i));
			// Each toggle starts true, so one click must save the new value, false.
			assertFalse(keys.get(i), saved.get(i).getAsBoolean());
		}
	}

	@Test
	public void typedClockNameIsSavedAndShownAsTitle() {
		Preference name = type("PREF_CLOCK_NAME", "Jarvis");
		assertEquals("Jarvis", settings.store.getClockName());
		// The listener also rewrites the title, with a leading space before the name.
		assertEquals(" Jarvis", name.getTitle());
	}

	@Test
	public void pickedDateFormatSavesItsNumberAndShowsItsEntry() {
		Preference format = click("PREF_DATE_FORMAT_VALUE");
		AlertDialog dialog = (AlertDialog) ((DialogPreference) format).getDialog();
		// Position 2 is the third entry. Its number is saved as position plus one, 3, and its
		// label becomes the summary.
		dialog.getListView().performItemClick(null, 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, settings.store.getDateFormatValue());
		assertEquals("Monday , Jan 31", format.getSummary());
	}

	@Test
	public void eachColourLandsInItsOwnSettingOnly() {
		List<String> keys = Arrays.asList("PREF_BACKGROUND_LINES", "PREF_THEME",
				"PREF_ARC_COLOR", "PREF_DOTTED_ARC_COLOR", "PREF_TIME_COLOR", "PREF_DATE_COLOR",
				"PREF_NAME_COLOR");
		PreferenceStore store = settings.store;
		List<Supplier<String>> saved = Arrays.asList(store::getBackgroundLines, store::getTheme,
				store::getArcColor, store::getDottedArcColor, store::getTimeColor,
				store::getDateColor, store::getNameColor);
		for (int i = 0; i < keys.size(); i++) {
			// Typed in lower case with the index as the last digit, for example 80abcde2 for
			// PREF_ARC_COLOR. It comes back saved in upper case with no '#'.
			type(keys.get(i), "80abcde" + i);
			for (int j = 0; j < keys.size(); j++) {
				// Settings up to and including i hold their typed colour and later ones the
				// default, so a listener writing the wrong index fails at once.
				assertEquals(keys.get(j), j <= i ? "80ABCDE" + j : "FF00FFFF", saved.get(j).get());
			}
		}
	}
}
