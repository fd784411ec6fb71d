/*
 * Shows the signed-in user's trainers in a list. Trainers are loaded through a trainer-list
 * presenter, and the adapter is rebuilt each time results arrive. The user from the arguments is
 * replaced by the one stored in PrefManager before the first request, and that user goes with
 * every load, delete and add-limit check. A trainer can be removed by swiping a row or through the
 * adapter's click callback, and both paths ask for confirmation first. The add button asks a
 * second presenter whether another trainer may be added, then opens the add/edit screen or a
 * dialog offering an upgrade.
 */
package com.evberio.fitsw.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.trainer.TrainerAddEditDashboardActivity;
import com.evberio.fitsw.activity.upgrade.UpgradeActivity;
import com.evberio.fitsw.adapter.TrainerDashboardAdapter;
import com.evberio.fitsw.databinding.FragmentClientListBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.GetOkToAddPresenter;
import com.evberio.fitsw.presenters.IGetOkToAddPresenter;
import com.evberio.fitsw.presenters.ITrainerListPresenter;
import com.evberio.fitsw.presenters.TrainerListPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddView;
import com.evberio.fitsw.view.ITrainerListFragmentView;

import me.drakeet.materialdialog.MaterialDialog;

public class TrainerListFragment extends BaseFragment implements ITrainerListFragmentView, ListClickListener, IGetOkToAddView {
    ITrainerListPresenter iTrainerListPresenter;
    IGetOkToAddPresenter okToAdd_presenter;

    private TrainerDashboardAdapter trainer_list_adapter;
    private ItemTouchHelper itemTouchHelper;
    SharedPreferences prefs;
    private Context context;

    /**
     * Request code for the add/edit screen; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int REQUEST_CODE_TRAINER_ACTIVITY = 200;
    /**
     * Extra key under which the add/edit screen returns a new profile picture URL for the trainer
     * last opened from the list.
     */
    public static final String EXTRA_UPDATED_PIC_URL = "5626";

    /**
     * Row last opened for editing; onActivityResult writes the returned picture URL into this same
     * object, so the visible row changes without a reload.
     */
    private TrainerDashboard.TrainerDashboard_Detail clickedClient;

    User user;
    TrainerDashboard trainerDashboard;
    /**
     * Stays "get" in this class, so inValidDetails puts failure messages in the empty-state text
     * rather than a snackbar.
     */
    String action = "get";
    /**
     * Never assigned, so onValidLimit passes null to gotoNextActivity; the "Add" branch there does
     * not read the detail.
     */
    TrainerDashboard.TrainerDashboard_Detail trainerDashboardDetail;

    private FragmentClientListBinding binding;

    /**
     * Stores the user under "user", where onCreate reads it back; onCreateView later replaces it
     * with the user from PrefManager.
     */
    public static TrainerListFragment newInstance(User user) {
        TrainerListFragment fragment = new TrainerListFragment();
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // context holds the host activity from here on; presenters, the adapter, dialogs and
        // preferences all use it.
        context = getActivity();
        user = getArguments().getParcelable("user");
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentClientListBinding.inflate(inflater, container, false);
        // Presenters are created with each view and report back through this fragment's view
        // interfaces.
        iTrainerListPresenter = new TrainerListPresenter(this,context);
        okToAdd_presenter=new GetOkToAddPresenter(this,context);
        init();
        // Set after init() but before the first request, so the fetch, the deletes and the
        // add-button lambda (which reads the field at click time) all use the stored user.
        user = PrefManager.getInstance(context).getUser();
        get_data_from_server();
        // Hides the name and tags areas of the client-list layout used here.
        binding.nameClientLl.setVisibility(View.GONE);
        binding.tagsCL.setVisibility(View.GONE);
        binding.listDetail.setBackgroundColor(Color.WHITE);
        return binding.getRoot();
    }

    private void init() {
        binding.add.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fab_add_button));
        binding.add.setOnClickListener(v -> {
            // Add does not open directly: the presenter checks the limit for "trainer" and answers
            // through onValidLimit or onInvalidLimit.
            okToAdd_presenter.getOkToAdd(user,"trainer");
        });
    }

    private void get_data_from_server() {
        iTrainerListPresenter.listTrainerDetail(user);
    }

    @Override
    public void validDetailsList(TrainerDashboard list) {
        // Kept in a field so swipe deletes and the adapter work on the same TrainerDashboard
        // object.
        trainerDashboard = list;
        set_layout_adapter();
    }

    /**
     * A fresh adapter and layout manager are created on every call, so the list is rebuilt
     * whenever data arrives or a swipe is cancelled.
     */
    private void set_layout_adapter() {
        trainer_list_adapter = new TrainerDashboardAdapter(this, context, trainerDashboard);
        binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
        binding.listDetail.setAdapter(trainer_list_adapter);
        // A new ItemTouchHelper is attached each time the list reloads, and the earlier one is
        // detached first.
        call_for_delete(binding.listDetail, trainerDashboard, trainer_list_adapter);
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Saves the row count under "num_clients" in the package-named private preferences; for
        // example, 3 trainers writes 3.
        prefs.edit().putInt("num_clients", trainer_list_adapter.getItemCount()).apply();
    }

    // Swiping a row left or right asks for confirmation before deleting the trainer
    private void call_for_delete(RecyclerView rvOrderSymb, final TrainerDashboard list, final TrainerDashboardAdapter symbolAdapter) {
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        // Both drag and swipe flags are LEFT|RIGHT, but onMove returns false, so rows are never
        // reordered and only swipes act.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Position is read when the swipe ends, before the dialog. The size check below
                // skips the delete if the list shrank meanwhile; for example, position 4 after a
                // reload to 3 rows does nothing.
                int position = viewHolder.getAdapterPosition();
                MaterialDialog materialDialog = new MaterialDialog(getActivity());
                materialDialog.setTitle(getActivity().getResources().getString(R.string.alert));
                materialDialog.setMessage(getActivity().getResources().getString(R.string.are_you_sure_delete));
                materialDialog.setPositiveButton(getActivity().getResources().getString(R.string.ok), v -> {
                    if (list.getData().size() > position) {
                        String id_number = list.getData().get(position).getTrainerIDNumber();
                        // Removes the row locally and refreshes before calling the presenter, so
                        // it disappears without waiting for the server.
                        list.getData().remove(position);
                        symbolAdapter.notifyDataSetChanged();
                        iTrainerListPresenter.deleteTrainer(user, id_number);
                        Utils.showSnackbar(context, getResources().getString(R.string.delete_trainer));
                    }
                    materialDialog.dismiss();
                });
                materialDialog.setNegativeButton(getActivity().getResources().getString(R.string.cancel), v -> {
                    // Cancelling leaves the swiped row off-screen; rebuilding the adapter draws it
                    // again and re-attaches a swipe helper.
                    set_layout_adapter();
                    materialDialog.dismiss();
                });
                materialDialog.show();
            }
        });
        itemTouchHelper.attachToRecyclerView(rvOrderSymb);
    }

    @Override
    public void inValidDetails(String message) {
        if (action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(message);
        } else {
            Utils.showSnackbar(context, message + "");
        }
    }

    @Override
    public void onValidLimit(GetOkToAddData data) {
        gotoNextActivity(trainerDashboardDetail,"Add");
    }

    @Override
    public void onInvalidLimit(String errMsg) {
        MaterialDialog materialDialog = new MaterialDialog(getActivity());
        materialDialog.setTitle(getActivity().getResources().getString(R.string.alert));
        materialDialog.setMessage(errMsg);
        materialDialog.setPositiveButton(getActivity().getResources().getString(R.string.ok), v -> {
            materialDialog.dismiss();
        });
        materialDialog.setNegativeButton(getActivity().getResources().getString(R.string.upgrade), v -> {
            materialDialog.dismiss();
            Intent intent = new Intent(context, UpgradeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("user", user);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        materialDialog.show();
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
        Utils.showSnackbar(context, error + "");
    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(context, error + "");
    }


    @Override
    public void listClickListener(TrainerDashboard.TrainerDashboard_Detail detail, String action) {
        // "forward" opens the trainer for editing and remembers it for picture updates; any other
        // action goes to the delete dialog.
        if (action.equals("forward")) {
            clickedClient = detail;
            gotoNextActivity(detail, "listner");
        } else {
            Alert_Dialog_For_Delete(detail.getTrainerIDNumber());
        }
    }

    /**
     * Unlike the swipe path, this leaves the local list and adapter untouched and only asks the
     * presenter to delete.
     */
    private void Alert_Dialog_For_Delete(String client_id_number) {
        final MaterialDialog materialDialog = new MaterialDialog(context);
        materialDialog.setTitle(getResources().getString(R.string.delete_title));
        materialDialog.setMessage(getResources().getString(R.string.delete_msg));
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.setPositiveButton(getResources().getString(R.string.ok), v -> {
            iTrainerListPresenter.deleteTrainer(user, client_id_number);
            materialDialog.dismiss();
        });
        materialDialog.setNegativeButton(getResources().getString(R.string.cancel), v -> materialDialog.dismiss());
        materialDialog.show();
    }

    /**
     * Left empty; trainer rows arrive through the other overload.
     */
    @Override
    public void listClickListener(ListDashboard.ListDashboard_Detail detail, String action) {

    }

    /**
     * With "listner" the trainer is sent under "trainer_detail" along with the action; any other
     * action, here "Add", sends only the action string. Both wait for a result under the same
     * request code.
     */
    private void gotoNextActivity(TrainerDashboard.TrainerDashboard_Detail detail, String action) {
        if (action.equals("listner")) {
            Intent intent = new Intent(context, TrainerAddEditDashboardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("trainer_detail", detail);
            intent.putExtra("action", action);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_TRAINER_ACTIVITY);
        } else {
            Intent intent = new Intent(context, TrainerAddEditDashboardActivity.class);
            intent.putExtra("action", action);
            startActivityForResult(intent, REQUEST_CODE_TRAINER_ACTIVITY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when the add/edit screen returns OK with a picture URL; everything else is
        // ignored here.
        if(requestCode==REQUEST_CODE_TRAINER_ACTIVITY && resultCode==Activity.RESULT_OK && data.hasExtra(EXTRA_UPDATED_PIC_URL)) {
            String updated_client_pic_url = data.getStringExtra(EXTRA_UPDATED_PIC_URL);
            clickedClient.setTrainerProfilePic(updated_client_pic_url);
            trainer_list_adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list on every resume, so edits made in the add/edit screen show up on
        // return.
        get_data_from_server();
    }

}
