/*
 * Binds each entry of one AssessmentView's data list to a row with its name and description text,
 * and passes a tapped entry to ClickAssessment.Row_Clicked. The count, the bind and the tap each
 * read assessmentView.getData() afresh. The owner therefore changes that list in place and
 * notifies the adapter, with no list of its own to swap in. A null view or a null list shows no
 * rows.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.databinding.AdapterAssessmentItemBinding;
import com.evberio.fitsw.listeners.ClickAssessment;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.utils.Utils;

/**
 * Lists the assessments of an AssessmentView, name and description per row; a tap hands the
 * row's item to the listener. The list is read live, so removals show after a notify.
 */
public class AssessmentViewAdapter extends RecyclerView.Adapter<AssessmentViewAdapter.ViewHolder> {

    private final Context context;
    private final AssessmentView assessmentView;
    private final ClickAssessment listener;

    public AssessmentViewAdapter(Context context, AssessmentView assessmentView, ClickAssessment listener) {
        this.context = context;
        this.assessmentView = assessmentView;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterAssessmentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AssessmentView.AssessmentItem item = assessmentView.getData().get(position);
        holder.binding.assessmentItemName.setText(item.getAssessmentName());
        holder.binding.assessmentItemType.setText(item.getAssessmentDesc());
        Utils.FONTS(context, holder.binding.assessmentItemName);
        // The item is looked up at tap time, so the row reports what sits at its place then.
        holder.binding.assessmentItem.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION comes up while the row is being removed or laid out again; a tap at that
            // moment is ignored.
            if (pos == RecyclerView.NO_POSITION) return;
            listener.Row_Clicked(assessmentView.getData().get(pos));
        });
    }

    @Override
    public int getItemCount() {
        // A null view or a null list gives 0 rows, so onBindViewHolder never runs against them.
        return assessmentView == null || assessmentView.getData() == null ? 0 : assessmentView.getData().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterAssessmentItemBinding binding;

        ViewHolder(AdapterAssessmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
