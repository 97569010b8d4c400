/*
 * Binds a RealmRule and a NewRuleContract.Presenter to the views of the new-rule layout, keeping
 * the rule name, reply text, time window, courtesy sliders and group checkbox in step with the
 * rule. Setters and rule field notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads those bits, recomputes only the affected values and pushes them into
 * the views. Checkbox and slider changes flow back into the rule through inverse listeners, while
 * clicks on rows and info icons reach the presenter through small cached listener objects.
 * Instances come from the static inflate and bind methods, and bind requires the layout's expected
 * root tag.
 */
package com.lanvedor.auto.reply.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvedor.auto.reply.BR;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.bindings.DataBindingAdapters;
import com.lanvedor.auto.reply.bindings.DiscreteBarBindingAdapter;
import com.lanvedor.auto.reply.contracts.NewRuleContract;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.utils.StringFormatter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FragmentNewRuleBinding extends ViewDataBinding {
    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 16 to 22 for views that have no binding tag. mapBindings uses
     * this to find the labels and the weekdays stub by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_newRule_nameLabel, 16);
        sViewsWithIds.put(R.id.tv_newRule_replyTextLabel, 17);
        sViewsWithIds.put(R.id.tv_newRule_days_label, 18);
        sViewsWithIds.put(R.id.weekdays_stub, 19);
        sViewsWithIds.put(R.id.tv_newRule_timeIntervalLabel, 20);
        sViewsWithIds.put(R.id.tv_newRule_contactCourtesyTimeLabel, 21);
        sViewsWithIds.put(R.id.tv_newRule_groupCourtesyTimeLabel, 22);
    }
    // views
    public final CheckBox checkboxNewRuleEnableForGroups;
    /**
     * Click targets for the courtesy info icons; their listeners are set whenever the presenter
     * bit is rebound.
     */
    public final ImageView imageviewFragmentNewRuleContactCourtesyInfo;
    public final ImageView imageviewFragmentNewRuleGroupCourtesyInfo;
    /**
     * The root and row layouts stay private because they are touched only here: row clicks go to
     * the presenter, and the group row's visibility follows enabledForGroups.
     */
    private final ScrollView mRootScrollView;
    private final RelativeLayout mRuleNameLayout;
    private final RelativeLayout mGroupCourtesyLayout;
    private final RelativeLayout mReplyTextLayout;
    private final RelativeLayout mTimeLayout;
    /**
     * Sliders whose progress is pushed from the rule's courtesy times and whose user changes are
     * written back through the inverse listeners below.
     */
    public final DiscreteSeekBar sliderContactCourtesyTime;
    public final DiscreteSeekBar sliderGroupCourtesyTime;
    public final TextView tvNewRuleContactCourtesyTimeLabel;
    public final TextView tvNewRuleContactTimeSeconds;
    public final TextView tvNewRuleDaysLabel;
    public final TextView tvNewRuleFinishTimeLabel;
    public final TextView tvNewRuleGroupCourtesyTimeLabel;
    public final TextView tvNewRuleGroupTimeSeconds;
    public final TextView tvNewRuleName;
    public final TextView tvNewRuleNameLabel;
    public final TextView tvNewRuleReplyText;
    public final TextView tvNewRuleReplyTextLabel;
    public final TextView tvNewRuleStartTimeLabel;
    public final TextView tvNewRuleTimeIntervalLabel;
    /**
     * Wraps the weekdays ViewStub. Its inner binding exists only after the stub has been inflated,
     * so executeBindings checks it for null.
     */
    public final ViewStubProxy weekdaysStub;
    // variables
    private NewRuleContract.Presenter mPresenter;
    /**
     * Observed rule held in field slot 0. The setter registers it so that its property
     * notifications arrive in onFieldChange.
     */
    private RealmRule mRule;
    // listeners
    private OnClickListenerImpl mTimeDialogListener;
    private OnClickListenerImpl1 mContactCourtesyInfoListener;
    private OnClickListenerImpl2 mGroupCourtesyInfoListener;
    private OnClickListenerImpl3 mReplyTextListener;
    private OnClickListenerImpl4 mRuleNameListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkboxNewRuleEnableForGroups2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.enabledForGroups
            //         is rule.setEnabledForGroups((boolean) callbackArg_0)
            boolean callbackArg_0 = checkboxNewRuleEnableForGroups.isChecked();
            RealmRule rule = mRule;

            if (rule != null) {
                rule.setEnabledForGroups(callbackArg_0);
            }
        }
    };
    /**
     * Copies the contact slider's progress into the rule. The int progress goes to the setter
     * unchanged, and the change is ignored while mRule is null.
     */
    private InverseBindingListener sliderContactCourtesyTimeandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.contactCourtesyTime
            //         is rule.setContactCourtesyTime((int) callbackArg_0)
            int callbackArg_0 = sliderContactCourtesyTime.getProgress();
            RealmRule rule = mRule;

            if (rule != null) {
                rule.setContactCourtesyTime(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back as the contact slider, but into groupsCourtesyTime. It is attached only on a
     * full rebind, together with the other two inverse listeners.
     */
    private InverseBindingListener sliderGroupCourtesyTimeandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.groupsCourtesyTime
            //         is rule.setGroupsCourtesyTime((int) callbackArg_0)
            int callbackArg_0 = sliderGroupCourtesyTime.getProgress();
            RealmRule rule = mRule;

            if (rule != null) {
                rule.setGroupsCourtesyTime(callbackArg_0);
            }
        }
    };
    /**
     * Bit layout: 0x1 rule reference, 0x2 presenter, 0x4 ruleName, 0x8 replyText, 0x10 startTime,
     * 0x20 finishTime, 0x40 contactCourtesyTime, 0x80 enabledForGroups, 0x100 groupsCourtesyTime,
     * 0x200 full rebind. The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super reserves one observable slot, used for the rule. mapBindings fills 23
     * slots: 0 to 15 from tagged views, 16 to 22 from sViewsWithIds.
     */
    public FragmentNewRuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.checkboxNewRuleEnableForGroups = (CheckBox) bindings[11];
        // Clearing each binding tag after lookup restores the view's tag for normal use. Views
        // found by id had no tag to clear.
        this.checkboxNewRuleEnableForGroups.setTag(null);
        this.imageviewFragmentNewRuleContactCourtesyInfo = (ImageView) bindings[8];
        this.imageviewFragmentNewRuleContactCourtesyInfo.setTag(null);
        this.imageviewFragmentNewRuleGroupCourtesyInfo = (ImageView) bindings[13];
        this.imageviewFragmentNewRuleGroupCourtesyInfo.setTag(null);
        this.mRootScrollView = (ScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        this.mRuleNameLayout = (RelativeLayout) bindings[1];
        this.mRuleNameLayout.setTag(null);
        this.mGroupCourtesyLayout = (RelativeLayout) bindings[12];
        this.mGroupCourtesyLayout.setTag(null);
        this.mReplyTextLayout = (RelativeLayout) bindings[3];
        this.mReplyTextLayout.setTag(null);
        this.mTimeLayout = (RelativeLayout) bindings[5];
        this.mTimeLayout.setTag(null);
        this.sliderContactCourtesyTime = (DiscreteSeekBar) bindings[10];
        this.sliderContactCourtesyTime.setTag(null);
        this.sliderGroupCourtesyTime = (DiscreteSeekBar) bindings[14];
        this.sliderGroupCourtesyTime.setTag(null);
        this.tvNewRuleContactCourtesyTimeLabel = (TextView) bindings[21];
        this.tvNewRuleContactTimeSeconds = (TextView) bindings[9];
        this.tvNewRuleContactTimeSeconds.setTag(null);
        this.tvNewRuleDaysLabel = (TextView) bindings[18];
        this.tvNewRuleFinishTimeLabel = (TextView) bindings[7];
        this.tvNewRuleFinishTimeLabel.setTag(null);
        this.tvNewRuleGroupCourtesyTimeLabel = (TextView) bindings[22];
        this.tvNewRuleGroupTimeSeconds = (TextView) bindings[15];
        this.tvNewRuleGroupTimeSeconds.setTag(null);
        this.tvNewRuleName = (TextView) bindings[2];
        this.tvNewRuleName.setTag(null);
        this.tvNewRuleNameLabel = (TextView) bindings[16];
        this.tvNewRuleReplyText = (TextView) bindings[4];
        this.tvNewRuleReplyText.setTag(null);
        this.tvNewRuleReplyTextLabel = (TextView) bindings[17];
        this.tvNewRuleStartTimeLabel = (TextView) bindings[6];
        this.tvNewRuleStartTimeLabel.setTag(null);
        this.tvNewRuleTimeIntervalLabel = (TextView) bindings[20];
        this.weekdaysStub = new ViewStubProxy((ViewStub) bindings[19]);
        this.weekdaysStub.setContainingBinding(this);
        // Tags the root so the binding can later be found from the view. invalidateAll then
        // schedules the first complete pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is part of every mask tested in
                // executeBindings and so covers every pending bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by field changes that have not been executed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled.
        if (BR.presenter == variableId) {
            setPresenter((NewRuleContract.Presenter) variable);
        }
        else if (BR.rule == variableId) {
            setRule((RealmRule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is not observed, so only its reference matters. Bit 0x2 makes the next pass
     * rebuild the five click listeners.
     */
    public void setPresenter(NewRuleContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public NewRuleContract.Presenter getPresenter() {
        return mPresenter;
    }
    public void setRule(RealmRule Rule) {
        // Moves observation from the previous rule to the new one in slot 0, so notifications from
        // the old rule stop marking this binding dirty. A null rule just clears the slot.
        updateRegistration(0, Rule);
        this.mRule = Rule;
        synchronized(this) {
            // Bit 0x1 is part of every rule mask, so replacing the rule refreshes all rule-derived
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }
    public RealmRule getRule() {
        return mRule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Other slot ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRule((RealmRule) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a rule property id into its dirty bit. Returning true lets the base class
     * schedule a rebind. BR._all marks the whole rule, and an unknown field id returns false, so
     * nothing is redrawn.
     */
    private boolean onChangeRule(RealmRule Rule, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.contactCourtesyTime: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.enabledForGroups: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.finishTime: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.groupsCourtesyTime: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.replyText: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.ruleName: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.startTime: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while this pass runs sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewRuleContract.Presenter presenter = mPresenter;
        long ruleStartTime = 0L;
        long ruleFinishTime = 0L;
        RealmRule rule = mRule;
        OnClickListenerImpl4 ruleNameListener;
        OnClickListenerImpl3 replyTextListener;
        OnClickListenerImpl2 groupCourtesyInfoListener;
        OnClickListenerImpl1 contactCourtesyInfoListener;
        OnClickListenerImpl timeDialogListener;

        // Listeners are built only on a presenter change or a full rebind, and only for a non-null
        // presenter. Otherwise the locals are null, and because the apply step below checks the
        // same 0x202 mask, a null presenter clears all five click handlers.
        if ((dirtyFlags & 0x202L) != 0 && presenter != null) {
            // read presenter::showTimeDialog
            if (mTimeDialogListener == null) {
                mTimeDialogListener = new OnClickListenerImpl();
            }
            // setValue returns this for a non-null presenter, so the same cached object is
            // installed again, now pointing at the new presenter.
            timeDialogListener = mTimeDialogListener.setValue(presenter);

            // read presenter::showContactCourtesyInfo
            if (mContactCourtesyInfoListener == null) {
                mContactCourtesyInfoListener = new OnClickListenerImpl1();
            }
            contactCourtesyInfoListener = mContactCourtesyInfoListener.setValue(presenter);

            // read presenter::showGroupCourtesyInfo
            if (mGroupCourtesyInfoListener == null) {
                mGroupCourtesyInfoListener = new OnClickListenerImpl2();
            }
            groupCourtesyInfoListener = mGroupCourtesyInfoListener.setValue(presenter);

            // read presenter::showReplyTextDialog
            if (mReplyTextListener == null) {
                mReplyTextListener = new OnClickListenerImpl3();
            }
            replyTextListener = mReplyTextListener.setValue(presenter);

            // read presenter::showRuleNameDialog
            if (mRuleNameListener == null) {
                mRuleNameListener = new OnClickListenerImpl4();
            }
            ruleNameListener = mRuleNameListener.setValue(presenter);
        } else {
            ruleNameListener = null;
            replyTextListener = null;
            groupCourtesyInfoListener = null;
            contactCourtesyInfoListener = null;
            timeDialogListener = null;
        }

        String finishTimeText;
        String groupCourtesyText;
        String contactCourtesyText;
        int groupCourtesyLayoutVisibility;
        String ruleName;
        String replyText;
        boolean enabledForGroups;
        String startTimeText;
        long ruleContactCourtesyTime;
        long ruleGroupsCourtesyTime;
        // 0x3fd is every bit except the presenter bit, meaning some rule-derived value needs
        // recomputing.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // 0x301 is the group courtesy bit plus the rule and full-rebind bits. Without a rule,
            // 0 is formatted, so the label still shows a value.
            if ((dirtyFlags & 0x301L) != 0) {
                if (rule != null) {
                    // read rule.groupsCourtesyTime
                    ruleGroupsCourtesyTime = rule.getGroupsCourtesyTime();
                } else {
                    ruleGroupsCourtesyTime = 0L;
                }
                groupCourtesyText = StringFormatter.formatSeekbarValues(getRoot().getContext(), ruleGroupsCourtesyTime);
            } else {
                ruleGroupsCourtesyTime = 0L;
                groupCourtesyText = null;
            }
            // The contact courtesy block mirrors the group one with mask 0x241, and a null rule
            // likewise formats 0.
            if ((dirtyFlags & 0x241L) != 0) {
                if (rule != null) {
                    // read rule.contactCourtesyTime
                    ruleContactCourtesyTime = rule.getContactCourtesyTime();
                } else {
                    ruleContactCourtesyTime = 0L;
                }
                contactCourtesyText = StringFormatter.formatSeekbarValues(getRoot().getContext(), ruleContactCourtesyTime);
            } else {
                contactCourtesyText = null;
                ruleContactCourtesyTime = 0L;
            }
            // A null rule yields a null name, which clears the name text view.
            if ((dirtyFlags & 0x205L) != 0 && rule != null) {
                // read rule.ruleName
                ruleName = rule.getRuleName();
            } else {
                ruleName = null;
            }
            // Start and finish are read together whenever either changes, because the finish label
            // is worded by comparing the two. Both stay 0 if the rule is null.
            if ((dirtyFlags & 0x231L) != 0) {
                if (rule != null) {
                    // read rule.startTime
                    ruleStartTime = rule.getStartTime();
                    // read rule.finishTime
                    ruleFinishTime = rule.getFinishTime();
                }

                // 0x211 limits the start label to start, rule or full-rebind changes. A
                // finish-only change skips it, and its null text is never applied.
                if ((dirtyFlags & 0x211L) != 0) {
                    String formattedStartTime = StringFormatter.formatSimpleTime(ruleStartTime);
                    startTimeText = tvNewRuleStartTimeLabel.getResources().getString(R.string.from_time) + " " + formattedStartTime;
                } else {
                    startTimeText = null;
                }

                // a finish time not after the start time lies on the following day
                boolean followingDay = ruleFinishTime <= ruleStartTime;
                String formattedFinishTime = StringFormatter.formatSimpleTime(ruleFinishTime);
                if ((dirtyFlags & 0x231L) != 0) {
                    if (followingDay) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // With followingDay true, the label becomes the to_time string, a space, the
                // formatted finish, a space and the following_day string. Without it, the suffix
                // is empty.
                String followingDaySuffix = followingDay
                        ? " " + tvNewRuleFinishTimeLabel.getResources().getString(R.string.following_day)
                        : "";
                String toTimeText = tvNewRuleFinishTimeLabel.getResources().getString(R.string.to_time) + " " + formattedFinishTime;
                finishTimeText = toTimeText + followingDaySuffix;
            } else {
                finishTimeText = null;
                startTimeText = null;
            }
            // Reads enabledForGroups and derives the group row's visibility from it, hiding the
            // row with GONE so it takes no space when groups are off.
            if ((dirtyFlags & 0x281L) != 0) {
                if (rule != null) {
                    // read rule.enabledForGroups
                    enabledForGroups = rule.isEnabledForGroups();
                } else {
                    enabledForGroups = false;
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (enabledForGroups) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read enabledForGroups ? View.VISIBLE : View.GONE
                groupCourtesyLayoutVisibility = enabledForGroups ? View.VISIBLE : View.GONE;
            } else {
                enabledForGroups = false;
                groupCourtesyLayoutVisibility = 0;
            }
            // 0x209 is the reply text bit with the rule bits, and a null rule clears the reply
            // text view.
            if ((dirtyFlags & 0x209L) != 0 && rule != null) {
                // read rule.replyText
                replyText = rule.getReplyText();
            } else {
                replyText = null;
            }
        } else {
            enabledForGroups = false;
            startTimeText = null;
            groupCourtesyLayoutVisibility = 0;
            ruleContactCourtesyTime = 0L;
            groupCourtesyText = null;
            replyText = null;
            finishTimeText = null;
            ruleGroupsCourtesyTime = 0L;
            contactCourtesyText = null;
            ruleName = null;
        }

        // The checkbox and the group row visibility change together, so the row shows exactly when
        // the box is checked.
        if ((dirtyFlags & 0x281L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxNewRuleEnableForGroups, enabledForGroups);
            this.mGroupCourtesyLayout.setVisibility(groupCourtesyLayoutVisibility);
        }
        // Inverse listeners are attached only on a full rebind. The other slider callbacks are
        // passed as null, so only progress write-back is wired.
        if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkboxNewRuleEnableForGroups, (CompoundButton.OnCheckedChangeListener)null, checkboxNewRuleEnableForGroups2androidCheckedAttrChanged);
            DiscreteBarBindingAdapter.setOnProgressChangeListener(this.sliderContactCourtesyTime, (DiscreteBarBindingAdapter.OnStartTrackingTouch)null, (DiscreteBarBindingAdapter.OnStopTrackingTouch)null, (DiscreteBarBindingAdapter.OnProgressChanged)null, sliderContactCourtesyTimeandroidProgressAttrChanged);
            DiscreteBarBindingAdapter.setOnProgressChangeListener(this.sliderGroupCourtesyTime, (DiscreteBarBindingAdapter.OnStartTrackingTouch)null, (DiscreteBarBindingAdapter.OnStopTrackingTouch)null, (DiscreteBarBindingAdapter.OnProgressChanged)null, sliderGroupCourtesyTimeandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.imageviewFragmentNewRuleContactCourtesyInfo.setOnClickListener(contactCourtesyInfoListener);
            this.imageviewFragmentNewRuleGroupCourtesyInfo.setOnClickListener(groupCourtesyInfoListener);
            this.mRuleNameLayout.setOnClickListener(ruleNameListener);
            this.mReplyTextLayout.setOnClickListener(replyTextListener);
            this.mTimeLayout.setOnClickListener(timeDialogListener);
        }
        // Slider position and its text label come from the same value, so they cannot drift apart
        // within one pass.
        if ((dirtyFlags & 0x241L) != 0) {
            DataBindingAdapters.setSeekBarProgress(this.sliderContactCourtesyTime, ruleContactCourtesyTime);
            TextViewBindingAdapter.setText(this.tvNewRuleContactTimeSeconds, contactCourtesyText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            DataBindingAdapters.setSeekBarProgress(this.sliderGroupCourtesyTime, ruleGroupsCourtesyTime);
            TextViewBindingAdapter.setText(this.tvNewRuleGroupTimeSeconds, groupCourtesyText);
        }
        // 0x231 includes start changes, since a new start can change the following-day suffix on
        // the finish label.
        if ((dirtyFlags & 0x231L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewRuleFinishTimeLabel, finishTimeText);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewRuleName, ruleName);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewRuleReplyText, replyText);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewRuleStartTimeLabel, startTimeText);
        }

        // Runs the weekdays binding in the same pass if the stub has been inflated. Before that,
        // getBinding is null and there is nothing to run.
        if (weekdaysStub.getBinding() != null) {
            executeBindingsOn(weekdaysStub.getBinding());
        }
    }

    /**
     * Uses the default binding component. The root and attachToRoot arguments are passed through
     * to DataBindingUtil.
     */
    public static FragmentNewRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_new_rule, root, attachToRoot, bindingComponent);
    }
    public static FragmentNewRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind, so the tag check below also applies here.
     */
    public static FragmentNewRuleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_new_rule, null, false), bindingComponent);
    }
    public static FragmentNewRuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag the layout sets for this binding. Any other view, including one
     * with a null tag, throws a RuntimeException with the tag it found.
     */
    public static FragmentNewRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_new_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewRuleBinding(bindingComponent, view);
    }

    /**
     * Forwards a click on the rule name row, with the clicked view, to the presenter's name
     * dialog.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        @Override
        public void onClick(View arg0) { value.showRuleNameDialog(arg0); }

        /**
         * Returns null for a null presenter, so the view receives no listener at all instead of
         * one that would call a null presenter.
         */
        public OnClickListenerImpl4 setValue(NewRuleContract.Presenter value) {this.value = value;return value == null ? null : this;}
    }
    /**
     * Forwards reply text row clicks to the presenter's reply text dialog.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        @Override
        public void onClick(View arg0) { value.showReplyTextDialog(arg0); }

        public OnClickListenerImpl3 setValue(NewRuleContract.Presenter value) {this.value = value;return value == null ? null : this;}
    }
    /**
     * Forwards clicks on the group courtesy info icon to the presenter.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        @Override
        public void onClick(View arg0) { value.showGroupCourtesyInfo(arg0); }

        public OnClickListenerImpl2 setValue(NewRuleContract.Presenter value) {this.value = value;return value == null ? null : this;}
    }
    /**
     * Forwards clicks on the contact courtesy info icon to the presenter.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        @Override
        public void onClick(View arg0) { value.showContactCourtesyInfo(arg0); }

        public OnClickListenerImpl1 setValue(NewRuleContract.Presenter value) {this.value = value;return value == null ? null : this;}
    }
    /**
     * Forwards clicks on the time row to the presenter's time dialog, and is installed on
     * mTimeLayout.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        @Override
        public void onClick(View arg0) { value.showTimeDialog(arg0); }

        public OnClickListenerImpl setValue(NewRuleContract.Presenter value) {this.value = value;return value == null ? null : this;}
    }
}
