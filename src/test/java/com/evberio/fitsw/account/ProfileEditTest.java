/*
 * Checks the profile screen against a local Backend that holds a trainer with a phone and a
 * headline, and a client of that trainer whose account type is prospect. The trainer test opens
 * its profile and checks the stored fields. It then touches each info button, matches each
 * dialog's text, renames the trainer and checks that a profileMobWeb.php call with field user_name
 * carried the new name. Reopening the profile must then show that name. The prospect test checks
 * that touching the picture opens a choice dialog. The screen is fixed at 411×891 dp, and both
 * tests reach the profile through openProfile.
 */
package com.evberio.fitsw.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.app.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import backend.Account;
import backend.Backend;
import backend.Received;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ProfileEditTest {

    private Backend backend;
    private Account coach, prospect;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // These values must appear in the phone and headline fields when the trainer opens the
        // profile.
        coach.profile.put("phone", "555-0100");
        coach.profile.put("headline", "Strength first");
        prospect = backend.addClient(coach, "pat@example.com", "pass34", "Pat");
        // Makes the client a prospect; the second test logs in as this account.
        prospect.accountType = "prospect";
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerSeesAndEditsOwnProfile() {
        HomeScreenActivity home = AppDriver.home("coach@example.com", "coach123");
        EditText name = openProfile(home, "Casey Coach");
        assertEquals("555-0100", ((EditText) home.findViewById(R.id.et_profile_phone)).getText().toString());
        assertEquals("Strength first", ((EditText) home.findViewById(R.id.et_profile_headline)).getText().toString());

        // Each info button beside the page's settings, touched as a finger would, explains its setting.
        int[] buttons = {R.id.your_page_info, R.id.headline_info_button, R.id.profile_online_training_info,
                R.id.profile_inperson_training_info, R.id.profile_phone_info, R.id.profile_email_info, R.id.profile_picture_info};
        // Parallel to buttons: the dialog of buttons[i] must contain the string texts[i], so both
        // arrays keep the same length and order.
        int[] texts = {R.string.your_page_info_text, R.string.headline_info_text, R.string.online_training_info_text,
                R.string.inperson_training_info_text, R.string.profile_phone_info_text, R.string.profile_info_email_text,
                R.string.profile_info_picture_text};
        for (int i = 0; i < buttons.length; i++) {
            AppDriver.touch(home.findViewById(buttons[i]));
            View info = AppDriver.dialog();
            // The button's resource entry name in the message shows which info button had no
            // matching text.
            assertNotNull("no info for " + home.getResources().getResourceEntryName(buttons[i]), AppDriver.text(info, home.getString(texts[i])));
            AppDriver.touch(info, home.getString(R.string.ok));
        }

        // The test expects the rename to be sent once focus leaves the name field, so focus moves
        // to the phone field after the text is set.
        name.requestFocus();
        name.setText("Casey Carter");
        home.findViewById(R.id.et_profile_phone).requestFocus();

        List<Received> sent = AppDriver.waitFor(() -> {
            List<Received> calls = backend.calls("profileMobWeb.php", null);
            // Other profile fields may go to the same endpoint, so only calls with field user_name
            // are kept; returning null keeps the wait going.
            calls.removeIf(c -> !"user_name".equals(c.get("field")));
            return calls.isEmpty() ? null : calls;
        });
        assertNotNull("the edit was not sent", sent);
        // The first user_name call sent must carry the new name.
        assertEquals("Casey Carter", sent.get(0).get("value"));

        // Opened again, the profile shows what the stand-in now holds.
        AppDriver.tapDrawer(home, "Clients");
        openProfile(home, "Casey Carter");
    }

    @Test
    public void prospectsPictureOpensThePictureChoice() {
        // The media read permissions are granted before the picture is touched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeScreenActivity home = AppDriver.home("pat@example.com", "pass34");
        openProfile(home, "Pat");
        AppDriver.touch(home.findViewById(R.id.android_profile));
        View choice = AppDriver.dialog();
        assertNotNull(AppDriver.text(choice, home.getString(R.string.select_from)));
        assertNotNull(AppDriver.text(choice, "Gallery"));
    }

    /** Opens the profile from the drawer and waits until it shows the expected name. */
    private static EditText openProfile(HomeScreenActivity home, String expectedName) {
        // openProfile waits until the drawer lists Account or Profile; if Profile is not yet
        // listed, Account is tapped first so Profile can be tapped next.
        AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains("Account") || AppDriver.drawerNames(home).contains("Profile"));
        if (!AppDriver.drawerNames(home).contains("Profile")) AppDriver.tapDrawer(home, "Account");
        AppDriver.tapDrawer(home, "Profile");
        // Returns the name field only when the content fragment is a ProfileFragment with a view
        // and the field reads exactly expectedName; anything else keeps the wait going.
        EditText name = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            EditText e = f instanceof ProfileFragment && f.getView() != null ? f.getView().findViewById(R.id.et_profile_name) : null;
            return e != null && expectedName.contentEquals(e.getText()) ? e : null;
        });
        assertNotNull("the profile did not show " + expectedName, name);
        // The wait for the progress indicator and the closed drawer come before the caller touches
        // anything on the profile.
        AppDriver.waitForProgressGone(home);
        AppDriver.shutDrawer(home);
        return name;
    }
}
