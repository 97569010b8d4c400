// Stands in for the material date range picker library: a small replacement written for this app.
// An AlertDialog with two TimePickers, start above end; OK reports both times to the listener.
package com.borax12.materialdaterangepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {

    private OnTimeSetListener listener;
    private int hour;
    private int minute;
    private int hourEnd;
    private int minuteEnd;
    private boolean is24HourMode;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute,
                                               boolean is24HourMode, int hourOfDayEnd, int minuteEnd) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hour = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        dialog.hourEnd = hourOfDayEnd;
        dialog.minuteEnd = minuteEnd;
        return dialog;
    }

    /**
     * The real library shows its own radial clock dialog; this stub uses two platform TimePickers
     * in an AlertDialog, and the RadialPickerLayout passed to the listener is a plain vertical
     * LinearLayout.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout layout = new RadialPickerLayout(getActivity());
        final TimePicker start = picker(layout, hour, minute, "Start");
        final TimePicker end = picker(layout, hourEnd, minuteEnd, "End");
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(layout);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        start.clearFocus();
                        end.clearFocus();
                        if (listener != null) {
                            listener.onTimeSet(layout, start.getCurrentHour(), start.getCurrentMinute(),
                                    end.getCurrentHour(), end.getCurrentMinute());
                        }
                    }
                })
                .create();
    }

    private TimePicker picker(RadialPickerLayout layout, int h, int m, String description) {
        TimePicker picker = new TimePicker(getActivity());
        picker.setIs24HourView(is24HourMode);
        picker.setCurrentHour(h);
        picker.setCurrentMinute(m);
        picker.setContentDescription(description);
        layout.addView(picker);
        return picker;
    }

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd);
    }
}
