/*
 * Data binding for the main screen layout: bind() checks the root's layout tag, the constructor
 * maps three slots into fields and schedules a rebind, and executeBindings only forwards to the
 * included app bar binding. Dirty state is one flag guarded by this object's lock. invalidateAll
 * and hasPendingBindings also cover the included binding, so the two always rebind together.
 */
package com.lanvedor.auto.reply.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvedor.auto.reply.R;

/**
 * Binding for activity__main: the root DrawerLayout, the included app_bar_main at slot 1 and the
 * NavigationView at slot 2. The layout declares no variables; a rebind runs the included binding.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are three slots: 0 is the root, 1 is the included app bar and 2 is the navigation
        // view. mapBindings below sizes its array to match.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root, slot 0, holds the include of app_bar_main, which is bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"app_bar_main"}, new int[]{1},
                new int[]{R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public final DrawerLayout drawerLayout;
    public final AppBarMainBinding includeMainCoordinatorLayout;
    public final NavigationView navView;
    /**
     * Every bit starts set, so the binding counts as dirty even before the constructor's first
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and returns the views and the included binding by slot
        // index, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the layout tag that bind() checked; setRootTag then links this binding to the
        // root view.
        this.drawerLayout.setTag(null);
        this.includeMainCoordinatorLayout = (AppBarMainBinding) bindings[1];
        this.navView = (android.support.design.widget.NavigationView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated as well; otherwise a rebind of this layout would
        // leave the app bar stale.
        includeMainCoordinatorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this layout is dirty or, failing that, if the included app bar still has
        // work.
        return includeMainCoordinatorLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before binding, so an invalidate that arrives
            // during the call marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeMainCoordinatorLayout);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; the result still passes through bind(),
        // which rejects a root without the expected tag.
        return bind(inflater.inflate(R.layout.activity__main, null, false), bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity__main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, including a null tag, fails here with the tag in
        // the message.
        if (!"layout/activity__main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
