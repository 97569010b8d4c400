// Stands in for the maker's screen ad manager: shows no ads; an interstitial's action runs at once.
package com.plusedroid.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;

public class AdManager {

    public interface InterstitialAction {
        void doAfterInterstitialAction();
    }

    public static class AdManagerBuilder {

        public AdManagerBuilder(Activity activity) {
        }

        public AdManagerBuilder enableInterstitialsWithUnitId(int unitStringRes) {
            return this;
        }

        public AdManagerBuilder enableNativeOnView(int viewId, int unitStringRes, AdSize size) {
            return this;
        }

        public AdManagerBuilder enableNativeOnView(int viewId, int unitStringRes) {
            return this;
        }

        public AdManager build() {
            return new AdManager();
        }
    }

    public void initializeAds() {
    }

    public void pauseAds() {
    }

    public void resumeAds() {
    }

    public void destroyAds() {
    }

    public void displayInterstitial(double points, InterstitialAction action) {
        action.doAfterInterstitialAction();
    }
}
