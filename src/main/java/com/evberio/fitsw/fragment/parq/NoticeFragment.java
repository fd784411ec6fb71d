/*
 * Lets the user add, edit and delete PAR-Q safety notices, keeping the shown list in step with the
 * presenter's server replies. One dialog serves both add and edit. The operation field, set before
 * showDialogBoxForAddNotice, decides how the dialog is pre-filled and what its confirm button
 * does. A new notice appears only after the server returns it. An edit changes the notice object
 * at once and is undone in onError. A delete removes the list entry at the recorded position once
 * it succeeds. The adapter is created by the first successful add, and editNotice and deleteNotice
 * are called by that adapter.
 */
package com.evberio.fitsw.fragment.parq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.AddNoticeAdapter;
import com.evberio.fitsw.databinding.FragmentParqNoticeBinding;
import com.evberio.fitsw.interfaces.INoticeAdapterListener;
import com.evberio.fitsw.model.Notice;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IParqnewPresenter;
import com.evberio.fitsw.presenters.ParqNewPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ICustomParqNotice;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.androidhive.fontawesome.FontTextView;

import java.util.ArrayList;

public class NoticeFragment extends Fragment implements ICustomParqNotice, INoticeAdapterListener {

    private IParqnewPresenter iParqnewPresenter;
    private TextView noticeHeaderTV;
    private FontTextView crossTv;
    private Button addQuestionBtn,cancelBtn;
    private MaterialEditText safetyNotice;
    private AlertDialog alertDialog;
    private Notice noticeToEdit;

    private FragmentParqNoticeBinding binding;
    private AddNoticeAdapter list_dashboard_adapterNotice;
    private ArrayList<Notice> notices = new ArrayList<>();

    /**
     * Either "addNotice" or "editNotice", set before the dialog opens. While it is still empty,
     * confirm only dismisses the dialog.
     */
    private String operation = "";

    private int positionOfNoticeToEdit = 0;
    /**
     * Holds only the position from the latest delete request, which the delete-success callback
     * uses to remove the entry.
     */
    private int positionOfNoticeToBeDeleted = 0;

    /**
     * The notice being edited and its earlier text, kept so onError can restore them. Both are
     * cleared on update success or on error.
     */
    private Notice editedNotice;
    private String noticeTextBeforeEdit;


    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       binding = FragmentParqNoticeBinding.inflate(inflater, container, false);

        // Only the notice-view role is supplied here, and the first argument is null.
        iParqnewPresenter = new ParqNewPresenter(null,this, getActivity());

        //init progress dialog
        Progress_dialog();

        binding.addNoticeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before opening the dialog, so showDialogBoxForAddNotice leaves the fields
                // empty and confirm takes the add path.
                operation = "addNotice";
                showDialogBoxForAddNotice();
            }
        });

        return binding.getRoot();
    }

    /**
     * A new view is inflated each time, and the view fields are reassigned, so the handlers always
     * act on the current dialog. The order matters: bind views, show, attach handlers, then
     * pre-fill for an edit.
     */
    private void showDialogBoxForAddNotice() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.custome_parq_new_add_notice, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(view);

        //init the views of the add notice custom dialog view
        init_custom_AddNotice_view(view);

        //show the dialog
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        //perform functionality on the view
        performFunctionalityOnTheViewsAddNotice();

        // if this dialog box was opened from the edit button then fill the
        // notice's values into the corresponding views
        if(operation.equals("editNotice")){
            safetyNotice.setText(noticeToEdit.getNotice());
            addQuestionBtn.setText(getResources().getString(R.string.update));
            noticeHeaderTV.setText(getResources().getString(R.string.update_notice));
        }
    }

    private void init_custom_AddNotice_view(View view) {
        safetyNotice = (MaterialEditText) view.findViewById(R.id.questionET);
        addQuestionBtn = (Button) view.findViewById(R.id.addQuestionBtn);
        cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
        crossTv = view.findViewById(R.id.crossTv);
        noticeHeaderTV = (TextView) view.findViewById(R.id.noticeHeaderTV);
    }

    private void performFunctionalityOnTheViewsAddNotice() {

        // on click action of cancel button of dialog box
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        //on click action of the add/update notice button
        addQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //validate the notice field
                boolean check = !safetyNotice.getText().toString().trim().equals("");

                //if the field is filled then add or update the notice
                if(check){
                    if(operation.equals("addNotice"))
                        addNoticeToTheList();
                    else if(operation.equals("editNotice"))
                    addEditedNoticeToTheList();
                    // The dialog closes as soon as the request is sent and does not wait for the
                    // server reply.
                    alertDialog.dismiss();

                }
                else{
                    Utils.showSnackbar(getActivity(),getResources().getString(R.string.fill_field));
                }
            }
        });

        crossTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void addEditedNoticeToTheList() {
        // This changes the notice object held in the adapter's list before the server confirms. A
        // failed update restores the previous text in onError.
        editedNotice = noticeToEdit;
        noticeTextBeforeEdit = noticeToEdit.getNotice();
        // This changes the object held in the adapter's list, so the new text shows on the next
        // redraw even before the server replies.
        noticeToEdit.setNotice(safetyNotice.getText().toString());
        iParqnewPresenter.editNotice(PrefManager.getInstance(getActivity()).getUser() , noticeToEdit);
    }

    private void addNoticeToTheList() {
        Notice notice = new Notice();
        notice.setNotice(safetyNotice.getText().toString());
        // Every notice added here is tagged with the view value "parqView".
        notice.setView("parqView");
        User user = PrefManager.getInstance(getActivity()).getUser();
        iParqnewPresenter.addNoticeToTheServer(user , notice);
    }

    private SweetAlertDialog pDialog;

    /**
     * Built once in onCreateView and reused by showProgress, which does not check for null. Back
     * cannot cancel it.
     */
    private void Progress_dialog() {

        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(getContext(), R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }


    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Returns early when the host is gone or finishing, so no dismiss is attempted on a window
        // that is going away.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * The notice returned by the server is appended, so a new notice always lands at the end of
     * the list.
     */
    @Override
    public void onSuccessFullResponseOfAddingANotice(Notice notice) {
        //add the notice to the list
        notices.add(notice);

        User user = PrefManager.getInstance(getContext()).getUser();
        //add the notices to the list of the adapter
        if(list_dashboard_adapterNotice == null){
            list_dashboard_adapterNotice =  new AddNoticeAdapter(this, getActivity(), notices);
            binding.listDetailNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.listDetailNotice.setAdapter(list_dashboard_adapterNotice);
        }
        else{
            //notify to the adapter
            list_dashboard_adapterNotice.notifyDataSetChanged();
        }

    }

    @Override
    public void onSuccessFullResponseOfUpdatingANotice(Notice notice) {
        editedNotice = null;
        noticeTextBeforeEdit = null;
        //notify to the adapter
        list_dashboard_adapterNotice.notifyDataSetChanged();
    }

    @Override
    public void onSuccessFullResponseOfDeletingANotice() {
        //delete the notice from the list and notify to the adapter
        notices.remove(positionOfNoticeToBeDeleted);
        list_dashboard_adapterNotice.notifyDataSetChanged();
        Utils.showSnackbar(getActivity() , getResources().getString(R.string.notice_deleted));
    }

    @Override
    public void deleteNotice(Notice notice , int positionToDelete) {
        // The position is recorded now, because the success callback takes no arguments.
        positionOfNoticeToBeDeleted = positionToDelete;
        iParqnewPresenter.deleteNotice(PrefManager.getInstance(getActivity()).getUser() , notice);
    }

    @Override
    public void editNotice(Notice notice , int positionToEdit) {
        //show the dialog box filled with the notice to edit
        positionOfNoticeToEdit = positionToEdit;
        noticeToEdit = notice;
        operation = "editNotice";
        showDialogBoxForAddNotice();
    }

    /**
     * Only a pending edit is undone here. Errors from an add or a delete leave the list as it is.
     */
    @Override
    public void onError(String error) {
        //restore the text of a notice whose update was not saved
        if (editedNotice != null) {
            editedNotice.setNotice(noticeTextBeforeEdit);
            editedNotice = null;
            noticeTextBeforeEdit = null;
            if (list_dashboard_adapterNotice != null)
                list_dashboard_adapterNotice.notifyDataSetChanged();
        }
    }
}
