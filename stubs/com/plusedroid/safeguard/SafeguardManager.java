// Stands in for the maker's safeguard manager: it only keeps the application it was given.
package com.plusedroid.safeguard;

import android.app.Application;

public class SafeguardManager {
    private static final SafeguardManager INSTANCE = new SafeguardManager();
    private Application application;

    public static SafeguardManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
