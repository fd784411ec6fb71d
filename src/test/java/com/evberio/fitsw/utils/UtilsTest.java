package com.evberio.fitsw.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard.OpenCompleteDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/** The conversions and helpers of Utils that the event, task, metric, profile and login screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * The device locale is taken when the test is built. Locale.setDefault is JVM-wide, so
     * restoreLocale puts it back after every test.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    /** The message-time spinner's time_hours entries become the API's "HH:mm:ss", whatever the device language. */
    @Test
    public void twelveHourTimesBecomeApiTimes() {
        String[] hours = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.time_hours);
        // Each check runs under two locales, so parsing does not lean on the default language.
        for (Locale locale : new Locale[]{Locale.US, Locale.GERMANY}) {
            Locale.setDefault(locale);
            // Entry i is hour i, so index 13 must become "13:00:00".
            assertEquals(24, hours.length);
            for (int i = 0; i < hours.length; i++) {
                assertEquals(hours[i], String.format(Locale.ROOT, "%02d:00:00", i), Utils.get24hoursFormatTime(hours[i]));
            }
        }
        Locale.setDefault(Locale.US);
        assertEquals("13:05:00", Utils.get24hoursFormatTime("1:05 PM"));
        assertEquals("01:05 PM", Utils.getLocaleFormattedTime("1:05 PM"));
        // Unparsable or out-of-range input gives "", never an exception. This includes a 24-hour
        // time given without AM or PM.
        for (String bad : new String[]{null, "", "13:00 PM", "noon", "14:00"}) {
            assertEquals(bad, "", Utils.get24hoursFormatTime(bad));
        }
    }

    /** The task list's "by date" order (fragment/task/ByDate): picker dates sort by date across months and years. */
    @Test
    public void taskDatePickersSortByDate() throws Exception {
        // ByDate is not public, so it is built through its declared constructor.
        Constructor<?> byDateClass = Class.forName("com.evberio.fitsw.fragment.task.ByDate").getDeclaredConstructor();
        byDateClass.setAccessible(true);
        @SuppressWarnings("unchecked")
        Comparator<OpenCompleteDetails> byDate = (Comparator<OpenCompleteDetails>) byDateClass.newInstance();
        for (Locale locale : new Locale[]{Locale.US, Locale.GERMANY}) {
            Locale.setDefault(locale);
            List<OpenCompleteDetails> tasks = new ArrayList<>();
            // the device-language picker form the event models build, the server's English form, the API form
            for (String picker : new String[]{Utils.getFormattedDateWithWeekdayShort("2024-01-15"),
                    "Sun, Dec 31, 2023", "2024-02-02", Utils.getFormattedDateWithWeekdayShort("2024-01-02")}) {
                OpenCompleteDetails task = new OpenCompleteDetails();
                task.setDatePicker(picker);
                tasks.add(task);
            }
            Collections.sort(tasks, byDate);
            List<String> order = new ArrayList<>();
            for (OpenCompleteDetails task : tasks) order.add(Utils.getFormattedDateSetTask(task.getDatePicker()));
            assertEquals(locale.toString(), Arrays.asList("2023-12-31", "2024-01-02", "2024-01-15", "2024-02-02"), order);
        }
        assertEquals("", Utils.getFormattedDateSetTask("someday"));
    }

    /** Picker ("yyyy/MM/dd"), display ("MMM dd, yyyy" / "MMMM dd, yyyy") and API dates convert both ways. */
    @Test
    public void datesConvertBetweenPickerDisplayAndApiForms() {
        for (Locale locale : new Locale[]{Locale.US, Locale.GERMANY}) {
            Locale.setDefault(locale);
            // metric and exercise progress: the shown date is read back when the picker reopens
            String shown = Utils.formatSlashSeparatedToLocaleDefault("2020/03/07");
            assertEquals("2020/03/07", Utils.formatLocaleDefaultDateToSlashSeparated(shown));
            // picture date: API date shown, then sent back
            assertEquals("2024-11-30", Utils.getFormattedDatePictureSend(Utils.getFormattedDatePicture("2024-11-30")));
            // exercise history rows: the server's English long date, shown with a short month
            assertEquals(Utils.formatSlashSeparatedToLocaleDefaultMMM("2024/09/05"),
                    Utils.formatSlashSeparatedToLocaleDefaultMMM(Utils.formatEnglishDateToSlashSeparated("September 05, 2024")));
        }
        Locale.setDefault(Locale.US);
        assertEquals("March 07, 2020", Utils.formatSlashSeparatedToLocaleDefault("2020/03/07"));
        assertEquals("Nov 30, 2024", Utils.getFormattedDatePicture("2024-11-30"));
        assertEquals("Sep 05, 2024", Utils.formatSlashSeparatedToLocaleDefaultMMM(Utils.formatEnglishDateToSlashSeparated("Sep 5, 2024")));
        assertEquals("Monday, Mar 04, 2024", Utils.getFormattedDateWithWeekday("2024-03-04"));
        // a client's birthdate as the server sends it presets the date picker
        assertEquals("1990/03/07", Utils.formatLocaleDefaultDateToSlashSeparated("1990-03-07"));
        // An impossible month or day of month is refused, not rolled over into the next month.
        for (String bad : new String[]{null, "", "soon", "2024/13/45", "2024-02-30"}) {
            assertEquals(bad, "", Utils.formatLocaleDefaultDateToSlashSeparated(bad));
            assertEquals(bad, "", Utils.formatSlashSeparatedToLocaleDefault(bad));
            assertEquals(bad, "", Utils.getFormattedDatePicture(bad));
        }
    }

    /** Birth-date fields show "<month name> dd, yyyy" from the picker's month and read the number back from it. */
    @Test
    public void monthNamesAndNumbersRoundTrip() {
        for (Locale locale : new Locale[]{Locale.US, Locale.FRANCE, Locale.GERMANY}) {
            Locale.setDefault(locale);
            for (int m = 1; m <= 12; m++) {
                String number = String.format(Locale.ROOT, "%02d", m);
                // Each month must survive name-then-number under every locale, so names are parsed
                // in the same locale that wrote them.
                assertEquals(locale + " " + number, number, Utils.getMonthNumber(Utils.getMonthName(number)));
            }
        }
        Locale.setDefault(Locale.US);
        assertEquals("Mar", Utils.getMonthName("03"));
        assertEquals("03", Utils.getMonthNumber("March"));
        // Each direction refuses the other's form: getMonthName takes numbers only, getMonthNumber
        // takes names only.
        for (String bad : new String[]{null, "", "00", "13", "March"}) assertEquals(bad, "", Utils.getMonthName(bad));
        for (String bad : new String[]{null, "", "Marchember", "03"}) assertEquals(bad, "", Utils.getMonthNumber(bad));
    }

    /** Login stores the secret key the server sends Base64-encoded as its decoded text; a bad one as "". */
    @Test
    public void secretKeyIsDecoded() {
        // Base64.DEFAULT adds a trailing newline, so the decoder must accept one.
        String sent = Base64.encodeToString("key-123/abc".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        assertEquals("key-123/abc", Utils.decryptSecret(sent));
        assertEquals("", Utils.decryptSecret(null));
        // A string that is not Base64 decodes to "", never to partial text.
        assertEquals("", Utils.decryptSecret("not*base64!"));
    }

    /** Upload progress: every chunk reports the bytes written so far, ending at the full length; the body is unchanged. */
    @Test
    public void uploadProgressCountsUpToTheLength() throws Exception {
        // 50_000 bytes are enough to be written in more than one chunk, which the check on
        // reports.size() needs.
        byte[] photo = new byte[50_000];
        // Bytes cycle through 0-255, so a dropped or reordered chunk changes the content.
        for (int i = 0; i < photo.length; i++) photo[i] = (byte) i;
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), photo);
        List<long[]> reports = new ArrayList<>();
        CountingRequestBody counting = new CountingRequestBody(body, (written, length) -> reports.add(new long[]{written, length}));

        Buffer sent = new Buffer();
        counting.writeTo(sent);

        assertArrayEquals(photo, sent.readByteArray());
        assertEquals(body.contentType(), counting.contentType());
        assertTrue(reports.size() > 1);
        long previous = 0;
        for (long[] report : reports) {
            // Counts only ever rise, and every report carries the full length.
            assertTrue(report[0] > previous);
            assertEquals(photo.length, report[1]);
            previous = report[0];
        }
        assertEquals(photo.length, previous);
    }
}
