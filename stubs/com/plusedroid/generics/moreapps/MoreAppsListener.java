// Stands in for the maker's more-apps listener: told which listed app was tapped.
package com.plusedroid.generics.moreapps;

import com.plusedroid.generics.model.AppInfoModel;

public interface MoreAppsListener {
    void onAppClicked(AppInfoModel appInfoModel);
}
