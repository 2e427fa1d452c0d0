/*
 * Saves the 12/24-hour choice; ClockDrawable applies it when the wallpaper next becomes visible.
 */
package com.telrilia.jarvis.clock.free;

import android.preference.Preference;

final class HourFormatToggleListener implements Preference.OnPreferenceChangeListener {
	
	final LivewallpaperSettings settings;
	
	HourFormatToggleListener(LivewallpaperSettings settings){
		this.settings=settings;
	}
	
	@Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
		// newValue must be a Boolean, or the cast throws.
		settings.store.setHourFormat(((Boolean)newValue).booleanValue());
		return true;
	}
}
