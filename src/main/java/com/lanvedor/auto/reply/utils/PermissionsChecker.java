/*
 * Tells whether the user has granted this app notification access by reading the secure setting
 * that lists enabled notification listeners.
 */
package com.lanvedor.auto.reply.utils;

import android.content.Context;
import android.provider.Settings;

public class PermissionsChecker {

    private Context applicationContext;

    public PermissionsChecker(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public boolean isNotificationPermissionGranted() {
        String enabledListeners = Settings.Secure.getString(applicationContext.getContentResolver(), "enabled_notification_listeners");
        String myApp = applicationContext.getPackageName();

        // The setting is null when no listener is enabled; otherwise a substring test for the
        // package name decides, so any entry containing it counts.
        if (enabledListeners != null && enabledListeners.contains(myApp)) {
            return true;
        } else {
            return false;
        }

    }

}
