package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evberio.fitsw.databinding.AdapterListClientBinding;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

/**
 * Client list of the assessments screen; a tap on a row hands its client to the listener with the
 * action "assessment".
 */
public class AssessmentClientListAdapter extends BaseAdapter {

    private final ListClickListener listClickListener;
    private final Context context;
    private final ListDashboard listDashboard;

    public AssessmentClientListAdapter(ListClickListener listClickListener, Context context, ListDashboard listDashboard) {
        this.listClickListener = listClickListener;
        this.context = context;
        this.listDashboard = listDashboard;
    }

    @Override
    public int getCount() {
        // A missing dashboard or data list shows no rows; getItem and getView assume both exist,
        // which holds for any counted position.
        return listDashboard == null || listDashboard.getData() == null ? 0 : listDashboard.getData().size();
    }

    @Override
    public Object getItem(int i) {
        return listDashboard.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it does not follow a client if the data changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdapterListClientBinding binding;
        // The binding is kept as the row's tag on first inflate and taken back when the list
        // recycles the row.
        if (convertView == null) {
            binding = AdapterListClientBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AdapterListClientBinding) convertView.getTag();
        }
        final ListDashboard.ListDashboard_Detail client = listDashboard.getData().get(position);
        binding.workoutClientName.setText(client.getClientDisplayName());
        // The listener is set on every bind, so a recycled row reports the client now at its
        // position.
        binding.clientBox.setOnClickListener(v -> listClickListener.listClickListener(client, "assessment"));

        // Rows with a picture show it and hide the stock image; others do the reverse.
        String profilePic = client.getProfilePic();
        if (profilePic != null && !profilePic.isEmpty()) {
            GlideApp.with(context).load(profilePic).centerCrop().into(binding.androidDashboard);
            binding.androidDashboard.setVisibility(View.VISIBLE);
            binding.stockImage.setVisibility(View.GONE);
        } else {
            binding.androidDashboard.setVisibility(View.GONE);
            binding.stockImage.setVisibility(View.VISIBLE);
        }
        Utils.FONTS(context, binding.workoutClientName);
        return convertView;
    }
}
