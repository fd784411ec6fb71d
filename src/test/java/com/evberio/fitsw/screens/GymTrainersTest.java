/*
 * Drives a gym account's trainer list through adding, editing and deleting, and checks the results
 * on the backend's Account objects. setUp links two trainers to the gym by setting their gym
 * field, so both are expected in the list. Adding is refused until gym.paid is set; after that the
 * add screen creates a new trainer account and returns to a new home screen, where the list is
 * fetched again. Editing checks the email button, uploads a picture and saves a specialty, and the
 * swipe delete is expected to unlink a trainer from the gym without removing the account.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.trainer.TrainerAddEditDashboardActivity;
import com.evberio.fitsw.fragment.app.TrainerListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Account;
import backend.Backend;

/** A gym lists its trainers, adds one behind the plan check, edits one with a picture and deletes one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class GymTrainersTest {

    private Backend backend;
    private Account gym, tara, tom;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        gym = backend.addGym("gym@example.com", "gym12345", "Gina Gym");
        tara = backend.addTrainer("tara@example.com", "tara123", "Tara Trainer");
        tara.gym = gym;
        tom = backend.addTrainer("tom@example.com", "tom12345", "Tom Coach");
        tom.gym = gym;
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void gymListsAddsEditsAndDeletesTrainers() throws Exception {
        HomeScreenActivity home = Screens.home("gym@example.com", "gym12345");
        TrainerListFragment trainers = ClientScreens.shown(home, TrainerListFragment.class);
        ClientScreens.row(trainers, "Tara Trainer");
        ClientScreens.row(trainers, "Tom Coach");

        trainers.getView().findViewById(R.id.add).performClick();
        // With gym.paid still false, tapping add shows the upgrade dialog instead of opening the
        // add screen.
        AppDriver.tap(ClientScreens.dialogWith("Your plan allows no more of these. Please upgrade."), "OK");
        // paid is changed on the live account, so the very next tap gets a different answer
        // without restarting the backend.
        gym.paid = true;
        trainers.getView().findViewById(R.id.add).performClick();
        TrainerAddEditDashboardActivity add = AppDriver.next(home, TrainerAddEditDashboardActivity.class);
        AppDriver.type(add, R.id.et_email_update, "nina@example.com");
        AppDriver.type(add, R.id.et_password_update, "nina1234");
        AppDriver.type(add, R.id.et_display_name_update, "Nina New");
        AppDriver.touch(add.findViewById(R.id.button_add_trainer));
        // Saving returns to a new HomeScreenActivity, so home and the trainer fragment must be
        // looked up again.
        home = AppDriver.next(add, HomeScreenActivity.class);
        Account nina = backend.find("nina@example.com");
        // assertSame proves the new account is linked to this exact gym object.
        assertSame(gym, nina.gym);
        assertEquals("nina1234", nina.password);
        trainers = ClientScreens.shown(home, TrainerListFragment.class);
        ClientScreens.tapRow(trainers, "Nina New");

        TrainerAddEditDashboardActivity edit = AppDriver.next(home, TrainerAddEditDashboardActivity.class);
        EditText name = edit.findViewById(R.id.et_display_name_update);
        // The form fills in after it loads, so the name is polled until it matches.
        assertTrue(AppDriver.waitFor(() -> "Nina New".equals(name.getText().toString())));
        // The email button writes to the trainer's address.
        AppDriver.touch(edit.findViewById(R.id.client_email));
        // The started activity is a chooser; its EXTRA_INTENT holds the mail intent with the
        // recipient list.
        Intent mail = shadowOf(edit).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"nina@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Both media permissions are granted before the picture tap so no permission request comes
        // before the option dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppDriver.touch(edit.findViewById(R.id.profile_frame_goals));
        AlertDialog from = (AlertDialog) AppDriver.waitFor(ShadowDialog::getLatestDialog);
        // The second option starts an activity for result, which is captured next so its result
        // can be returned.
        from.getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "nina.jpg");
        // receiveResult then answers that request with this file's URI, as if it had been picked.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The uploaded picture must be stored under uploads/ followed by the trainer's id.
        assertTrue(AppDriver.waitFor(() -> ((String) nina.profile.get("profilePic")).startsWith(backend.url() + "uploads/" + nina.id + "/")));
        // The screen shows the trainer's new picture in place of the placeholder.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> edit.findViewById(R.id.android_goals).isShown())));
        // Once the picture is shown, the profile_picture view is hidden.
        assertFalse(edit.findViewById(R.id.profile_picture).isShown());

        AppDriver.type(edit, R.id.et_specialty, "Kettlebells");
        AppDriver.touch(edit.findViewById(R.id.button_add_trainer));
        home = AppDriver.next(edit, HomeScreenActivity.class);
        // nina is the same account object looked up earlier, so the saved specialty is read from
        // its profile.
        assertEquals("Kettlebells", nina.profile.get("specialty"));

        trainers = ClientScreens.shown(home, TrainerListFragment.class);
        ClientScreens.swipe(ClientScreens.row(trainers, "Tom Coach"));
        AppDriver.tap(ClientScreens.dialogWith("Are you sure you want to delete this?"), "OK");
        // Deleting only unlinks tom from the gym: his gym field becomes null and the account
        // remains.
        assertTrue(AppDriver.waitFor(() -> tom.gym == null));
        View list = trainers.getView().findViewById(R.id.list_detail);
        // The list must drop tom and still show tara, which shows it was reloaded and not cleared.
        assertTrue(AppDriver.waitFor(() -> !Screens.texts(list).contains("Tom Coach") && Screens.texts(list).contains("Tara Trainer")));
        assertNull(tom.gym);
    }
}
