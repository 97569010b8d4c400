/*
 * Provides two-way data binding for a DiscreteSeekBar. dsb_value is written through the setter in
 * DataBindingAdapters and read back with getProgress whenever the dsb_valueChangedWhatever event
 * fires. Because the bar holds only one progress listener, this adapter merges the start, stop,
 * progress and binding-change callbacks into a single listener.
 */
package com.lanvedor.auto.reply.bindings;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

@InverseBindingMethods(value = {
        @InverseBindingMethod(attribute = "dsb_value",
                event = "dsb_valueChangedWhatever",
                method = "getProgress",
                type = DiscreteSeekBar.class),
})
public class DiscreteBarBindingAdapter {

    // With requireAll set to false, a layout can set any subset of the four attributes; the ones
    // it leaves out arrive as null.
    @SuppressWarnings("unused")
    @BindingAdapter(value = {"android:onStartTrackingTouch",
            "android:onStopTrackingTouch",
            "android:onProgressChanged",
            "dsb_valueChangedWhatever"}, requireAll = false)
    public static void setOnProgressChangeListener(DiscreteSeekBar view, final OnStartTrackingTouch start, final OnStopTrackingTouch stop, final OnProgressChanged progressChanged,
                                                   final InverseBindingListener attrChanged) {

        // When no callback is given at all, the listener is cleared instead of installing one that
        // does nothing.
        if (start == null && stop == null && progressChanged == null && attrChanged == null) {
            view.setOnProgressChangeListener(null);
        } else {
            view.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {

                    if (progressChanged != null) {
                        progressChanged.onProgressChanged(seekBar, progress, fromUser);
                    }

                    // Tells data binding the value changed, so it reads getProgress back into the
                    // bound field; this runs after the layout's own progress callback.
                    if (attrChanged != null) {
                        attrChanged.onChange();
                    }
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                    if (start != null) {
                        start.onStartTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    if (stop != null) {
                        stop.onStopTrackingTouch(seekBar);
                    }
                }
            });
        }

    }

    // Single-method interfaces, so a layout can bind a lambda or method reference to each event.
    public interface OnProgressChanged {
        void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser);
    }

    public interface OnStopTrackingTouch {
        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public interface OnStartTrackingTouch {
        void onStartTrackingTouch(DiscreteSeekBar seekBar);
    }



}
