/*
 * Shows a client's wearable health graphs as a scrolling list. A dashboard presenter call gives
 * the client's name and id in validDetailsList, which asks the wearables view model for that
 * client's health data. The health data reaches updateAdapter through a LiveData observer and is
 * bound to the graph adapter. Graphs can be shared as images through the media store, and on API
 * 33 and above the media read permissions must be granted first. When they are missing, the chart
 * is held in lastClicked until onRequestPermissionsResult arrives. The add button is hidden and
 * nothing in this class shows it again.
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
import com.evberio.fitsw.activity.progress.ProgressDataActivity;
import com.evberio.fitsw.adapter.WearableHealthGraphAdapter;
import com.evberio.fitsw.databinding.ActivityBasicRecyclerBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.Metric;
import com.evberio.fitsw.model.MetricUnits;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.ListDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;
import com.evberio.fitsw.viewmodel.app.WearablesViewModel;

import java.util.ArrayList;

public class ClientWearableHealthFragment extends BaseFragment implements IListDashboardfragmentView, WearableHealthGraphAdapter.Listener {

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
    protected Context context;
    private ActivityBasicRecyclerBinding binding;
    String clientId, clientName;
    /**
     * Assessment name to scroll to; null when built with the one-argument newInstance, which makes
     * the scroll target index 0.
     */
    String graphName ;
    private WearableHealthGraphAdapter adapter;
    User user;
    MetricUnits metricUnits;
    IListDashboardPresenter clientworkout;
    private WearablesViewModel viewModel;
    /**
     * Chart waiting for a permission result; shared and cleared once a grant arrives.
     */
    private LineChart lastClicked;


    public static ClientWearableHealthFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        ClientWearableHealthFragment fragment = new ClientWearableHealthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ClientWearableHealthFragment newInstance(User user, String graphName) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        args.putString("graphName", graphName);
        ClientWearableHealthFragment fragment = new ClientWearableHealthFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static final String TAG = "ClientWearableHealthFragment";
    private final String[] newPermissions = new String[] { Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES };
    /**
     * Replaced by newPermissions on the first share click on API 33 or later, and kept for later
     * clicks.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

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
        // Uses the activity context captured in onCreate; replies come back through the
        // IListDashboardfragmentView callbacks below.
        clientworkout = new ListDashboardPresenter(this, context);

        // Nothing else in this class changes the button's visibility.
        binding.fab.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the last health data is delivered again when the view is
        // re-created.
        viewModel = new ViewModelProvider(this).get(WearablesViewModel.class);
        viewModel.getHealthDataLiveData().observe(getViewLifecycleOwner(), this::updateAdapter);
        // A loading value of 1 shows the dialog and any other value hides it.
        viewModel.getLoadingData().observe(getViewLifecycleOwner(), value -> {
            if (value == 1) {
                showProgress();
            } else {
                hideProgress();
            }
        });

        // Replaces the user from the arguments with the stored one, which is then used for the
        // presenter and the health data request.
        this.user = PrefManager.getInstance(context).getUser();
        // onResume also calls this, so a first display sends two presenter requests: one from here
        // and one from onResume.
        get_data_from_server();
    }

    /**
     * Expects getUserHealth() to be non-null. An empty list hides the recycler and shows the
     * no-data message. The first delivery only builds the adapter and stays at the top. Later
     * deliveries update the list and scroll to graphName.
     */
    private void updateAdapter(WearableAllHealthDataClasses.HealthDataHolder healthDataHolder) {

        if (healthDataHolder.getUserHealth().size() == 0) {
            binding.tvAlternateMessage.setVisibility(View.VISIBLE);
            binding.tvAlternateMessage.setText(getString(R.string.no_wearable_health_data));
            binding.recycler.setVisibility(View.GONE);
        } else {
            binding.tvAlternateMessage.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
        }

        if (adapter == null || binding.recycler.getAdapter() == null) {
            adapter = new WearableHealthGraphAdapter(healthDataHolder.getUserHealth(), this);
            binding.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.recycler.setAdapter(adapter);
        } else {
            adapter.updateList(healthDataHolder.getUserHealth());
            // Find the position of the requested graph
            int clickedElement = getPositionByGraphName(graphName, healthDataHolder.getUserHealth());
            // Scroll to the metric position
            binding.recycler.scrollToPosition(clickedElement);
        }

    }


    /**
     * Linear search for the first entry whose name equals graphName exactly. It returns 0 for a
     * null graphName, an empty list or no match. For example, names [Steps, Heart Rate] with
     * graphName "Heart Rate" give 1.
     */
    public Integer getPositionByGraphName(String graphName, ArrayList<WearableAllHealthDataClasses.UserHealth> list) {
        for (int i = 0; i < list.size(); i++) {
            String name;
            name = list.get( i ).getName();
            if (name != null && graphName != null){
                System.out.println(name);
                if( graphName.equals( name ) ){
                    return i;
                }
            }
        }
        return 0; // Default value if no match is found
    }

    private void gotoNextActivity(Metric metric) {

        if (metric == null) return;

        Intent in = new Intent(context, ProgressDataActivity.class);

        Bundle b = new Bundle();
        b.putParcelable("user_detail", user);
        ArrayList progressList = new ArrayList<>();
        if (metric.getProgress_data() != null) {
            progressList.addAll( metric.getProgress_data());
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


    @Override
    public void validDetailsList(ListDashboard listDashboard) {

        // Expects at least one data entry and uses only the first.
        clientName = listDashboard.getData().get(0).getClientDisplayName();
        clientId = listDashboard.getData().get(0).getClientIDNumber();
        binding.tvClientName.setText(clientName);
        // The result reaches updateAdapter through the health data observer.
        this.viewModel.getHealthData(this.user, clientId);
    }

    @Override
    public void inValidDetails(String message) {

        // Every failure message is shown here.
        Utils.showSnackbar(context, ""+message);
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
            shareIntent.setType("image/jpeg");
            // The content URI returned by the media store is shared through a chooser.
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(shareIntent, "Share image using"));
        } else {
            Utils.showSnackbar(context, "Error sharing graph");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
            // The pending chart is shared once, on the first granted permission.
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
                        // Clearing it stops any later grant, in this result or a later one, from
                        // sharing the chart again.
                        lastClicked = null;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, restarting the presenter and health data chain.
        get_data_from_server();
    }

    @Override
    public void onShareChartClicked(WearableAllHealthDataClasses.UserHealth metric, LineChart chart) {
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
}
