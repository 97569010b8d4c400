// Stands in for the maker's more-apps screen: adds its fragment once and passes colours on.
package com.plusedroid.generics.moreapps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public abstract class MoreAppsActivityBase extends AppCompatActivity {
    private MoreAppsFragmentBase fragment;

    protected abstract MoreAppsFragmentBase getMoreAppsFragment();

    protected abstract int getFragmentContainerId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        fragment = (MoreAppsFragmentBase) manager.findFragmentById(getFragmentContainerId());
        if (fragment == null) {
            fragment = getMoreAppsFragment();
            manager.beginTransaction().add(getFragmentContainerId(), fragment).commitNow();
        }
    }

    protected MoreAppsFragmentBase getCurrentFragment() {
        return fragment;
    }

    protected void setRefreshSchemeColors(int[] colorResIds) {
        fragment.setRefreshSchemeColors(colorResIds);
    }
}
