/*
 * Lets the user pick client pictures for comparison from a RecyclerView grid. Selection is tracked
 * two ways: selectedItems marks adapter positions for drawing the tick, and selected holds the
 * picture objects in the order they were tapped. Each tap toggles both, reports the whole
 * selection to OnRowClickListener, and rebinds that one row so its tick updates.
 */
package com.evberio.fitsw.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PickComparisonAdapter extends RecyclerView.Adapter<PickComparisonAdapter.BookViewHolder> {

    /**
     * Positions in this list are the keys of selectedItems, so the list must not be reordered
     * while a selection exists.
     */
    private List<ListClientPicture.ClientPicture> list;
    private List<ListClientPicture.ClientPicture> selected;
    private OnRowClickListener listener;
    /**
     * Any key present means the position is selected; removing the key deselects it.
     */
    private HashMap<Integer, Boolean> selectedItems;
    private Context context;

    /**
     * The context must be an Activity, since onCreateViewHolder casts it for the tablet check.
     */
    public PickComparisonAdapter(List<ListClientPicture.ClientPicture> list, OnRowClickListener listener, Context context) {
        this.list = list;
        this.listener = listener;
        this.selected = new ArrayList<>();
        this.selectedItems = new HashMap<>();
        this.listener = listener;
        this.context=context;
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_adapter_pick_comparison, parent, false);
        // On tablets the picture view is made 160 units tall, converted to pixels by
        // Utils.getPixelValue.
        if(Utils.isTablet((Activity)context)) {
            ImageView img = view.findViewById(R.id.imgSelect);
            img.getLayoutParams().height = Utils.getPixelValue(160,context);
        }
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BookViewHolder holder, final int position) {
        final ListClientPicture.ClientPicture imageData = list.get(position);
        GlideApp.with(context).load(imageData.getUrl()).into(holder.img);

        // Rebinding reads only selectedItems, so a recycled holder always shows the tick state of
        // its new position.
        if (selectedItems.get(position) != null) {
            holder.imgTick.setVisibility(View.VISIBLE);
        } else {
            holder.imgTick.setVisibility(View.GONE);
        }
        // Position and imageData are captured per bind. A second tap removes the same object from
        // selected that the first tap added.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // if an item isn't selected
                if (selectedItems.get(position) == null) {
                    selected.add(imageData);
                    selectedItems.put(position, true);
                } else {
                    // item was selected, clear it
                    selectedItems.remove(position);
                    selected.remove(imageData);
                }
                // The listener receives the adapter's own live list, not a snapshot.
                listener.onPicturesSelected(selected);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnRowClickListener {
        void onPicturesSelected(List<ListClientPicture.ClientPicture> selected);
    }

    public class BookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView img, imgTick;

        public BookViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.imgSelect);
            imgTick = (ImageView) view.findViewById(R.id.imgTick);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onPicturesSelected(selected);
            }
        }
    }
}
