/*
 * Shows a client's progress on one exercise as graphs or as a table, switching between them with
 * two tabs. onCreate reads the user, client and exercise id from the launching intent, builds the
 * table adapter and the tabs, then creates the presenter and asks it for data. onResume and
 * selecting the graphs tab ask for the data again. The presenter answers through the view
 * callbacks, and ValidAssessment_graph refills one list that backs both the graph and table
 * adapters. graph_progress must exist before any fetch, so it is created after init and settTabs
 * but before the first request.
 */
package com.evberio.fitsw.activity.exercise_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.ExerciseProgressGraphAdapter;
import com.evberio.fitsw.adapter.ExerciseTableDataAdapter;
import com.evberio.fitsw.databinding.ActivityExerciseProgressDataBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExerciseProgressData;
import com.evberio.fitsw.model.exercise.ExerciseProgressGraphAssessment;
import com.evberio.fitsw.presenters.GraphExerciseProgressPresenter;
import com.evberio.fitsw.presenters.IGraphExerciseProgress;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphExerciseProgressView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class AssessmentExerciseProgressGraphActivity extends BaseActivity implements IGraphExerciseProgressView {

    private ActivityExerciseProgressDataBinding binding;
    private SweetAlertDialog pDialog;
    protected Context context;

    private User user;
    /**
     * exerciseId starts empty and keeps that value when the intent has no exerciseId extra; it is
     * passed to the presenter as it is.
     */
    private String Name_Client, Client_Id, exerciseId = "";
    /**
     * Refilled in place and never reassigned: the table adapter is built with this list in init
     * and the graph adapter in setGraphRecyclerAdapter, and both are refreshed after it changes.
     */
    private List<ExerciseProgressData> exerciseProgressData = new ArrayList<>();
    private IGraphExerciseProgress graph_progress;
    /**
     * Stays null until the first response with rows, so the code that uses it checks for null
     * first.
     */
    private ExerciseProgressGraphAdapter graphAdapter;

    private ExerciseTableDataAdapter exerciseTableDataAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExerciseProgressDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        context = this;
        setProgressDialog();
        init();
        settTabs();
        setCustomeFont();
        graph_progress = new GraphExerciseProgressPresenter(this, context);
        getDataFromServer();
    }

    /**
     * Adds the graphs tab at position 0 and the tables tab at position 1, and toggleTabs relies on
     * those positions. The listener is attached after the tabs are added, so adding the first tab
     * does not start a fetch before the presenter exists.
     */
    private void settTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.graphs)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tables)));
        binding.tabLayout.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_BOTTOM);

        binding.tabLayout.setSelectedTabIndicator(0);
        Log.d(Utils.TAG, "Build SDK is " + Build.VERSION.SDK_INT);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                toggleTabs(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tabLayout.setElevation(10);
    }

    /**
     * Position 0 asks for fresh data and shows the graph list. Any other position hides the graphs
     * and shows the table when the list has rows, otherwise the no-data text. For example, a
     * response with no rows leaves the list empty, so the tables tab then shows only the message.
     */
    private void toggleTabs(int position) {

        if (position == 0) {
            getDataFromServer();
            binding.recyclerGraphs.setVisibility(View.VISIBLE);
            binding.textViewNoData.setVisibility(View.GONE);
            binding.recyclerViewTableData.setVisibility(View.GONE);

        } else {
            binding.recyclerGraphs.setVisibility(View.GONE);
            if (exerciseProgressData.size() > 0) {
                binding.recyclerViewTableData.setVisibility(View.VISIBLE);
                binding.textViewNoData.setVisibility(View.GONE);

            } else {
                binding.recyclerViewTableData.setVisibility(View.GONE);
                binding.textViewNoData.setVisibility(View.VISIBLE);

            }
            // Redraws the table from the list, which populateData may have refilled while the
            // graphs tab was showing.
            exerciseTableDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the intent's extras and creates the table adapter here, before any tab switch or
     * response can call notifyDataSetChanged on it.
     */
    private void init() {
        Intent intent = getIntent();


        user = intent.getParcelableExtra("user_detail");
        Name_Client = intent.getStringExtra("client_name");
        Client_Id = intent.getStringExtra("client_id");

        String snackbar_msg = intent.getStringExtra("snackbar");
        if (intent.getStringExtra("exerciseId") != null) {
            exerciseId = intent.getStringExtra("exerciseId");
        } else {
            Log.w(Utils.TAG, " Exercise Id is null");
        }

        exerciseTableDataAdapter = new ExerciseTableDataAdapter(exerciseProgressData, context);

        binding.recyclerViewTableData.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewTableData.setAdapter(exerciseTableDataAdapter);
        Log.d(Utils.TAG, "Table list size init is + " + exerciseProgressData.size() + " and values are " + exerciseProgressData.toString());

        initToolbar(getResources().getString(R.string.exercise_progress_graphs), null);
        initBackButton();
        binding.nameDetail.setText(Name_Client);
        // Only a non-null, non-empty snackbar extra is shown.
        if (snackbar_msg != null && !(snackbar_msg.equals(""))) {
            Utils.showSnackbar(this, snackbar_msg);
        }
    }

    @Override
    protected void onResume() {
        // Asks for the data each time the screen comes back to the foreground, including straight
        // after onCreate.
        super.onResume();
        getDataFromServer();
    }

    private void setCustomeFont() {
        Utils.FONTS(this, binding.nameDetail);
    }

    private void setProgressDialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }


    /**
     * Passes the intent's user, client id and exercise id to the presenter, which reports back
     * through the view callbacks.
     */
    private void getDataFromServer() {
        graph_progress.listExerciseDetailsGraph(user, Client_Id, exerciseId);
    }

    /**
     * set the adapter again
     */
    private void setGraphRecyclerAdapter() {
        graphAdapter = new ExerciseProgressGraphAdapter(context, exerciseProgressData);
        binding.recyclerGraphs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerGraphs.setAdapter(graphAdapter);
    }

    /**
     * populate data in the graphs
     */
    private void populateData(ExerciseProgressGraphAssessment assessment) {
        // Clears the list first, so a null or empty data list from the server leaves both the
        // graphs and the table empty. When there are rows, the graph adapter is built on the first
        // response and handed the list on later ones. Afterwards the view for the current tab is
        // reapplied: on the tables tab through toggleTabs, which does not fetch again, and
        // otherwise by telling the table adapter that the list changed.
        try {

            exerciseProgressData.clear();
            if (assessment.getData() != null && assessment.getData().size() > 0) {

                binding.textViewNoData.setVisibility(View.GONE);
                exerciseProgressData.addAll(assessment.getData());
//            Create the adapter if needed, otherwise pass it the new data
                if (graphAdapter == null) {
                    setGraphRecyclerAdapter();
                } else {
                    graphAdapter.setProgressData(exerciseProgressData);
                }
            } else {
                setNoExerciseDateMessage();
            }
            if (binding.tabLayout.getSelectedTabPosition() != 0) {
                toggleTabs(binding.tabLayout.getSelectedTabPosition());
            } else {
                exerciseTableDataAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            onError(context.getResources().getString(R.string.graph_populate_error));
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * clear the graphs and show the no data message in UI
     */
    private void setNoExerciseDateMessage() {
        // An adapter exists only after a response with rows; it is given an empty list so the old
        // graphs stop showing.
        if (graphAdapter != null) {
            graphAdapter.setProgressData(new ArrayList<>());
        }
        binding.textViewNoData.setVisibility(View.VISIBLE);
    }


    @Override
    public void ValidAssessment_graph(ExerciseProgressGraphAssessment assessment) {
        populateData(assessment);
    }

    @Override
    public void inValidData(String message) {
        Utils.showSnackbar(this, "No data exist.");
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(String error) {
        Utils.showSnackbar(this, "" + error);
    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(this, "" + error);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

}
