/*
 * Stateless helpers used across the screens, apart from one cached typeface. Messages go through
 * show, which looks for an Activity behind the given context and falls back to a toast. Every date
 * and time conversion passes through the private parse and format pair. That pair builds a fresh
 * non-lenient SimpleDateFormat on each call, so a public converter turns bad input into an empty
 * string or null instead of throwing. Several converters try more than one pattern or locale, in a
 * fixed order.
 */
package com.evberio.fitsw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evberio.fitsw.R;
import com.google.android.material.snackbar.Snackbar;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: messages, connectivity, fonts, sizes, permissions and the
 * date and time conversions.
 *
 * Date forms used here: the API sends and takes "yyyy-MM-dd", "HH:mm:ss" and "yyyy-MM-dd HH:mm:ss"
 * (English); date pickers build "yyyy/MM/dd" ("slash separated"); screens show "MMM dd, yyyy" in
 * the device locale ("Mar 07, 2024"). A conversion whose input does not parse returns "" (or null
 * where it returns a Date).
 */
public class Utils {

    /**
     * Log tag used by the helpers here, and by TAG(Context) when it is given no context.
     */
    public static final String TAG = "Fitsw";

    private static final String FONT_PATH = "fonts/Poppins-Regular.ttf";
    private static final String API_DATE = "yyyy-MM-dd";
    private static final String SLASH_DATE = "yyyy/MM/dd";
    private static final String DISPLAY_DATE = "MMM dd, yyyy";
    /**
     * FONTS loads this on its first use and reuses it on every later call; nothing ever resets it.
     */
    private static Typeface appTypeface;

    /** Superset colour resources, picked by the superset's number modulo their count. */
    private static final int[] SUPERSET_COLORS = {
            R.color.app_base_color, R.color.blue, R.color.green, R.color.red, R.color.yellow,
            R.color.lite_blue, R.color.pill_purple_text, R.color.primary_teal, R.color.accent,
            R.color.warm_grey
    };

    /**
     * Group 1 captures exactly eleven id characters after the first of the listed URL markers
     * found anywhere in the text. The scheme, host and query around it are not checked.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|v=|/embed/|/v/|/shorts/|/live/)([A-Za-z0-9_-]{11})");

    // ---------------------------------------------------------------- messages

    public static String TAG(Context context) {
        // Gives the context's simple class name, so a log from an activity is tagged with that
        // activity's name. A null context gets the shared tag.
        return context == null ? TAG : context.getClass().getSimpleName();
    }

    /** Long message: a snackbar on the activity's content view, or a toast without an activity. */
    public static void showSnackbar(Context context, String message) {
        show(context, message, true);
    }

    public static void showSnackbarShort(Context context, String message) {
        show(context, message, false);
    }

    private static void show(Context context, String message, boolean isLong) {
        // A null context shows nothing; a null message shows an empty bar instead of failing.
        if (context == null) return;
        String text = message == null ? "" : message;
        // Unwrapping matters because views and dialogs often carry a ContextThemeWrapper around
        // the activity. An application context finds no activity and takes the toast branch.
        Activity activity = findActivity(context);
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content != null) {
            Snackbar.make(content, text, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
        } else {
            // The toast is built on the application context, so this branch also works from a
            // service or application context.
            Toast.makeText(context.getApplicationContext(), text,
                    isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows getBaseContext down the wrapper chain until it meets an Activity. The loop stops at
     * the first base that is not a ContextWrapper, such as the framework context under an
     * Application, and then returns null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The app's progress dialog: spinning bar in the base colour, "please wait" title, not cancelable. */
    public static SweetAlertDialog progressDialog(Context context) {
        // The dialog is only configured here; the caller shows and dismisses it. Because it is not
        // cancelable, Back and outside touches do not close it.
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        dialog.setTitleText(context.getString(R.string.progress_dialog_title));
        dialog.setCancelable(false);
        return dialog;
    }

    // ---------------------------------------------------------------- device

    public static boolean DETECT_INTERNET_CONNECTION(Context context) {
        // False when the context is null, the connectivity service is missing or no network is
        // active. True only for an active network that reports it is connected.
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasPermission(Context context, String... permissions) {
        // Every listed permission must be granted, and the first one that is not ends the check
        // with false. With no permissions passed the loop never runs and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Sets the app font (assets/fonts/Poppins-Regular.ttf) on a text view, keeping its bold/italic style. */
    public static void FONTS(Context context, View view) {
        // Anything that is not a TextView is left alone; Buttons and EditTexts are TextViews, so
        // they do get the font.
        if (!(view instanceof TextView) || context == null) return;
        if (appTypeface == null) {
            // Only the first call reads the asset, through the application's assets; later calls
            // reuse the field.
            appTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
        }
        TextView textView = (TextView) view;
        Typeface current = textView.getTypeface();
        // Passing the old style keeps any bold or italic set in the layout; a view without a
        // typeface gets NORMAL.
        textView.setTypeface(appTypeface, current == null ? Typeface.NORMAL : current.getStyle());
    }

    public static void CHANGE_COLOR_OF_ANDROID_STATUS_BAR(Context context) {
        Activity activity = findActivity(context);
        // With no activity behind the context there is no window to colour, so the call does
        // nothing.
        if (activity == null) return;
        setStatusBar(activity, ContextCompat.getColor(activity, R.color.app_base_color), false);
    }

    /** Login-style screens: a white status bar with dark icons. */
    public static void CHANGE_COLOR_OF_ANDROID_STATUS_BAR_LOGIN(Activity activity) {
        setStatusBar(activity, Color.WHITE, true);
    }

    private static void setStatusBar(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        // The status bar colour only takes effect when the window draws the system bar backgrounds
        // and translucent status is off. Both flag changes must therefore come before the colour
        // is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and all other visibility flags are kept. Setting
        // the bit gives dark icons for the white login bar; clearing it gives light icons on the
        // base colour.
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void HIDE_KEYBOARD(View view, Context context) {
        if (view == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token must come from a view attached to the window that holds the keyboard; 0 asks
        // for no extra flags.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getPixelValue(int dp, Context context) {
        // Example: 16 dp at density 2.625 is 42.0, which rounds to 42 px. Fractional results round
        // to the nearest pixel.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isTablet(Context context) {
        // Masks out the size bits only. LARGE and XLARGE both count as a tablet; SMALL, NORMAL and
        // an undefined size do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Colour resource id of a superset; a null number counts as 0. */
    public static int getSupersetColor(Integer index) {
        // The modulo comes before Math.abs, so even Integer.MIN_VALUE stays in range. With ten
        // colours, 13 gives 3, and -13 gives -3 and then 3; both pick R.color.red.
        int i = index == null ? 0 : Math.abs(index % SUPERSET_COLORS.length);
        return SUPERSET_COLORS[i];
    }

    /** Icon of a simplified-nutrition food: id 6 is water, every other id a food. */
    public static Drawable getSimplifiedFoodDrawable(Context context, int simplifiedFoodId) {
        return ContextCompat.getDrawable(context, simplifiedFoodId == Constants.SIMPLE_WATER_ID ? R.drawable.fa_bowl_food : R.drawable.fa_apple_whole);
    }

    // ---------------------------------------------------------------- text

    public static String stringValue(Number number) {
        // Uses the number's own toString: 3 gives "3", 3.5 gives "3.5", and null gives an empty
        // string.
        return number == null ? "" : String.valueOf(number);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * True when every value is null or empty, including when no values are passed; a single
     * non-empty value makes it false.
     */
    public static boolean allNullOrEmpty(String... values) {
        for (String value : values) {
            if (!isNullOrEmpty(value)) return false;
        }
        return true;
    }

    /** "first name" gives "firstName". */
    public static String toCamelCase(String text) {
        if (text == null) return "";
        StringBuilder result = new StringBuilder();
        // Trims, then splits on runs of whitespace and underscores, so "FIRST_NAME" and " first
        // name " both give "firstName". Locale.ROOT keeps lower-casing independent of the device
        // language.
        for (String word : text.trim().split("[\\s_]+")) {
            // A leading separator, as in "_name", leaves an empty first piece. Skipping it lets
            // the next word become the lower-case start.
            if (word.isEmpty()) continue;
            if (result.length() == 0) result.append(word.toLowerCase(Locale.ROOT));
            else result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return result.toString();
    }

    /**
     * Display name of an event type key ("workout", "task", "nutrition", "simplified_nutrition",
     * "message"); capitalized gives an upper-case first letter, otherwise all lower case.
     */
    public static String getFormattedEventType(Context context, String eventType, boolean capitalized) {
        if (eventType == null) return "";
        String name;
        switch (eventType) {
            case "workout": name = context.getString(R.string.workout); break;
            case "task": name = context.getString(R.string.task); break;
            case "nutrition": name = context.getString(R.string.nutrition); break;
            case "simplified_nutrition": name = context.getString(R.string.simplified_nutrition); break;
            case "message": name = context.getString(R.string.message); break;
            default: name = eventType.replace('_', ' ');
        }
        // Guards charAt(0) when the string resource or an unknown key is empty.
        if (name.isEmpty()) return name;
        // Capitalized only raises the first character and keeps the rest as written; otherwise the
        // whole name is lower-cased in the device locale. An unknown key "body_stats" gives "Body
        // stats" or "body stats".
        return capitalized ? Character.toUpperCase(name.charAt(0)) + name.substring(1) : name.toLowerCase(Locale.getDefault());
    }

    /** The 11-character video id in a YouTube link, or null. */
    public static String extractYTId(String url) {
        if (url == null) return null;
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Minutes of a "h:mm:ss", "mm:ss" or plain-minutes duration; -1 when it does not parse. */
    public static int parseDuration(String time) {
        if (time == null) return -1;
        try {
            // With three parts the seconds are dropped: "1:30:45" gives 60 + 30 = 90. With two
            // parts only the first is read, so "45:10" gives 45, and "20" gives 20.
            String[] parts = time.trim().split(":");
            if (parts.length == 3) return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
            return Integer.parseInt(parts[0].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Lower-case extension of the file name without the dot, or "". */
    public static String getFileExtension(File file, Context context) {
        String name = file == null ? "" : file.getName();
        // The last dot counts, so "clip.final.MP4" gives "mp4". A name ending in a dot, a name
        // without a dot and a null file all give "".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Decodes the Base64 (UTF-8) secret the server sends; "" when it is missing or not Base64. */
    public static String decryptSecret(String encoded) {
        if (encoded == null) return "";
        try {
            // Base64.DEFAULT accepts line breaks in the input, and the decoded bytes are read as
            // UTF-8.
            return new String(Base64.decode(encoded.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "decryptSecret: " + e.getMessage());
            return "";
        }
    }

    /** A Picasso target that writes the loaded bitmap as a JPEG to directory/fileName. */
    public static Target picassoImageTarget(Context context, final File directory, final String fileName) {
        // Picasso keeps only a weak reference to a Target, so the caller has to hold the returned
        // object until the load ends.
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // The JPEG encode and the file write run on a new thread, off the thread Picasso
                // delivers the callback on.
                new Thread(() -> {
                    try (FileOutputStream out = new FileOutputStream(new File(directory, fileName))) {
                        // Quality 100 is the highest JPEG setting, and an existing file with the
                        // same name is overwritten.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (IOException e) {
                        Log.e(TAG, "picassoImageTarget: " + e.getMessage());
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.e(TAG, "picassoImageTarget: " + e);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    // ---------------------------------------------------------------- dates and times

    private static Date parse(String value, String pattern, Locale locale) {
        // Null, empty or blank input returns null without any attempt to parse.
        if (value == null || value.trim().isEmpty()) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        // Strict parsing rejects out-of-range fields: "2024-02-30" gives null rather than rolling
        // over to 1 March.
        format.setLenient(false);
        try {
            // parse reads from the start and may ignore trailing text, so "2024-03-07 10:00" still
            // parses with "yyyy-MM-dd". A new formatter on every call means no SimpleDateFormat,
            // which is not thread-safe, is shared between threads.
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern, Locale locale) {
        // Formats in the device's default time zone, the same one parse uses, so a value read and
        // written here keeps its calendar date.
        return date == null ? "" : new SimpleDateFormat(pattern, locale).format(date);
    }

    /** A display date ("MMM dd, yyyy", device locale; full month names also read) or "yyyy-MM-dd". */
    private static Date parseDisplayOrApiDate(String value) {
        // Tries the device language first, then English display text, then the API form; the first
        // success wins. Example: "Mar 07, 2024" on a device set to another language fails the
        // first pass and parses on the second.
        Date date = parse(value, DISPLAY_DATE, Locale.getDefault());
        if (date == null) date = parse(value, DISPLAY_DATE, Locale.ENGLISH);
        if (date == null) date = parse(value, API_DATE, Locale.ENGLISH);
        return date;
    }

    /** "yyyy-MM-dd" to a Date, or null. */
    public static Date getDate(String date) {
        return parse(date, API_DATE, Locale.ENGLISH);
    }

    /** API time "HH:mm:ss" to a Date (on 1 Jan 1970), or null. */
    public static Date getTime(String time) {
        return parse(time, "HH:mm:ss", Locale.ENGLISH);
    }

    /** Chat time "yyyy-MM-dd HH:mm:ss" (device time zone) to a Date, or null. */
    public static Date getMessageDate(String dateTime) {
        return parse(dateTime, "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }

    /** "01".."12" to the short month name of the device locale ("Mar"). */
    public static String getMonthName(String month) {
        try {
            int m = Integer.parseInt(month.trim());
            // "03" gives index 2, which is "Mar" in English. A null or non-numeric month, or "0",
            // throws and gives "". "13" reaches the empty thirteenth entry of the month array and
            // also gives "".
            return DateFormatSymbols.getInstance(Locale.getDefault()).getShortMonths()[m - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A short or full month name (device locale or English) to "01".."12", or "". */
    public static String getMonthNumber(String monthName) {
        if (monthName == null) return "";
        String name = monthName.trim();
        for (Locale locale : new Locale[]{Locale.getDefault(), Locale.ENGLISH}) {
            DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
            // Only the twelve real months are compared. The month arrays carry an empty thirteenth
            // entry that would otherwise match an empty name.
            for (int i = 0; i < 12; i++) {
                // Case is ignored, so "mar", "MAR" and "March" all give "03". The device locale is
                // searched before English.
                if (name.equalsIgnoreCase(symbols.getShortMonths()[i]) || name.equalsIgnoreCase(symbols.getMonths()[i])) {
                    // Locale.ENGLISH keeps the digits ASCII whatever the device language.
                    return String.format(Locale.ENGLISH, "%02d", i + 1);
                }
            }
        }
        return "";
    }

    /** "yyyy/MM/dd" to "EE, MMMM dd yyyy" in the device locale ("Fri, May 03 2024"). */
    public static String getFormattedDate(String date) {
        return format(parse(date, SLASH_DATE, Locale.ENGLISH), "EE, MMMM dd yyyy", Locale.getDefault());
    }

    /** "yyyy-MM-dd" to "EEEE, MMM dd, yyyy" in the device locale ("Monday, Mar 04, 2024"). */
    public static String getFormattedDateWithWeekday(String date) {
        return format(getDate(date), "EEEE, MMM dd, yyyy", Locale.getDefault());
    }

    /** "yyyy-MM-dd" to "EEE, MMM dd, yyyy" in the device locale ("Mon, Mar 04, 2024"). */
    public static String getFormattedDateWithWeekdayShort(String date) {
        return format(getDate(date), "EEE, MMM dd, yyyy", Locale.getDefault());
    }

    /**
     * A task's date-picker value (the short weekday form above, in the device locale or the server's
     * English, or "yyyy-MM-dd") to "yyyy-MM-dd", which sorts in date order.
     */
    public static String getFormattedDateSetTask(String datePicker) {
        // Tries the short weekday form in the device language, then in English, then the plain API
        // form. Example: "Mon, Mar 04, 2024" gives "2024-03-04"; input that none of them can read
        // gives "".
        Date date = parse(datePicker, "EEE, MMM dd, yyyy", Locale.getDefault());
        if (date == null) date = parse(datePicker, "EEE, MMM dd, yyyy", Locale.ENGLISH);
        if (date == null) date = getDate(datePicker);
        return format(date, API_DATE, Locale.ENGLISH);
    }

    /** "yyyy-MM-dd" to the display date "MMM dd, yyyy". */
    public static String getFormattedDatePicture(String date) {
        return format(getDate(date), DISPLAY_DATE, Locale.getDefault());
    }

    /** The display date "MMM dd, yyyy" back to "yyyy-MM-dd". */
    public static String getFormattedDatePictureSend(String displayDate) {
        // Inverse of getFormattedDatePicture: "Mar 04, 2024" gives "2024-03-04", and input already
        // in "yyyy-MM-dd" passes through unchanged.
        return format(parseDisplayOrApiDate(displayDate), API_DATE, Locale.ENGLISH);
    }

    /** "yyyy/MM/dd" to "MMMM dd, yyyy" in the device locale ("March 07, 2024"). */
    public static String formatSlashSeparatedToLocaleDefault(String date) {
        return format(parse(date, SLASH_DATE, Locale.ENGLISH), "MMMM dd, yyyy", Locale.getDefault());
    }

    /** "yyyy/MM/dd" to the short-month display date "MMM dd, yyyy" ("Mar 07, 2024"). */
    public static String formatSlashSeparatedToLocaleDefaultMMM(String date) {
        return format(parse(date, SLASH_DATE, Locale.ENGLISH), DISPLAY_DATE, Locale.getDefault());
    }

    /** A locale display date (short or full month) or an API "yyyy-MM-dd" date to "yyyy/MM/dd". */
    public static String formatLocaleDefaultDateToSlashSeparated(String date) {
        // Example: "March 07, 2024" and "2024-03-07" both give "2024/03/07".
        return format(parseDisplayOrApiDate(date), SLASH_DATE, Locale.ENGLISH);
    }

    /** An English date ("March 07, 2024" or "Mar 7, 2024") or "yyyy-MM-dd" to "yyyy/MM/dd". */
    public static String formatEnglishDateToSlashSeparated(String date) {
        // Only English month names are read here, never the device language's.
        Date parsed = parse(date, DISPLAY_DATE, Locale.ENGLISH);
        if (parsed == null) parsed = getDate(date);
        return format(parsed, SLASH_DATE, Locale.ENGLISH);
    }

    /** A 12-hour time "h:mm a" ("1:05 PM") to "hh:mm aa" in the device locale ("01:05 PM"). */
    public static String getLocaleFormattedTime(String time) {
        // The output uses the device's AM/PM markers; input that does not read as a 12-hour time
        // gives "".
        return format(parse12h(time), "hh:mm aa", Locale.getDefault());
    }

    /** A 12-hour time "h:mm a" (the time_hours entries, "1:00 PM") to the API form "HH:mm:ss". */
    public static String get24hoursFormatTime(String time) {
        // Example: "12:30 AM" gives "00:30:00" and "1:00 PM" gives "13:00:00". A 24-hour "13:00"
        // with no marker fails and gives "".
        return format(parse12h(time), "HH:mm:ss", Locale.ENGLISH);
    }

    private static Date parse12h(String time) {
        // English markers are tried first, then the device language's, so a time shown with
        // localized AM/PM text still reads.
        Date date = parse(time, "h:mm a", Locale.ENGLISH);
        return date != null ? date : parse(time, "h:mm a", Locale.getDefault());
    }
}
