package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.evberio.fitsw.databinding.ListGroupBinding;
import com.evberio.fitsw.databinding.ListItemBinding;
import com.evberio.fitsw.interfaces.IQuestionAdapterListener;
import com.evberio.fitsw.model.Question;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

/**
 * PAR-Q questions grouped by category. A group's cross deletes the category; a question opens for
 * editing on tap and is deleted from behind its swipe.
 */
public class AddQuestionAdapter extends BaseExpandableListAdapter {

    private final IQuestionAdapterListener listener;
    private final Context context;
    private final ArrayList<String> categories;
    /**
     * The fragment's own map. A category the fragment has dropped from it while its title is still
     * listed shows as an empty group.
     */
    private final Map<String, ArrayList<Question>> questions;

    public AddQuestionAdapter(IQuestionAdapterListener listener, Context context, ArrayList<String> categories, Map<String, ArrayList<Question>> questions) {
        this.listener = listener;
        this.context = context;
        this.categories = categories;
        this.questions = questions;
    }

    @Override
    public int getGroupCount() {
        // A null category list gives no groups.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A listed category missing from the map counts zero questions instead of failing.
        ArrayList<Question> list = questions.get(categories.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only called for counted children, and a category missing from the map counts none, so
        // the lookup is not null here.
        return questions.get(categories.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which shift when a category or question is removed, so
        // hasStableIds stays false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new view, so no listener or text carries
        // over from another group.
        ListGroupBinding binding = ListGroupBinding.inflate(LayoutInflater.from(context), parent, false);
        String category = categories.get(groupPosition);
        binding.listTitle.setText(category);
        Utils.FONTS(context, binding.listTitle);
        // The title is captured, so the cross deletes the category shown here when it was bound.
        binding.crossTv.setOnClickListener(v -> listener.deleteCategory(category));
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(context), parent, false);
        String category = categories.get(groupPosition);
        Question question = questions.get(category).get(childPosition);
        binding.questionTextTV.setText(question.getQuestion());
        Utils.FONTS(context, binding.questionTextTV);
        // childPosition is the question's index within its category, not across the whole list.
        binding.editQuestionView.setOnClickListener(v -> listener.editQuestion(question, category, childPosition));
        binding.deleteTV.setOnClickListener(v -> listener.deleteQuestion(question, category));
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
