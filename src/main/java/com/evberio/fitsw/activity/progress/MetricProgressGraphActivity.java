/*
 * Shows one progress chart for each of a client's metrics that has progress data, with actions to
 * add progress, open a metric's raw data, or share a chart as an image. MetricsListViewModel
 * supplies LiveData: the metric groupings are flattened into the adapter's list, and a loading
 * flag toggles the progress dialog. Data is requested on create and on every resume. Sharing needs
 * a storage permission, or two media permissions on API 33+; if they are missing, the chart is
 * kept in lastClicked and shared from the permission result.
 */
package com.evberio.fitsw.activity.progress;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.metrics.MetricProgressGraphAdapter;
import com.evberio.fitsw.databinding.ActivityBasicRecyclerBinding;
import com.evberio.fitsw.model.Metric;
import com.evberio.fitsw.model.MetricGrouping;
import com.evberio.fitsw.model.MetricUnits;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's Listener, so chart rows call back here for editing and sharing.
 */
public class MetricProgressGraphActivity extends BaseActivity implements
        MetricProgressGraphAdapter.Listener
{
    /**
     * Passed to requestPermissions and checked again in onRequestPermissionsResult to match the
     * answer.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
    /**
     * Not final: onShareChartClicked replaces it with newPermissions on API 33+, and the
     * replacement then lasts for the rest of the activity.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final String []newPermissions = {Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES};
    private ActivityBasicRecyclerBinding binding;
    private SweetAlertDialog pDialog;
    User user;
    protected Context context;
    String clientName, clientId;
    private MetricUnits metricUnits;
    private MetricProgressGraphAdapter adapter;
    private MetricsListViewModel viewModel;
    /**
     * Chart waiting for a permission answer; shareGraph uses it once access is granted.
     */
    private LineChart lastClicked;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The ViewModel is fetched before the observers below subscribe to its LiveData.
        viewModel = new ViewModelProvider(this).get(MetricsListViewModel.class);

        binding = ActivityBasicRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Units are read once at creation and passed into the adapter when it is first built.
        metricUnits = PrefManager.getInstance(this).getMetricUnits();
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        context = this;
        progressDialog();

        init();

        // Observers are tied to this activity's lifecycle, so updates arrive only while it is
        // active.
        viewModel.getMetricGroupings().observe(this, this::updateAdapter);
        viewModel.getLoadingData().observe(this, integer -> {
            // 1 means loading; any other value hides the dialog.
            if(integer == 1) showProgress();
            else hideProgress();
        });
        getDataFromServer();
    }

    private void init() {
        final Intent intent = getIntent();
        // This screen reads "user_detail", while AssessmentListActivity reads "user".
        user = intent.getParcelableExtra("user_detail");
        clientName = intent.getStringExtra("client_name");
        clientId = intent.getStringExtra("client_id");
        String snackbar = intent.getStringExtra("snackbar");

        initToolbar(getResources().getString(R.string.assessment_graph), null);
        initBackButton();
        binding.tvClientName.setVisibility(View.VISIBLE);
        binding.tvClientName.setText(clientName);
        binding.fab.setVisibility(View.VISIBLE);
        // The FAB opens EnterProgressActivity with from_activity set to "client".
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnterProgressActivity.class);
                Bundle bundle=new Bundle();
                bundle.putParcelable("user_detail", user);
                bundle.putString("client_id", clientId);
                bundle.putString("client_name", clientName);
                bundle.putString("from_activity", "client");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // A non-empty snackbar extra is shown once, when the screen is created.
        if (snackbar != null && !snackbar.equals("")) {
            Utils.showSnackbar(this, snackbar);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Falls back to the stored user when the extra is missing or has no data; the query itself
        // uses only clientId.
        if (user == null || user.getDataNoArray() == null) {
            user = PrefManager.getInstance(context).getUser();
        }
        viewModel.queryMetricsByGroup(clientId, 1);
    }

    /**
     * Flattens the groupings, skipping groups with no metric list and metrics with null or empty
     * progress. For example, A{m1 with 2 points, m2 empty} and B{null} give [m1].
     */
    private void updateAdapter(List<MetricGrouping> metricGrouping) {
        ArrayList<Metric> metrics = new ArrayList<>();
        for (MetricGrouping mg : metricGrouping) {
            if (mg.getMetrics() != null) {
                for (Metric m : mg.getMetrics()) {
                    if (m.getProgress_data() != null && !m.getProgress_data().isEmpty())
                        metrics.add(m);
                }
            }
        }

        // An empty result hides the list and shows the no-progress message instead.
        if (metrics.size() == 0) {
            binding.tvAlternateMessage.setVisibility(View.VISIBLE);
            binding.tvAlternateMessage.setText(getString(R.string.no_progress_data));
            binding.recycler.setVisibility(View.GONE);
        }
        else {
            binding.tvAlternateMessage.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
        }
        // The adapter and layout manager are built once; later results go through updateList.
        if (adapter == null) {
            adapter = new MetricProgressGraphAdapter(metrics, metricUnits, this);
            binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            binding.recycler.setAdapter(adapter);
        }
        else adapter.updateList(metrics);
    }

    /**
     * Metrics were clicked to view their progress data
     */
    @Override
    public void onEditDataClicked(Metric metric) {
        // A null metric is ignored.
        if (metric != null) {
            gotoNextActivity(metric);
        }
    }

    @Override
    public void onShareChartClicked(Metric metric, LineChart chart) {
        // A null chart does nothing, and no permission is asked for.
        if(chart == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = newPermissions;
        }

        // With permission the chart is shared at once; otherwise the request is sent and the chart
        // is saved for the result callback.
        if (Utils.hasPermission(getApplicationContext(), permission)) {
            shareGraph(chart);
        } else {
            ActivityCompat.requestPermissions(
                    MetricProgressGraphActivity.this, permission,
                    REQUEST_CODE_EXTERNAL_STORAGE);
            lastClicked = chart;
        }
    }

    private void shareGraph(LineChart chart) {
        // Renders the chart, saves it to MediaStore, parses the returned string as a URI and
        // offers it to other apps through a chooser for image/jpeg.
        Bitmap bitmap = chart.getChartBitmap();
        String pathofBmp = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, getResources().getString(R.string.share_graph_file), null);
        Uri bmpUri = Uri.parse(pathofBmp);
        final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent1.setType("image/jpeg");
        emailIntent1.putExtra(android.content.Intent.EXTRA_STREAM, bmpUri);
        startActivity(Intent.createChooser(emailIntent1, "Share image using"));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults)
    {
        // permissions and grantResults are parallel arrays, read below with the same index.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
            int l = permissions.length;
            // Each permission is handled separately, but the chart is shared at most once per
            // request.
            boolean shared = false;
            for (int i = 0; i < l; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    // The "not granted" snackbar appears only when Android reports that a
                    // rationale should be shown, i.e. after a denial without "don't ask again".
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    if (showRationale)
                        Utils.showSnackbar(this, "Permission not granted");
                } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
                   // On API 33+, if one media permission is denied and the other granted, the
                   // granted entry still triggers the share.
                   if(lastClicked != null && !shared) {
                       shareGraph(lastClicked);
                       shared = true;
                   }
                }
            }
        }
    }

    /**
     * Opens the raw-data screen for one metric, copying its progress list into a new ArrayList for
     * the bundle; null progress is sent as an empty list.
     */
    private void gotoNextActivity(Metric metric) {
        if(metric == null) return;

        Intent intent = new Intent(context, ProgressDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        ArrayList data = new ArrayList<>();
        if (metric.getProgress_data() != null)
            data.addAll(metric.getProgress_data());
        bundle.putParcelableArrayList("progress", data);
        bundle.putString("metric_name", metric.getAssessment_name());
        // The id is turned into a string with Utils.stringValue before it goes into the bundle.
        bundle.putString("metric_id", Utils.stringValue(metric.getAssessment_id()));
        bundle.putString("client_id", clientId);
        bundle.putString("client_name", clientName);
        bundle.putString("unit_id", metric.getUnit_id());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @SuppressLint("ResourceAsColor")
    private void progressDialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    public void showProgress() {
        pDialog.show();
    }

    public void hideProgress() {
        // Skips dismissing while the activity is finishing, so the call from onDestroy has an
        // effect only when the activity is not finishing.
        if(!isFinishing() && pDialog != null){
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
