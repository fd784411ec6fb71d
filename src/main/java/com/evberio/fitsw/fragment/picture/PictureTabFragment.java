/*
 * Shows one client's progress pictures grouped by date and lets the user open a picture or add new
 * ones. The list comes from PicturesByDateViewModel, whose LiveData is observed in onViewCreated;
 * each emission switches between the list and the empty-state container, feeds the adapter and
 * hides the progress dialog. onResume asks the view model for the pictures again, and a receiver
 * on "com.fitsw.progress" reloads after deletions or updates and starts a presenter load after
 * additions. The add button goes through a GetOkToAddPicPresenter limit check before opening
 * NewPictureActivity or an upgrade dialog.
 */
package com.evberio.fitsw.fragment.picture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.picture.NewPictureActivity;
import com.evberio.fitsw.activity.picture.PictureDetailActivity;
import com.evberio.fitsw.activity.upgrade.UpgradeActivity;
import com.evberio.fitsw.adapter.PicturesByDateAdapter;
import com.evberio.fitsw.databinding.FragmentUploadedPictureBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.model.GetOkToAddPicData;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.pictures.DatedPicturesList;
import com.evberio.fitsw.model.pictures.Picture;
import com.evberio.fitsw.presenters.GetOkToAddPicPresenter;
import com.evberio.fitsw.presenters.IGetOkToAddPicPresenter;
import com.evberio.fitsw.presenters.IPictureTabPresenter;
import com.evberio.fitsw.presenters.PictureTabPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddPicView;
import com.evberio.fitsw.view.IPictureTabView;
import com.evberio.fitsw.viewmodel.app.PicturesByDateViewModel;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

public class PictureTabFragment extends BaseFragment implements IPictureTabView,
    IGetOkToAddPicView, View.OnClickListener, PicturesByDateAdapter.PictureByDateListener {

  private PicturesByDateAdapter adapter;
  private FragmentUploadedPictureBinding binding;
  protected Context context;
  /**
   * Last list received from the view model; its size is passed on as the number of date groups
   * when adding a picture.
   */
  private List<DatedPicturesList> pictures;
  private IGetOkToAddPicPresenter okToAdd_presenter;
  private IPictureTabPresenter iPicPresenter;
  private PicturesByDateViewModel viewModel;

  private String selectedClientId, selectedClientName;

  private User user;

  public static PictureTabFragment newInstance(User user, String clientId, String clientName) {
    Bundle args = new Bundle();
    args.putParcelable("user", user);
    args.putString("clientId", clientId);
    args.putString("clientName", clientName);

    PictureTabFragment fragment = new PictureTabFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getActivity();

    Bundle args = getArguments();
    if (args != null) {
      selectedClientId = args.getString("clientId");
      selectedClientName = args.getString("clientName");
    }

    // Registration happens only when attached to an activity; onDestroy mirrors this with its own
    // null check on context.
    if (getActivity() != null) {
      getActivity().registerReceiver(pictureUpdateReceiver,
          new IntentFilter("com.fitsw.progress"), Context.RECEIVER_NOT_EXPORTED);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = FragmentUploadedPictureBinding.inflate(inflater, container, false);

    user = PrefManager.getInstance(context).getUser();

    // The presenter is created here but not initialised; it is used only by the receiver when a
    // picture is added.
    iPicPresenter = new PictureTabPresenter(this, getActivity(), user);

    okToAdd_presenter = new GetOkToAddPicPresenter(this, context);

    binding.fabAddPic.setOnClickListener(this);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (selectedClientName != null && !selectedClientName.isEmpty()) {
      binding.tvClientName.setText(selectedClientName);
      binding.tvClientName.setVisibility(View.VISIBLE);
    }

    // Scoped to the fragment, so the view model outlives view recreation, while the observer is
    // tied to the view lifecycle and is removed together with the binding it touches.
    viewModel = new ViewModelProvider(this).get(PicturesByDateViewModel.class);
    // The empty state is shown until the first emission arrives.
    showNoDataContainer();

    viewModel.getPictures(user, selectedClientId).observe(getViewLifecycleOwner(), list -> {
      Log.d("PictureTabFragment", "onChanged: " + list.size());
      // e.g. three date groups switch to the list, zero keeps the empty state; the adapter is
      // updated in both cases.
      if (list.size() > 0) {
        showDataContainer();
      } else {
        showNoDataContainer();
      }
      setAdapter(list);
      hideProgressDialog();
    });
  }

  /*
   * Function to set the adapter and list the client data in a RecylerView
   * */
  private void setAdapter(List<DatedPicturesList> dates) {
    // Remembered for onValidLimit, which reports how many date groups exist.
    pictures = dates;
    // The adapter is created once per view and then fed new items, which keeps the layout
    // manager and scroll position across reloads.
    if (adapter == null || binding.listUploadedPics.getAdapter() == null) {
      // A new adapter is built on the first load or when the RecyclerView has none, as after the
      // view is recreated while the adapter field survives.
      binding.listUploadedPics.setLayoutManager(new LinearLayoutManager(context));
      adapter = new PicturesByDateAdapter(dates, this);
      binding.listUploadedPics.setAdapter(adapter);
    } else {
      // Later loads swap items in the existing adapter.
      adapter.replaceItems(dates);
    }
  }

  /**
   * Empty because this screen takes its list from the view model; presenter results reach it only
   * through the show/hide, progress and error callbacks.
   */
  @Override
  public void loadPicturesList(ListClientPicture picture) {
  }

  @Override
  public void inValidDetails(String message) {
    showNoDataContainer();
  }

  @Override
  public void onError(String message) {
    Utils.showSnackbar(context, message);
  }

  @Override
  public void noInternetConnection(String message) {
    Utils.showSnackbar(context, message);
  }

  @Override
  public void showNoDataContainer() {
    binding.noDataContainer.setVisibility(View.VISIBLE);
    binding.listUploadedPics.setVisibility(View.GONE);
    binding.fabAddPic.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDataContainer() {
    binding.noDataContainer.setVisibility(View.GONE);
    binding.listUploadedPics.setVisibility(View.VISIBLE);
    binding.fabAddPic.setVisibility(View.VISIBLE);
  }

  @Override
  public void onValidLimit(GetOkToAddPicData resultObj) {

    Intent intent = new Intent(getActivity(), NewPictureActivity.class);
    intent.putExtra("clientId", selectedClientId);
    intent.putExtra("userData", user);
    // Number of date groups, e.g. 3, or 0 if no list has been received yet.
    intent.putExtra("numDates", pictures != null ? pictures.size() : 0);
    startActivity(intent);
  }

  @Override
  public void onInvalidLimit(String message) {

    final MaterialDialog mMaterialDialog = new MaterialDialog(getActivity());
    mMaterialDialog.setTitle(getActivity().getResources().getString(R.string.alert));
    mMaterialDialog.setMessage(message);
    mMaterialDialog.setPositiveButton(getActivity().getResources().getString(R.string.ok),
        v -> mMaterialDialog.dismiss());
    mMaterialDialog.setNegativeButton(getActivity().getResources().getString(R.string.upgrade),
        v -> {
          mMaterialDialog.dismiss();
          Intent intent = new Intent(context, UpgradeActivity.class);
          Bundle bundle = new Bundle();
          bundle.putParcelable("user", user);
          intent.putExtras(bundle);
          startActivity(intent);
        });
    mMaterialDialog.show();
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
  public void onPictureClicked(Picture picture, String shortDate) {
    // Copies the grouped Picture into the ClientPicture shape that PictureDetailActivity receives,
    // adding the group's short date.
    ListClientPicture.ClientPicture pictureObj = new ListClientPicture.ClientPicture();
    pictureObj.setCaption(picture.getCaption());
    pictureObj.setPictureID(picture.getPictureID());
    pictureObj.setPictureName(picture.getPictureName());
    pictureObj.setSanitizedCaption(picture.getSanitizedCaption());
    pictureObj.setUrl(picture.getUrl());
    pictureObj.setShortDate(shortDate);

    Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
    intent.putExtra("imgData", pictureObj);
    intent.putExtra("userData", user);
    intent.putExtra("clickedClient", selectedClientId);
    // Tags the request as coming from the progress tab rather than the comparison tab.
    intent.putExtra("hostScreen", "progressPicture");
    startActivity(intent);
  }

  @Override
  public void onDestroy() {
    // Matches the guarded registration in onCreate, where context holds the same activity.
    if (context != null) {
      context.unregisterReceiver(pictureUpdateReceiver);
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The returned LiveData is not observed here; updates reach the screen only through the
    // observer set up in onViewCreated.
    viewModel.getPictures(user, selectedClientId);
  }

  private BroadcastReceiver pictureUpdateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getStringExtra("com.fitsw.action");
      // Deletions and updates reload after a two-second timer that runs on the computation
      // scheduler; the reload itself is delivered on the main thread, and the observer disposes
      // itself after completing or failing.
      if ("com.fitsw.deleted".equals(action) || "com.fitsw.updated".equals(action)) {
          // Reload the pictures after a short delay
          Completable.timer(2, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.computation())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                  // Skipped when no view model or user has been set up yet, since both come from
                  // the view-creation steps.
                  if (viewModel != null && user != null) {
                    viewModel.getPictures(user, selectedClientId);
                  }
                  this.dispose();
                }

                @Override
                public void onError(Throwable e) {
                  this.dispose();
                }
              });
      } else if ("com.fitsw.added".equals(action)) {
        // Additions go through the presenter with the "RecentPics" type instead of the view model.
        if (iPicPresenter != null) {
          iPicPresenter.init(selectedClientId, "RecentPics");
        }
      }
    }
  };

  @Override
  public void onClick(View v) {

    int view_id = v.getId();

    if (view_id == R.id.fabAddPic) {

      // Only the add button is handled; the answer arrives in onValidLimit or onInvalidLimit.
      okToAdd_presenter.getOkToAddPic(user, selectedClientId, "checkIfOkToAddPic");
    }
  }
}
