/*
 * Turns a colour chosen in a colour-picker preference into an uppercase hex string without the
 * hash and stores it under one of seven colour settings. colorTarget, fixed when the listener is
 * built, picks the setting: 0 background lines, 1 theme, 2 arc, 3 dotted arc, 4 time, 5 date and 6
 * name.
 */
package com.telrilia.jarvis.clock.free;

import android.preference.Preference;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

final class ColorChangeListener implements Preference.OnPreferenceChangeListener {

	final LivewallpaperSettings settings;
	/**
	 * Only one branch below can match; a value outside 0 to 6 stores nothing, yet the change is
	 * still accepted.
	 */
	private final int colorTarget;
	
	ColorChangeListener(LivewallpaperSettings settings,int colorTarget){
		this.settings=settings;
		this.colorTarget=colorTarget;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference preference,
			Object newValue) {
		if (colorTarget == 0) {
			// The picker reports the colour as an int; after conversion the hash is stripped,
			// because the drawables add "#" again before calling Color.parseColor.
			settings.store.setBackgroundLines(ColorPickerPreference.convertToARGB(
					Integer.valueOf(String.valueOf(newValue))).toUpperCase()
					.replace("#", ""));
		}
		if (colorTarget == 1) {
			settings.store.setTheme(ColorPickerPreference.convertToARGB(
					Integer.valueOf(String.valueOf(newValue))).toUpperCase()
					.replace("#", ""));
		}
		
		if (colorTarget == 2) {
			settings.store.setArcColor(ColorPickerPreference.convertToARGB(
					Integer.valueOf(String.valueOf(newValue))).toUpperCase()
					.replace("#", ""));
		}
		
		if (colorTarget == 3) {
			settings.store.setDottedArcColor(ColorPickerPreference.convertToARGB(
					Integer.valueOf(String.valueOf(newValue))).toUpperCase()
					.replace("#", ""));
		}
		
		
		if (colorTarget == 4) {
			settings.store.setTimeColor(ColorPickerPreference.convertToARGB(
					Integer.valueOf(String.valueOf(newValue))).toUpperCase()
					.replace("#", ""));
		}
		if (colorTarget == 5) {
			settings.store.setDateColor(ColorPickerPreference.convertToARGB(
					Integer.valueOf(String.valueOf(newValue))).toUpperCase()
					.replace("#", ""));
		}
		
		if (colorTarget == 6) {
			settings.store.setNameColor(ColorPickerPreference.convertToARGB(
					Integer.valueOf(String.valueOf(newValue))).toUpperCase()
					.replace("#", ""));
		}
		return true;
	}

}
