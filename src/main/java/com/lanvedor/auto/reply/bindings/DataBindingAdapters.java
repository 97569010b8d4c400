/*
 * Data binding setters that let layouts set a DiscreteSeekBar's progress from a long and set its
 * indicator formatter string.
 */
package com.lanvedor.auto.reply.bindings;

import android.databinding.BindingAdapter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DataBindingAdapters {

    @BindingAdapter("dsb_value")
    public static void setSeekBarProgress(DiscreteSeekBar seekBar, long value){
        // Narrowed to int, so values beyond the int range wrap.
        seekBar.setProgress((int) value);
    }


    @BindingAdapter("dsb_indicatorFormatter")
    public static void setIndicatorFormatter(DiscreteSeekBar seekBar, String value){
        seekBar.setIndicatorFormatter(value);
    }




}
