/*
 * Binds the new-rule activity layout: a root LinearLayout holding a FrameLayout that serves as the
 * rule fragment's container, exposed as a public field. The static inflate and bind factories
 * create instances, and the bind path first checks the root's layout tag. The constructor maps the
 * views by id and then schedules a rebind. The layout declares no variables and observes no
 * fields, so the invalidateAll, hasPendingBindings and executeBindings cycle only sets and clears
 * a dirty flag.
 */
package com.lanvedor.auto.reply.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanvedor.auto.reply.R;

public class ActivityNewRuleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root, so
     * the fragment container takes slot 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_newRule, 1);
    }

    public final FrameLayout fragmentNewRule;
    // views
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor overwrites it through invalidateAll, and
     * executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1;

    public ActivityNewRuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 2 views: the root at index 0 and the id-mapped container at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fragmentNewRule = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts no variable id, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Takes and clears the flags under the lock; nothing is bound, so no view changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNewRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then goes through bind, so the tag check still applies.
     */
    public static ActivityNewRuleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_new_rule, null, false), bindingComponent);
    }

    public static ActivityNewRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_new_rule, root, attachToRoot, bindingComponent);
    }

    public static ActivityNewRuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries the activity_new_rule tag; a null tag also
     * fails, because equals is called on the literal.
     */
    public static ActivityNewRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_new_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewRuleBinding(bindingComponent, view);
    }
}
