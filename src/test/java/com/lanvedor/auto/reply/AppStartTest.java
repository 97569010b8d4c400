/*
 * Drives a full start in Robolectric. It checks the Application type, the default rule 1 seeded in
 * Realm, the ongoing notification and the remote config share link. It then resolves the launcher
 * intent, builds that activity, prints the visible texts and draws the window into a PNG.
 * collectTexts feeds both the printed list and the label assertion.
 */
package com.lanvedor.auto.reply;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanvedor.auto.reply.activities.IntroActivity;
import com.lanvedor.auto.reply.application.AutoReplyApplication;
import com.lanvedor.auto.reply.model.realm.RealmRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import io.realm.Realm;

/**
 * Starts the app as a user would: its Application, then the launcher activity. Also the README's
 * start command: it prints what the first screen shows and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startSetsUpTheAppAndShowsTheIntro() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AutoReplyApplication);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Rule 1 is the seeded default. 39600000 ms is 11 hours, so start and finish both sit
            // at 11:00, and days 1 to 7 cover the whole week.
            RealmRule rule = realm.where(RealmRule.class).equalTo("id", 1).findFirst();
            assertEquals(app.getString(R.string.default_rule_name), rule.getRuleName());
            assertEquals(app.getString(R.string.reply_default_phrase), rule.getReplyText());
            assertEquals(39600000L, rule.getStartTime());
            assertEquals(39600000L, rule.getFinishTime());
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7}, rule.getDaysEnabled());
            assertTrue(rule.isEnabledForGroups());
            // Courtesy times are in seconds: 10 for contacts, and 600, which is ten minutes, for
            // groups.
            assertEquals(10L, rule.getContactCourtesyTime());
            assertEquals(600L, rule.getGroupsCourtesyTime());
        }
        // The app posts its ongoing notification under id 1235 during start, before any activity
        // has been built.
        Notification ongoing = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1235);
        assertEquals(app.getString(R.string.noti_answering_messages),
                ongoing.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(FirebaseRemoteConfig.getInstance().getString("share_link").startsWith("https://"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to visible, so the decor
        // view can be inspected and drawn.
        View screen = Robolectric.buildActivity(IntroActivity.class, launch).setup().get()
                .getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collectTexts(screen, shown);
        System.out.println("Screen shows:" + shown);
        assertTrue(shown.toString().contains(app.getString(R.string.label_grant_access)));

        // Drawing yields real pixels only because the class runs in native graphics mode. The
        // target directory must already exist, or the stream fails to open.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder shown) {
        // A hidden view prunes its whole subtree, so texts under a GONE or INVISIBLE container are
        // never reported.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped. Each shown text goes on its own indented line, in
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
