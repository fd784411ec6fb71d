/*
 * Shows a list of programs in a RecyclerView, one data-bound row per program. onCreateViewHolder
 * inflates a row binding, gives it the shared presenter and wraps it in a holder; onBindViewHolder
 * then hands the program at that position to the holder, which sets it on its binding. setPrograms
 * swaps in a new list and redraws every row, and a null list shows zero rows.
 */
package com.evberio.fitsw.adapter.programs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.ProgramListRowBinding;
import com.evberio.fitsw.interfaces.ProgramPresenter;
import com.evberio.fitsw.model.program.Program;

import java.util.List;

@Deprecated
public class ProgramListAdapter extends RecyclerView.Adapter<ProgramListAdapter.ProgramViewHolder> {

    private List<Program> programs;

    private ProgramPresenter presenter;

    /**
     * Only the most recently inflated binding is kept; each holder writes its program through its
     * own binding.
     */
    private ProgramListRowBinding binding;

    /**
     * Programs may be null here; getItemCount then reports zero rows until setPrograms supplies a
     * list.
     */
    public ProgramListAdapter(List<Program> programs, ProgramPresenter presenter) {
        this.programs = programs;
        this.presenter = presenter;

    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.program_list_row, parent, false);
        binding.setPresenter(presenter);
        ProgramViewHolder viewHolder = new ProgramViewHolder(binding);
        // A non-recyclable holder is not handed back to RecyclerView's pool for reuse at another
        // position, so each row keeps the binding it was created with.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        // Bind goes through the holder's own binding, so it updates this holder's own row.
        holder.setProgramToShow(programs.get(position));
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return programs == null ? 0 : programs.size();
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {

        private final ProgramListRowBinding binding;

        public ProgramViewHolder(ProgramListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setProgramToShow(Program programToShow) {
            binding.setProgram(programToShow);
        }
    }
}
