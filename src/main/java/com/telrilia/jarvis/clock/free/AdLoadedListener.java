/*
 * Shows the settings screen's ad only after the ad SDK reports a load, by placing adView into
 * adContainer.
 */
package com.telrilia.jarvis.clock.free;

import com.google.android.gms.ads.AdListener;

final class AdLoadedListener extends AdListener {

	final LivewallpaperSettings settings;
	
	AdLoadedListener(LivewallpaperSettings settings){
		this.settings=settings;
	}
	
	@Override
	public void onAdLoaded() {
        super.onAdLoaded();
        // Clearing first detaches adView if an earlier load already added it, because adding a
        // view that still has a parent throws.
        if (settings.adContainer.getChildCount() > 0) {
            settings.adContainer.removeAllViews();
        }
        settings.adContainer.addView(settings.adView);
    }
}
