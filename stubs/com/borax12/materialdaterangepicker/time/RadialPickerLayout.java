// Stands in for the material date range picker library: a small replacement written for this app.
// Here it is the vertical layout holding the start and end TimePicker of the TimePickerDialog.
package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.widget.LinearLayout;

public class RadialPickerLayout extends LinearLayout {

    public RadialPickerLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
