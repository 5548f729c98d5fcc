/*
 * Converts between Date, Calendar and formatted strings and answers day-level questions about
 * dates, using the device default time zone unless a geolocation string picks one through
 * TimeZoneUtil. The Calendar overloads and the two-argument overload all forward to
 * dateToString(Date, String, String), and every dateToString overload returns an empty string for
 * null input. Parsing gives null when the text does not match the pattern.
 */
package com.veldenix.TGVVeldenix.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Tools used for calcul, conversion and creation of different Date objects.
 * Avoid redundant code in the entire application (time zone changes, special formats, ..).
 */
public class DateUtils {
    /**
     * Pattern strings for SimpleDateFormat; quoted letters such as 'T' and 'h' are printed
     * literally, so FORMAT_TIME renders 9:05 as 09h05.
     */
    public static final String FORMAT_FULL_DATE = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    public static final String FORMAT_FULL_DATE_A4S = "yyyy-MM-dd HH:mm:ss ZZZ";
    public static final String FORMAT_DAY_MONTH_STRING = "dd MMM";
    public static final String FORMAT_DAY_MONTH_STRING_LONG = "dd MMMM";
    public static final String FORMAT_DAY_MONTH_YEAR = "dd/MM/yyyy";
    public static final String FORMAT_DAY_MONTH_YEAR_SMALL = "dd/MM/yy";
    public static final String FORMAT_TIME = "HH'h'mm";
    public static final String FORMAT_OUI_SNCF = "yyyyMMdd-HHmm";


    public static Date addDay(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return addDay(calendar, day);
    }

    /**
     * Mutates the passed Calendar, so the caller's Calendar is shifted too; negative counts go
     * back, and Calendar handles rollover, e.g. 31 January plus 1 gives 1 February.
     */
    public static Date addDay(Calendar calendar, int day) {
        calendar.add(Calendar.DAY_OF_MONTH, day);

        return calendar.getTime();
    }
    /**
     * Conversion methods.
     */

    public static String dateToString(Date date, String format) {

        return dateToString(date,format,null);
    }

    public static String dateToString(Date date, String format, String geoLocation) {
        if (date == null) {
            return "";
        }

        // A new formatter on each call; month names for MMM and MMMM come from the device default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        if (geoLocation != null) {
            dateFormat.setTimeZone(TimeZoneUtil.getTimezone(geoLocation));
        }
        return dateFormat.format(date);

    }

    public static String dateToString(Calendar calendar, String format) {
        if (calendar == null) {
            return "";
        }

        return dateToString(calendar.getTime(), format);

    }

    public static String dateToString(Calendar calendar, String format, String geoLocation) {
        if (calendar == null) {
            return "";
        }
        return dateToString(calendar.getTime(), format, geoLocation);

    }

    /**
     * Only a ParseException is turned into null, so callers must check the result; the text is
     * read in the device default time zone.
     */
    public static Date stringToDate(String date, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }

    }

    public static boolean isBeforeToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return isBeforeToday(calendar);
    }

    /**
     * Compares against the current time with seconds zeroed, not against midnight, so 08:00 today
     * counts as before when checked at 09:00.
     */
    public static boolean isBeforeToday(Calendar calendar) {
        Calendar currentDate = Calendar.getInstance();
        currentDate.set(Calendar.SECOND, 0);
        return calendar.before(currentDate);
    }

    /**
     * Only month and day of month are compared, ignoring the year, so 5 March 2020 and 5 March
     * 2021 match; each result is also written to the error log.
     */
    public static boolean isSameDayMonth(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date2);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date1);

        if(cal2.get(Calendar.MONTH) == cal1.get(Calendar.MONTH) &&
                cal2.get(Calendar.DAY_OF_MONTH) == cal1.get(Calendar.DAY_OF_MONTH)){
            Log.e(cal2.getTime().toString(), "true / " + date2.toString());
            return true ;

        }
        Log.e(cal2.getTime().toString(),"false" + date2.toString());
        return false;
    }
    /**
     * Year, month and day are compared in the device default time zone.
     */
    public static boolean isToday(Date date){
        Calendar currentCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return (currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                currentCalendar.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH));
    }

}
