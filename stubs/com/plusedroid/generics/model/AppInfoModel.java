// Stands in for the maker's app entry: name, package and a short description, which the list shows.
package com.plusedroid.generics.model;

public class AppInfoModel {
    private final String name, packageName, description;

    public AppInfoModel(String name, String packageName, String description) {
        this.name = name;
        this.packageName = packageName;
        this.description = description;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return name + "\n" + description;
    }
}
