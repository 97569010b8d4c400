/*
 * Tests whether the calendar's time of day falls in a window that includes its start, excludes its
 * finish and may cross midnight.
 */
package com.lanvedor.auto.reply.utils;

import java.util.Calendar;

public class RuleConditionsChecker {

    public boolean isTimeBetweenInterval(Calendar pCalendar, int pStartHour, int pStartMinute, int pFinishHour, int pFinishMinute) {
        boolean isBetween = false;

        /* Times are encoded as hour * 1000 + minute */
        int minuteOfDay = pCalendar.get(Calendar.HOUR_OF_DAY) * 1000 + pCalendar.get(Calendar.MINUTE);
        int minuteofDayStart = pStartHour * 1000 + pStartMinute;
        int minuteofDayFinish = pFinishHour * 1000 + pFinishMinute;

        // A finish not after the start means the window wraps: 22:00 to 06:00 gives 22000 and
        // 6000, so 23:30 (23030) and 05:59 (5059) are inside. Equal start and finish make every
        // time match.
        if (minuteofDayFinish > minuteofDayStart) {
            if (minuteOfDay >= minuteofDayStart && minuteOfDay < minuteofDayFinish) {
                isBetween = true;
            }
        } else if ((minuteOfDay >= minuteofDayStart && minuteOfDay < 24000) || (minuteOfDay >= 0 && minuteOfDay < minuteofDayFinish)) {
            isBetween = true;
        }

        return isBetween;
    }
}
