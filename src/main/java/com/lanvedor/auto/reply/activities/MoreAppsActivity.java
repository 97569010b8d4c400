/*
 * Shows the shared more-apps list in this app's own layout, adding a small native ad, colors for
 * the refresh indicator and Answers analytics. The base class gets its fragment and container from
 * getMoreAppsFragment and getFragmentContainerId. This class then registers itself as that
 * fragment's listener, so app clicks are logged in onAppClicked. The ads follow the activity
 * through pause, resume and destroy.
 */
package com.lanvedor.auto.reply.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.plusedroid.ads.AdManager;
import com.plusedroid.generics.model.AppInfoModel;
import com.plusedroid.generics.moreapps.MoreAppsActivityBase;
import com.plusedroid.generics.moreapps.MoreAppsFragmentBase;
import com.plusedroid.generics.moreapps.MoreAppsListener;
import com.lanvedor.auto.reply.R;

public class MoreAppsActivity extends MoreAppsActivityBase
        implements MoreAppsListener {
    private AdManager adManager;

    @Override
    protected MoreAppsFragmentBase getMoreAppsFragment() {
        return new MoreAppsFragmentBase();
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.layout_more_apps;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_apps_with_native);
        // The action bar can be null if the theme supplies none, so the up arrow is enabled only
        // when one exists.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The layout is set before super.onCreate, and getCurrentFragment is read only after it.
        super.onCreate(savedInstanceState);

        getCurrentFragment().setMoreAppsListener(this);

        adManager = new AdManager.AdManagerBuilder(this)
                .enableNativeOnView(R.id.ads, R.string.NATIVE_SMALL_UNIT_ID)
                .build();
        adManager.initializeAds();

        // Passes color resource ids for the refresh indicator, in order: the primary dark color,
        // the accent and the primary color.
        setRefreshSchemeColors(new int[]{R.color.colorPrimaryDark,
                R.color.colorAccent, R.color.colorPrimary});

        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("MoreApps"));
    }

    @Override
    public void onAppClicked(AppInfoModel appInfoModel) {
        // The clicked app's package name is logged as a search query.
        Answers.getInstance().logSearch(new SearchEvent()
                .putQuery(appInfoModel.getPackageName()));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, and the native ad is released afterwards.
        adManager.destroyAds();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adManager.pauseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeAds();
    }
}
