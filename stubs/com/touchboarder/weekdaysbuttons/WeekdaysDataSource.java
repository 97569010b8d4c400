// Stands in for the weekdays buttons library: a small replacement written for this app. start()
// replaces the ViewStub with a horizontal LinearLayout of seven day buttons, first day first.
package com.touchboarder.weekdaysbuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amulyakhare.textdrawable.TextDrawable;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

public class WeekdaysDataSource {

    private final Context context;
    private final int stubId;
    private final View rootView;
    private final ArrayList<WeekdaysDataItem> items = new ArrayList<>();
    private int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private TextDrawableListener drawableListener;
    private int numberOfLetters = 3;
    private int layoutPadding;
    private boolean fillWidth;
    private LinearLayout row;

    public WeekdaysDataSource(AppCompatActivity activity, int stubId, View rootView) {
        this.context = activity;
        this.stubId = stubId;
        this.rootView = rootView;
        for (int i = 0; i < 7; i++) {
            items.add(new WeekdaysDataItem(i));
        }
    }

    public WeekdaysDataSource setFirstDayOfWeek(int calendarDay) {
        firstDayOfWeek = calendarDay;
        return this;
    }

    // Colours come from the TextDrawableListener, so these two are accepted and ignored.
    public WeekdaysDataSource setUnselectedColorRes(int colorRes) {
        return this;
    }

    public WeekdaysDataSource setTextColorUnselectedRes(int colorRes) {
        return this;
    }

    public WeekdaysDataSource setOnTextDrawableListener(TextDrawableListener listener) {
        drawableListener = listener;
        return this;
    }

    public WeekdaysDataSource setNumberOfLetters(int letters) {
        numberOfLetters = letters;
        return this;
    }

    // Padding in dp around the row.
    public WeekdaysDataSource setLayoutPadding(int dp) {
        layoutPadding = dp;
        return this;
    }

    public WeekdaysDataSource setFillWidth(boolean fillWidth) {
        this.fillWidth = fillWidth;
        return this;
    }

    public WeekdaysDataSource start(final Callback callback) {
        View stub = rootView.findViewById(stubId);
        if (stub == null || stub == row) {
            return this;
        }
        String[] names = DateFormatSymbols.getInstance().getWeekdays();
        row = new LinearLayout(context);
        row.setId(stubId);
        int padding = WeekdaysDrawableProvider.toPx(context, layoutPadding);
        row.setPadding(padding, padding, padding, padding);
        int size = WeekdaysDrawableProvider.toPx(context, 40);
        int margin = WeekdaysDrawableProvider.toPx(context, 2);
        for (final WeekdaysDataItem item : items) {
            item.calendarDayId = (firstDayOfWeek - 1 + item.position) % 7 + 1;
            String name = names[item.calendarDayId];
            item.label = name.substring(0, Math.min(numberOfLetters, name.length()));
            View button = new View(context);
            button.setContentDescription(name);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(fillWidth ? 0 : size, size, fillWidth ? 1 : 0);
            params.setMargins(margin, margin, margin, margin);
            row.addView(button, params);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.selected = !item.selected;
                    draw(item);
                    if (callback != null) {
                        callback.onWeekdaysItemClicked(stubId, item);
                        callback.onWeekdaysSelected(stubId, new ArrayList<>(items));
                    }
                }
            });
            draw(item);
        }
        ViewGroup parent = (ViewGroup) stub.getParent();
        int index = parent.indexOfChild(stub);
        parent.removeViewAt(index);
        parent.addView(row, index, stub.getLayoutParams());
        return this;
    }

    // Selects exactly the given positions (0 is the first day shown); no callback is called.
    public void setSelectedDays(int... positions) {
        for (WeekdaysDataItem item : items) {
            item.selected = false;
        }
        for (int position : positions) {
            if (position >= 0 && position < 7) {
                items.get(position).selected = true;
            }
        }
        for (WeekdaysDataItem item : items) {
            draw(item);
        }
    }

    private void draw(WeekdaysDataItem item) {
        if (row == null || item.label == null) {
            return;
        }
        View button = row.getChildAt(item.position);
        button.setBackground(drawableListener != null
                ? drawableListener.onDrawTextDrawable(item.position, item.calendarDayId, item.label, item.selected)
                : TextDrawable.builder().buildRoundRect(item.label, item.selected ? Color.DKGRAY : Color.GRAY, 0));
        button.setSelected(item.selected);
    }

    public interface Callback {
        void onWeekdaysItemClicked(int attachId, WeekdaysDataItem item);

        void onWeekdaysSelected(int attachId, ArrayList<WeekdaysDataItem> allItems);
    }

    public interface TextDrawableListener {
        Drawable onDrawTextDrawable(int index, int calendarDayId, String label, boolean selected);
    }
}
