/*
 * Saves the background-grid on/off switch to the shared preference file, which DialDrawable reads
 * on every frame, and logs each change.
 */
package com.telrilia.jarvis.clock.free;

import android.preference.Preference;
import android.util.Log;

final class BackgroundLinesToggleListener implements Preference.OnPreferenceChangeListener {
	
	final LivewallpaperSettings settings;
	
	BackgroundLinesToggleListener(LivewallpaperSettings settings){
		this.settings=settings;
	}
	@Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
		Log.d("MyApp", "Pref " + preference.getKey() + " changed to " + newValue.toString());
		// newValue must be a Boolean or the cast throws; returning true lets the preference keep
		// the new state as well.
		settings.store.setShowBackgroundLines(((Boolean)newValue).booleanValue());
		return true;
	}
}
