package com.evberio.fitsw.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.AssignClientProgramRowBinding;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Clients to assign a program to, each with a checkbox; getSelectedClients returns the checked
 * ones in the order they were checked.
 */
public class AssignToClientAdapter extends RecyclerView.Adapter<AssignToClientAdapter.ViewHolder> {

    /**
     * Starts empty so the count is zero before setClients is called.
     */
    private List<ExternalUser> clients = new ArrayList<>();
    private final List<ExternalUser> selectedClients = new ArrayList<>();

    /**
     * A new list drops the earlier selection.
     */
    public void setClients(List<ExternalUser> clients) {
        // Null becomes an empty list; otherwise the given list is kept and read on every bind.
        this.clients = clients == null ? new ArrayList<>() : clients;
        // Cleared because earlier selected clients need not be in the new list.
        selectedClients.clear();
        notifyDataSetChanged();
    }

    public List<ExternalUser> getSelectedClients() {
        // Returns the live selection list, which keeps changing as boxes are toggled; a caller
        // that keeps it sees later changes.
        return selectedClients;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AssignClientProgramRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExternalUser client = clients.get(position);
        holder.binding.clientNameTextView.setText(client.getUser_name());
        GlideApp.with(holder.itemView.getContext()).load(client.getProfile_pic())
                .placeholder(R.drawable.ic_pic).circleCrop().into(holder.binding.profilePic);

        // Cleared first so restoring a recycled row's state does not report a change.
        holder.binding.clientSelectedCheckBox.setOnCheckedChangeListener(null);
        // Membership is tested with equals, as are the add and remove below.
        holder.binding.clientSelectedCheckBox.setChecked(selectedClients.contains(client));
        holder.binding.clientSelectedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The check keeps each client in the list once, however many checked events
                // arrive.
                if (!selectedClients.contains(client)) selectedClients.add(client);
            } else {
                selectedClients.remove(client);
            }
        });
        // toggle fires the box's listener, so tapping the container updates the selection just
        // like tapping the box.
        holder.binding.clientSelectContainer.setOnClickListener(v -> holder.binding.clientSelectedCheckBox.toggle());
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AssignClientProgramRowBinding binding;

        ViewHolder(AssignClientProgramRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
