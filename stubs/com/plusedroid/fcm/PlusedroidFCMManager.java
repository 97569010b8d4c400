// Stands in for the maker's FCM manager: no push server reaches here; it only keeps the listener.
package com.plusedroid.fcm;

import android.content.Context;

import com.plusedroid.fcm.model.OnFcmMessage;

public class PlusedroidFCMManager {
    private static final PlusedroidFCMManager INSTANCE = new PlusedroidFCMManager();
    private OnFcmMessage listener;

    public static PlusedroidFCMManager getInstance(Context context) {
        return INSTANCE;
    }

    public void init() {
        init(null);
    }

    public void init(OnFcmMessage listener) {
        this.listener = listener;
    }
}
