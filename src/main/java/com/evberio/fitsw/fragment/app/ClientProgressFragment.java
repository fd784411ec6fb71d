/*
 * Shows a client's metric progress graphs as a scrolling list. Every onResume asks the dashboard
 * presenter for the client; validDetailsList takes the first entry's name and id and starts the
 * metrics view model query, whose groupings reach updateAdapter through a LiveData observer.
 * updateAdapter keeps only metrics with progress data and binds them to the graph adapter, then
 * scrolls to graphName. The adapter calls back to open a metric's data screen or to share a chart
 * image, and sharing may first wait on a media permission request. Edit rights read from the
 * activity-wide home view model decide whether tables are editable and whether the add button
 * shows.
 */
package com.evberio.fitsw.fragment.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.progress.EnterProgressActivity;
import com.evberio.fitsw.activity.progress.ProgressDataActivity;
import com.evberio.fitsw.adapter.metrics.MetricProgressGraphAdapter;
import com.evberio.fitsw.databinding.ActivityBasicRecyclerBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.Metric;
import com.evberio.fitsw.model.MetricGrouping;
import com.evberio.fitsw.model.MetricUnits;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.user.UserPreferences;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.ListDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;
import com.evberio.fitsw.viewmodel.app.HomeScreenViewModel;
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ClientProgressFragment extends BaseFragment implements IListDashboardfragmentView, MetricProgressGraphAdapter.Listener {

    protected Context context;

    private ActivityBasicRecyclerBinding binding;
    private MetricProgressGraphAdapter adapter;
    /**
     * Assessment name to scroll to after each data delivery; null when built with the one-argument
     * newInstance, which makes the scroll target index 0.
     */
    String graphName ;

    User user;
    /**
     * While this stays "get", inValidDetails shows nothing.
     */
    String action = "get";
    /**
     * Filled by validDetailsList from the first dashboard entry and null before that; both are
     * forwarded to the activities this fragment starts.
     */
    String clientId, clientName;

    IListDashboardPresenter clientworkout;

    private HomeScreenViewModel homeViewModel;
    private MetricsListViewModel viewModel;

    MetricUnits metricUnits;
    /**
     * Only results carrying this code are handled in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
    /**
     * Chart waiting for a permission result; shared and cleared once a grant arrives.
     */
    private LineChart lastClicked;
    /**
     * Starts true, so an empty list delivered before validDetailsList runs shows the "no progress
     * data" text rather than the disabled one.
     */
    Boolean isFabVisible = true;

    public static final String TAG = "ClientProgressFragment";
    private final String[] newPermissions = new String[] { Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES };
    /**
     * Replaced by newPermissions on the first share click on API 33 or later, and kept for later
     * clicks.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};



    public static ClientProgressFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        ClientProgressFragment fragment = new ClientProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ClientProgressFragment newInstance(User user, String graphName) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        args.putString("graphName", graphName);
        ClientProgressFragment fragment = new ClientProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = getActivity();
        // Needs the arguments set by newInstance, because getArguments() is null without them.
        this.user = getArguments().getParcelable("user");
        this.graphName = getArguments().getString("graphName");
        this.metricUnits = PrefManager.getInstance(requireContext()).getMetricUnits();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Log.i("dhl", "Within the Progress_Fragment_Trainer, inflating the progress graph.");
        this.binding = ActivityBasicRecyclerBinding.inflate(inflater, container, false);
        View rootView = this.binding.getRoot();

        rootView.findViewById(R.id.topLayout).setVisibility(View.GONE);
        // Uses the activity context captured in onCreate; the presenter answers through the
        // IListDashboardfragmentView callbacks below.
        clientworkout = new ListDashboardPresenter(this, context);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The home view model is scoped to the activity, so its preferences are shared with the
        // activity. The metrics view model is scoped to this fragment and survives view
        // re-creation.
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeScreenViewModel.class);
        viewModel = new ViewModelProvider(this).get(MetricsListViewModel.class);
        // Observers are bound to the view lifecycle, so they stop once the view is destroyed. A
        // loading value of 1 shows the dialog and any other value hides it.
        viewModel.getMetricGroupings().observe(getViewLifecycleOwner(), this::updateAdapter);
        viewModel.getLoadingData().observe(getViewLifecycleOwner(), value -> {
            if (value == 1) {
                showProgress();
            } else {
                hideProgress();
            }
        });

        // Replaces the user from the arguments with the stored one, which is then sent to the
        // presenter and passed to the started activities.
        this.user = PrefManager.getInstance(context).getUser();
    }



    /**
     * Flattens every grouping into one list and skips groupings with a null metric list and
     * metrics with null or empty progress data. For example, groupings holding 3 and 2 metrics,
     * one of them without data, give 4 graphs. An empty result hides the list and shows a message
     * picked by isFabVisible.
     */
    private void updateAdapter(List<MetricGrouping> metricGroupings) {

        ArrayList<Metric> metricsWithGraphData = new ArrayList<>();

        for (MetricGrouping metricGrouping : metricGroupings) {
            if (metricGrouping.getMetrics() != null) {
                for (Metric metric : metricGrouping.getMetrics()) {
                    if (metric.getProgress_data() != null && !metric.getProgress_data().isEmpty()) {
                        metricsWithGraphData.add(metric);
                    }
                }
            }
        }

        if (metricsWithGraphData.size() == 0) {
            binding.tvAlternateMessage.setVisibility(View.VISIBLE);
            if(isFabVisible){
                binding.tvAlternateMessage.setText(getString(R.string.no_progress_data));
            } else {
                binding.tvAlternateMessage.setText(getString(R.string.disabled_progress_data));
            }
            binding.recycler.setVisibility(View.GONE);
        } else {
            binding.tvAlternateMessage.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
        }

        // The first delivery for each view builds the adapter. Later deliveries reuse it. Every
        // delivery jumps to graphName.
        if (adapter == null || binding.recycler.getAdapter() == null) {
            System.out.println(metricsWithGraphData.size());
            adapter = new MetricProgressGraphAdapter(metricsWithGraphData, metricUnits, this);
            // Edit rights are read again on each delivery, so a change in preferences reaches the
            // adapter.
            adapter.setCanEditTables(checkEditAssessmentPermission());
            binding.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.recycler.setAdapter(adapter);
            // Scrolls to the index of the graphName match, or to 0 when nothing matches.
            binding.recycler.scrollToPosition(getPositionByGraphName(graphName, metricsWithGraphData));
        } else {
            adapter.setCanEditTables(checkEditAssessmentPermission());
            // The existing adapter gets the new list instead of a new adapter being built.
            adapter.updateList(metricsWithGraphData);
            int clickedElement = getPositionByGraphName(graphName, metricsWithGraphData);
            // Scroll to the metric position
            binding.recycler.scrollToPosition(clickedElement);
        }

    }
    /**
     * Linear search for the first metric whose assessment name equals graphName exactly. It
     * returns 0 for a null graphName, an empty list or no match. For example, names [Weight, Body
     * Fat] with graphName "Body Fat" give 1.
     */
    public Integer getPositionByGraphName(String graphName, ArrayList<Metric> list) {
        for (int i = 0; i < list.size(); i++) {
            String name;
            name = list.get( i ).getAssessment_name();
            if (name != null && graphName != null){
                System.out.println(name);
                if( graphName.equals( name ) ){
                    return i;
                }
            }
        }
        return 0; // Default value if no match is found
    }

    @Override
    public void onEditDataClicked(Metric metric) {
        if (metric != null) {
            gotoNextActivity(metric);
        }
    }

    @Override
    public void onShareChartClicked(Metric metric, LineChart chart) {
        if (chart != null && getActivity() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permission = newPermissions;
            if (Utils.hasPermission(getActivity().getApplicationContext(), permission)) {
                shareGraph(chart);
            } else {
                requestPermissions(permission, REQUEST_CODE_EXTERNAL_STORAGE);
                lastClicked = chart;
            }
        }
    }

    /**
     * Opens the progress data screen for one metric, passing the user, a copy of its progress
     * entries, the metric name, id and unit, and the client id and name.
     */
    private void gotoNextActivity(Metric metric) {

        if (metric == null) return;

        Intent in = new Intent(context, ProgressDataActivity.class);

        Bundle b = new Bundle();
        b.putParcelable("user_detail", user);
        // A null progress list becomes an empty list, so the key "progress" is always present.
        ArrayList progressList = new ArrayList<>();
        if (metric.getProgress_data() != null) {
            progressList.addAll(metric.getProgress_data());
        }
        b.putParcelableArrayList("progress", progressList);
        b.putString("metric_name", metric.getAssessment_name());
        b.putString("metric_id", Utils.stringValue(metric.getAssessment_id()));
        b.putString("client_id", clientId);
        b.putString("client_name", clientName);
        b.putString("unit_id", metric.getUnit_id());
        in.putExtras(b);
        startActivity(in);
    }

    private void get_data_from_server() {
        // The reply comes back through validDetailsList on success, or through inValidDetails or
        // onError.
        clientworkout.listDetailofUser(user, "0", "0", "", "0", "0");
    }

    private boolean checkEditAssessmentPermission() {
        // The next line reads whatever value the LiveData holds at that moment.
        homeViewModel.getUserPreferences();
        UserPreferences p = homeViewModel.getUserPrefs().getValue();
        // True only when the "assessment" edit permission equals "1". A null preferences object,
        // map or entry throws NullPointerException, which becomes false.
        try {
            return p.getEdit_permissions().get( "assessment" ).equals("1");
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public void validDetailsList(ListDashboard listDashboard) {

        clientName = listDashboard.getData().get(0).getClientDisplayName();
        clientId = listDashboard.getData().get(0).getClientIDNumber();
        binding.tvClientName.setText(clientName);

        // isFabVisible is set before the metrics query so that updateAdapter picks the matching
        // empty-list message.
        if (checkEditAssessmentPermission()) {
            binding.fab.setVisibility(View.VISIBLE);
            isFabVisible = true;
        } else {
            binding.fab.setVisibility(View.GONE);
            isFabVisible = false;
        }

        // The listener is set again on every response. It opens the progress entry screen for the
        // current client, marked as coming from "trainer".
        binding.fab.setOnClickListener(v -> {

            Intent in = new Intent(context, EnterProgressActivity.class);

            Bundle b = new Bundle();
            b.putParcelable("user_detail", user);
            b.putString("client_id", clientId);
            b.putString("client_name", clientName);
            b.putString("from_activity", "trainer");
            in.putExtras(b);
            startActivity(in);

        });

        // The result reaches updateAdapter through the metric groupings observer.
        this.viewModel.queryMetricsByGroup(clientId, 1);
    }

    @Override
    public void inValidDetails(String message) {

        if (!action.equals("get"))  Utils.showSnackbar(context, ""+message);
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
    public void onError(String error) {
        Utils.showSnackbar(context, ""+error);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(context, ""+message);
    }

    private void shareGraph(LineChart chart) {
        // Save the bitmap to the media store
        Bitmap bitmap = chart.getChartBitmap();
        // insertImage returns null when the image cannot be stored, and that leads to the error
        // snackbar.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, getResources().getString(R.string.share_graph_file), null);
        if (path != null) {
            Uri bmpUri = Uri.parse(path);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The content URI returned by the media store is shared through a chooser.
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(shareIntent, "Share image using"));
        } else {
            Utils.showSnackbar(context, "Error sharing graph");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
            // Results are checked one permission at a time. The pending chart is shared on the
            // first grant only.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    // A denial shows a snackbar only when the system would still show a rationale.
                    // Otherwise it is silent.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        Utils.showSnackbar(context, "Permission not granted");
                    }
                } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted, share the pending chart
                    if (lastClicked != null) {
                        shareGraph(lastClicked);
                        // Clearing it stops any later grant in the same result, or a later result,
                        // from sharing the chart again.
                        lastClicked = null;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and restarts the whole chain: presenter, then validDetailsList,
        // then the metrics query, then updateAdapter.
        get_data_from_server();
    }

}
