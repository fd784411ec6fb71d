/*
 * Converts date and time strings between the server's fixed English patterns (yyyy-MM-dd, HH:mm:ss
 * and yyyy-MM-dd HH:mm:ss) and display patterns. It also compares, parses and shifts dates. The
 * normalize methods read display text in the device locale and write the server pattern in
 * English. The prettify methods go the other way, so month and AM/PM text follow the user's
 * language while stored values stay in English. Every call makes new SimpleDateFormat objects, so
 * no formatter is shared between threads.
 */
package com.evberio.fitsw.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    public static final String API_DATETIME = "yyyy-MM-dd HH:mm:ss";

    private static final String TAG = "DateHelper";
    public static final String API_DATE_PATTERN = "yyyy-MM-dd";
    public static final String PRETTIFIED_DATE = "MMM dd, yyyy";
    public static final String PRETTIFIED_DATETIME = "MMM dd, yyyy hh:mm aa";
    public static final String PRETTIFIED_TIME = "hh:mm aa";
    public static final String API_TIME_PATTERN = "HH:mm:ss";
    public static final String FULL_DAY = "EEEE";

    public static final String PRETTIFIED_DATE_FULL = "EEE MMMM dd, yyyy";
    public static final String CLUB_READY_API_DATE_PATTERN = "MM-dd-yyyy";
    public static final String PRETTIFIED_DATE_NO_YEAR = "MMM dd";

    /**
     * This passes straight to normalize, so unlike the two-argument overload it does no null or
     * 0000-00-00 check.
     */
    public static String normalizeDate(String prettifiedDate) throws ParseException {
        return normalize(prettifiedDate, PRETTIFIED_DATE, API_DATE_PATTERN);
    }

    /**
     * The input is parsed with the caller's pattern in the device locale, and the output is always
     * yyyy-MM-dd in English. The zero-date check here is an exact match, unlike prettify, which
     * also catches the zero date inside a longer string.
     */
    public static String normalizeDate(String prettifiedDate, String pattern) throws ParseException {
        if (prettifiedDate == null || prettifiedDate.equals("0000-00-00")) {
            throw new ParseException("String was empty", 0);
        }
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(API_DATE_PATTERN,
                Locale.ENGLISH);
        String returnString = outputDateFormat.format(inputDateFormat.parse(prettifiedDate));
        if (returnString.equals("")) {
            throw new ParseException("String was empty", 0);
        }
        return returnString;
    }

    public static String prettifyDate(String dateFromApi) throws ParseException {
        return prettify(dateFromApi, API_DATE_PATTERN, PRETTIFIED_DATE);
    }

    /**
     * Returns a negative, zero or positive int, as Date.compareTo does. DateFormat.parse(String)
     * ignores text after a valid prefix, so a datetime string is compared by its date part only.
     */
    public static int compareDates(String date1, String date2) throws ParseException {
        if (date1 == null || date2 == null) {
            throw new ParseException("One of both dates were null", 0);
        }
        Log.d(TAG, "compareDates: " + date1 + ", " + date2);
        Date firstDate = new SimpleDateFormat(API_DATE_PATTERN, Locale.ENGLISH).parse(date1);
        Date secondDate = new SimpleDateFormat(API_DATE_PATTERN, Locale.ENGLISH).parse(date2);
        if (firstDate == null || secondDate == null) {
            throw new ParseException("One of both dates were null", 0);
        }
        return firstDate.compareTo(secondDate);
    }

    /**
     * In a locale with AM/PM markers, "09:30 PM" is read as hh:mm aa and becomes "21:30:00". This
     * path has no null check.
     */
    public static String normalizeTime(String prettifiedTime) throws ParseException {
        return normalize(prettifiedTime, PRETTIFIED_TIME, API_TIME_PATTERN);
    }

    /**
     * With sourcePattern "HH:mm", the input "21:30" becomes "21:30:00". A null argument raises
     * ParseException before any parsing.
     */
    public static String normalizeTime(String prettifiedTime, String sourcePattern) throws ParseException {
        if (prettifiedTime == null || sourcePattern == null) {
            throw new ParseException("Null input", 0);
        }
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(sourcePattern, Locale.getDefault());
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(API_TIME_PATTERN,
                Locale.ENGLISH);
        String returnString = outputDateFormat.format(inputDateFormat.parse(prettifiedTime));
        if (returnString.equals("")) {
            throw new ParseException("String was empty", 0);
        }
        return returnString;
    }

    /**
     * "21:30:00" becomes "09:30 PM". The marker text follows the device locale.
     */
    public static String prettifyTime(String dateFromApi) throws ParseException {
        return prettify(dateFromApi, API_TIME_PATTERN, PRETTIFIED_TIME);
    }

    /**
     * The pattern has no date fields, so both times parse onto the same epoch day in the default
     * time zone, and the comparison comes down to clock time.
     */
    public static int compareTimes(String time1, String time2) throws ParseException {
        if (time1 == null || time2 == null) {
            throw new ParseException("One of both dates were null", 0);
        }
        Log.d(TAG, "compareTimes: " + time1 + ", " + time2);
        Date firstDate = new SimpleDateFormat(API_TIME_PATTERN, Locale.ENGLISH).parse(time1);
        Date secondDate = new SimpleDateFormat(API_TIME_PATTERN, Locale.ENGLISH).parse(time2);
        if (firstDate == null || secondDate == null) {
            throw new ParseException("One of both dates were null", 0);
        }
        return firstDate.compareTo(secondDate);
    }

    /**
     * A null date gives an empty string rather than an exception.
     */
    public static String formatDate(Date date, String pattern, Locale locale) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /**
     * Only null and empty input are rejected before parsing, and the date is read as midnight in
     * the default time zone.
     */
    public static Date parseDate(String date) throws ParseException {
        if (date == null || date.isEmpty()) throw new ParseException("Empty string", 0);
        return new SimpleDateFormat(API_DATE_PATTERN, Locale.ENGLISH).parse(date);
    }

    public static Date parseDate(String date, String pattern) throws ParseException {
        if (date == null || date.isEmpty()) throw new ParseException("Empty string", 0);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
    }

    /**
     * Calendar.add rolls over month and year boundaries. With 7 this gives the date one week
     * before now as yyyy-MM-dd, and a negative count moves forward instead.
     */
    public static String getTodayFormattedMinusDays(int numberOfDays) {
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        calendar.setTime(today);
        calendar.add(Calendar.DATE, -numberOfDays);

        return DateHelper.formatDate(calendar.getTime(), API_DATE_PATTERN, Locale.ENGLISH);
    }

    public static String getTodayFormatted() {
        return DateHelper.formatDate(new Date(), API_DATE_PATTERN, Locale.ENGLISH);
    }

    /**
     * Each side is prettified on its own and its parse error is swallowed. "09:00:00" and
     * "10:30:00" give "09:00 AM - 10:30 AM". With only the start valid the result is "09:00 AM -
     * ", and with only the end valid it is " - 10:30 AM". If both are null or unparseable the
     * result is "".
     */
    public static String getStartEndTimeFormatted(String startTime, String endTime) {
        String startEnd = "";
        if (startTime == null && endTime == null) return startEnd;

        String strStartTime = null;
        String strEndTime = null;
        try {
            strStartTime = DateHelper.prettifyTime(startTime);
        } catch (ParseException ignored) {}

        try {
            strEndTime = DateHelper.prettifyTime(endTime);
        } catch (ParseException ignored) {}

        if (strStartTime == null && strEndTime == null) return startEnd;

        if (strStartTime != null) startEnd += strStartTime;

        startEnd += " - ";

        if (strEndTime != null) startEnd += strEndTime;

        return startEnd;
    }

    @SuppressWarnings("unused")
    public static String normalizeDateTime(String prettifiedDate) throws ParseException {
        return normalize(prettifiedDate, PRETTIFIED_DATETIME, API_DATETIME);
    }

    @SuppressWarnings("unused")
    public static String prettifyDateTime(String dateFromApi) throws ParseException {
        return prettify(dateFromApi, API_DATETIME, PRETTIFIED_DATETIME);
    }

    /**
     * Gives the full weekday name in the device locale and rejects the zero date through prettify.
     * extractEnglishDay below always gives the English name and only rejects null or empty input.
     */
    public static String extractDay(String dateStringFromApi) throws ParseException {
        return prettify(dateStringFromApi, API_DATE_PATTERN, FULL_DAY);
    }

    public static String extractEnglishDay(String dateString) throws ParseException {
        return formatDate(parseDate(dateString), FULL_DAY, Locale.ENGLISH);
    }

    /**
     * This is the shared core for the normalize methods. It does not screen null input, and empty
     * input fails inside SimpleDateFormat.parse with a ParseException.
     */
    public static String normalize(String prettifiedString, String sourcePattern, String destinationPattern)
            throws ParseException {
        SimpleDateFormat inputFormat = new SimpleDateFormat(sourcePattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(destinationPattern, Locale
                .ENGLISH);
        String result = outputFormat.format(inputFormat.parse(prettifiedString));
        if (result.equals("")) {
            throw new ParseException("String was empty", 0);
        }
        return result;
    }

    public static String prettify(String dateString, String sourcePattern, String
            destinationPattern) throws ParseException {
        // contains also catches a zero date inside a datetime, such as "0000-00-00 00:00:00".
        if (dateString == null || dateString.isEmpty() || dateString.contains("0000-00-00")) {
            throw new ParseException("String was empty", 0);
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat(sourcePattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(destinationPattern, Locale
                .getDefault());
        String result = outputFormat.format(inputFormat.parse(dateString));
        if (result.equals("")) {
            throw new ParseException("String was empty", 0);
        }
        return result;
    }

    /**
     * Changes the given Date in place, using the default time zone, so callers holding that object
     * see the new time.
     */
    public static void setTimeToEndOTheDay(Date inputDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inputDate);
        setTimeToEndOTheDay(calendar);
        inputDate.setTime(calendar.getTimeInMillis());
    }

    /**
     * The time becomes 23:59 with seconds 0, and MILLISECOND is left as the calendar held it, so
     * the result is 23:59:00 plus those milliseconds and not the last instant of the day.
     */
    public static void setTimeToEndOTheDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 0);
    }
}
