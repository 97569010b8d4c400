/*
 * Robolectric tests for three helpers: WhatsNotificationExtractor, which turns a notification's
 * title, text and summary lines into a ReceivedWhatsAppMessage or null; RuleConditionsChecker's
 * hour-and-minute window check; and StringFormatter's seekbar and clock formatting. extract builds
 * a bare Notification with the fixed time 42, so the message time can be checked.
 */
package com.lanvedor.auto.reply.utils;

import static com.lanvedor.auto.reply.model.ReceivedWhatsAppMessage.MessageType.*;
import static org.junit.Assert.*;

import android.app.Notification;
import android.text.SpannableString;

import com.lanvedor.auto.reply.model.ReceivedWhatsAppMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static ReceivedWhatsAppMessage extract(CharSequence title, String text, CharSequence... lines) {
        Notification n = new Notification();
        n.when = 42;
        n.extras.putCharSequence(Notification.EXTRA_TITLE, title);
        n.extras.putCharSequence("android.text", text);
        // With no lines passed the varargs array is empty, so the text-lines extra is always set,
        // possibly to an empty array.
        n.extras.putCharSequenceArray(Notification.EXTRA_TEXT_LINES, lines);
        return new WhatsNotificationExtractor(RuntimeEnvironment.getApplication()).extractWhatsAppMessage(n);
    }

    /** Contact, group, summary lines, styled titles, message types, and rejected notifications. */
    @Test
    public void extractsWhatsAppMessages() {
        ReceivedWhatsAppMessage m = extract("Bob", " hello ");
        assertEquals("Bob", m.getConverName());
        assertEquals("hello", m.getText());
        assertFalse(m.isfromGroup());
        assertEquals(TEXT, m.getType());
        assertEquals(42, m.getTime());
        // The part behind " @ " names the group, and the sender is moved in front of the text.
        m = extract("Ann @ Team", "hi");
        assertEquals("Team", m.getConverName());
        assertEquals("Ann: hi", m.getText());
        assertTrue(m.isfromGroup());
        // With the app name as title the last summary line is used, split at its first ": " into
        // sender and text, so a colon inside the message stays in the text; a line with no "name:
        // " prefix gives null.
        m = extract("WhatsApp", null, "Bob: yo", "Anna: hi");
        assertEquals("Anna", m.getConverName());
        assertEquals("hi", m.getText());
        assertEquals("Note: 5 pm", extract("WhatsApp", null, "Anna: Note: 5 pm").getText());
        assertNull(extract("WhatsApp", null, "Meeting at 10:30"));
        assertEquals("Bob", extract(new SpannableString("Bob"), "hi").getConverName());
        assertNull(extract(null, "hi"));
        assertNull(extract("Bob", null));
        // The type comes from the text: a leading symbol with "Photo" is an image, and another
        // with "Voice message" and a duration is audio, while the same symbol followed by other
        // words stays text.
        assertEquals(IMAGE, extract("Ann @ Team", "\uD83D\uDCF7 Photo").getType());
        assertEquals(AUDIO, extract("Bob", "\uD83C\uDFA4 Voice message (0:07)").getType());
        assertEquals(TEXT, extract("Bob", "\uD83C\uDFA4 Voice memo").getType());
        // Summary counts such as "3 new messages", and an empty title or text, all give null.
        assertNull(extract("Bob", "3 new messages"));
        assertNull(extract("WhatsApp", "5 messages from 2 chats"));
        assertNull(extract("", "hi"));
        assertNull(extract("Bob", ""));
    }

    /** Inside/outside a day window, a window past midnight, and equal ends meaning all day. */
    @Test
    public void timeBetweenInterval() {
        RuleConditionsChecker c = new RuleConditionsChecker();
        assertTrue(c.isTimeBetweenInterval(new GregorianCalendar(2024, 0, 1, 9, 0), 9, 0, 17, 30));
        assertTrue(c.isTimeBetweenInterval(new GregorianCalendar(2024, 0, 1, 17, 29), 9, 0, 17, 30));
        // The window includes its start and excludes its end: 9:00 is in, 17:29 is in, 17:30 is
        // out.
        assertFalse(c.isTimeBetweenInterval(new GregorianCalendar(2024, 0, 1, 17, 30), 9, 0, 17, 30));
        assertFalse(c.isTimeBetweenInterval(new GregorianCalendar(2024, 0, 1, 8, 59), 9, 0, 17, 30));
        // An end before the start wraps past midnight, so 23:15 and 5:59 lie inside 22:00–6:00 but
        // noon does not; equal ends cover the whole day, as 3:00 inside 11:00–11:00 shows.
        assertTrue(c.isTimeBetweenInterval(new GregorianCalendar(2024, 0, 1, 23, 15), 22, 0, 6, 0));
        assertTrue(c.isTimeBetweenInterval(new GregorianCalendar(2024, 0, 1, 5, 59), 22, 0, 6, 0));
        assertFalse(c.isTimeBetweenInterval(new GregorianCalendar(2024, 0, 1, 12, 0), 22, 0, 6, 0));
        assertTrue(c.isTimeBetweenInterval(new GregorianCalendar(2024, 0, 1, 3, 0), 11, 0, 11, 0));
    }

    /** Seekbar values in seconds or m:ss minutes; simple time as HH:mm in the default zone. */
    @Test
    public void formatsTimes() {
        // Below 60 the value is shown in seconds; from 60 on it is shown as minutes and
        // zero-padded seconds, so 125 gives 2:05.
        assertEquals("59 s", StringFormatter.formatSeekbarValues(RuntimeEnvironment.getApplication(), 59));
        assertEquals("1:00 min", StringFormatter.formatSeekbarValues(RuntimeEnvironment.getApplication(), 60));
        assertEquals("2:05 min", StringFormatter.formatSeekbarValues(RuntimeEnvironment.getApplication(), 125));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            // 39 900 000 ms is 11:05 UTC on 1 Jan 1970, which GMT+02:00 shows as 13:05.
            assertEquals("13:05", StringFormatter.formatSimpleTime(39_900_000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
