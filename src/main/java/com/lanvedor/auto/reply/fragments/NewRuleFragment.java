/*
 * Shows and edits one auto-reply rule as the view half of a presenter pair. User input from
 * dialogs, the time picker and the weekday row goes to NewRuleContract.Presenter, and the
 * presenter sends the rule back through setRule and populateWeekDays. setPresenter must run before
 * onActivityCreated, because that callback gives the presenter to the data binding and onStart,
 * onPause and onStop call it directly. The rule is saved on every pause and again each time a
 * reply text is accepted.
 */
package com.lanvedor.auto.reply.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amulyakhare.textdrawable.TextDrawable;
import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.michael.easydialog.EasyDialog;
import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;
import com.touchboarder.weekdaysbuttons.WeekdaysDataSource;
import com.touchboarder.weekdaysbuttons.WeekdaysDrawableProvider;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.activities.MainActivity;
import com.lanvedor.auto.reply.contracts.NewRuleContract;
import com.lanvedor.auto.reply.databinding.FragmentNewRuleBinding;
import com.lanvedor.auto.reply.model.realm.RealmRule;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

public class NewRuleFragment extends Fragment implements
        TimePickerDialog.OnTimeSetListener,
        WeekdaysDataSource.Callback,
        NewRuleContract.View {

    /**
     * Upper bound for the reply length, applied by the input filter and shown in the counter, e.g.
     * "37/100".
     */
    public static final int MAX_REPLY_TEXT_CHARACTERS = 100;

    private NewRuleContract.Presenter presenter;
    private FragmentNewRuleBinding binding;
    /**
     * Created in onCreateView; populateWeekDays ignores calls made while it is still null.
     */
    private WeekdaysDataSource weekdaysDataSource;

    /**
     * Creates a new instance of the fragment for the passed rule in args
     *
     * @param ruleID the rule for this fragment to create
     * @return a Fragment with the rule passed in it's arguments
     */
    public static NewRuleFragment newInstance(int ruleID) {
        // The rule id is stored in the arguments under MainActivity.EXTRA_RULE_ID, so it stays
        // with the fragment when the framework recreates it.
        Bundle args = new Bundle();
        args.putInt(MainActivity.EXTRA_RULE_ID, ruleID);
        NewRuleFragment fragment = new NewRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Lifecycle methods

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_rule, container, false);
        // Binds the view that was just inflated; bind accepts it only if it carries the
        // fragment_new_rule layout tag.
        binding = FragmentNewRuleBinding.bind(view);

        // Sets the weekdays datasource
        weekdaysDataSource =
                new WeekdaysDataSource((AppCompatActivity) getActivity(), R.id.weekdays_stub, view)
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setUnselectedColorRes(R.color.primary_light)
                        .setTextColorUnselectedRes(R.color.primary_text)
                        .setOnTextDrawableListener(
                                new WeekdaysDataSource.TextDrawableListener() {

                                    @Override
                                    public Drawable onDrawTextDrawable(
                                            int index,
                                            int calendarDayId,
                                            String label,
                                            boolean selected) {
                                        // Draws each day as a bold upper-case rounded rectangle:
                                        // white text on colorPrimaryDark when selected,
                                        // secondary_text on primary_light otherwise, with font
                                        // size 14 converted by toPx.
                                        return TextDrawable.builder()
                                                .beginConfig()
                                                .useFont(Typeface.DEFAULT)
                                                .fontSize(
                                                        WeekdaysDrawableProvider.toPx(
                                                                getActivity(), 14))
                                                .textColor(
                                                        selected
                                                                ? Color.WHITE
                                                                : ContextCompat.getColor(
                                                                getActivity(),
                                                                R
                                                                        .color.secondary_text))
                                                .bold()
                                                .toUpperCase()
                                                .endConfig()
                                                .buildRoundRect(
                                                        label,
                                                        selected
                                                                ? ContextCompat.getColor(
                                                                getActivity(),
                                                                R.color.colorPrimaryDark)
                                                                : ContextCompat
                                                                .getColor(
                                                                        getActivity(),
                                                                        R.color.primary_light),
                                                        14);
                                    }
                                })
                        .setNumberOfLetters(3)
                        .setLayoutPadding(10)
                        .setFillWidth(true)
                        .start(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle pSavedInstanceState) {
        super.onActivityCreated(pSavedInstanceState);

        // Gives the layout the presenter stored by setPresenter as its binding variable.
        binding.setPresenter(presenter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs after onActivityCreated, so the binding already holds the same presenter when it
        // starts.
        presenter.start();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        // Persists the rule on every pause, so edits are stored before the screen is left or
        // covered.
        presenter.saveRule();
        Timber.d("onPause called on fragment");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    // Interface implementations

    /**
     * {@inheritDoc}
     */
    @Override
    public void onWeekdaysItemClicked(int pAttachId, WeekdaysDataItem pWeekdaysDataItem) {
        // A single click is only logged; the selected days reach the presenter through
        // onWeekdaysSelected.
        Timber.d("pI : %d", pAttachId);
        Timber.d("pWeekDaysDataItem Label: %s", pWeekdaysDataItem.getLabel());
        Timber.d("pWeekDaysDataItem CalendarDay Id: %d", pWeekdaysDataItem.getCalendarDayId());
        Timber.d("pWeekDaysDataItem Position: %d", pWeekdaysDataItem.getPosition());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onWeekdaysSelected(int pAttachId, ArrayList<WeekdaysDataItem> pArrayList) {
        Timber.d("pI : %d", pAttachId);
        // Forwards the picker's item list to the presenter unchanged.
        presenter.updateWeekDays(pArrayList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTimeSet(RadialPickerLayout pRadialPickerLayout, int pHourOfDay, int pMinute, int pHourOfDayEnd,
                          int pMinuteEnd) {
        // Receives both ends of the range chosen in the picker opened by showTimeDialog, because
        // this fragment is passed to it as the listener.
        presenter.updateRuleRangeTime(pHourOfDay, pMinute, pHourOfDayEnd, pMinuteEnd);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPresenter(@NonNull NewRuleContract.Presenter pPresenter) {
        presenter = pPresenter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showTimeDialog(android.view.View pView, long start, long end) {
        // Converts the millisecond bounds to hour and minute in the default time zone; e.g. an end
        // at 18:30 local time opens the picker at hour 18, minute 30.
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(start);
        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(end);

        TimePickerDialog tpd =
                TimePickerDialog.newInstance(
                        this,
                        startTime.get(Calendar.HOUR_OF_DAY),
                        startTime.get(Calendar.MINUTE),
                        true,
                        endTime.get(Calendar.HOUR_OF_DAY),
                        endTime.get(Calendar.MINUTE));
        // Shown through the activity's framework fragment manager, not the support manager this
        // fragment belongs to.
        tpd.show(getActivity().getFragmentManager(), "TimePickerDialog");
    }

    @Override
    public boolean isActive() {
        // True while the fragment is attached to an activity.
        return isAdded();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRule(RealmRule pRule) {
        // The layout shows the rule's fields through data binding, so no view is filled in by
        // hand.
        binding.setRule(pRule);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showNameDialog(String old_name) {
        // Opens prefilled with the current name; the callback passes the input on untrimmed and
        // saves nothing here, leaving persistence to the next pause.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_rule_name_title)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(
                        getString(R.string.dialog_rule_name_input_hint),
                        old_name,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(
                                    MaterialDialog dialog,
                                    CharSequence input) {
                                presenter.updateRuleName(input.toString());
                            }
                        })
                .show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showReplyTextDialog(String ruleReplyText) {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_rule_reply_text_title)
                .customView(R.layout.dialog_reply_input, true)
                .build();

        // The custom layout has to contain the counter, text field and accept button ids used
        // below, or findViewById returns null and the calls on them fail.
        View view = dialog.getView();
        TextView textCharacterCount = view.findViewById(R.id.textview_dialogReply_characterCount);
        EditText editReplyText = view.findViewById(R.id.edittext_dialog_reply_reply);
        Button btnDone = view.findViewById(R.id.button_dialogReply_accept);

        // Enforce reply message character limit
        editReplyText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_REPLY_TEXT_CHARACTERS)
        });

        // Added before setText below, so the counter already shows the starting length, e.g.
        // "12/100" for a 12-character reply.
        editReplyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence pCharSequence, int pStart, int pCount, int pAfter) {
            }

            @Override
            public void onTextChanged(CharSequence pCharSequence, int pStart, int pBefore, int pCount) {
                textCharacterCount.setText(pCharSequence.length() + "/" + MAX_REPLY_TEXT_CHARACTERS);
            }

            @Override
            public void afterTextChanged(Editable pEditable) {
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Whitespace-only input is refused with a toast and the dialog stays open;
                // otherwise the trimmed text, e.g. "  Hi " as "Hi", is stored and saved at once,
                // then the dialog closes.
                if (!TextUtils.isEmpty(editReplyText.getText().toString().trim())) {
                    presenter.updateReplyText(editReplyText.getText().toString().trim());
                    presenter.saveRule();
                    dialog.dismiss();
                } else {
                    Toast.makeText(
                            getActivity(), getString(R.string.empty_reply_not_allowed), Toast
                                    .LENGTH_SHORT)
                            .show();
                }
            }
        });

        // Runs after the filter is installed, so an initial text over 100 characters is cut to
        // 100; the cursor is then placed at the end.
        editReplyText.setText(ruleReplyText);
        editReplyText.setSelection(editReplyText.getText().length());

        dialog.show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void populateWeekDays(byte[] selectedDays) {
        if (weekdaysDataSource != null) {
            int j;
            // 0 - Monday, 1 - Tuesday, 2 - Wednesday, ... 6 - Sunday
            int[] calendarDays = new int[selectedDays.length];
            // Converts Calendar day numbers, Sunday 1 to Saturday 7, into picker positions counted
            // from Monday: Monday 2 gives 0, Saturday 7 gives 5, and Sunday 1 gives -1, which is
            // replaced by 6.
            for (int i = 0; i < selectedDays.length; i++) {
                j = selectedDays[i] - 2; // Sunday is day 1 in Calendar, Monday is day 2
                calendarDays[i] = j >= 0 ? j : 6;
            }
            weekdaysDataSource.setSelectedDays(calendarDays);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showContactInfoDialog(android.view.View pView) {
        // The contact and group tips share the tip__permission__info layout and differ only in
        // their text.
        android.view.View contentView =
                getActivity().getLayoutInflater().inflate(R.layout.tip__permission__info, null);
        TextView textView = contentView.findViewById(R.id.tvInfoText);
        textView.setText(getString(R.string.minimum_time_between_auto_replies_contacts_info));

        EasyDialog easyDialog = new EasyDialog(getActivity());
        // Pops the tip next to the clicked view, keeps the side margins at 24 and closes it on a
        // touch outside.
        easyDialog.setLayout(contentView)
            .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color_black))
            .setGravity(1)
            .setLocationByAttachedView(pView)
            .setAnimationTranslationShow(1, 1000, -600f, 100f, -50f, 50f, 0f)
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(1, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setMatchParent(false)
            .setTouchOutsideDismiss(true)
            .setMarginLeftAndRight(24, 24)
            .show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showGroupInfoDialog(android.view.View pView) {
        // Same tip as in showContactInfoDialog, but with the text about groups.
        android.view.View contentView =
                getActivity().getLayoutInflater().inflate(R.layout.tip__permission__info, null);
        TextView textView = contentView.findViewById(R.id.tvInfoText);
        textView.setText(getString(R.string.minimum_time_between_auto_replies_groups_info));

        EasyDialog easyDialog = new EasyDialog(getActivity());
        easyDialog.setLayout(contentView)
            .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color_black))
            .setGravity(1)
            .setLocationByAttachedView(pView)
            .setAnimationTranslationShow(1, 1000, -600f, 100f, -50f, 50f, 0f)
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(1, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setMatchParent(false)
            .setTouchOutsideDismiss(true)
            .setMarginLeftAndRight(24, 24)
            .show();
    }
}
