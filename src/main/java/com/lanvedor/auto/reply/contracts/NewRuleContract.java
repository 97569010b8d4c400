package com.lanvedor.auto.reply.contracts;

import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;
import com.lanvedor.auto.reply.model.realm.RealmRule;

import java.util.ArrayList;

/**
 * Pairs the view and presenter that edit a single rule. The view only displays data and opens
 * dialogs, and every change goes back through the presenter.
 */
public interface NewRuleContract {

    /**
     * NewRuleFragment implements this view. Each dialog method takes the current value so the
     * dialog can open prefilled. The user's edits return through the Presenter's update methods.
     * populateWeekDays takes Calendar day numbers (Sunday 1, Monday 2), and the fragment maps
     * these to its own Monday-first order starting at 0.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Whether the view is currently active
         *
         * @return boolean
         */
        boolean isActive();

        /**
         * Shows a dialog to set the time range for the rule
         *
         * @param pView the attached view
         * @param start The start time in milliseconds
         * @param end   the end time in milliseconds
         */
        void showTimeDialog(android.view.View pView, long start, long end);

        /**
         * Sets a new rule to be bound to the view
         *
         * @param pNewRule the rule to be bound
         */
        void setRule(RealmRule pNewRule);

        /**
         * Shows a dialog to set the name of the rule
         *
         * @param ruleName the current name of the rule
         */
        void showNameDialog(String ruleName);

        /**
         * shows the dialog for the reply text
         *
         * @param ruleReplyText the text to be used as reply text
         */
        void showReplyTextDialog(String ruleReplyText);

        /**
         * used to populate the week days selection
         *
         * @param selectedDays the days to populate as already selected
         */
        void populateWeekDays(byte[] selectedDays);

        /**
         * Shows the contact courtesy info dialog
         *
         * @param pView to attach the dialog to
         */
        void showContactInfoDialog(android.view.View pView);

        /**
         * Shows the group courtesy info dialog
         *
         * @param pView to attach the dialog to
         */
        void showGroupInfoDialog(android.view.View pView);
    }

    /**
     * The view calls these on clicks and dialog results. The fragment calls saveRule on every
     * pause and again after a non-empty reply text is accepted, so updates may arrive well before
     * a save. Reply text reaching updateReplyText is already trimmed and at most 100 characters.
     * updateRuleName gets the input exactly as typed. updateRuleRangeTime gets hour-of-day values,
     * and the end may come before the start.
     */
    interface Presenter extends BasePresenter {

        /**
         * Shows the time range dialog
         *
         * @param pView the view being clicked
         */
        void showTimeDialog(android.view.View pView);

        /**
         * Gets the rule
         */
        void getRule();

        /**
         * Saves the rule
         */
        void saveRule();

        /**
         * Shows a dialog to set the name of the rule
         *
         * @param pView the view used when clicked to show the dialog
         */
        void showRuleNameDialog(android.view.View pView);

        /**
         * Shows the dialog to set the reply message
         *
         * @param pView the View being clicked
         */
        void showReplyTextDialog(android.view.View pView);

        /**
         * Shows the dialog for the contact info courtesy
         *
         * @param pView the view to be used to pop the dialog
         */
        void showContactCourtesyInfo(android.view.View pView);

        /**
         * Shows the dialog for the group info courtesy
         *
         * @param pView the view to be used to pop the dialog
         */
        void showGroupCourtesyInfo(android.view.View pView);

        /**
         * updates the time for the contact courtesy by the progress of the chooser
         *
         * @param progress the time to be set
         */
        void updateContactCourtesyTime(int progress);

        /**
         * updates the time for the group courtesy by the progress of the chooser
         *
         * @param progress the time to be set
         */
        void updateGroupCourtesyTime(int progress);

        /**
         * Populates the view with the rule's data
         */
        void populateRule();

        /**
         * updates the reply text
         *
         * @param pReplyText the string to save as reply text
         */
        void updateReplyText(String pReplyText);

        /**
         * updates the selected days of the rule
         *
         * @param pWeekdaysDataItems the picked weekdays to save as rule's days
         */
        void updateWeekDays(ArrayList<WeekdaysDataItem> pWeekdaysDataItems);

        /**
         * updates the name of the rule
         *
         * @param pRuleName the new name of the rule
         */
        void updateRuleName(String pRuleName);

        /**
         * updates the start and end of the rule's time range
         *
         * @param pStartHour the hour of the day at range start
         * @param pStartMinute the minute at range start
         * @param pEndHour the hour at which the range finishes
         * @param pEndMinute the minute at which the range ends
         */
        void updateRuleRangeTime(int pStartHour, int pStartMinute, int pEndHour, int pEndMinute);
    }
}
