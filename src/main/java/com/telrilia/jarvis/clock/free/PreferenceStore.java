/*
 * Wraps one private SharedPreferences file that holds every wallpaper setting. The settings
 * listeners write to it, and each drawable has its own instance that reads it on every frame. The
 * file is opened lazily on first access. Getters return a default when a key is missing, and
 * colour getters return uppercase hex without a leading hash, which the drawables prefix with "#"
 * before parsing. Setters use commit, so each write is saved before the call returns.
 */
package com.telrilia.jarvis.clock.free;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
	private SharedPreferences prefs;
	private Context context;

	/**
	 * Opened on first use rather than in the constructor; every instance uses the same file name,
	 * so readers and writers share the same data.
	 */
	private SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = context.getSharedPreferences(
					"com.telrilia.wallpaper.laserclock.free",
					Context.MODE_PRIVATE);
		}
		return prefs;
	}
	
	public PreferenceStore(Context context){
		this.context=context;
	}

	public String getBackgroundLines() {
		// Colour defaults are the same hex string for every colour key, so an unset colour parses
		// the same way everywhere.
		return getPrefs().getString("PREF_BACKGROUND_LINES", "FF00FFFF").toUpperCase();
	}

	public int getDateFormatValue() {
		// Default 1 matches the first pattern in ClockDrawable.updateDateFormat.
		return getPrefs().getInt("PREF_DATE_FORMAT_VALUE", 1);
	}

	public boolean isShowBackgroundLines() {
		return getPrefs().getBoolean("PREF_SHOW_BACKGROUND_LINES", true);
	}

	public boolean isHourFormat() {
		// Defaults to true, which ClockDrawable turns into 12-hour time with an AM/PM marker.
		return getPrefs().getBoolean("PREF_HOUR_FORMAT", true);
	}

	public String getArcColor() {
		return getPrefs().getString("PREF_ARC_COLOR", "FF00FFFF").toUpperCase();
	}

	public boolean isDate() {
		return getPrefs().getBoolean("PREF_DATE", true);
	}

	public String getDottedArcColor() {
		return getPrefs().getString("PREF_DOTTED_ARC_COLOR", "FF00FFFF").toUpperCase();
	}

	public boolean isShowName() {
		return getPrefs().getBoolean("PREF_SHOW_NAME", true);
	}

	public String getDateColor() {
		return getPrefs().getString("PREF_DATE_COLOR", "FF00FFFF").toUpperCase();
	}

	public String getTimeColor() {
		return getPrefs().getString("PREF_TIME_COLOR", "FF00FFFF").toUpperCase();
	}

	public String getNameColor() {
		return getPrefs().getString("PREF_NAME_COLOR", "FF00FFFF").toUpperCase();
	}
	
	public String getClockName() {
		// Not uppercased here; ClockDrawable uppercases the name when drawing it, so the stored
		// text keeps the user's casing for the settings title.
		return getPrefs().getString("PREF_CLOCK_NAME", "Change Name");
	}
	public String getTheme() {
		return getPrefs().getString("PREF_THEME", "FF00FFFF").toUpperCase();
	}
	
	
	
	public void setDateFormatValue(int value) {
		// commit writes synchronously, so the next frame's read already sees the new value.
		getPrefs().edit().putInt("PREF_DATE_FORMAT_VALUE", value).commit();
	}

	public void setArcColor(String value) {
		getPrefs().edit().putString("PREF_ARC_COLOR", value).commit();
	}

	public void setClockName(String value) {
		getPrefs().edit().putString("PREF_CLOCK_NAME", value).commit();
	}
	
	public void setShowBackgroundLines(boolean value) {
		getPrefs().edit().putBoolean("PREF_SHOW_BACKGROUND_LINES", value)
				.commit();
	}

	public void setBackgroundLines(String value) {
		getPrefs().edit().putString("PREF_BACKGROUND_LINES", value).commit();
	}
	
	public void setTheme(String value) {
		getPrefs().edit().putString("PREF_THEME", value).commit();
	}
	
	public void setHourFormat(boolean value) {
		getPrefs().edit().putBoolean("PREF_HOUR_FORMAT", value).commit();
	}
	
	public void setDateColor(String value) {
		getPrefs().edit().putString("PREF_DATE_COLOR", value).commit();
	}
	
	public void setNameColor(String value) {
		getPrefs().edit().putString("PREF_NAME_COLOR", value).commit();
	}
	
	public void setTimeColor(String value) {
		getPrefs().edit().putString("PREF_TIME_COLOR", value).commit();
	}
	
	public void setDottedArcColor(String value) {
		getPrefs().edit().putString("PREF_DOTTED_ARC_COLOR", value).commit();
	}

	public void setDate(boolean value) {
		getPrefs().edit().putBoolean("PREF_DATE", value).commit();
	}
	
	public void setShowName(boolean value) {
		getPrefs().edit().putBoolean("PREF_SHOW_NAME", value).commit();
	}
	
	
}
