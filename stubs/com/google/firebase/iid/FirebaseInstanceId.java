// Stands in for Firebase Instance ID: a random UUID made once per install, kept in preferences.
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.firebase.AppContext;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getId() {
        SharedPreferences prefs = AppContext.get()
                .getSharedPreferences("firebase_instance_id", 0);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
