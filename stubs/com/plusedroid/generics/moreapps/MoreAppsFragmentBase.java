// Stands in for the maker's more-apps fragment: a pull-to-refresh list, built in code, of the apps
// from MoreAppsManager; a tap tells the listener and opens that app's store page.
package com.plusedroid.generics.moreapps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.plusedroid.generics.model.AppInfoModel;

public class MoreAppsFragmentBase extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    private MoreAppsListener listener;
    private int[] colorResIds = {};
    private SwipeRefreshLayout refreshLayout;
    private ArrayAdapter<AppInfoModel> adapter;

    public void setMoreAppsListener(MoreAppsListener listener) {
        this.listener = listener;
    }

    public void setRefreshSchemeColors(int[] colorResIds) {
        this.colorResIds = colorResIds;
        if (refreshLayout != null && colorResIds.length > 0) {
            refreshLayout.setColorSchemeResources(colorResIds);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        adapter.addAll(MoreAppsManager.getInstance(getContext()).getApps());
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        refreshLayout = new SwipeRefreshLayout(getContext());
        refreshLayout.addView(list);
        refreshLayout.setOnRefreshListener(this);
        setRefreshSchemeColors(colorResIds);
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        MoreAppsManager manager = MoreAppsManager.getInstance(getContext());
        manager.preloadJsonAndImages();
        adapter.clear();
        adapter.addAll(manager.getApps());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfoModel app = adapter.getItem(position);
        if (listener != null) listener.onAppClicked(app);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + app.getPackageName())));
    }
}
