/*
 * Turns raw numbers into display text: a count of seconds for a slider label, and a millisecond
 * timestamp as hours and minutes.
 */
package com.lanvedor.auto.reply.utils;

import android.content.Context;

import com.lanvedor.auto.reply.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringFormatter {

    public static String formatSeekbarValues(Context pContext, long pValue) {
        String formatedString;
        if (pValue < 60) {
            formatedString = String.format(Locale.getDefault(), "%d %s", pValue, pContext.getString(R.string.time_units_seconds));
        } else {
            // From 60 seconds up, the value becomes minutes and zero-padded seconds, so 125 shows
            // as 2:05 with the minutes unit.
            long minutes = pValue / 60;
            long seconds = pValue % 60;
            formatedString = String.format(Locale.getDefault(), "%d:%02d %s", minutes, seconds, pContext.getString(R.string.time_units_minutes));
        }

        return formatedString;
    }

    public static String formatSimpleTime(long pTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The value is read as epoch milliseconds and shown on a 24-hour clock in the device's
        // default time zone.
        return sdf.format(new Date(pTime));
    }
}
