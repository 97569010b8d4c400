/*
 * Binds the main screen's app bar layout: a CoordinatorLayout root, a Toolbar and a SwitchCompat
 * for turning auto reply on, all exposed as fields. A MainActivity can be attached as handler,
 * either through setHandler or through setVariable with BR.handler, and getHandler returns it. The
 * constructor maps the views through mapBindings and then calls invalidateAll, which sets a dirty
 * bit and requests a rebind. executeBindings clears that bit again without updating any view.
 */
package com.lanvedor.auto.reply.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvedor.auto.reply.BR;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.activities.MainActivity;

public class AppBarMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the toolbar slot 1 and the switch slot 2 in the array from mapBindings; slot 0 is the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.switch_main_enableAutoReply, 2);
    }

    public final View includeMainContentMain;
    public final SwitchCompat switchMainEnableAutoReply;
    public final Toolbar toolbar;
    // views
    private final CoordinatorLayout mboundView0;
    /**
     * Kept only for getHandler; replacing it sets no dirty flag and schedules no rebind.
     */
    private MainActivity mHandler;
    private long mDirtyFlags = -1;

    public AppBarMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps 3 views; includeMainContentMain and mboundView0 both read slot 0, the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeMainContentMain = (android.view.View) bindings[0];
        this.includeMainContentMain.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchMainEnableAutoReply = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the whole binding dirty with bit 0x2; hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.handler, which accepts null; any other object for that id
        // throws ClassCastException in the cast to MainActivity.
        boolean variableSet = true;
        switch (variableId) {
            case BR.handler:
                setHandler((MainActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(MainActivity Handler) {
        this.mHandler = Handler;
    }

    public MainActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AppBarMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind, so the app_bar_main tag check still runs.
        return bind(inflater.inflate(R.layout.app_bar_main, null, false), bindingComponent);
    }

    public static AppBarMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.app_bar_main, root, attachToRoot, bindingComponent);
    }

    public static AppBarMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view was inflated from app_bar_main, judged by its tag; a
     * null tag also fails the check.
     */
    public static AppBarMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/app_bar_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppBarMainBinding(bindingComponent, view);
    }
}
