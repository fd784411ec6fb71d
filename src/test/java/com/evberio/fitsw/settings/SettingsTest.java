/*
 * Robolectric tests that sign in through AppDriver against an in-process Backend and open each
 * Settings screen from the drawer. Each test changes a switch, time, link, spinner or sound, then
 * checks what the server now holds in the account's settings or profile maps and what a newly
 * built copy of the screen shows. setUp seeds a trainer with one client and starts the server
 * before any app code runs. Tests call openSettings before open, because open taps rows on the
 * home activity that openSettings stores. Server replies arrive asynchronously, so each check
 * polls through AppDriver.waitFor instead of asserting at once.
 */
package com.evberio.fitsw.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.settings.SettingsAccountActivity;
import com.evberio.fitsw.activity.settings.SettingsAutomatedEmailsActivity;
import com.evberio.fitsw.activity.settings.SettingsClientPermissionsActivity;
import com.evberio.fitsw.activity.settings.SettingsClientRemindersActivity;
import com.evberio.fitsw.activity.settings.SettingsDeviceActivity;
import com.evberio.fitsw.activity.settings.SettingsGeneralActivity;
import com.evberio.fitsw.activity.settings.SettingsLanguageActivity;
import com.evberio.fitsw.activity.settings.SettingsPushNotificationsActivity;
import com.evberio.fitsw.activity.settings.SettingsWelcomeVideoActivity;
import com.evberio.fitsw.fragment.app.ProfileFragment;
import com.evberio.fitsw.fragment.app.SettingsFragment;
import com.evberio.fitsw.fragment.workout.WorkoutDietOpenCompleteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import backend.Account;
import backend.Backend;
import backend.Received;

/** The Settings screens, each reached from the drawer's Settings, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsTest {

    /**
     * Set for every test and cleared in tearDown, so the property does not carry over to test
     * classes run later in the same JVM.
     */
    private static final String REAL_SPINNERS = "robolectric.useRealSpinnerSelection";
    private Backend backend;
    private Account coach, amy;
    /**
     * Set by openSettings; open and the Profile steps of unitsAndSoundsAreChanged click on this
     * activity, so they must come after it.
     */
    private HomeScreenActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Accounts are added before start so they exist before the app's first request; start also
        // sets the system property that gives the app the server's URL.
        backend.start();
        // A spinner tells its listener of a new selection once laid out, with the selected row, as on a device.
        System.setProperty(REAL_SPINNERS, "true");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(REAL_SPINNERS);
        // shutdown retires every access token handed out in this test. A request the app still has
        // under way when the next test's server takes the same port then gets a 503 instead of an
        // answer.
        backend.shutdown();
    }

    /** Logs in and opens Settings from the drawer (a trainer's Account group, a client's own row). */
    private void openSettings(String email, String password) {
        home = AppDriver.home(email, password);
        // Help is a top-level drawer group in both the trainer and client menus the backend sends,
        // so once it appears the menu has been drawn.
        AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains("Help"));
        // A trainer's Settings row sits inside the Account group and shows only once that group is
        // expanded; a client's is top-level, so the tap is skipped.
        if (!AppDriver.drawerNames(home).contains("Settings")) AppDriver.tapDrawer(home, "Account");
        AppDriver.tapDrawer(home, "Settings");
        assertTrue("Settings did not open", AppDriver.waitFor(() ->
                home.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof SettingsFragment));
    }

    /** Taps a row of the Settings screen and starts the screen it opens. */
    private <A extends Activity> A open(int row, Class<A> screen) {
        // The click only asks for the next screen; AppDriver.next is relied on to hand back the
        // started activity of the given class.
        home.findViewById(row).performClick();
        return AppDriver.next(home, screen);
    }

    private static boolean checked(Activity screen, int id) {
        // Throws ClassCastException if the id is not a switch or checkbox, and
        // NullPointerException if the screen has no such view.
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void pushNotificationChoicesAreHeldAndShownAgain() {
        openSettings("coach@example.com", "coach123");
        SettingsPushNotificationsActivity push = open(R.id.tvPushNotificationSettings, SettingsPushNotificationsActivity.class);
        // The class sign-up switch is on as served, so its being checked shows the settings reply
        // has arrived; the clicks below then turn it off rather than on.
        assertTrue("the stand-in's choices were not shown", AppDriver.waitFor(() -> checked(push, R.id.switchClassSignUps)));
        push.findViewById(R.id.switchClassSignUps).performClick();
        push.findViewById(R.id.switchNewProgressPictures).performClick();
        // The two switches' requests go out together and are answered in any order.
        AppDriver.waitFor(() -> "0".equals(coach.settings.get("push_progress_pic_added")) && "0".equals(coach.settings.get("push_class_signup")));
        // The waitFor result above is ignored; these asserts report which key was not written if
        // it timed out.
        assertEquals("0", coach.settings.get("push_progress_pic_added"));
        assertEquals("0", coach.settings.get("push_class_signup"));

        // A fresh screen is built straight from its class, not through Settings, so it can show
        // only what it loads back from the server.
        SettingsPushNotificationsActivity again = Robolectric.buildActivity(SettingsPushNotificationsActivity.class).setup().get();
        // New events is one of the switches left on, so its being checked marks the load as done
        // before the switches that were turned off are read.
        assertTrue(AppDriver.waitFor(() -> checked(again, R.id.switchNewEvents)));
        assertFalse(checked(again, R.id.switchClassSignUps));
        assertFalse(checked(again, R.id.switchNewProgressPictures));
        assertTrue(checked(again, R.id.switchCompletedEvents));
    }

    @Test
    public void aClientReminderIsSetAndShownAgain() {
        openSettings("coach@example.com", "coach123");
        SettingsClientRemindersActivity reminders = open(R.id.tvClientReminders, SettingsClientRemindersActivity.class);
        TextView time = reminders.findViewById(R.id.etWorkoutTime);
        // The time field is filled from the loaded settings; waiting for text keeps the switch
        // click from coming before the load.
        AppDriver.waitFor(() -> time.getText().length() > 0);
        reminders.findViewById(R.id.switchWorkout).performClick();
        time.performClick();
        // The lambda yields null until the latest dialog is the time picker, so waitFor returns
        // the dialog itself.
        TimePickerDialog picker = AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog
                ? (TimePickerDialog) ShadowDialog.getLatestDialog() : null);
        picker.updateTime(18, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked 18:30 is held with seconds, as 18:30:00, and turning the switch on is held as
        // 1.
        AppDriver.waitFor(() -> "18:30:00".equals(coach.settings.get("reminder_time_workout")));
        assertEquals("1", coach.settings.get("reminder_workout"));

        SettingsClientRemindersActivity again = Robolectric.buildActivity(SettingsClientRemindersActivity.class).setup().get();
        assertTrue(AppDriver.waitFor(() -> checked(again, R.id.switchWorkout)));
        // Compares with the first screen's own text rather than a fixed string, so the format the
        // screen uses to show the time does not matter.
        assertEquals(time.getText().toString(), ((TextView) again.findViewById(R.id.etWorkoutTime)).getText().toString());
        // The task reminder was never touched, so it must come back off.
        assertFalse(checked(again, R.id.switchTask));
    }

    @Test
    public void permissionsEmailsAndWelcomeLinksAreHeld() {
        openSettings("coach@example.com", "coach123");
        SettingsClientPermissionsActivity permissions = open(R.id.tvClientPermissionSettings, SettingsClientPermissionsActivity.class);
        // Workout editing is on as served; the click turns it off, held as 0 under workout_edit.
        assertTrue(AppDriver.waitFor(() -> checked(permissions, R.id.switchEditWorkout)));
        permissions.findViewById(R.id.switchEditWorkout).performClick();
        assertEquals("0", AppDriver.waitFor(() -> coach.settings.get("workout_edit")));

        // open clicks a row on the home activity even though another screen was started over it;
        // Robolectric still delivers that click.
        SettingsAutomatedEmailsActivity emails = open(R.id.tvAutoEmailClients, SettingsAutomatedEmailsActivity.class);
        assertTrue(AppDriver.waitFor(() -> checked(emails, R.id.profile_switch_me_new_message_client)));
        emails.findViewById(R.id.profile_switch_me_new_message_client).performClick();
        // The new-message email switch is held under trainer_chat_message.
        assertEquals("0", AppDriver.waitFor(() -> coach.settings.get("trainer_chat_message")));

        SettingsWelcomeVideoActivity welcome = open(R.id.tvWelcomeVideo, SettingsWelcomeVideoActivity.class);
        TextView current = welcome.findViewById(R.id.tvClientCurrentLink);
        // The served link ends in videos/welcome-client; waiting for it means the edit below comes
        // after the load.
        assertTrue(AppDriver.waitFor(() -> current.getText().toString().endsWith("videos/welcome-client")));
        EditText link = welcome.findViewById(R.id.etClientWelcomeLink);
        // Focus is given before the text is set and taken away after, as a user leaving the field
        // would; the label and the server value are checked only after that.
        link.requestFocus();
        link.setText("https://videos.example.com/hello");
        link.clearFocus();
        assertTrue(AppDriver.waitFor(() -> current.getText().toString().equals("https://videos.example.com/hello")));
        assertEquals("https://videos.example.com/hello", coach.settings.get("welcome_client"));
    }

    @Test
    public void aClientWhoseTrainerTurnedWorkoutEditsOffCannotAddWorkouts() {
        // Written straight into the trainer's settings on the server before the client signs in,
        // so the setting is already off when the workout list loads.
        coach.settings.put("workout_edit", "0");
        // A local home, not the field: openSettings is not used because the client opens Workouts
        // straight from the drawer.
        HomeScreenActivity home = AppDriver.home("amy@example.com", "pass12");
        AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains("Workouts"));
        AppDriver.tapDrawer(home, "Workouts");
        // The workout list is a tab inside a child fragment manager of a content fragment. Only
        // the resumed tab is on screen, so its view is the one checked.
        View list = AppDriver.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                for (Fragment tab : f.getChildFragmentManager().getFragments())
                    if (tab instanceof WorkoutDietOpenCompleteFragment && tab.isResumed()) return tab.getView();
            return null;
        });
        assertNotNull("the workout list did not open", list);
        // The add button must exist in the list's view and not be shown; a missing view would
        // throw here.
        assertFalse(list.findViewById(R.id.add_task).isShown());
    }

    @Test
    public void unitsAndSoundsAreChanged() {
        openSettings("amy@example.com", "pass12");
        SettingsGeneralActivity general = open(R.id.tvGeneral, SettingsGeneralActivity.class);
        Spinner units = general.findViewById(R.id.spinnerUnits);
        // The stand-in's imperial is shown first; the client then chooses metric.
        assertTrue(AppDriver.waitFor(() -> units.getSelectedView() != null && "Imperial".equals(units.getSelectedItem())));
        // Row 0 is metric, imperial being the row selected before.
        units.setSelection(0);
        AppDriver.waitFor(() -> "metric".equals(amy.clientProfile.get("measurement_system")));
        // Checks the request as well as the held profile value: the last updateMeasurementSystem
        // call must have sent system=metric.
        List<Received> sent = backend.calls("api/user/api.php", "updateMeasurementSystem");
        assertEquals("metric", sent.get(sent.size() - 1).get("system"));

        SettingsDeviceActivity device = open(R.id.tvDevice, SettingsDeviceActivity.class);
        // The message sound is chosen in Android's notification channel settings, opened for the
        // app's messages channel, so only the Intent is checked.
        device.findViewById(R.id.tv_message_sound_name).performClick();
        Intent channel = shadowOf(device).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.getAction());
        assertEquals("com.evberio.fitsw.messages.identifier", channel.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        // The media read permissions are granted before the timer sound tap, after which the next
        // started activity is expected to be the ringtone picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        device.findViewById(R.id.tv_timer_sound_name).performClick();
        Intent picker = shadowOf(device).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri sound = Uri.parse("content://media/internal/audio/media/7");
        // Robolectric's MediaPlayer needs media info registered for a data source before it can
        // play it; this one lasts 1000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(device, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Hands the picker's result back as if the user chose the sound; the screen then stores
        // the URI text in preferences named after the package.
        shadowOf(device).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
        assertEquals(sound.toString(), device.getSharedPreferences(device.getPackageName(), 0).getString("timer_notification_sound", null));

        SettingsLanguageActivity language = open(R.id.tvLanguageSettings, SettingsLanguageActivity.class);
        language.findViewById(R.id.btnChangeLanguageSettings).performClick();
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(language).getNextStartedActivity().getAction());

        // The client's profile shows the units now held.
        AppDriver.tapDrawer(home, "Progress");
        // For a client, Profile sits inside the Progress group, so the tap above expands that
        // group first.
        AppDriver.tapDrawer(home, "Profile");
        // Polls until the content fragment is a ProfileFragment whose view has been made, yielding
        // null until then.
        Fragment profile = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof ProfileFragment && f.getView() != null ? f : null;
        });
        Spinner shown = profile.getView().findViewById(R.id.spinnerUnits);
        assertEquals("Metric", AppDriver.waitFor(() -> "Metric".equals(shown.getSelectedItem()) ? "Metric" : null));
    }

    @Test
    public void aTrainerBecomesAClientOfAnotherTrainer() {
        // Added before sign-in so the trainer id typed below names an existing trainer.
        Account tom = backend.addTrainer("tom@example.com", "tom123", "Tom Trainer");
        openSettings("coach@example.com", "coach123");
        SettingsAccountActivity account = open(R.id.tvAccount, SettingsAccountActivity.class);
        // The info buttons beside the account type and the beta, touched as a finger would, explain them.
        AppDriver.touch(account.findViewById(R.id.profile_trainer_info_button));
        assertNotNull(AppDriver.text(AppDriver.dialog(), account.getString(R.string.new_trainer_id)));
        AppDriver.touch(AppDriver.dialog(), account.getString(R.string.ok));
        AppDriver.touch(account.findViewById(R.id.profile_fitsw_beta_info));
        assertNotNull(AppDriver.text(AppDriver.dialog(), account.getString(R.string.fitsw_beta_info_text)));
        AppDriver.touch(AppDriver.dialog(), account.getString(R.string.ok));
        // The switch turns the account toward client, and the trainer id field is still empty when
        // the button is first pressed.
        account.findViewById(R.id.profile_switch_account_type).performClick();
        account.findViewById(R.id.change_code_button).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.shows(account, account.getString(R.string.invalid_trainer_code))));
        // The empty code is rejected in the app: no settingsMobWeb.php request, of any action,
        // reached the server.
        assertTrue(backend.calls("settingsMobWeb.php", null).isEmpty());

        ((EditText) account.findViewById(R.id.et_profile_trainer_id)).setText("" + tom.id);
        account.findViewById(R.id.change_code_button).performClick();
        // A confirmation dialog must be accepted before the change goes through; the app then
        // starts a new home screen.
        AppDriver.tap(AppDriver.dialog(), account.getString(R.string.ok));
        HomeScreenActivity asClient = AppDriver.next(account, HomeScreenActivity.class);
        assertEquals(Account.CLIENT, coach.role);
        assertEquals(tom, coach.trainer);
        // Dashboard appears only in the client menu, so seeing it shows the drawer was rebuilt
        // from the client's menu.
        assertTrue("the home screen was not rebuilt as a client's",
                AppDriver.waitFor(() -> AppDriver.drawerNames(asClient).contains("Dashboard")));
    }
}
