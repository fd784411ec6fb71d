package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.databinding.AdapterAddNoticeBinding;
import com.evberio.fitsw.interfaces.INoticeAdapterListener;
import com.evberio.fitsw.model.Notice;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;

/**
 * The PAR-Q notices; tapping a notice edits it and the delete action behind the swipe removes it.
 * The list is the fragment's own, so its changes show after a notify.
 */
public class AddNoticeAdapter extends RecyclerView.Adapter<AddNoticeAdapter.ViewHolder> {

    private final INoticeAdapterListener listener;
    private final Context context;
    private final ArrayList<Notice> notices;

    public AddNoticeAdapter(INoticeAdapterListener listener, Context context, ArrayList<Notice> notices) {
        this.listener = listener;
        this.context = context;
        this.notices = notices;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterAddNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The notice is fixed at bind time, while the position passed with it is read at tap time.
        Notice notice = notices.get(position);
        holder.binding.questionTextTV.setText(notice.getNotice());
        Utils.FONTS(context, holder.binding.questionTextTV);
        // getAdapterPosition gives the row's current place, or NO_POSITION (-1) while its removal
        // is pending.
        holder.binding.frontLayout.setOnClickListener(v -> listener.editNotice(notice, holder.getAdapterPosition()));
        holder.binding.deleteTV.setOnClickListener(v -> listener.deleteNotice(notice, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder only runs when there is a list to read.
        return notices == null ? 0 : notices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterAddNoticeBinding binding;

        ViewHolder(AdapterAddNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
