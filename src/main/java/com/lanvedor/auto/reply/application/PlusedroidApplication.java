/*
 * Sets up several Plusedroid managers and Firebase Remote Configuration at start-up, in the fixed
 * order shown in onCreate. The remote config instance sits in a static field shared with
 * subclasses; it is null until onCreate assigns it, so the initializers rely on being called from
 * there. Ads are configured twice: first from the values active at start-up, then again after a
 * successful fetch has been activated. Protected steps can be overridden, as AutoReplyApplication
 * does for FCM.
 */
package com.lanvedor.auto.reply.application;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.plusedroid.ads.PlusedroidAdsManager;
import com.plusedroid.fcm.PlusedroidFCMManager;
import com.plusedroid.generics.moreapps.MoreAppsManager;
import com.plusedroid.safeguard.SafeguardManager;
import com.lanvedor.auto.reply.R;

import timber.log.Timber;

public class PlusedroidApplication extends Application {

    //Firebase remote configurations
    protected static FirebaseRemoteConfig sFirebaseRemoteConfig;

    /**
     * Defaults come from the remote_defaults XML resource and are used for any key the fetched
     * config lacks.
     */
    protected void initializeRemoteConfigDefaults() {
        //Initialize Firebase Remote Configuration with defaults
        sFirebaseRemoteConfig.setDefaults(R.xml.remote_defaults);
    }

    //Fetches the remote configuration and applies the ads settings once fetched
    protected void firebaseAdsInitialization() {
        sFirebaseRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // A failed fetch leaves the ads settings made at start-up in place.
                if (task.isSuccessful()) {
                    // Activates the fetched values before setUpAds reads them; otherwise the ads
                    // would be rebuilt with the old values.
                    sFirebaseRemoteConfig.activateFetched();
                    setUpAds();
                }

            }
        });
    }

    protected void setUpAds() {
        // Reads each setting from the currently active remote values. Long values are narrowed to
        // int, so numbers outside the int range wrap.
        PlusedroidAdsManager.AdsConfiguration configuration = new PlusedroidAdsManager.AdsConfiguration.AdsConfigurationBuilder(this)
                .enableAds(sFirebaseRemoteConfig.getBoolean("ads_enabled"))
                .enableNativeAds(sFirebaseRemoteConfig.getBoolean("ads_natives_enabled"))
                .enableInterstitialAds(sFirebaseRemoteConfig.getBoolean("ads_interstitials_enabled"))

                .showInterstitialsEvery((int) sFirebaseRemoteConfig.getLong("ads_show_interstitial_every"))
                .enableRandomModeBetween(sFirebaseRemoteConfig.getBoolean("ads_interstitial_random_mode"),
                        (int) sFirebaseRemoteConfig.getLong("ads_interstitial_random_min"),
                        (int) sFirebaseRemoteConfig.getLong("ads_interstitial_random_max"))

                .enableTimeProtection(sFirebaseRemoteConfig.getBoolean("ads_time_protection_enabled"),
                        (int) sFirebaseRemoteConfig.getLong("ads_time_protection_seconds"))
                .addTestDevices(getResources().getStringArray(R.array.test_devices))
                .build();
        PlusedroidAdsManager.getInstance().setConfiguration(configuration);
    }

    //Initialize ads system
    protected void initializePlusedroidAds() {
        Timber.d("Default initialization : Ads");

        //Initialize the ads manager and provide a context instance (the application object)
        PlusedroidAdsManager.init(this);

        //Apply the configuration from the currently active remote values
        setUpAds();

        //This functionality will fetch Firebase Remote Configuration and apply the ads settings
        firebaseAdsInitialization();
    }

    protected void initializePlusedroidFCM() {
        Timber.d("Default initialization : FCM");
        PlusedroidFCMManager.getInstance(this).init();
    }

    void initializeGenerics() {
        Timber.d("Default initialization : Generics");

        //Preloads Generic's json and images
        MoreAppsManager.getInstance(this).preloadJsonAndImages();
    }


    private void initializeSafeguard() {
        Timber.d("Default initialization : Safeguard");

        SafeguardManager.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //Initialization of Firebase Remote Configuration
        sFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        initializeRemoteConfigDefaults();
        // Activates values fetched during an earlier run, so the first ads setup uses them rather
        // than the defaults alone.
        sFirebaseRemoteConfig.activateFetched();

        initializeSafeguard();

        initializeGenerics();
        //Initialize FCM module
        initializePlusedroidFCM();
        initializePlusedroidAds();

        // Starts one more fetch with no listener. Its values are not applied here; they take
        // effect only when activateFetched is next called.
        sFirebaseRemoteConfig.fetch();
    }

}
