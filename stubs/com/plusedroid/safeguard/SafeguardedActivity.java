// Stands in for the maker's safeguarded activity: no guarding, only forwards to the hooks.
package com.plusedroid.safeguard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class SafeguardedActivity extends AppCompatActivity {

    protected abstract void onCreateSafeguarded(@Nullable Bundle savedInstanceState);

    protected abstract void onDestroySafeguarded();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateSafeguarded(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        onDestroySafeguarded();
        super.onDestroy();
    }
}
