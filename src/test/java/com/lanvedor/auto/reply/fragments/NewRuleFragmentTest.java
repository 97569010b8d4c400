/*
 * Tests the rule editor fragment inside NewRuleActivity against rule 1 in Realm. Before each test,
 * open() forces the default time zone to UTC, builds the activity, pulls the fragment's private
 * binding by reflection and idles the looper; restore() puts the zone back. Most tests pause the
 * activity before reading rule 1 through stored(). The reply text test reads Realm without a
 * pause.
 */
package com.lanvedor.auto.reply.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.activities.NewRuleActivity;
import com.lanvedor.auto.reply.databinding.FragmentNewRuleBinding;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import io.realm.Realm;
import java.time.Duration;
import java.util.TimeZone;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewRuleFragmentTest {
    private final TimeZone zone = TimeZone.getDefault();
    private ActivityController<NewRuleActivity> c;
    private NewRuleFragment f;
    private FragmentNewRuleBinding b;

    @Before
    public void open() throws Exception {
        // Time labels are asserted as clock strings such as 11:00 for 39600000 ms, which holds
        // with the default zone at UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        c = Robolectric.buildActivity(NewRuleActivity.class).setup();
        f = (NewRuleFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_newRule);
        // The fragment keeps its binding in a private field named binding; renaming that field
        // breaks every test here.
        java.lang.reflect.Field field = NewRuleFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        b = (FragmentNewRuleBinding) field.get(f);
        idle();
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    private static void idle() {
        // Advancing the main looper by one second runs posted work such as pending binding updates
        // and dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static RealmRule stored() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Queries rule 1 again on each call, so it sees what the fragment has written by then.
            return realm.where(RealmRule.class).equalTo("id", 1).findFirst();
        }
    }

    private String s(int id) {
        return f.getString(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private LinearLayout days() {
        // The weekday buttons are this layout's first seven children, Monday first.
        return f.getView().findViewById(R.id.weekdays_stub);
    }

    private Dialog click(View v) {
        v.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Job 9: the editor shows rule 1. */
    @Test
    public void showsTheStoredRule() {
        assertEquals(s(R.string.default_rule_name), text(b.tvNewRuleName));
        assertEquals(s(R.string.reply_default_phrase), text(b.tvNewRuleReplyText));
        // Start and finish are equal here, and equal counts as not after the start, hence the
        // following-day suffix on the finish.
        assertEquals(s(R.string.from_time) + " 11:00", text(b.tvNewRuleStartTimeLabel));
        assertEquals(s(R.string.to_time) + " 11:00 " + s(R.string.following_day), text(b.tvNewRuleFinishTimeLabel));
        for (int i = 0; i < 7; i++) assertTrue(days().getChildAt(i).isSelected());
        assertTrue(b.checkboxNewRuleEnableForGroups.isChecked());
        // The group courtesy row is the info icon's parent; it is visible because groups are
        // enabled.
        assertEquals(View.VISIBLE, ((View) b.imageviewFragmentNewRuleGroupCourtesyInfo.getParent()).getVisibility());
        assertEquals(10, b.sliderContactCourtesyTime.getProgress());
        assertEquals(600, b.sliderGroupCourtesyTime.getProgress());
        assertEquals("10 s", text(b.tvNewRuleContactTimeSeconds));
        // 600 seconds is shown as minutes and seconds, 10:00 min, while 10 stays in seconds.
        assertEquals("10:00 min", text(b.tvNewRuleGroupTimeSeconds));
    }

    /** Job 10: the name dialog renames the rule, saved on pause. */
    @Test
    public void editsTheName() {
        // The name dialog opens from the label's parent row, prefilled with the current name.
        MaterialDialog d = (MaterialDialog) click((View) b.tvNewRuleNameLabel.getParent());
        assertEquals(s(R.string.default_rule_name), d.getInputEditText().getText().toString());
        d.getInputEditText().setText("Work");
        d.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals("Work", text(b.tvNewRuleName));
        // The new name shows on screen at once but reaches Realm only after the pause.
        c.pause();
        assertEquals("Work", stored().getRuleName());
    }

    /** Job 11: the reply dialog counts, limits, refuses blank and saves trimmed text at once. */
    @Test
    public void editsTheReplyText() {
        MaterialDialog d = (MaterialDialog) click((View) b.tvNewRuleReplyTextLabel.getParent());
        EditText edit = d.getCustomView().findViewById(R.id.edittext_dialog_reply_reply);
        TextView count = d.getCustomView().findViewById(R.id.textview_dialogReply_characterCount);
        View accept = d.getCustomView().findViewById(R.id.button_dialogReply_accept);
        assertEquals(s(R.string.reply_default_phrase).length() + "/100", text(count));
        // 150 characters are cut to the 100-character limit, and the counter follows.
        edit.setText("x".repeat(150));
        assertEquals(100, edit.length());
        assertEquals("100/100", text(count));
        // Whitespace alone counts as blank: a toast is shown and the dialog stays open.
        edit.setText("   ");
        accept.performClick();
        assertEquals(s(R.string.empty_reply_not_allowed), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        edit.setText("  Driving  ");
        accept.performClick();
        idle();
        assertFalse(d.isShowing());
        // Surrounding spaces are trimmed and the text is stored without any pause.
        assertEquals("Driving", stored().getReplyText());
        assertEquals("Driving", text(b.tvNewRuleReplyText));
    }

    /** Job 12: the time range dialog sets both times, saved on pause. */
    @Test
    public void editsTheTimeRange() {
        ((View) b.tvNewRuleTimeIntervalLabel.getParent()).performClick();
        // The time range dialog goes through the framework fragment manager, whose pending
        // transactions must run before the dialog can be found.
        c.get().getFragmentManager().executePendingTransactions();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first child of the dialog view holds the two pickers, start then finish.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
        TimePicker start = (TimePicker) pickers.getChildAt(0), end = (TimePicker) pickers.getChildAt(1);
        start.setCurrentHour(9);
        start.setCurrentMinute(30);
        end.setCurrentHour(17);
        end.setCurrentMinute(45);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(s(R.string.from_time) + " 09:30", text(b.tvNewRuleStartTimeLabel));
        assertEquals(s(R.string.to_time) + " 17:45", text(b.tvNewRuleFinishTimeLabel));
        c.pause();
        // 9:30 is 9.5 hours, or 34200000 ms; 17:45 is 17.75 hours, or 63900000 ms.
        assertEquals(34200000L, stored().getStartTime());
        assertEquals(63900000L, stored().getFinishTime());
    }

    /** Job 13: a day button toggles the day; the rule keeps the selected days as Calendar ids. */
    @Test
    public void togglesAWeekday() {
        View monday = days().getChildAt(0);
        monday.performClick();
        assertFalse(monday.isSelected());
        c.pause();
        // Calendar numbers Sunday 1 through Saturday 7. With Monday (2) turned off, the rest stay
        // in button order: Tuesday 3 to Saturday 7, then Sunday 1 last.
        assertArrayEquals(new byte[]{3, 4, 5, 6, 7, 1}, stored().getDaysEnabled());
    }

    /** Job 14: the groups checkbox and both sliders write back into the rule. */
    @Test
    public void checkboxAndSlidersWriteBack() {
        b.checkboxNewRuleEnableForGroups.performClick();
        b.sliderContactCourtesyTime.setProgress(30);
        b.sliderGroupCourtesyTime.setProgress(125);
        idle();
        assertEquals(View.GONE, ((View) b.imageviewFragmentNewRuleGroupCourtesyInfo.getParent()).getVisibility());
        assertEquals("30 s", text(b.tvNewRuleContactTimeSeconds));
        // 125 seconds shows as 2:05 min, that is two minutes and five seconds.
        assertEquals("2:05 min", text(b.tvNewRuleGroupTimeSeconds));
        c.pause();
        assertFalse(stored().isEnabledForGroups());
        assertEquals(30L, stored().getContactCourtesyTime());
        assertEquals(125L, stored().getGroupsCourtesyTime());
    }

    /** Job 15: each courtesy info icon shows its own tip. */
    @Test
    public void infoIconsShowTips() {
        assertEquals(s(R.string.minimum_time_between_auto_replies_contacts_info),
                text(click(b.imageviewFragmentNewRuleContactCourtesyInfo).findViewById(R.id.tvInfoText)));
        assertEquals(s(R.string.minimum_time_between_auto_replies_groups_info),
                text(click(b.imageviewFragmentNewRuleGroupCourtesyInfo).findViewById(R.id.tvInfoText)));
    }

    /** populateWeekDays maps Calendar days to Monday-first buttons; the rule keeps the selected ones in display order. */
    @Test
    public void weekdaysMapToButtonsAndBackInDisplayOrder() {
        // Sunday 1, Saturday 7 and Monday 2 light buttons 6, 5 and 0, so only index 0 and indices
        // 5 and 6 end up selected.
        f.populateWeekDays(new byte[]{1, 7, 2});
        for (int i = 0; i < 7; i++) assertEquals(i == 0 || i >= 5, days().getChildAt(i).isSelected());
        days().getChildAt(2).performClick();
        c.pause();
        // Clicking button 2 adds Wednesday, which is 4. The result follows button order, Monday,
        // Wednesday, Saturday, Sunday, not the input order.
        assertArrayEquals(new byte[]{2, 4, 7, 1}, stored().getDaysEnabled());
    }

    /** A finish not after the start gets the following-day suffix, also when only the finish changes; the group row follows the flag. */
    @Test
    public void bindingFollowsRuleChanges() {
        // 79200000 ms is 22:00 and 82800000 ms is 23:00. The finish comes after the start, so it
        // has no suffix, and with groups off the row is hidden.
        RealmRule r = new RealmRule(2, "n", true, 79200000L, 82800000L, new byte[0], 0, false, 0, 0, "r");
        f.setRule(r);
        idle();
        View groups = (View) b.imageviewFragmentNewRuleGroupCourtesyInfo.getParent();
        assertEquals(s(R.string.to_time) + " 23:00", text(b.tvNewRuleFinishTimeLabel));
        assertEquals(View.GONE, groups.getVisibility());
        // The rule changes through its setters with no new setRule call. After idling, the 06:00
        // finish, earlier than the 22:00 start, gets the suffix and the group row reappears.
        r.setFinishTime(21600000L);
        r.setEnabledForGroups(true);
        idle();
        assertEquals(s(R.string.to_time) + " 06:00 " + s(R.string.following_day), text(b.tvNewRuleFinishTimeLabel));
        assertEquals(View.VISIBLE, groups.getVisibility());
        assertTrue(b.checkboxNewRuleEnableForGroups.isChecked());
    }
}
