// Stands in for the maker's ads manager: keeps the ads configuration as plain values; no ads.
package com.plusedroid.ads;

import android.content.Context;

public class PlusedroidAdsManager {
    private static final PlusedroidAdsManager INSTANCE = new PlusedroidAdsManager();
    private AdsConfiguration configuration;

    public static void init(Context context) {
        // No ad SDK to start.
    }

    public static PlusedroidAdsManager getInstance() {
        return INSTANCE;
    }

    public void setConfiguration(AdsConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class AdsConfiguration {
        boolean ads, natives, interstitials, randomMode, timeProtection;
        int every, randomMin, randomMax, protectionSeconds;
        String[] testDevices;

        public static class AdsConfigurationBuilder {
            private final AdsConfiguration c = new AdsConfiguration();

            public AdsConfigurationBuilder(Context context) {
            }

            public AdsConfigurationBuilder enableAds(boolean enabled) {
                c.ads = enabled;
                return this;
            }

            public AdsConfigurationBuilder enableNativeAds(boolean enabled) {
                c.natives = enabled;
                return this;
            }

            public AdsConfigurationBuilder enableInterstitialAds(boolean enabled) {
                c.interstitials = enabled;
                return this;
            }

            public AdsConfigurationBuilder showInterstitialsEvery(int every) {
                c.every = every;
                return this;
            }

            public AdsConfigurationBuilder enableRandomModeBetween(boolean enabled, int min, int max) {
                c.randomMode = enabled;
                c.randomMin = min;
                c.randomMax = max;
                return this;
            }

            public AdsConfigurationBuilder enableTimeProtection(boolean enabled, int seconds) {
                c.timeProtection = enabled;
                c.protectionSeconds = seconds;
                return this;
            }

            public AdsConfigurationBuilder addTestDevices(String[] devices) {
                c.testDevices = devices;
                return this;
            }

            public AdsConfiguration build() {
                return c;
            }
        }
    }
}
