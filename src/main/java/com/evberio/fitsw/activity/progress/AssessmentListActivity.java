/*
 * Lists the assessments (metrics) for one client, or the shared default set when the client id is
 * "default", and lets the user open, add or swipe-delete them. onCreate builds the progress dialog
 * and the presenter, init resolves the user and client from the intent or from stored preferences,
 * and then the list is requested. The presenter answers through the IAssessmentView callbacks:
 * ValidDetails stores the result in assessmentView and rebuilds the adapter, while the other
 * callbacks show snackbars or toggle the dialog. The swipe callback removes rows from
 * assessmentView's own data list, so the adapter and the delete request work on the same list.
 */
package com.evberio.fitsw.activity.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.AssessmentViewAdapter;
import com.evberio.fitsw.databinding.FragmentAssessmentListBinding;
import com.evberio.fitsw.listeners.ClickAssessment;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.EnterAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.AssessmentListViewPresenter;
import com.evberio.fitsw.presenters.IAssessmentListViewPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAssessmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Implements IAssessmentView so the presenter can report results and progress, and ClickAssessment
 * so adapter rows can call Row_Clicked.
 */
@Deprecated
public class AssessmentListActivity extends BaseActivity implements IAssessmentView, ClickAssessment {

    private FragmentAssessmentListBinding binding;
    TextView _Title_Name;
    /**
     * Latest list from the presenter; the adapter and the swipe-delete dialog both read and change
     * its getData() list.
     */
    AssessmentView assessmentView;
    private SweetAlertDialog pDialog;
    IAssessmentListViewPresenter assessmentListViewPresenter;
    User user;
    /**
     * Taken from the intent, or from the signed-in user when either extra is missing; the id
     * "default" switches listing and deleting to the default-assessment calls.
     */
    String client_name, client_id;
    protected Context context;
    AssessmentViewAdapter assessment_view_adapter;
    /**
     * Kept so the previous helper can be detached before a new one is attached.
     */
    private ItemTouchHelper delete_touch_helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentAssessmentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        // context must be set before progressDialog and the presenter are built, because both use
        // it.
        context = this;
        progressDialog();
        assessmentListViewPresenter = new AssessmentListViewPresenter(this, context);
        binding.addAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoNextActivity();
            }
        });


        // init has to run before get_data_from_server, which reads user and client_id.
        init();
        get_data_from_server();


    }

    /**
     * Reads "user", not the "user_detail" key that this screen itself sends onward.
     */
    private void init() {
        final Intent intent = getIntent();
        user = intent.getParcelableExtra("user");
        client_name = intent.getStringExtra("client_name");
        client_id = intent.getStringExtra("client_id");
        if (user == null) {
            user = PrefManager.getInstance(context).getUser();
        }
        // If either extra is missing, both are replaced together, so a name from the intent is
        // never paired with an id from preferences.
        if (client_name == null || client_id == null) {
            client_name = user.getDataNoArray().getUser_name();
            client_id = user.getDataNoArray().getUserIdNumber();
        }

        initToolbar(getString(R.string.metrics), null);
        initBackButton();

        _Title_Name = getTvToolBarTitle();

        // Any non-empty client name gives the per-client title first; the "default" branch below
        // then overwrites it, so a default list with a name still shows the default title.
        if (client_name != null && client_name.length() > 0) {
            _Title_Name.setText(getResources().getString(R.string.clients_metrics, client_name));

        }
        if (client_id != null && client_id.equals("default")) {
            _Title_Name.setText(getResources().getString(R.string.default_metrics));

            binding.tvAssessmentInfo.setText(R.string.assess_default_info_trainer);
        } else {
            binding.tvAssessmentInfo.setText(R.string.assess_default_info_clients);
        }

        Utils.FONTS(context, binding.tvAssessmentInfo);
        Utils.FONTS(context, _Title_Name);
        Utils.FONTS(context, binding.nameClientAssessment);

    }

    /**
     * Opens the add screen; the same extras plus action "add" tell AddEditAssessmentItemActivity
     * to create rather than edit.
     */
    private void gotoNextActivity() {
        Intent intent = new Intent(context, AddEditAssessmentItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putString("action", "add");
        bundle.putString("client_name", client_name);
        bundle.putString("client_id", client_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @SuppressLint("ResourceAsColor")
    private void progressDialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        // Not cancelable, so it stays up until hideProgress or onDestroy dismisses it.
        pDialog.setCancelable(false);
    }

    /**
     * Runs on create and again on every resume, so changes made in the add/edit screen show up
     * when the user comes back.
     */
    private void get_data_from_server() {
        if (client_id.equals("default")) {
            assessmentListViewPresenter.listDefaultAssessments(user);
        } else {
            assessmentListViewPresenter.listDetailofAssessment(user, client_id);

        }
    }

    @Override
    public void ValidDetails(AssessmentView assessmentView) {
        // Each result replaces the stored list and builds a new adapter rather than updating the
        // old one.
        this.assessmentView = assessmentView;
        adapter_show_list();
    }

    @Override
    public void ValidAssessment_submitt(EnterAssessment enterAssessment) {

    }

    /**
     * Also used by the cancel button of the delete dialog to redraw the row that was swiped away.
     */
    private void adapter_show_list() {
        assessment_view_adapter = new AssessmentViewAdapter(context, assessmentView, this);
        binding.listDateAmount.setLayoutManager(new LinearLayoutManager(context));
        binding.listDateAmount.setAdapter(assessment_view_adapter);

        // Every call replaces the ItemTouchHelper attached to the RecyclerView.
        call_for_delete(binding.listDateAmount, assessmentView, assessment_view_adapter);

    }

    private void call_for_delete(final RecyclerView recycler_View, final AssessmentView assessmentView, final AssessmentViewAdapter assessment_view_adapter) {
        // Both drag and swipe flags are left/right, but onMove returns false, so rows can only be
        // swiped, not reordered.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder, int direction) {

                final MaterialDialog mMaterialDialog;
                mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(getResources().getString(R.string.alert));
                mMaterialDialog.setMessage(getResources().getString(R.string.are_you_sure_delete));
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when OK is pressed, not when the swipe happened.
                        // The check skips the row if it is gone, e.g. a three-item list refreshed
                        // down to two makes position 2 out of range.
                        int pos = viewHolder.getAdapterPosition();

                        if (pos != RecyclerView.NO_POSITION && assessmentView.getData().size() > pos) {
                            // The id is read before removal, because remove shifts later items
                            // down.
                            String deleteID = assessmentView.getData().get(pos).getAssessmentID();
                            // The row is removed locally and the adapter refreshed before the
                            // delete request is sent, so the list changes without waiting for the
                            // server.
                            assessmentView.getData().remove(pos);
                            assessment_view_adapter.notifyDataSetChanged();

                                // Same "default" switch as the listing: default ids go to the
                                // default-delete call, others carry client_id.
                                if (client_id.equals("default")) {
                                    assessmentListViewPresenter.deleteDefaultAssessment(user, deleteID);

                                } else {
                                    assessmentListViewPresenter.deleteAssessment(user, client_id, deleteID);
                                }
                                // The snackbar appears as soon as the request is issued, not when
                                // the server confirms it.
                                Utils.showSnackbar(context, getResources().getString(R.string.delete_s));




                        }

                        // The dialog closes whether or not a row was deleted.
                        mMaterialDialog.dismiss();
                    }
                });

                mMaterialDialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter_show_list();
                        mMaterialDialog.dismiss();
                    }
                });

                mMaterialDialog.show();
            }

        };
        // Detaching first keeps an older helper from still handling swipes on the same
        // RecyclerView.
        if (delete_touch_helper != null) {
            delete_touch_helper.attachToRecyclerView(null);
        }
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recycler_View);
        delete_touch_helper = itemTouchHelper;
    }


    @Override
    public void inValidData(String message) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // on.
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses only when the dialog is showing and the activity still has a window.
        if (pDialog != null && pDialog.isShowing()) {
            if (getWindow() == null) {
                return;
            } else {
                pDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a still-visible dialog before the activity's window goes away.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void Row_Clicked(AssessmentView.AssessmentItem assessment) {
        Intent intent = new Intent(context, AddEditAssessmentItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putParcelable("assessment_detail", assessment);
        bundle.putString("action", "edit");
        bundle.putString("client_id", client_id);
        bundle.putString("client_name", client_name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        get_data_from_server();
    }
}
