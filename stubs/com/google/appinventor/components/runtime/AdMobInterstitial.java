// Plain stand-in for the AdMob interstitial extension: ads are not rebuilt and no ad network is reached.
// LoadAd fails with "no fill" unless a test's own call has set adAvailable; ShowAd shows nothing.
package com.google.appinventor.components.runtime;

public class AdMobInterstitial extends BaseComponent {
    /** Only a test sets this. */
    public boolean adAvailable;
    private boolean loaded;

    public AdMobInterstitial(Component container) {
        super(container, null);
    }

    public void LoadAd() {
        loaded = adAvailable;
        if (loaded) fire("AdLoaded"); else fire("AdFailedToLoad", 3, "No ad to show");
    }

    public void ShowAd() {
        if (!loaded) fire("AdFailedToShow", "No ad has been loaded");
        loaded = false;
    }
}
