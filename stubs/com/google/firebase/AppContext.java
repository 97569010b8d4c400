// Part of the Firebase stand-ins: finds the running application's context, which the real
// library is handed at start-up.
package com.google.firebase;

import android.content.Context;

public final class AppContext {

    public static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
