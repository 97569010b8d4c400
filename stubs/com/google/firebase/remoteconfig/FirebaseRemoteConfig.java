// Stands in for Firebase Remote Config: defaults come from the app's XML; no server is reached,
// so a fetch succeeds at once with no new values and the active values stay the defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.AppContext;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private boolean fetched;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setDefaults(int xmlResId) {
        defaults.clear();
        XmlResourceParser xml = AppContext.get().getResources().getXml(xmlResId);
        try {
            String key = null;
            for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("key".equals(xml.getName())) key = xml.nextText().trim();
                else if ("value".equals(xml.getName())) defaults.put(key, xml.nextText());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad remote config defaults", e);
        } finally {
            xml.close();
        }
    }

    public Task<Void> fetch() {
        fetched = true;
        return Tasks.forResult(null);
    }

    public boolean activateFetched() {
        boolean activated = fetched;
        fetched = false;
        return activated;
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /**
     * Only "true" in any case, or "1", counts as true here; the real Remote Config also accepts
     * values such as "yes", "on", "y" and "t".
     */
    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
