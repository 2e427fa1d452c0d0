/*
 * Saves the clock name typed in settings and shows it as the preference title, with a leading
 * space.
 */
package com.telrilia.jarvis.clock.free;

import android.preference.Preference;

final class ClockNameListener implements Preference.OnPreferenceChangeListener {
	final LivewallpaperSettings settings;
	
	ClockNameListener(LivewallpaperSettings settings){
		this.settings=settings;
	}
	
	
	@Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
		settings.store.setClockName(newValue.toString());
		// The title is read back from the store rather than from newValue, so it shows exactly
		// what was saved.
		preference.setTitle(" "+settings.store.getClockName());
		return true;
	}
}
