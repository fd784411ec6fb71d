/*
 * Lets the user type one message and send it to every client or to a chosen list of clients with a
 * single network request. onCreate inflates the binding, then reads the intent extras, which set
 * the messageAll flag, the action string and the recipients map that the send step uses later.
 * Submitting text opens a confirmation dialog, and its OK button starts sendToMultiple. Every
 * response or error dismisses the progress dialog, sets the activity result and finishes the
 * screen.
 */
package com.evberio.fitsw.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.databinding.ActivityMessageMultipleBinding;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.RecipientsData;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.stfalcon.chatkit.messages.MessageInput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.materialdialog.MaterialDialog;

public class MessageMultipleActivity extends BaseActivity {

    /**
     * Intent extra key for text that is placed in the input when the screen opens.
     */
    public static final String MESSAGE = "Message";
    ActivityMessageMultipleBinding binding;

    Context context;

    private String messageFromIntent, action;

    private boolean messageAll;

    FitswApplication appApplication;

    private SweetAlertDialog pDialog;

    /**
     * Clients passed in the "selected" extra; getExtras fills it and initViews sorts and lists it.
     */
    private ArrayList<ListDashboard.ListDashboard_Detail> selectedForMultiMessage = new ArrayList<>();
    /**
     * Keys have the form "recipients[i]" and values are client ID numbers. The map stays empty
     * when sending to all.
     */
    private HashMap<String, String> recipients;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageMultipleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appApplication = FitswApplication.get(this);
        context = this;

        // Must come after the binding is inflated, because it fills the input, and before the
        // toolbar and initViews, which both read messageAll.
        getExtras();

        if (messageAll) {
            initToolbar(getResources().getString(R.string.message_all), null);
        } else {
            initToolbar(getResources().getString(R.string.message_multiple_clients), null);
        }

        initBackButton();
        initViews();
        setUpProgressDialog();

    }

    private void getExtras() {
        Intent extrasIntent = getIntent();

        // Falls back to the user stored in PrefManager when the intent carries none.
        user = extrasIntent.getParcelableExtra("user_detail");
        if (user == null) {
            user = PrefManager.getInstance(this).getUser();
        }

        messageAll = extrasIntent.getBooleanExtra("message_all", false);

        messageFromIntent = extrasIntent.getStringExtra(MESSAGE);

        populateInputEditText(messageFromIntent);

        ArrayList<ListDashboard.ListDashboard_Detail> selectedArrayForMultiMessage = extrasIntent.getParcelableArrayListExtra("selected");

        // A missing extra leaves the list empty rather than null.
        if (selectedArrayForMultiMessage != null) {
            selectedForMultiMessage.addAll(selectedArrayForMultiMessage);
        }

        recipients = new HashMap<>();

        // For example, two selected clients give recipients[0] and recipients[1] with the action
        // "sendToSpecified". The map is built from the intent order, before initViews sorts the
        // list.
        if (!messageAll) {
            populateRecipientsFieldMap(selectedForMultiMessage, recipients);
            action = "sendToSpecified";
        } else {
            action = "sendToAll";
        }


    }

    private void initViews() {
        binding.tvClientNames.setText("");

        if (messageAll) {
            binding.tvClientNames.setText(getResources().getString(R.string.all_clients));
        } else {

            // List.sort exists only from API 24, so older devices show the names in intent order.
            // The sort affects only the display, not the recipients keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                selectedForMultiMessage.sort(ListDashboard.ListDashboard_Detail.ClientFirstNameComparator);
            }

            // A separator follows every name, including the last, so two clients show as "Ann,
            // Bob, ".
            for (ListDashboard.ListDashboard_Detail detail : selectedForMultiMessage) {
                binding.tvClientNames.append(detail.getClientDisplayName());
                binding.tvClientNames.append(", ");
            }
        }

        binding.input.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence input) {
                confirmationDialog(input);
                // Nothing is sent from here; the confirmation dialog decides whether the message
                // goes out.
                return false;
            }
        });
    }


    private void confirmationDialog(CharSequence input) {

        // Null or empty input shows no dialog at all.
        if (input != null && !input.toString().isEmpty()) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle(getResources().getString(R.string.message_multiple_clients));
            dialog.setMessage(getResources().getString(R.string.confirm_send_to_multiple));
            dialog.setPositiveButton(getResources().getString(R.string.ok), view -> {
                sendToMultiple(input.toString());
                dialog.dismiss();
            });
            dialog.setNegativeButton(getResources().getString(R.string.cancel), view -> dialog.dismiss());
            dialog.show();
        }

    }


    /**
     * When no connection is detected, the method returns without any dialog or message.
     */
    private void sendToMultiple(String message) {

        if (Utils.DETECT_INTERNET_CONNECTION(this)) {
            pDialog.show();

            // The request runs on the application's default scheduler, and the observer callbacks
            // run on the main thread so they can touch the UI.
            NetworkService.Factory.create("account")
                    .sendMessageMultiple(
                            user.getDataNoArray().getEmail(),
                            user.getDataNoArray().getAccessToken(),
                            action, message,
                            recipients, "1", "android")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(appApplication.getDefaultSchedule())
                    .subscribeWith(new DisposableObserver<ApiResponse<RecipientsData>>() {

                        @Override
                        public void onNext(ApiResponse<RecipientsData> responseX) {
                            // Any response, successful or not, closes the screen with RESULT_OK;
                            // only the toast or snackbar that follows differs.
                            hideProgressDialogOnResult(Activity.RESULT_OK);

                            if (responseX.getSuccess().equals("1")) {
                                Log.e("Multiple", "onNext: Success");
                                Toast.makeText(appApplication, getResources().getString(R.string.message_sent), Toast.LENGTH_SHORT).show();
                            } else {
                                Utils.showSnackbarShort(appApplication, getResources().getString(R.string.something_went_wrong));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parsing error closes the screen with RESULT_CANCELED.
                            hideProgressDialogOnResult(Activity.RESULT_CANCELED);
                            Log.e("Throwable", "Throwable" + e);
                            Utils.showSnackbarShort(appApplication, getResources().getString(R.string.something_went_wrong));
                        }

                        @Override
                        public void onComplete() {
                            Log.v("Multiple", "OnComplete");
                            dispose();
                        }
                    });
        }

    }

    private void setUpProgressDialog() {
        // Must exist before any send, because sendToMultiple shows it without a null check.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getResources().getString(R.string.progress_dialog_title));
        // Non-cancelable, so the user cannot dismiss it while the request is in flight.
        pDialog.setCancelable(false);
    }

    /**
     * The dialog is dismissed only while it is showing and the activity still lives. setResult and
     * finish run in every case.
     */
    private void hideProgressDialogOnResult(int result) {
        if (pDialog != null) {
            if (pDialog.isShowing() && !this.isDestroyed()) {
                pDialog.dismiss();
            }
        }
        setResult(result);
        finish();
    }

    private void populateInputEditText(final String messageFromIntent) {
        // Only non-empty text is placed in the input; otherwise the field keeps its default.
        if (messageFromIntent != null && !messageFromIntent.isEmpty() && binding.input != null) {
            binding.input.getInputEditText().setText(messageFromIntent);
        }
    }

    /**
     * Writes into the map passed in, using the list index as the key suffix.
     */
    private void populateRecipientsFieldMap(ArrayList<ListDashboard.ListDashboard_Detail> selectedForMultiMessage, HashMap<String, String> recipients) {
        for (int i = 0; i < selectedForMultiMessage.size(); i++) {
            recipients.put("recipients" + "[" + i + "]",
                    selectedForMultiMessage.get(i).getClientIDNumber());
        }
    }
}
