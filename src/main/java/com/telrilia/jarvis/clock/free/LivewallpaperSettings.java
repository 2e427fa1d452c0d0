/*
 * Builds the settings screen from R.xml.settings inside the R.layout.settings layout. It gives
 * each preference a change listener that receives this activity, so every listener writes into the
 * one PreferenceStore held in store. That field is created before any listener is attached. Last,
 * it starts loading a banner ad.
 */
package com.telrilia.jarvis.clock.free;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Opened by the wallpaper's settings button. Each preference saves through its listener into the
 * PreferenceStore that the drawables read.
 */
public class LivewallpaperSettings extends PreferenceActivity {

	PreferenceStore store;
	ViewGroup adContainer;
	AdView adView;

	// In the order of ColorChangeListener's targets 0 to 6.
	private static final String[] COLOR_KEYS = { "PREF_BACKGROUND_LINES", "PREF_THEME",
			"PREF_ARC_COLOR", "PREF_DOTTED_ARC_COLOR", "PREF_TIME_COLOR", "PREF_DATE_COLOR",
			"PREF_NAME_COLOR" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		store = new PreferenceStore(this);
		setContentView(R.layout.settings);
		addPreferencesFromResource(R.xml.settings);
		adContainer = findViewById(R.id.adContainer);

		findPreference("PREF_SHOW_BACKGROUND_LINES").setOnPreferenceChangeListener(
				new BackgroundLinesToggleListener(this));
		findPreference("PREF_DATE").setOnPreferenceChangeListener(new DateToggleListener(this));
		findPreference("PREF_HOUR_FORMAT").setOnPreferenceChangeListener(
				new HourFormatToggleListener(this));
		findPreference("PREF_SHOW_NAME").setOnPreferenceChangeListener(new NameToggleListener(this));
		findPreference("PREF_CLOCK_NAME").setOnPreferenceChangeListener(new ClockNameListener(this));
		// DateFormatListener is also given the preference itself; SettingsTest sees that
		// preference's summary change to the entry picked.
		ListPreference dateFormat = (ListPreference) findPreference("PREF_DATE_FORMAT_VALUE");
		dateFormat.setOnPreferenceChangeListener(new DateFormatListener(this, dateFormat));
		// The loop index tells each ColorChangeListener which setting to write, so reordering
		// COLOR_KEYS moves colours into the wrong settings, which SettingsTest catches.
		for (int i = 0; i < COLOR_KEYS.length; i++) {
			findPreference(COLOR_KEYS[i]).setOnPreferenceChangeListener(
					new ColorChangeListener(this, i));
		}

		// The banner is not added to any layout here; SettingsTest finds it as adContainer's first
		// child once loading reports success.
		adView = new AdView(this);
		adView.setAdListener(new AdLoadedListener(this));
		adView.loadAd(new AdRequest.Builder().build());
	}
}
