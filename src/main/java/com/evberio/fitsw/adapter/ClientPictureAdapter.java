package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.databinding.AdapterClientPictureBinding;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.utils.GlideApp;

import java.util.List;

/**
 * Grid of a client's progress pictures; a tap reports the picture's position to the listener.
 */
public class ClientPictureAdapter extends RecyclerView.Adapter<ClientPictureAdapter.ViewHolder> {

    private final Context context;
    private final List<ListClientPicture.ClientPicture> pictures;
    /**
     * Not final so it can be replaced; while null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ClientPictureAdapter(Context context, List<ListClientPicture.ClientPicture> pictures, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.pictures = pictures;
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterClientPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The URL is read by position at bind time.
        GlideApp.with(context).load(pictures.get(position).getUrl()).centerCrop().into(holder.binding.img);
        holder.binding.img.setOnClickListener(v -> {
            // The field is read at tap time, so a listener set after binding applies to rows
            // already shown.
            if (onItemClickListener != null) {
                // The position is the row's current one, or NO_POSITION (-1) while its removal is
                // pending.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no pictures.
        return pictures == null ? 0 : pictures.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterClientPictureBinding binding;

        ViewHolder(AdapterClientPictureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
