/*
 * Shows one client's comparison pictures in a three-column grid and lets the user open a picture
 * or start adding a new comparison image. On view creation a PictureTabPresenter is initialised
 * with the client id and the "comparison" type, and it reports back through the IPictureTabView
 * callbacks: loadPicturesList builds the grid, and the show/hide methods switch between the list
 * and the empty-state container. The add button first asks GetOkToAddPicPresenter whether another
 * picture is allowed, then either opens the picker screen or offers an upgrade dialog. A broadcast
 * receiver, live from onCreate to onDestroy, either drops the last opened picture or reloads the
 * list, depending on the action extra.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.picture.PickComparisonImageActivity;
import com.evberio.fitsw.activity.picture.PictureDetailActivity;
import com.evberio.fitsw.activity.upgrade.UpgradeActivity;
import com.evberio.fitsw.adapter.ClientPictureAdapter;
import com.evberio.fitsw.databinding.FragmentPicComparisonBinding;
import com.evberio.fitsw.model.GetOkToAddPicData;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.GetOkToAddPicPresenter;
import com.evberio.fitsw.presenters.IGetOkToAddPicPresenter;
import com.evberio.fitsw.presenters.IPictureTabPresenter;
import com.evberio.fitsw.presenters.PictureTabPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddPicView;
import com.evberio.fitsw.view.IPictureTabView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class ComparisonTabFragment extends Fragment implements IPictureTabView, IGetOkToAddPicView, ClientPictureAdapter.OnItemClickListener, View.OnClickListener {

    private FragmentPicComparisonBinding binding;

    protected Context context;
    private String selectedClientId, selectedClientName;

    private List<ListClientPicture.ClientPicture> listClientPicture;

    private IPictureTabPresenter iPicPresenter;
    private IGetOkToAddPicPresenter okToAdd_presenter;

    private SweetAlertDialog pDialog;
    private ClientPictureAdapter client_picture_adpater;

    private User user;
    /**
     * Index of the grid item most recently opened, starting at 0; the receiver removes this index
     * when a deletion broadcast arrives, so it must still point at the same entry in
     * listClientPicture by then.
     */
    private int clickedPosition = 0;

    /**
     * The user is stored in the arguments, but onCreate reads back only the client id and name;
     * the user field is filled from PrefManager in onCreateView instead.
     */
    public static ComparisonTabFragment newInstance(User user, String clientId, String clientName) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        args.putString("clientId", clientId);
        args.putString("clientName", clientName);

        ComparisonTabFragment fragment = new ComparisonTabFragment();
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

        // Registered in onCreate rather than with the view, so broadcasts are still handled while
        // the view is torn down; RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from
        // within the app. The kind of change travels in the "com.fitsw.action" extra, not in the
        // intent action.
        getActivity().registerReceiver(pictureUpdateReceiver,
                new IntentFilter("com.fitsw.comparison"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        // context was set to the same activity that registered the receiver, so this pairs with
        // the registration in onCreate.
        context.unregisterReceiver(pictureUpdateReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPicComparisonBinding.inflate(inflater, container, false);

        // The dialog must exist before the presenter is initialised, because init can call
        // showProgress, which shows pDialog directly.
        Progress_dialog();

        user = PrefManager.getInstance(context).getUser();
        iPicPresenter = new PictureTabPresenter(this, getActivity(), user);
        // Asks for comparison-type pictures; the result comes back asynchronously through
        // loadPicturesList, showDataContainer, showNoDataContainer or the error callbacks.
        iPicPresenter.init(selectedClientId, "comparison");

        okToAdd_presenter = new GetOkToAddPicPresenter(this, context);

        binding.fabAddPic.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header appears only for a non-null, non-empty name; otherwise the view keeps the
        // visibility set in the layout.
        if (selectedClientName != null && !selectedClientName.isEmpty()) {
            binding.tvClientName.setText(selectedClientName);
            binding.tvClientName.setVisibility(View.VISIBLE);
        }
    }

    /*
       Function calling progress dialog
    */
    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        // Not cancelable, so the user cannot dismiss it while a request runs; only hideProgress
        // closes it.
        pDialog.setCancelable(false);
    }

    /*
     * Function to set the adapter and list the client data in a RecylerView
     * */
    private void setAdapter() {

        // Three columns laid out top to bottom, e.g. seven pictures fill rows of 3, 3 and 1.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(getActivity(), 3);
        gridlayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listUploadedPics.setLayoutManager(gridlayoutManager);
        binding.listUploadedPics.setHasFixedSize(true);
        binding.listUploadedPics.setItemAnimator(new DefaultItemAnimator());

        // A new layout manager and adapter are built on every load, so each reload starts from a
        // fresh grid.
        client_picture_adpater = new ClientPictureAdapter(getActivity(), listClientPicture, this);
        binding.listUploadedPics.setAdapter(client_picture_adpater);
        client_picture_adpater.setOnItemClickListener(this);
    }

    @Override
    public void loadPicturesList(ListClientPicture picture) {

        // The whole list is replaced on every load; the receiver later edits this same field.
        listClientPicture = picture.getData();
        setAdapter();
    }

    @Override
    public void inValidDetails(String message) {
        // Invalid details are shown as the empty state rather than as an error message.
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
        // The add button stays visible in both states so a first picture can be added to an empty
        // list.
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

        // Reached only after the limit check in onClick succeeds.
        Intent intent = new Intent(getActivity(), PickComparisonImageActivity.class);
        intent.putExtra("clickedClient", selectedClientId);
        intent.putExtra("userData", user);
        startActivity(intent);
    }

    @Override
    public void onInvalidLimit(String message) {

        final MaterialDialog mMaterialDialog = new MaterialDialog(getActivity());
        mMaterialDialog.setTitle(getActivity().getResources().getString(R.string.alert));
        mMaterialDialog.setMessage(message);
        mMaterialDialog.setPositiveButton(getActivity().getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        // The negative button carries the upgrade path and passes the user on to UpgradeActivity.
        mMaterialDialog.setNegativeButton(getActivity().getResources().getString(R.string.upgrade), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMaterialDialog.dismiss();
                Intent intent = new Intent(context, UpgradeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("user", user);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mMaterialDialog.show();
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Skips the dismiss when the fragment is detached or its activity is finishing, so the
        // dialog is not touched on a window that is going away.
        if (getActivity() == null) return;
        else if (getActivity().isFinishing()) return;
        else if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(View v, int position) {

        // Stored for the receiver, which removes this index if the detail screen reports a
        // deletion.
        clickedPosition = position;

        ListClientPicture.ClientPicture pictureObj = listClientPicture.get(position);

        Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
        intent.putExtra("imgData", pictureObj);
        intent.putExtra("clickedClient", selectedClientId);
        intent.putExtra("userData", user);
        // Tags the request as coming from the comparison tab, alongside the picture, client and
        // user.
        intent.putExtra("hostScreen", "comparisonPic");
        startActivity(intent);
    }

    private BroadcastReceiver pictureUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("com.fitsw.action");
            Log.i("Test321", "Receiver received = " + action);
            // On deletion the entry at clickedPosition is removed and the grid redrawn, e.g.
            // deleting the picture at index 4 of 7 leaves 6, with later pictures shifted down one;
            // an emptied list switches to the empty state.
            if ("com.fitsw.deleted".equals(action)) {
                // Update local array
                listClientPicture.remove(clickedPosition);
                // Notify
                client_picture_adpater.notifyDataSetChanged();
                if (listClientPicture.size() < 1) { showNoDataContainer(); }
            } else if ("com.fitsw.comparison".equals(action)) {
                Log.i("Test321", "Inside type comparison");
                if (iPicPresenter != null) {
                    iPicPresenter.init(selectedClientId, "comparison");
                }
            }
        }
    };

    @Override
    public void onClick(View v) {

        int view_id = v.getId();

        if (view_id == R.id.fabAddPic) {

            // Only the add button is handled; the answer arrives in onValidLimit or
            // onInvalidLimit.
            okToAdd_presenter.getOkToAddPic(user, selectedClientId, "checkIfOkToAddCompare");
        }
    }
}
