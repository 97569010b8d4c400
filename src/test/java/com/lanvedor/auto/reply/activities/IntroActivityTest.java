/*
 * Drives the single notification-access slide of IntroActivity through Robolectric, reading
 * started intents, dialogs and toasts from shadows. The one test runs in a fixed order because it
 * checks the refusal before granting access.
 */
package com.lanvedor.auto.reply.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lanvedor.auto.reply.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /** Grant button, info tooltip, Done refused without access, then granted: Done goes to MainActivity. */
    @Test
    public void notificationSlideGatesDoneOnAccess() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<IntroActivity> c = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity a = c.get();
        // The Done button lives in the intro library's own layout, hence the library's R class.
        View done = a.findViewById(com.github.paolorotolo.appintro.R.id.done);

        a.findViewById(R.id.btGrantReadNotifications).performClick();
        // The grant button sends the user to the system notification listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(a).getNextStartedActivity().getAction());

        a.findViewById(R.id.ivReadNotificationsInfo).performClick();
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.tvInfoText);
        assertEquals(app.getString(R.string.notification_permissions_info), info.getText().toString());

        done.performClick();
        assertEquals(app.getString(R.string.intro_notification_perm_not_granted), ShadowToast.getTextOfLatestToast());
        // A refused Done starts nothing and leaves the intro open.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // Access is granted by writing this package's listener component into the secure setting;
        // the pause and resume let the slide read it again.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.services.NotificationService");
        c.pause().resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvAlreadyGranted).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.overlayGrantStuff).getVisibility());
        done.performClick();
        // With access granted, onDonePressed starts MainActivity and finishes the intro.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
