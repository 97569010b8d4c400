// Stands in for the maker's more-apps loader: reads the bundled asset more_apps.json; no images.
package com.plusedroid.generics.moreapps;

import android.content.Context;

import com.plusedroid.generics.model.AppInfoModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MoreAppsManager {
    private static final MoreAppsManager INSTANCE = new MoreAppsManager();
    private Context context;
    private List<AppInfoModel> apps;

    public static MoreAppsManager getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    public void preloadJsonAndImages() {
        List<AppInfoModel> loaded = new ArrayList<>();
        try (InputStream in = context.getAssets().open("more_apps.json")) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                loaded.add(new AppInfoModel(app.getString("name"),
                        app.getString("packageName"), app.optString("description")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read more_apps.json", e);
        }
        apps = loaded;
    }

    List<AppInfoModel> getApps() {
        if (apps == null) preloadJsonAndImages();
        return apps;
    }
}
