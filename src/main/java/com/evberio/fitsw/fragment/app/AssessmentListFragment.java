/*
 * Lists the assessments for one client, or the default assessments when the client id is the
 * literal "default", and lets the user add, edit and delete entries. The client comes from the
 * arguments, falling back to the user's own name and id. AssessmentListViewPresenter does all
 * loading and deleting and returns the list through ValidDetails, which binds it to an
 * AssessmentViewAdapter with swipe-to-delete. Both the add button and a row tap open
 * AddEditAssessmentItemActivity, told apart by the action extra, and the list is requested again
 * on every resume so that changes made there appear. A SweetAlert progress dialog, built before
 * the presenter, is shown and hidden when the presenter asks.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.progress.AddEditAssessmentItemActivity;
import com.evberio.fitsw.adapter.AssessmentViewAdapter;
import com.evberio.fitsw.databinding.FragmentAssessmentListBinding;
import com.evberio.fitsw.listeners.ClickAssessment;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.EnterAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.AssessmentListViewPresenter;
import com.evberio.fitsw.presenters.IAssessmentListViewPresenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAssessmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import me.drakeet.materialdialog.MaterialDialog;

public class AssessmentListFragment extends Fragment implements IAssessmentView, ClickAssessment {

    protected Context context;
    private FragmentAssessmentListBinding binding;
    User user;
    String client_id, client_name;
    IAssessmentListViewPresenter assessmentListViewPresenter;
    AssessmentViewAdapter assessment_view_adapter;
    private ItemTouchHelper deleteTouchHelper;
    AssessmentView assessmentView;
    /**
     * Built in onCreateView by progressDialog(). showProgress assumes it already exists.
     */
    private SweetAlertDialog pDialog;


    public AssessmentListFragment() {
        // Required empty public constructor
    }

    public static AssessmentListFragment newInstance(User user) {
        Bundle args = new Bundle();
        AssessmentListFragment fragment = new AssessmentListFragment();
        args.putParcelable("user", user);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        user = getArguments().getParcelable("user");
        // Read as Strings; when either is null both fall back to the user's own name and id.
        client_name = getArguments().getString("client_name");
        client_id = getArguments().getString("client_id");
        if (client_name == null || client_id == null) {
            client_name = user.getDataNoArray().getUser_name();
            client_id = user.getDataNoArray().getUserIdNumber();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAssessmentListBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        view.findViewById(R.id.topLayout).setVisibility(View.GONE);

        // Must run before the presenter is created and the first request is made, because
        // showProgress calls pDialog.show() without a null check.
        progressDialog();
        assessmentListViewPresenter = new AssessmentListViewPresenter(this, context);
        binding.addAssessment.setOnClickListener(view1 -> {
            gotoNextActivity();
        });
        // A non-empty name shows the name box, but the "default" branch below hides it again, so a
        // default list never shows a client name.
        if (client_name != null && client_name.length()>0) {
            binding.nameClientBox.setVisibility(View.VISIBLE);
            binding.nameClientAssessment.setText(getResources().getString(R.string.assessment_list_client, client_name));
        }
        if (client_id != null && client_id.equals("default")) {
            binding.nameClientBox.setVisibility(View.GONE);
            binding.tvAssessmentInfo.setText(R.string.assess_default_info_trainer);
        } else {
            binding.tvAssessmentInfo.setText(R.string.assess_default_info_clients);
        }
        Utils.FONTS(context, binding.tvAssessmentInfo);
        Utils.FONTS(context, binding.nameClientAssessment);
        get_data_from_server();
        return view;
    }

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

    private void progressDialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    /**
     * The request is chosen by client id. "default" loads the default assessments for the user,
     * and any other id loads that client's assessments. Both answer through ValidDetails or the
     * error callbacks.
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
        // Keeps the response so that the swipe handler removes items from the same list the
        // adapter shows.
        this.assessmentView = assessmentView;
        adapter_show_list();

    }

    @Override
    public void ValidAssessment_submitt(EnterAssessment enterAssessment) {

    }

    /**
     * Rebuilds the adapter and layout manager from assessmentView on every call, which also
     * redraws any row left offset by a swipe.
     */
    private void adapter_show_list() {
        assessment_view_adapter = new AssessmentViewAdapter(context, assessmentView, this);
        binding.listDateAmount.setLayoutManager(new LinearLayoutManager(context));
        binding.listDateAmount.setAdapter(assessment_view_adapter);
        // The ItemTouchHelper is replaced each time the list is shown, including after a
        // cancelled delete.
        call_for_delete(binding.listDateAmount, assessmentView, assessment_view_adapter);
    }

    private void call_for_delete(RecyclerView recyclerView_client_list, AssessmentView assessmentView, AssessmentViewAdapter assessment_view_adapter) {

        // A swipe in either direction brings up a delete prompt. onMove returns false, so rows
        // cannot be dragged to a new place.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                final MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(getResources().getString(R.string.alert));
                mMaterialDialog.setMessage(getResources().getString(R.string.are_you_sure_delete));
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The position is read when OK is pressed, not at swipe time. The
                                // bounds check skips the delete if the row is gone (position -1)
                                // or the list has shrunk below it.
                                int position = viewHolder.getAdapterPosition();

                                if (position >= 0 && assessmentView.getData().size() > position) {

                                    // The id is read before the row is removed. The row leaves the
                                    // local list and the adapter refreshes before the server
                                    // delete is sent, and the success snackbar does not wait for
                                    // the presenter's reply. Example: confirming a swipe on the
                                    // third row removes index 2 and sends that item's assessment
                                    // id.
                                    String id = assessmentView.getData().get(position).getAssessmentID();
                                    assessmentView.getData().remove(position);
                                    assessment_view_adapter.notifyDataSetChanged();
                                    // A default assessment is deleted by its id alone. A client
                                    // assessment needs both the client id and the assessment id.
                                    if (client_id.equals("default")) {
                                        assessmentListViewPresenter.deleteDefaultAssessment(user, id);
                                    } else {
                                        assessmentListViewPresenter.deleteAssessment(user, client_id, id);
                                    }
                                    Utils.showSnackbar(context, getResources().getString(R.string.delete_s));
                                }
                                mMaterialDialog.dismiss();
                            }
                        });

                mMaterialDialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item was never removed from the data, so rebinding the list puts the
                        // swiped-away row back.
                        adapter_show_list();
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.show();
            }
        });
        // This method runs on every rebuild of the list, so the previous helper is detached first
        // to keep a single swipe handler on the RecyclerView.
        if (deleteTouchHelper != null) {
            deleteTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper.attachToRecyclerView(recyclerView_client_list);
        deleteTouchHelper = itemTouchHelper;
    }

    @Override
    public void inValidData(String message) {

        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {

        // Guarded so that a hide with no dialog showing does nothing.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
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
    public void Row_Clicked(AssessmentView.AssessmentItem assessmentView) {
        Intent intent = new Intent(context, AddEditAssessmentItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putParcelable("assessment_detail", assessmentView);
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
