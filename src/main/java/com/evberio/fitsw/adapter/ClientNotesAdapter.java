/*
 * Shows a list of client notes in a RecyclerView, one row per note with its text, a formatted
 * creation time and delete and edit buttons. The adapter holds the current list, which replaceList
 * swaps out whole. Each ViewHolder remembers the note it last bound, so its button clicks pass
 * that note to the ClientNotesListener given at construction, and the listener carries out the
 * delete or edit.
 */
package com.evberio.fitsw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder;
import com.evberio.fitsw.databinding.AdapterClientNoteBinding;
import com.evberio.fitsw.model.notes.ClientNote;
import com.evberio.fitsw.utils.DateHelper;

import java.text.ParseException;
import java.util.List;

public class ClientNotesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<ClientNote> notes;
    private ClientNotesListener listener;

    public ClientNotesAdapter(List<ClientNote> notes, ClientNotesListener listener) {
        this.notes = notes;
        this.listener = listener;
        // Stable ids come from getItemId, so each note id in the list should be unique for the
        // RecyclerView to match rows to notes across refreshes.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClientNoteBinding binding = AdapterClientNoteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public long getItemId(int position) {
        return notes.get(position).getNote_id();
    }

    /**
     * Replaces the list reference rather than its contents, then redraws every row because no
     * finer change notification is worked out.
     */
    public void replaceList(List<ClientNote> notes){
        this.notes = notes;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder implements View.OnClickListener{

        ClientNote note;
        AdapterClientNoteBinding binding;

        public ViewHolder(AdapterClientNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Keeping the bound note in the holder lets onClick report whichever note this row
            // shows now, even after the row has been recycled for another position.
            note = notes.get(position);
            binding.tvNote.setText(note.getNote());
            try {
                binding.tvTimeStamp.setText(DateHelper.prettifyDateTime(note.getDateCreated()));
            } catch (ParseException e) {
                // If the stored date can't be parsed, the raw date string is shown so the row
                // never keeps a time left over from a recycled note.
                binding.tvTimeStamp.setText(note.getDateCreated());
            }
            
            binding.btnDelete.setOnClickListener(this);
            binding.btnEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btnDelete:
                    listener.onDeletePressed(note);
                    break;
    
                case R.id.btnEdit:
                    listener.onEditPressed(note);
                    break;
            }
        }
    }

    public interface ClientNotesListener{
        void onDeletePressed(ClientNote note);
        void onEditPressed(ClientNote note);
    }
    
}
