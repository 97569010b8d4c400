/*
 * Builds MoreAppsActivity and checks its action bar, Up target, list contents and what a tap
 * starts. The list is found by scanning the children of the first child of layout_more_apps, so
 * the test relies on that nesting and on more_apps.json holding three apps.
 */
package com.lanvedor.auto.reply.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvedor.auto.reply.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    /**
     * Shows the bar with the app name and Up back to the main screen; lists the apps from
     * more_apps.json; a tap logs a search and opens the app's store page.
     */
    @Test
    public void listsMakersAppsAndOpensStorePage() {
        MoreAppsActivity a = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        ActionBar bar = a.getSupportActionBar();
        assertEquals(a.getString(R.string.app_name), bar.getTitle().toString());
        // DISPLAY_HOME_AS_UP is one bit among the display options, so it is tested with a mask.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(),
                a.getSupportParentActivityIntent().getComponent().getClassName());
        ViewGroup refresh = (ViewGroup) ((ViewGroup) a.findViewById(R.id.layout_more_apps)).getChildAt(0);
        ListView list = null;
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ListView) list = (ListView) refresh.getChildAt(i);
        }
        // If no child is a ListView, list stays null and this line throws instead of failing an
        // assertion.
        assertEquals(3, list.getCount());
        assertTrue(list.getItemAtPosition(0).toString().startsWith("Lanvedor Notes"));
        shadowOf(list).performItemClick(0);
        // The tap logs the tapped app's package as a search query before opening the market
        // details URI for that same package.
        assertTrue(ShadowLog.getLogsForTag("Answers").stream()
                .anyMatch(l -> l.msg.equals("search query=com.lanvedor.notes")));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.lanvedor.notes"), store.getData());
    }
}
