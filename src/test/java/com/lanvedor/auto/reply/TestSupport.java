package com.lanvedor.auto.reply;

import com.lanvedor.auto.reply.application.AppPreferencesHandler;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static singletons across tests while each test gets a new Application; this
 * drops the stored preferences handler so it binds to the current one.
 */
public final class TestSupport {

    public static void resetPreferences() throws Exception {
        Field instance = AppPreferencesHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
