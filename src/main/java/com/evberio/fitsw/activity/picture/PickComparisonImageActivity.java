package com.evberio.fitsw.activity.picture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.PickComparisonAdapter;
import com.evberio.fitsw.databinding.ActivityBasicRecyclerBinding;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IPickComparisonPresenter;
import com.evberio.fitsw.presenters.PickComparsionPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPickComparisonView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a before/after comparison for a client (extras "clickedClient", "userData"): the
 * client's progress pictures are shown in a grid, and once two are ticked the button saves them
 * as a comparison.
 */
public class PickComparisonImageActivity extends BaseActivity implements IPickComparisonView,
        PickComparisonAdapter.OnRowClickListener {

    private ActivityBasicRecyclerBinding binding;
    private IPickComparisonPresenter presenter;
    private List<ListClientPicture.ClientPicture> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBasicRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(getString(R.string.lay_comparison), null);
        initBackButton();

        Intent intent = getIntent();
        User user = intent.getParcelableExtra("userData");
        if (user == null) user = PrefManager.getInstance(this).getUser();
        String clientId = intent.getStringExtra("clickedClient");

        binding.tvClientName.setVisibility(View.GONE);
        binding.fab.setVisibility(View.GONE);
        binding.fab.setOnClickListener(v -> presenter.onTwoImagesSelected(selected));

        presenter = new PickComparsionPresenter(this, this, user, clientId);
        presenter.loadImagesFromServer(null);
    }

    @Override
    public void loadList(List<ListClientPicture.ClientPicture> pictures) {
        binding.tvAlternateMessage.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recycler.setAdapter(new PickComparisonAdapter(pictures, this, this));
    }

    /** The save button shows once exactly two pictures are ticked. */
    @Override
    public void onPicturesSelected(List<ListClientPicture.ClientPicture> selected) {
        this.selected = selected;
        binding.fab.setVisibility(selected.size() == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoDataContainer() {
        binding.recycler.setVisibility(View.GONE);
        binding.tvAlternateMessage.setVisibility(View.VISIBLE);
        binding.tvAlternateMessage.setText(getString(R.string.please_select_an_image_to_upload));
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
    public void onInvalidPictureDetails(String msg) {
        showNoDataContainer();
        binding.tvAlternateMessage.setText(msg);
    }

    @Override
    public void onPictureError(String msg) {
        Utils.showSnackbar(this, msg);
    }

    @Override
    public void onPictureSendError(String msg) {
        Utils.showSnackbar(this, msg);
    }

    @Override
    public void onPicturesSentSuccess() {
        // The comparisons tab reloads its list on this broadcast.
        sendBroadcast(new Intent("com.fitsw.comparison").putExtra("com.fitsw.action", "com.fitsw.comparison"));
        finish();
    }
}
