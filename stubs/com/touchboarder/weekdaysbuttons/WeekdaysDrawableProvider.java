// Stands in for the weekdays buttons library: a small replacement written for this app.
package com.touchboarder.weekdaysbuttons;

import android.content.Context;

public class WeekdaysDrawableProvider {

    public static int toPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
