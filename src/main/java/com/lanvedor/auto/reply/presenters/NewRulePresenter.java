/*
 * Edits one reply rule, chosen by the id given to the constructor, and keeps the view in step with
 * it. start must come first: it opens the default Realm, loads a detached copy of the rule or
 * builds a new one, and pushes it to the view. The update methods change only that in-memory copy.
 * Nothing is written until saveRule stores the copy, and stop closes the Realm.
 */
package com.lanvedor.auto.reply.presenters;

import android.view.View;

import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;
import com.lanvedor.auto.reply.contracts.NewRuleContract;
import com.lanvedor.auto.reply.model.realm.RealmRule;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

public class NewRulePresenter implements NewRuleContract.Presenter {

    private NewRuleContract.View view;
    private Realm realm;
    private RealmRule rule;
    private int ruleId;

    /**
     * The rule is not loaded here; it stays null until start runs getRule.
     */
    public NewRulePresenter(int ruleId,NewRuleContract.View view) {
        this.view = view;
        this.ruleId = ruleId;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // The Realm opened here is the one getRule queries and saveRule writes through, so both
        // need start to have run first.
        realm = Realm.getDefaultInstance();
        getRule();
        populateRule();
    }

    @Override
    public void stop() {
        if(realm != null){realm.close();}
    }

    @Override
    public void saveRule() {
        // The transaction runs in the background on its own Realm instance, which is why it is
        // given one as a parameter. copyToRealmOrUpdate inserts the rule, or overwrites the stored
        // row that has the same primary key.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(rule);
            }
        });
    }

    @Override
    public void populateRule() {
        // getRule leaves a rule to push, a new one when no rule has this id.
        if (rule != null) {
            this.view.setRule(rule);
            this.view.populateWeekDays(rule.getDaysEnabled());
        }
    }

    @Override
    public void getRule() {
        rule = realm.where(RealmRule.class).equalTo(RealmRule.RuleFields.ID, ruleId).findFirst();
        if (rule != null) {
            // copyFromRealm detaches the object, so the update methods can call setters outside a
            // write transaction; edits stay in memory until saveRule.
            rule = realm.copyFromRealm(rule);
        } else {
            // No rule has this id yet, so a new, disabled one is edited and saveRule inserts it.
            rule = new RealmRule(ruleId, "", false, 0L, 0L, new byte[0], System.currentTimeMillis(), false, 0L, 0L, "");
        }
    }

    @Override
    public void showTimeDialog(View view) {
        Timber.d("Presenter showTimeDialog");
        this.view.showTimeDialog(view, rule.getStartTime(), rule.getFinishTime());
    }

    @Override
    public void showReplyTextDialog(View view) {
        this.view.showReplyTextDialog(rule.getReplyText());
    }

    @Override
    public void showContactCourtesyInfo(View view) {
        this.view.showContactInfoDialog(view);
    }

    @Override
    public void showGroupCourtesyInfo(View view) {
        this.view.showGroupInfoDialog(view);
    }

    @Override
    public void showRuleNameDialog(View view) {
        this.view.showNameDialog(rule.getRuleName());
    }

    @Override
    public void updateContactCourtesyTime(int newContactTime) {
        this.rule.setContactCourtesyTime(newContactTime);
    }

    @Override
    public void updateGroupCourtesyTime(int newGroupTime) {
        this.rule.setGroupsCourtesyTime(newGroupTime);
    }

    @Override
    public void updateRuleName(String ruleName) {
        this.rule.setRuleName(ruleName);
    }

    @Override
    public void updateRuleRangeTime(int sHour, int sMinute, int fHour, int fMinute) {
        // clear() resets the date to the epoch day in the default time zone, and only hour and
        // minute are set after it. For example, in UTC, 09:30 gives 9×3,600,000 + 30×60,000 =
        // 34,200,000 ms; other zones shift this by their offset.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        Timber.d("Calendar time %d",calendar.getTimeInMillis());
        calendar.set(Calendar.HOUR_OF_DAY, sHour);
        calendar.set(Calendar.MINUTE, sMinute);
        long startTime = calendar.getTimeInMillis();
        Timber.d("Calendar start time %d",calendar.getTimeInMillis());
        // The same calendar is reused, so only hour and minute change and the date stays on the
        // epoch day.
        calendar.set(Calendar.HOUR_OF_DAY, fHour);
        calendar.set(Calendar.MINUTE, fMinute);
        long finishTime = calendar.getTimeInMillis();
        Timber.d("Calendar finish time %d",calendar.getTimeInMillis());
        this.rule.setStartTime(startTime);
        this.rule.setFinishTime(finishTime);
    }

    @Override
    public void updateReplyText(String replyText) {
        this.rule.setReplyText(replyText);
    }

    @Override
    public void updateWeekDays(ArrayList<WeekdaysDataItem> selectedDays) {
        // Only selected items are kept, in list order. If the selected items report ids 2 and 4,
        // daysEnabled becomes {2, 4}, and no selection gives an empty array.
        ArrayList<Byte> selectedDayIds = new ArrayList<>();
        for (WeekdaysDataItem day: selectedDays) {
            if(day.isSelected())
                selectedDayIds.add((byte) day.getCalendarDayId());
        }

        byte[] daysEnabled = new byte[selectedDayIds.size()];
        for (int i = 0; i < selectedDayIds.size(); i++) {
            daysEnabled[i]=selectedDayIds.get(i);
            Timber.d("Position %d has the value %d",i,daysEnabled[i]);
        }
        this.rule.setDaysEnabled(daysEnabled);
    }
}
