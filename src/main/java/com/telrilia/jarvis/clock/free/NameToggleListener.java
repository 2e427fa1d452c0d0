/*
 * Saves whether the name line below the dial is drawn; ClockDrawable checks this flag on every
 * frame.
 */
package com.telrilia.jarvis.clock.free;

import android.preference.Preference;

final class NameToggleListener implements Preference.OnPreferenceChangeListener {

	final LivewallpaperSettings settings;
	
	NameToggleListener(LivewallpaperSettings settings){
		this.settings=settings;
	}
	
	@Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
		// newValue must be a Boolean, or the cast throws.
		settings.store.setShowName(((Boolean)newValue).booleanValue());
		return true;
	}
}
