/*
 * Date helpers that build a new SimpleDateFormat with the China locale on every call.
 */
package com.norravex.wld.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeHelpUtils {

    /**
     * 选择的日期是否在今天之后
     */
    public static boolean compareDate(Date picked, Date now) {
        // Fixed-width yyyyMMdd strings sort the same way as the dates they hold, so time of day is
        // ignored and a pick on the same day gives false.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return format.format(picked).compareTo(format.format(now)) > 0;
    }

    /**
     * yyyy-MM-dd 的下一天
     */
    public static String plusDay(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Input that does not match yyyy-MM-dd makes parse throw ParseException; adding one day
        // rolls the month and year over as needed.
        calendar.setTime(format.parse(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format.format(calendar.getTime());
    }

    public static String stampToDate(long stamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(stamp));
    }
}
