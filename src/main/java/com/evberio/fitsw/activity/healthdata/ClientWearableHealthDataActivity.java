package com.evberio.fitsw.activity.healthdata;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.WearableHealthGraphAdapter;
import com.evberio.fitsw.databinding.ActivityBasicRecyclerBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.app.WearablesViewModel;

/**
 * A client's wearable data (extras "client_id", "client_name", "user_detail"), one graph per
 * kind of data, as ClientWearableHealthFragment shows a client their own. A graph can be shared
 * as an image.
 */
public class ClientWearableHealthDataActivity extends BaseActivity implements WearableHealthGraphAdapter.Listener {

    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final String[] newPermissions = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};

    private ActivityBasicRecyclerBinding binding;
    private WearableHealthGraphAdapter adapter;
    private WearablesViewModel viewModel;
    private User user;
    private String clientId, clientName;
    private LineChart lastClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBasicRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        user = intent.getParcelableExtra("user_detail");
        if (user == null || user.getDataNoArray() == null) user = PrefManager.getInstance(this).getUser();
        clientId = intent.getStringExtra("client_id");
        clientName = intent.getStringExtra("client_name");

        initToolbar(getString(R.string.wearable_health_text), null);
        initBackButton();
        binding.tvClientName.setVisibility(View.VISIBLE);
        binding.tvClientName.setText(clientName);
        binding.fab.setVisibility(View.GONE);

        viewModel = new ViewModelProvider(this).get(WearablesViewModel.class);
        viewModel.getHealthDataLiveData().observe(this, this::updateAdapter);
        viewModel.getLoadingData().observe(this, this::handleProgress);
        viewModel.getHealthData(user, clientId);
    }

    private void updateAdapter(WearableAllHealthDataClasses.HealthDataHolder holder) {
        if (holder == null) return;
        boolean empty = holder.getUserHealth().isEmpty();
        binding.tvAlternateMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tvAlternateMessage.setText(getString(R.string.no_wearable_health_data));
        binding.recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (adapter == null) {
            adapter = new WearableHealthGraphAdapter(holder.getUserHealth(), this);
            binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.recycler.setAdapter(adapter);
        } else {
            adapter.updateList(holder.getUserHealth());
        }
    }

    @Override
    public void onShareChartClicked(WearableAllHealthDataClasses.UserHealth metric, LineChart chart) {
        if (chart == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission = newPermissions;
        if (Utils.hasPermission(getApplicationContext(), permission)) {
            shareGraph(chart);
        } else {
            lastClicked = chart;
            ActivityCompat.requestPermissions(this, permission, REQUEST_CODE_EXTERNAL_STORAGE);
        }
    }

    private void shareGraph(LineChart chart) {
        Bitmap bitmap = chart.getChartBitmap();
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getString(R.string.share_graph_file), null);
        if (path == null) {
            Utils.showSnackbar(this, getString(R.string.something_went_wrong));
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_graph_file)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_EXTERNAL_STORAGE) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Utils.showSnackbar(this, getString(R.string.something_went_wrong));
                return;
            }
        }
        if (lastClicked != null) shareGraph(lastClicked);
    }
}
