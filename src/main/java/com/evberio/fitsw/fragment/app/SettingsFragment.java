/*
 * Landing screen of settings entries, each opening its own settings activity when tapped. The user
 * comes from the arguments, or failing that from PrefManager. The user's role decides which
 * entries are shown. The installed version name is shown at the bottom. All entries share this
 * fragment as click listener, and onClick dispatches on the view id.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.GoogleOptionsActivity;
import com.evberio.fitsw.activity.settings.SettingsAccountActivity;
import com.evberio.fitsw.activity.settings.SettingsAutomatedEmailsActivity;
import com.evberio.fitsw.activity.settings.SettingsClientPermissionsActivity;
import com.evberio.fitsw.activity.settings.SettingsClientRemindersActivity;
import com.evberio.fitsw.activity.settings.SettingsDeviceActivity;
import com.evberio.fitsw.activity.settings.SettingsGeneralActivity;
import com.evberio.fitsw.activity.settings.SettingsLanguageActivity;
import com.evberio.fitsw.activity.settings.SettingsPushNotificationsActivity;
import com.evberio.fitsw.activity.settings.SettingsWelcomeVideoActivity;
import com.evberio.fitsw.databinding.FragmentSettingsLandingBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.PrefManager;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    protected Context context;
    SharedPreferences prefs;
    private FragmentSettingsLandingBinding binding;
    User user;
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;


    public static SettingsFragment newInstance(User user) {

        Bundle args = new Bundle();
        args.putParcelable("user", user);

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = getArguments().getParcelable("user");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        context = getActivity();
        // Falls back to the stored user only when no user came in arguments and the fragment is
        // attached to an activity.
        if (user == null) {
            if (context != null) {
                user = PrefManager.getInstance(context).getUser();
            }
        }

        binding = FragmentSettingsLandingBinding.inflate(inflater, container, false);
        binding.tvClientPermissionSettings.setOnClickListener(this);
        binding.tvAutoEmailClients.setOnClickListener(this);
        binding.tvPushNotificationSettings.setOnClickListener(this);
        binding.tvClientReminders.setOnClickListener(this);
        binding.tvAccount.setOnClickListener(this);
        binding.tvGeneral.setOnClickListener(this);
        binding.tvDevice.setOnClickListener(this);
        binding.tvGoogleOptions.setOnClickListener(this);
        binding.tvWelcomeVideo.setOnClickListener(this);
        binding.tvLanguageSettings.setOnClickListener(this);

        // Trainer entries are hidden when there is no user data or the trainer value is exactly
        // "0"; a null trainer value makes "0".equals(null) false, so they stay visible.
        if (user == null || user.getDataNoArray() == null || "0".equals(user.getDataNoArray().getTrainer())) {
            binding.tvAccount.setVisibility(View.GONE);
            binding.tvAutoEmailClients.setVisibility(View.GONE);
            binding.tvClientPermissionSettings.setVisibility(View.GONE);
        }
        // Clients lose welcome video, push notifications and reminders, and the Google options
        // entry is forced visible for them.
        if (user != null && user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()) {
            binding.tvWelcomeVideo.setVisibility(View.GONE);
            binding.tvPushNotificationSettings.setVisibility(View.GONE);
            binding.tvGoogleOptions.setVisibility(View.VISIBLE);
            binding.tvClientReminders.setVisibility(View.GONE);
        }

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            // The version name is inserted into the version_number string resource.
            binding.tvVersionNumber.setText(context.getResources().getString(R.string.version_number, version));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version label keeps its layout text and the screen
            // still opens.
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvClientPermissionSettings) {

            startActivity(new Intent(getActivity(), SettingsClientPermissionsActivity.class));

        } else if (id == R.id.tvClientReminders) {
            startActivity(new Intent(getActivity(), SettingsClientRemindersActivity.class));

        } else if (id == R.id.tvWelcomeVideo) {
            startActivity(new Intent(getActivity(), SettingsWelcomeVideoActivity.class));

        } else if (id == R.id.tvPushNotificationSettings) {

            startActivity(new Intent(getActivity(), SettingsPushNotificationsActivity.class));

        } else if (id == R.id.tvGoogleOptions) {

            // Checked again here, so only client users open Google options even if the entry is
            // visible for someone else.
            if (user != null && user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()) {
                startActivity(new Intent(getActivity(), GoogleOptionsActivity.class));
            }

        } else if (id == R.id.tvAutoEmailClients) {

            startActivity(new Intent(getActivity(), SettingsAutomatedEmailsActivity.class));

        } else if (id == R.id.tvAccount) {

            startActivity(new Intent(getActivity(), SettingsAccountActivity.class));
        } else if (id == R.id.tvDevice) {

            startActivity(new Intent(getActivity(), SettingsDeviceActivity.class));
        } else if (id == R.id.tvGeneral) {

            startActivity(new Intent(getActivity(), SettingsGeneralActivity.class));
        } else if (id == R.id.tvLanguageSettings) {

            // A view id matching none of these branches is ignored.
            startActivity(new Intent(getActivity(), SettingsLanguageActivity.class));
        }
    }
}
