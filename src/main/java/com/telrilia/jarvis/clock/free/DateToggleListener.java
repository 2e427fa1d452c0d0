/*
 * Saves whether the date line is drawn; ClockDrawable checks this flag on every frame.
 */
package com.telrilia.jarvis.clock.free;

import android.preference.Preference;

final class DateToggleListener implements Preference.OnPreferenceChangeListener {

	final LivewallpaperSettings settings;
	
	DateToggleListener(LivewallpaperSettings settings){
		this.settings=settings;
	}
	
	@Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
		// newValue must be a Boolean, or the cast throws.
		settings.store.setDate(((Boolean)newValue).booleanValue());
		return true;
	}
}
