/*
 * Keeps one shared wrapper around the default SharedPreferences file and stores the app's on/off
 * state in it under the key app_status.
 */
package com.lanvedor.auto.reply.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferencesHandler {

    private final SharedPreferences preferences;


    private static AppPreferencesHandler instance;

    private AppPreferencesHandler(Context applicationContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
    }

    public static AppPreferencesHandler getInstance(Context context) {
        if (instance == null) {
            // Stores the application context rather than the caller's, since the single instance
            // lives as long as the process.
            instance = new AppPreferencesHandler(context.getApplicationContext());
        }

        return instance;
    }

    public void saveApplicationStatus(boolean appStatus){
        preferences.edit().putBoolean("app_status", appStatus).apply();
    }

    public boolean isApplicationEnabled(){
        // Reports enabled when no status has been saved yet.
        return preferences.getBoolean("app_status", true);
    }

}
