/*
 * Lets a signed-in user delete their account. The screen reads the User passed in the launching
 * intent, asks for confirmation in a dialog, and sends the typed reason to SettingsDataPresenter.
 * The presenter reports back through the ISettingsDataView callbacks: showProgress and
 * hideProgress drive a non-cancelable progress dialog, errors become snackbars, and validResponse
 * shows the returned title and message. When that title is "User Deleted", pressing OK clears
 * stored preferences, logs out of Facebook if a profile exists, and restarts at LoginActivity in a
 * fresh task.
 */
package com.evberio.fitsw.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.databinding.ActivityCancelBinding;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.SettingsDataPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ISettingsDataView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import me.drakeet.materialdialog.MaterialDialog;

public class CancelAccountActivity extends BaseActivity implements ISettingsDataView, View.OnClickListener {
    protected Context context;
    private SweetAlertDialog pDialog;
    Activity activity;
    User user;
    private SettingsDataPresenter settingsDataPresenter;
    private ActivityCancelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCancelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(getResources().getString(R.string.cancel_account), null);
        initBackButton();
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR_LOGIN(this);
        getDataFromPreviousFragment();
        context = this;
        // Progress_dialog reads the context field, so it must run after context is assigned on the
        // line above; the dialog is built once here and reused by every showProgress call.
        Progress_dialog();
        // The presenter receives this activity as its view, so its results come back through
        // validResponse, invalidData, onError and the progress callbacks below.
        settingsDataPresenter = new SettingsDataPresenter(this, context);
        binding.cancelAccountButton.setOnClickListener(this);

        Utils.FONTS(context,binding.tvCancelText);
        Utils.FONTS(context,binding.tvReasonText);
        Utils.FONTS(context,binding.etReason);
        Utils.FONTS(context,binding.cancelAccountButton);

    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    private void getDataFromPreviousFragment() {
        Intent intent = getIntent();
        // If the launching intent carries no "user_detail" extra this is null, and that null is
        // passed unchanged to deleteAccount.
        user = intent.getParcelableExtra("user_detail");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_account_button:
                MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(getResources().getString(R.string.cancel_account));
                mMaterialDialog.setMessage(getResources().getString(R.string.cancel_account_confirm));
                // The delete request is sent only from the positive button; the negative button
                // just closes the dialog.
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), v1 -> {
                    String reason = binding.etReason.getText().toString();
                    if (reason != null)
                        settingsDataPresenter.deleteAccount(user, context,""+reason);
                    mMaterialDialog.dismiss();
                });
                mMaterialDialog.setNegativeButton(getResources().getString(R.string.cancel), v12 -> mMaterialDialog.dismiss());
                mMaterialDialog.show();
                break;
        }
    }

    @Override
    public void validData(SettingsData settingsData) {

    }

    @Override
    public void validResponse(String message, String Title) {
        // A null title shows no dialog at all, so the user gets no feedback for such a response.
        if (Title!=null) {
            // Showing a dialog on a destroyed activity would fail, so a response that arrives
            // after the screen is gone is dropped.
            if (!isDestroyed()) {
                MaterialDialog materialDialog = new MaterialDialog(context);
                materialDialog.setTitle(Title);
                materialDialog.setMessage(message);
                materialDialog.setPositiveButton(getResources().getString(R.string.ok), v -> {
                    // Only this exact title triggers logout; any other title just closes the
                    // dialog and leaves the user here.
                    if (Title.equals("User Deleted")){
                        PrefManager.getInstance(context).clearPreferences();
                        if (Profile.getCurrentProfile() != null) {
                            LoginManager.getInstance().logOut();
                        }
                        Intent intent = new Intent(context, LoginActivity.class);
                        // Clearing the task removes this screen and the rest of the signed-in
                        // stack, so Back cannot return to them after logout.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    materialDialog.dismiss();
                });
                materialDialog.show();
            }
        }
    }

    @Override
    public void invalidData(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Guarded because it can be called when the dialog was never shown.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String error) {
        Utils.showSnackbar(context, "" + error);
    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(context, "" + error);
    }
}
