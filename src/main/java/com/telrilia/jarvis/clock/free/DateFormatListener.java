/*
 * Saves the chosen date-format number and updates the list's own value and summary by hand.
 * ClockDrawable picks up the new pattern only when the wallpaper next becomes visible.
 */
package com.telrilia.jarvis.clock.free;

import android.preference.ListPreference;
import android.preference.Preference;

final class DateFormatListener implements Preference.OnPreferenceChangeListener {
	final LivewallpaperSettings settings;
	private final ListPreference listPreference;
	
	DateFormatListener(LivewallpaperSettings settings,ListPreference listPreference){
		this.settings=settings;
		this.listPreference=listPreference;
	}

	@Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
		
		// The list entry values must be numeric strings, or parseInt throws.
		settings.store.setDateFormatValue(Integer.parseInt((String)newValue));
		
        // setValue must come before getEntry so the summary shows the label of the new choice
        // rather than the old one.
        listPreference.setValue((String) newValue);
        listPreference.setSummary(((ListPreference) preference).getEntry());
        
        // Returning false stops the framework from applying the change a second time; setValue
        // above has already stored it.
        return false;
    }
}
