// Stands in for the EasyDialog tooltip library: a small replacement written for this app. It shows
// the layout in a coloured bubble in a Dialog just below the attached view. Gravity and the
// animations are accepted and ignored.
package com.michael.easydialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class EasyDialog {

    private final Activity activity;
    private View layout;
    private View attachedView;
    private int backgroundColor = Color.WHITE;
    private boolean matchParent = true;
    private boolean touchOutsideDismiss = true;
    private int marginLeft;
    private int marginRight;

    public EasyDialog(Activity activity) {
        this.activity = activity;
    }

    public EasyDialog setLayout(View layout) {
        this.layout = layout;
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        return this;
    }

    public EasyDialog setLocationByAttachedView(View view) {
        attachedView = view;
        return this;
    }

    public EasyDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationAlphaShow(int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationAlphaDismiss(int duration, float... values) {
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        touchOutsideDismiss = dismiss;
        return this;
    }

    // Margins in pixels between the bubble and the window's sides.
    public EasyDialog setMarginLeftAndRight(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public EasyDialog show() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout bubble = new FrameLayout(activity);
        bubble.setBackgroundColor(backgroundColor);
        bubble.setPadding(24, 24, 24, 24);
        if (layout != null) {
            bubble.addView(layout);
        }
        int width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(marginLeft, 0, marginRight, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.setContentView(bubble, params);
        dialog.setCanceledOnTouchOutside(touchOutsideDismiss);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        if (attachedView != null) {
            int[] location = new int[2];
            attachedView.getLocationOnScreen(location);
            // Only the vertical position follows the attached view, just below its bottom edge;
            // the bubble has no pointer and stays centred across the window, unlike the real
            // EasyDialog, which draws a triangle pointing at the view.
            attrs.y = location[1] + attachedView.getHeight();
        }
        window.setAttributes(attrs);

        dialog.show();
        return this;
    }
}
