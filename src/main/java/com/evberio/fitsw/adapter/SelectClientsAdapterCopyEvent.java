/*
 * Presents ExternalUser entries in a RecyclerView for picking clients, in single-select or
 * multi-select mode. Checkbox state lives in a boolean array parallel to the user list, so
 * recycled rows show the right check. Single-select taps on a row report that user as selected
 * with the checkbox hidden. In multi-select mode each toggle updates the array and calls
 * ISelectClientListenerCopyEvent to select or deselect.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.ISelectClientListenerCopyEvent;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.model.revamped.user.ExternalUserList;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class SelectClientsAdapterCopyEvent extends RecyclerView.Adapter<SelectClientsAdapterCopyEvent.ClientHolder> {
    private static final String TAG = "SelectClientsAdapter";
    private Context context;

    private ExternalUserList externalUserList;
    private List<ExternalUser> details;
    /**
     * Checked state per user at the same index as details; its length is fixed when the adapter is
     * built.
     */
    private boolean selected[];
    private boolean singleSelect;
    private ISelectClientListenerCopyEvent selectClientListener;

    public SelectClientsAdapterCopyEvent(Context context, ExternalUserList externalUserList, ISelectClientListenerCopyEvent selectClientListener, boolean clicked, boolean singleSelect) {
        this.context = context;
        this.externalUserList = externalUserList;
        this.details = externalUserList.getClients();

        selected = new boolean[externalUserList.getClients().size()];
        // The clicked flag sets the starting state for every user, e.g. false leaves all
        // unchecked; the listener is not told about this initial state.
        Arrays.fill(selected, clicked);

        this.selectClientListener = selectClientListener;
        this.singleSelect = singleSelect;
    }

    public class ClientHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        public LinearLayout clientContainer;
        public ImageView ivProfilePic, ivStockImage;
        public CheckBox checkBoxSelectClient;
        public TextView tvClientName;

        public ClientHolder(View itemView) {
            super(itemView);

            clientContainer = itemView.findViewById(R.id.client_box_messages);
            ivProfilePic = itemView.findViewById(R.id.android_messages);
            ivStockImage = itemView.findViewById(R.id.stock_image_messages);
            checkBoxSelectClient = itemView.findViewById(R.id.check_box_select_client);
            tvClientName = itemView.findViewById(R.id.tv_client_name);
        }

        // Whenever a checkbox is clicked
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean b) {
            // The current adapter position is used to read both the user and its flag in selected.
            int position = getAdapterPosition();
            ExternalUser ExternalUser = details.get(position);
            if (b) {
                selected[position] = true;
                Log.d(TAG, "onCheckedChanged: select " + ExternalUser.getUser_name());
                selectClientListener.clientSelected(ExternalUser);
            }
            else {
                selected[position] = false;
                Log.d(TAG, "onCheckedChanged: deselect " + ExternalUser.getUser_name());
                selectClientListener.clientDeselected(ExternalUser);
            }
        }
    }

    @Override
    public ClientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_clients, parent, false);
        return new ClientHolder(view);
    }

    @Override
    public void onBindViewHolder(ClientHolder holder, final int position) {
        String profilePic = details.get(position).getProfile_pic();
        // Profile picture is loaded by URL, with ic_profile shown when loading fails.
        GlideApp.with(context)
                .load(profilePic)
                .error(R.drawable.ic_profile)
                .fitCenter().centerCrop()
                .into(holder.ivProfilePic);

        // The stock image view is hidden on every bind.
        holder.ivStockImage.setVisibility(View.GONE);

        holder.tvClientName.setText(details.get(position).getUser_name());
        Utils.FONTS(context, holder.tvClientName);

        if (singleSelect) {
            // The lambda captures the bind position; single-select rows only ever report selection
            // and leave selected untouched.
            holder.clientContainer.setOnClickListener((view) -> selectClientListener.clientSelected(details.get(position)));
            holder.checkBoxSelectClient.setVisibility(View.GONE);
        }
        else {
            // Removing the listener first keeps setChecked from triggering onCheckedChanged while
            // a recycled row's state is restored; the holder is reattached afterwards.
            holder.checkBoxSelectClient.setOnCheckedChangeListener(null);
            holder.checkBoxSelectClient.setChecked(selected[position]);
            holder.checkBoxSelectClient.setOnCheckedChangeListener(holder);
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
