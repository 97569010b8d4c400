/*
 * Builds MainActivity fresh in each test through start() and checks its toolbar, drawer, enable
 * switch, rule editor, share, store and back handling. setUp drops the stored
 * AppPreferencesHandler instance so it binds to the current test's Application. nav() drives
 * drawer entries by calling onNavigationItemSelected directly and returns the intent that was
 * started.
 */
package com.lanvedor.auto.reply.activities;

import static android.view.View.FIND_VIEWS_WITH_TEXT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.TestSupport;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity a;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetPreferences();
    }

    private MainActivity start() {
        // Also stores the activity in a, which nav() and the tests read afterwards.
        return a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent nav(int id) {
        // The item is looked up in the real navigation view's menu, so an id absent from the
        // drawer yields a null item.
        a.onNavigationItemSelected(((NavigationView) a.findViewById(R.id.nav_view)).getMenu().findItem(id));
        return shadowOf(a).getNextStartedActivity();
    }

    /** Toolbar, drawer, stored status on the switch, rule 1 editor and native-ad container. */
    @Test
    public void mainScreenShowsStoredStatusAndRule() {
        // Saved before start() so the switch is set from storage rather than from a default.
        AppPreferencesHandler.getInstance(app).saveApplicationStatus(false);
        start();
        assertNotNull(a.getSupportActionBar());
        assertEquals(a.getTitle(), ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        assertTrue(a.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertFalse(((SwitchCompat) a.findViewById(R.id.switch_main_enableAutoReply)).isChecked());
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(R.id.framelayout_main_newRuleFragmentContainer)
                .findViewsWithText(found, app.getString(R.string.default_rule_name), FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        assertTrue(a.findViewById(R.id.framelayout_main_nativeContainer) instanceof ViewGroup);
    }

    /** Clicking the switch saves the status and removes / shows the ongoing notification. */
    @Test
    public void switchSavesStatusAndTogglesNotification() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        View s = start().findViewById(R.id.switch_main_enableAutoReply);
        // With the default enabled status, the ongoing notification is posted by the time the
        // screen is up. Each click flips both the stored status and the notification's presence.
        assertNotNull(nm.getNotification(1235));
        s.performClick();
        assertFalse(AppPreferencesHandler.getInstance(app).isApplicationEnabled());
        assertNull(nm.getNotification(1235));
        s.performClick();
        assertTrue(AppPreferencesHandler.getInstance(app).isApplicationEnabled());
        assertNotNull(nm.getNotification(1235));
    }

    /** Share from the options menu and the drawer: chooser around ACTION_SEND, invite logged. */
    @Test
    public void shareOpensChooserAndLogsInvite() {
        start();
        shadowOf(a).clickMenuItem(R.id.action_main_share);
        // One chooser comes from the options menu and one from the drawer; both must wrap the same
        // ACTION_SEND text.
        Intent[] choosers = {shadowOf(a).getNextStartedActivity(), nav(R.id.nav_share_app)};
        String text = app.getString(R.string.install) + " " + app.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=com.lanvedor.auto.reply";
        for (Intent c : choosers) {
            assertEquals(Intent.ACTION_CHOOSER, c.getAction());
            Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        }
        // Each share logs one invite under the Answers tag, so the two shares give a count of
        // exactly 2.
        assertEquals(2, ShadowLog.getLogsForTag("Answers").stream()
                .filter(l -> l.msg.equals("invite method=AppShare")).count());
    }

    /** More apps (menu and drawer) starts MoreAppsActivity; rate opens this app's store page. */
    @Test
    public void moreAppsAndRateOpenTheirScreens() {
        start();
        shadowOf(a).clickMenuItem(R.id.menuMoreApps);
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MoreAppsActivity.class.getName(), nav(R.id.nav_more_apps).getComponent().getClassName());
        // Rate opens the market scheme URI for this package rather than a web page.
        Intent rate = nav(R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.lanvedor.auto.reply"), rate.getData());
    }

    /** Back closes an open drawer first, then leaves. */
    @Test
    public void backClosesDrawerBeforeLeaving() {
        DrawerLayout d = start().findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is open at once.
        d.openDrawer(GravityCompat.START, false);
        assertTrue(d.isDrawerOpen(GravityCompat.START));
        a.onBackPressed();
        // Closing animates. The looper is advanced, computeScroll steps the drawer's scroller, and
        // idling again runs what that posted; after that the drawer reads closed.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
        d.computeScroll();
        shadowOf(a.getMainLooper()).idle();
        assertFalse(d.isDrawerOpen(GravityCompat.START));
        // The first back only closed the drawer; the second, with nothing open, finishes the
        // activity.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
