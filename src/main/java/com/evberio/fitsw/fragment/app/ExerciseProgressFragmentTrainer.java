/*
 * Loads the user's client list, keeps only the first client, then requests that client's exercise
 * progress and shows it either as graphs or as a table. Two tabs switch the view: tab 0 is graphs
 * and tab 1 is tables. Both adapters read the shared exerciseProgressData list, which populateData
 * refills in place. Data is requested from onCreateView and again from every onResume, and
 * choosing the graph tab requests it once more. Each request runs in the same order:
 * listDetailofUser, then validDetailsList, then a new graph presenter, then ValidAssessment_graph,
 * then populateData.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.ExerciseProgressGraphAdapter;
import com.evberio.fitsw.adapter.ExerciseTableDataAdapter;
import com.evberio.fitsw.databinding.FragmentExerciseProgressDataBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExerciseProgressData;
import com.evberio.fitsw.model.exercise.ExerciseProgressGraphAssessment;
import com.evberio.fitsw.presenters.GraphExerciseProgressPresenter;
import com.evberio.fitsw.presenters.IGraphExerciseProgress;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.ListDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphExerciseProgressView;
import com.evberio.fitsw.view.IListDashboardfragmentView;

import java.util.ArrayList;
import java.util.List;

public class ExerciseProgressFragmentTrainer extends BaseFragment implements IListDashboardfragmentView, IGraphExerciseProgressView {
    protected Context context;
    User user;
    private FragmentExerciseProgressDataBinding binding;
    IListDashboardPresenter clientworkout;
    IGraphExerciseProgress graph_progress;
    String action = "get", Name_Client, Client_Id;
    private ExerciseTableDataAdapter exerciseTableDataAdapter;
    private ExerciseProgressGraphAdapter graphAdapter;

    public static ExerciseProgressFragmentTrainer newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        ExerciseProgressFragmentTrainer fragment = new ExerciseProgressFragmentTrainer();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataFromServer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExerciseProgressDataBinding.inflate(inflater, container, false);
        binding.actionDetail.setVisibility(View.GONE);
        // exerciseProgressData has a field initializer, so it is already an empty list here even
        // though it is declared further down. populateData only clears and refills this list and
        // then notifies the table adapter; it never hands that adapter a new list.
        exerciseTableDataAdapter = new ExerciseTableDataAdapter(exerciseProgressData, context);
        binding.recyclerViewTableData.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewTableData.setAdapter(exerciseTableDataAdapter);
        binding.textViewNoData.setVisibility(View.GONE);
        Log.i("ExerciseProgress", "Table list size init is + " + exerciseProgressData.size() + " and values are " + exerciseProgressData.toString());
        settTabs();
        clientworkout = new ListDashboardPresenter(this, context);
        // Overrides the argument user with the one stored in PrefManager; every request uses this
        // stored user.
        user = PrefManager.getInstance(context).getUser();
        getDataFromServer();
        return binding.getRoot();
    }

    private void getDataFromServer() {
        clientworkout.listDetailofUser(user, "0", "0", "", "0", "0");
    }

    @Override
    public void validDetailsList(ListDashboard detail) {
        // Only the first client is used. An empty data list leaves the screen as it is.
        if (detail.getData().isEmpty()) {
            return;
        }
        Name_Client = detail.getData().get(0).getClientDisplayName();
        Client_Id = detail.getData().get(0).getClientIDNumber();
        binding.nameDetail.setText(Name_Client);
        // A new graph presenter is created on each successful list load, and its result arrives in
        // ValidAssessment_graph.
        graph_progress = new GraphExerciseProgressPresenter(this, context);
        Log.e(Utils.TAG, "" + Client_Id);
        graph_progress.listExerciseDetailsGraph(user, Client_Id, "");
    }

    @Override
    public void inValidDetails(String reason) {
        // action is initialised to "get", so list-load failures stay silent here; the no-data text
        // is driven by populateData instead.
        if (!action.equals("get")) {
            Utils.showSnackbar(context, "" + reason);
        }
    }

    @Override
    public void ValidAssessment_graph(ExerciseProgressGraphAssessment assessment) {
        populateData(assessment);
    }

    @Override
    public void inValidData(String message) {
        // The presenter's message is ignored and a fixed text is shown.
        Utils.showSnackbar(context, "No data exist.");
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onError(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    private void setGraphRecyclerAdapter() {
        graphAdapter = new ExerciseProgressGraphAdapter(context, exerciseProgressData);
        binding.recyclerGraphs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerGraphs.setAdapter(graphAdapter);
    }

    private List<ExerciseProgressData> exerciseProgressData = new ArrayList<>();

    private void populateData(ExerciseProgressGraphAssessment assessment) {
        try {
            // Clearing first means a previous client's rows disappear even when the new result is
            // empty.
            exerciseProgressData.clear();
            if (assessment.getData() != null && assessment.getData().size() > 0) {
                binding.textViewNoData.setVisibility(View.GONE);
                exerciseProgressData.addAll(assessment.getData());
                // The graph adapter is built lazily on the first non-empty result; later results
                // go through setProgressData.
                if (graphAdapter == null) {
                    setGraphRecyclerAdapter();
                } else {
                    graphAdapter.setProgressData(exerciseProgressData);
                }
            } else {
                setNoExerciseDateMessage();
            }
            // On the table tab, toggleTabs(1) recomputes the table and no-data visibility from the
            // new list. toggleTabs(0) is avoided on purpose, because it would request the data
            // again and loop back into this method.
            if (binding.tabLayout.getSelectedTabPosition() != 0) {
                toggleTabs(binding.tabLayout.getSelectedTabPosition());
            } else {
                exerciseTableDataAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any failure while filling the views shows a generic error and is recorded in
            // Crashlytics instead of crashing the screen.
            onError(context.getResources().getString(R.string.graph_populate_error));
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void settTabs() {
        // The order of the two tabs fixes their positions (graphs 0, tables 1), and toggleTabs
        // depends on those positions. The first added tab becomes selected before the listener
        // exists, so no callback fires for the initial graph tab.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.graphs)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tables)));
        binding.tabLayout.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_BOTTOM);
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
    }

    private void setNoExerciseDateMessage() {
        // Empties the graph list, if it was ever created, so stale graphs are not left behind the
        // no-data text.
        if (graphAdapter != null)
            graphAdapter.setProgressData(new ArrayList<>());
        binding.textViewNoData.setVisibility(View.VISIBLE);
    }

    private void toggleTabs(int tabPosition) {
        if (tabPosition == 0) {
            // Returning to graphs refetches everything and hides the no-data text; populateData
            // shows that text again if the new result is empty.
            getDataFromServer();
            binding.recyclerGraphs.setVisibility(View.VISIBLE);
            binding.textViewNoData.setVisibility(View.GONE);
            binding.recyclerViewTableData.setVisibility(View.GONE);
        } else {
            binding.recyclerGraphs.setVisibility(View.GONE);
            // Example: with 3 rows the table shows; with 0 rows the table hides and the no-data
            // text appears.
            if (exerciseProgressData.size() > 0) {
                binding.recyclerViewTableData.setVisibility(View.VISIBLE);
                binding.textViewNoData.setVisibility(View.GONE);
            } else {
                binding.recyclerViewTableData.setVisibility(View.GONE);
                binding.textViewNoData.setVisibility(View.VISIBLE);
            }
            exerciseTableDataAdapter.notifyDataSetChanged();
            Log.i("toggleTabs", "Table list size is + " + exerciseProgressData.size() + " and values are " + exerciseProgressData.toString());
        }
    }
}
