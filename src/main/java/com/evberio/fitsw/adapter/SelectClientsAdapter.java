/*
 * Lists clients in a RecyclerView so the user can pick one or several of them. A boolean array
 * parallel to the client list holds each checkbox state, so checks survive row recycling. In
 * single-select mode the checkbox is hidden and tapping a row reports that client as selected. In
 * multi-select mode checkbox toggles update the array and report selection or deselection to
 * ISelectClientListener.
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
import com.evberio.fitsw.listeners.ISelectClientListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class SelectClientsAdapter extends RecyclerView.Adapter<SelectClientsAdapter.ClientHolder> {
    private static final String TAG = "SelectClientsAdapter";
    private Context context;

    private ListDashboard listDashboard;
    private List<ListDashboard.ListDashboard_Detail> details;
    /**
     * One flag per client, indexed like details; it is sized once from the data list in the
     * constructor and is never resized.
     */
    private boolean selected[];
    private boolean singleSelect;
    private ISelectClientListener selectClientListener;

    public SelectClientsAdapter(Context context, ListDashboard listDashboard, ISelectClientListener selectClientListener, boolean clicked, boolean singleSelect) {
        this.context = context;
        this.listDashboard = listDashboard;
        this.details = listDashboard.getData();

        selected = new boolean[listDashboard.getData().size()];
        // Every client starts with the same state given by clicked, e.g. true starts all boxes
        // checked; this fill does not notify the listener.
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
            // Uses the holder's current adapter position to index both details and selected.
            int position = getAdapterPosition();
            ListDashboard.ListDashboard_Detail detail = details.get(position);
            if (b) {
                selected[position] = true;
                Log.d(TAG, "onCheckedChanged: select " + detail.getClientDisplayName());
                selectClientListener.clientSelected(detail);
            }
            else {
                selected[position] = false;
                Log.d(TAG, "onCheckedChanged: deselect " + detail.getClientDisplayName());
                selectClientListener.clientDeselected(detail);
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
        String profilePic = details.get(position).getClientProfilePic();
        // A missing or failing image falls back to the ic_profile drawable.
        GlideApp.with(context)
                .load(profilePic)
                .error(R.drawable.ic_profile)
                .fitCenter().centerCrop()
                .into(holder.ivProfilePic);

        // The stock image is always hidden; only the loaded picture or its fallback shows.
        holder.ivStockImage.setVisibility(View.GONE);

        holder.tvClientName.setText(details.get(position).getClientDisplayName());
        Utils.FONTS(context, holder.tvClientName);

        // Single-select rows report only selection, never deselection, and keep no state in the
        // selected array.
        if (singleSelect) {
            holder.clientContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectClientListener.clientSelected(details.get(position));
                }
            });
            holder.checkBoxSelectClient.setVisibility(View.GONE);
        }
        else {
            // The listener is detached before restoring the checked state, otherwise setChecked on
            // a recycled holder would fire onCheckedChanged and re-notify the listener for a
            // change the user did not make.
            holder.checkBoxSelectClient.setOnCheckedChangeListener(null);
            holder.checkBoxSelectClient.setChecked(selected[position]);
            holder.checkBoxSelectClient.setOnCheckedChangeListener(holder);
        }
    }

    @Override
    public int getItemCount() {
        // Count comes from the client list, which must stay the same size as the selected array.
        return details.size();
    }
}
