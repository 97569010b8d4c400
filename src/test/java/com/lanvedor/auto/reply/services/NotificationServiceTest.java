/*
 * Robolectric tests that feed built notifications straight into
 * NotificationService.onNotificationPosted, then check the conversations stored in the default
 * Realm and the replies sent. A reply is seen as a broadcast of the notification's "reply"
 * PendingIntent carrying RemoteInput results, which replies() reads back from the application's
 * shadow. The helpers rule and lastTime edit the rule with id 1 and a conversation's last message
 * time inside Realm transactions, to steer the courtesy-time and group checks. The last two tests
 * call MessageSender and AutoReplyRealmManager directly.
 */
package com.lanvedor.auto.reply.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.TestSupport;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.model.realm.RealmConversation;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.utils.AutoReplyRealmManager;
import com.lanvedor.auto.reply.utils.MessageSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private static final String P = "com.lanvedor";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read once when the test instance is made, before the service below is built; post times are
     * offsets from it, and a time before it is ignored by the service.
     */
    private final long now = System.currentTimeMillis();
    private final NotificationService s = Robolectric.buildService(NotificationService.class).create().get();

    private void post(String pkg, String title, String text, long when) {
        // The reply action exists only inside a WearableExtender, with a RemoteInput keyed
        // "reply"; FLAG_MUTABLE lets the sender add RemoteInput results to the intent when it
        // fires it.
        PendingIntent pi = PendingIntent.getBroadcast(app, 0, new Intent("reply"), PendingIntent.FLAG_MUTABLE);
        Notification n = new Notification.Builder(app, "c").extend(new Notification.WearableExtender().addAction(
                new Notification.Action.Builder(null, "Reply", pi).addRemoteInput(new RemoteInput.Builder("reply").build()).build())).build();
        n.extras.putString(Notification.EXTRA_TITLE, title);
        // "android.text" is the value of Notification.EXTRA_TEXT, so this is the notification's
        // ordinary body text.
        n.extras.putCharSequence("android.text", text);
        n.when = when;
        s.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, n, Process.myUserHandle(), when));
    }

    private List<String> replies() {
        // Every broadcast with action "reply" is turned into the text the sender stored under the
        // RemoteInput key "reply".
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "reply".equals(i.getAction()))
                .map(i -> RemoteInput.getResultsFromIntent(i).getCharSequence("reply").toString()).collect(Collectors.toList());
    }

    private static RealmConversation conv(String name) {
        return Realm.getDefaultInstance().where(RealmConversation.class).equalTo("mConversationName", name).findFirst();
    }

    private static void rule(Consumer<RealmRule> change) {
        Realm.getDefaultInstance().executeTransaction(r -> change.accept(r.where(RealmRule.class).equalTo("id", 1).findFirst()));
    }

    private static void lastTime(String name, long time) {
        Realm.getDefaultInstance().executeTransaction(r -> conv(name).setLastMessageTime(time));
    }

    /** A contact's message is stored and answered with the rule's text, attribution and link. */
    @Test
    public void repliesToContactThroughReplyAction() {
        post(P, "Bob", "hello", now + 1000);
        String nl = System.lineSeparator();
        // The expected reply is the default phrase, a blank line, the attribution in WhatsApp
        // italic and bold markup, then the store link, all joined with the platform line
        // separator.
        assertEquals(List.of(app.getString(R.string.reply_default_phrase) + nl + nl + "_Reply sent by_ *Auto Reply*" + nl
                + "https://play.google.com/store/apps/details?id=com.lanvedor.auto.reply"), replies());
        RealmConversation c = conv("Bob");
        assertFalse(c.isGroup());
        assertEquals("hello", c.getLastMessage().getText());
        assertEquals(now + 1000, c.getLastMessageTime());
    }

    /** Contacts wait the contact courtesy, groups the group courtesy and only when the rule allows groups. */
    @Test
    public void courtesyTimesAndGroups() {
        post(P, "Bob", "one", now + 1000);
        post(P, "Bob", "two", now + 2000);
        assertEquals(1, replies().size());
        // Bob's second message, one second after the first, gets no reply; moving his last message
        // time 60 s back lets the third one through.
        lastTime("Bob", now - 60_000);
        post(P, "Bob", "three", now + 3000);
        assertEquals(2, replies().size());
        // A title of the form "sender @ name" makes a group conversation named after the part
        // behind " @ "; its first message is answered at once.
        post(P, "Ann @ Team", "hi", now + 4000);
        assertTrue(conv("Team").isGroup());
        assertEquals(3, replies().size());
        // For the group a 60 s gap is not enough but 700 s is, so the group courtesy is longer
        // than the contact one.
        lastTime("Team", now - 60_000);
        post(P, "Ann @ Team", "again", now + 5000);
        assertEquals(3, replies().size());
        lastTime("Team", now - 700_000);
        post(P, "Ann @ Team", "more", now + 6000);
        assertEquals(4, replies().size());
        rule(r -> r.setEnabledForGroups(false));
        // Reset again because the previous post set the last message time to its own time; with
        // groups disabled even a 700 s gap gives no reply.
        lastTime("Team", now - 700_000);
        post(P, "Ann @ Team", "last", now + 7000);
        assertEquals(4, replies().size());
    }

    /** Old messages, other packages and a repeat of the last text within 60 s are skipped. */
    @Test
    public void skipsOldOtherPackageAndDuplicateMessages() {
        // A time before now and a package other than P are both dropped before anything is stored.
        post(P, "Old", "hi", now - 1000);
        post("com.other", "Other", "hi", now + 1000);
        assertNull(conv("Old"));
        assertNull(conv("Other"));
        post(P, "Bob", "hi", now + 2000);
        // The same text 30 s later is skipped as a repeat, so the stored last message keeps time
        // now + 2000; the repeat 61 s after the first is stored, yet only the first of Bob's
        // messages is answered.
        post(P, "Bob", "hi", now + 32_000);
        assertEquals(now + 2000, conv("Bob").getLastMessage().getTime());
        post(P, "Bob", "hi", now + 63_000);
        assertEquals(now + 63_000, conv("Bob").getLastMessage().getTime());
        assertEquals(1, replies().size());
    }

    /** Replies only while the current time lies in the rule's From/To window. */
    @Test
    public void repliesOnlyInsideRuleWindow() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        try {
            // A window from one to two hours ahead excludes the current moment, so Bob's
            // conversation is stored without a reply; a window from an hour ago to an hour ahead
            // gives Ann a reply.
            rule(r -> { r.setStartTime(now + 3_600_000); r.setFinishTime(now + 7_200_000); });
            post(P, "Bob", "hi", now + 1000);
            assertNotNull(conv("Bob"));
            assertEquals(0, replies().size());
            rule(r -> { r.setStartTime(now - 3_600_000); r.setFinishTime(now + 3_600_000); });
            post(P, "Ann", "hi", now + 2000);
            assertEquals(1, replies().size());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A disabled app neither stores nor answers. */
    @Test
    public void disabledAppDoesNothing() throws Exception {
        TestSupport.resetPreferences();
        try {
            AppPreferencesHandler.getInstance(app).saveApplicationStatus(false);
            post(P, "Bob", "hi", now + 1000);
            assertNull(conv("Bob"));
            assertEquals(0, replies().size());
        } finally {
            TestSupport.resetPreferences();
        }
    }

    /** Without a stored notification for the conversation nothing is sent. */
    @Test
    public void sendWithoutNotificationFails() {
        assertFalse(new MessageSender(app).sendMessage("Nobody here", "x"));
    }

    /** Conversation keys start at 0 and continue after the highest stored one. */
    @Test
    public void nextConversationKey() {
        AutoReplyRealmManager m = new AutoReplyRealmManager();
        // The next key is one above the highest stored id, not the count or the last one inserted:
        // none stored gives 0, ids 7 and 3 give 8.
        assertEquals(0, m.getNextConversationPrimaryKey());
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.copyToRealm(new RealmConversation(7, "A", false));
            r.copyToRealm(new RealmConversation(3, "B", false));
        });
        assertEquals(8, m.getNextConversationPrimaryKey());
    }
}
