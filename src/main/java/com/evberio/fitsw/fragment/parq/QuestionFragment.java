/*
 * Shows questions grouped by category in an expandable list and lets the user add, edit and delete
 * questions or whole categories. The add button and the editQuestion callback set operation and
 * open the same dialog, and its submit button follows that value. A new question is only sent to
 * the presenter and enters the local map when onSuccessFullResponseOfAddingAQuestion comes back,
 * while an edit changes the map first and is then sent. Deletions go to the presenter, and the map
 * is trimmed in the success callbacks. The shared map expandableListDetail is the data source, and
 * after most changes a new adapter is built from its current key set.
 */
package com.evberio.fitsw.fragment.parq;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.AddQuestionAdapter;
import com.evberio.fitsw.customview.Spinner2;
import com.evberio.fitsw.databinding.QuestionFragmentBinding;
import com.evberio.fitsw.interfaces.IQuestionAdapterListener;
import com.evberio.fitsw.model.Question;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IParqnewPresenter;
import com.evberio.fitsw.presenters.ParqNewPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ICustomParqQuestion;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.androidhive.fontawesome.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Callbacks come from the presenter and from AddQuestionAdapter, both of which are given this
 * fragment when they are built.
 */
public class QuestionFragment extends Fragment implements ICustomParqQuestion, IQuestionAdapterListener {

    private QuestionFragmentBinding binding;

    /**
     * Built once in onCreateView as a non-cancelable progress dialog, so showProgress must not run
     * before onCreateView.
     */
    private SweetAlertDialog pDialog;
    private IParqnewPresenter iParqnewPresenter;

    /**
     * Replaced each time the add/edit dialog opens; cancel, cross and a valid submit all dismiss
     * the current one.
     */
    private AlertDialog alertDialog;

    /**
     * Group titles for the adapter, taken as a fresh copy of the map's key set whenever the
     * adapter is rebuilt.
     */
    private ArrayList<String> expandableListTitle;
    private AddQuestionAdapter list_dashboard_adapter;


    /**
     * These dialog views are bound again each time the dialog is inflated, and are null until the
     * first dialog opens.
     */
    private MaterialEditText question,categotyName;
    private Spinner2 categoryType, questionType;
    private Button addQuestionBtn, cancelBtn;
    private FontTextView crossTv;
    private TextView questionHeadingTv;
    /**
     * The two spinner strings are filled by the item-selected listeners; categoryTypeString is
     * swapped for the typed name when the "Create New Category" entry is chosen.
     */
    private String questionString = "", categoryTypeString = "", questionTypeString = "", categoryNameString = "";

    /**
     * Keys are category names and values hold each category's questions in display order; since
     * this is a HashMap, group order follows key hashing, not insertion.
     */
    Map<String, ArrayList<Question>> expandableListDetail = new HashMap<String, ArrayList<Question>>(); // containing list all da expandable list

    /**
     * Holds "addQuestion" or "editQuestion" and stays set after the dialog closes until the next
     * add or edit sets it again.
     */
    private String operation = "";
    private Question questionToEdit; // jis question update krna hy us ka object
    /**
     * Together with positionOfQuestionToEdit, this locates the edited question's original slot in
     * the map so it can be replaced or removed there.
     */
    private String categoryNameOfQuestionToEdit;
    private int positionOfQuestionToEdit;


    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QuestionFragmentBinding.inflate(inflater, container, false);

        binding.addQuestionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operation = "addQuestion";
                showDialogBoxForAddQuestion();
            }
        });

        // The presenter gets this fragment as its view; its result callbacks land in the overrides
        // below.
        iParqnewPresenter = new ParqNewPresenter(this, null, getActivity());

        // Created here so that showProgress has a dialog to show once the presenter starts a
        // request.
        Progress_dialog();

        return binding.getRoot();
    }

    private void showDialogBoxForAddQuestion() {
        // Inflated with no parent because the AlertDialog becomes the view's container through
        // setView.
        View customerView = LayoutInflater.from(getActivity()).inflate(R.layout.custome_parq_new_add_question, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(customerView);

        // Views must be bound before performFunctionalityOnTheViews attaches listeners to them.
        init_custom_AddQuestion_view(customerView);
        alertDialog = dialogBuilder.create();

        alertDialog.show();
        performFunctionalityOnTheViews();

        // Prefilling runs after the listeners are attached. The setSelection calls then go through
        // onItemSelected, which fills questionTypeString and categoryTypeString from the edited
        // question.
        if (operation.equals("editQuestion")) {
            showDataInDialogUsingQusetionToEditObject();
        }
    }

    private void showDataInDialogUsingQusetionToEditObject() {
        // Finds the index of the stored question type in the resource array; if no entry matches,
        // the spinner keeps its default selection.
        String[] questionTypeString = getResources().getStringArray(R.array.question_Type);
        for (int i = 0; i < questionTypeString.length; i++) {

            if (questionToEdit.getQuestionType().equals(questionTypeString[i])) {
                questionType.setSelection(i);
                break;
            }
        }

        // Same lookup for the category; a category typed in as a new name will not be in this
        // array and stays unselected.
        String[] CategoryTypeString = getResources().getStringArray(R.array.category_Type);
        for (int i = 0; i < CategoryTypeString.length; i++) {

            if (questionToEdit.getQuestionCategoty().equals(CategoryTypeString[i])) {
                categoryType.setSelection(i);
                break;
            }
        }

        question.setText(questionToEdit.getQuestion());

        // The submit button and heading are relabelled so the dialog reads as an update.
        addQuestionBtn.setText(getResources().getString(R.string.update));

        questionHeadingTv.setText(getResources().getString(R.string.update_quesiton));

    }

    private void performFunctionalityOnTheViews() {
        questionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the displayed text of the chosen item, which is what gets saved on the
                // question.
                questionTypeString = adapterView.getAdapter().getItem(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        categoryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                categoryTypeString = adapterView.getAdapter().getItem(i).toString();
                // This entry is a marker rather than a real category; it reveals the name field so
                // the user can type the new category.
                if (categoryTypeString.equals("Create New Category")) {
                    categotyName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        addQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a new category, both the question and the category name must be non-blank
                // after trimming; otherwise only the question is checked, and the dialog stays
                // open until input passes.
                if (categoryTypeString.equals("Create New Category")) {
                    if (question.getText().toString().trim().equals("") || categotyName.getText().toString().trim().equals("")) {
                        Utils.showSnackbar(getActivity(), getResources().getString(R.string.fill_field));
                    } else {
                        if (operation.equals("addQuestion")) {
                            addQuestionToTheList();
                        } else if (operation.equals("editQuestion")) {
                            addEditedQuestionToTheList();
                        }
                        alertDialog.dismiss();
                    }
                } else {
                    if (question.getText().toString().trim().equals("")) {
                        Utils.showSnackbar(getActivity(), getResources().getString(R.string.fill_field));
                    } else {
                        if (operation.equals("addQuestion")) {
                            addQuestionToTheList();
                        } else if (operation.equals("editQuestion")) {
                            addEditedQuestionToTheList();
                        }

                        alertDialog.dismiss();
                    }

                }
            }
        });

        crossTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    private void addEditedQuestionToTheList() {

        // This mutates the same Question object the adapter handed over, so the list entry changes
        // even before it is set back.
        questionToEdit.setQuestion(question.getText().toString());
        if (categoryTypeString.equals("Create New Category")) {
            categoryTypeString = categotyName.getText().toString();
        }

        questionToEdit.setView("parqView");
        questionToEdit.setQuestionType(questionTypeString);

        // Three cases follow: same category, a different existing category, or a category not yet
        // in the map.
        if (questionToEdit.getQuestionCategoty().equals(categoryTypeString)) {

            ArrayList<Question> questionAreaayList = expandableListDetail.get(categoryTypeString);
            questionToEdit.setQuestionCategoty(categoryTypeString);
            // Writing back at the stored index keeps the question in its original position within
            // the category.
            questionAreaayList.set(positionOfQuestionToEdit, questionToEdit);

            expandableListDetail.remove(categoryTypeString);
            expandableListDetail.put(categoryTypeString, questionAreaayList);

        } else {
            boolean containsCategory = false;
            // This loop only tests whether the target category is already a key.
            for (Map.Entry<String, ArrayList<Question>> entry : expandableListDetail.entrySet()) {
                if (entry.getKey().equals(categoryTypeString)) {
                    containsCategory = true;
                }
            }

            if (!containsCategory) {
                ArrayList<Question> questionAreaayList = expandableListDetail.get(categoryNameOfQuestionToEdit);
                // Removes by int index. If that leaves the old category empty, the group is
                // dropped so no empty heading remains.
                questionAreaayList.remove(positionOfQuestionToEdit);
                if (questionAreaayList.size() == 0) {
                    expandableListDetail.remove(categoryNameOfQuestionToEdit);
                } else {
                    expandableListDetail.put(categoryNameOfQuestionToEdit, questionAreaayList);
                }

                Log.e("app", "New category is :" + categoryTypeString);
                ArrayList<Question> newList = new ArrayList<>();

                questionToEdit.setQuestionCategoty(categoryTypeString);
                newList.add(questionToEdit);

                // Example: moving the only question of "A" to new category "B" removes "A"
                // entirely and adds "B" with a one-item list.
                expandableListDetail.put(categoryTypeString, newList);
                // Keys changed, so the adapter is rebuilt from a fresh key snapshot.
                expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
                list_dashboard_adapter = new AddQuestionAdapter(this, getContext(), expandableListTitle, expandableListDetail);
                binding.listDetail.setAdapter(list_dashboard_adapter);

            } else {
                ArrayList<Question> questionAreaayList = expandableListDetail.get(categoryNameOfQuestionToEdit);
                questionAreaayList.remove(positionOfQuestionToEdit);

                if (questionAreaayList.size() == 0) {
                    expandableListDetail.remove(categoryNameOfQuestionToEdit);
                } else {
                    expandableListDetail.put(categoryNameOfQuestionToEdit, questionAreaayList);
                }

                // Example: a question at index 2 of "A" moved to existing "B" is removed from "A"
                // and appended to the end of "B".
                ArrayList<Question> questionArrayList = expandableListDetail.get(categoryTypeString);
                questionToEdit.setQuestionCategoty(categoryTypeString);
                questionArrayList.add(questionToEdit);
                expandableListDetail.put(questionToEdit.getQuestionCategoty(), questionArrayList);

                expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
                list_dashboard_adapter = new AddQuestionAdapter(this, getContext(), expandableListTitle, expandableListDetail);
                binding.listDetail.setAdapter(list_dashboard_adapter);
            }


        }

        // In the same-category case no new adapter is built, so this call is what refreshes the
        // list.
        list_dashboard_adapter.notifyDataSetChanged();

        // The server edit is requested only after the local map has already been changed.
        iParqnewPresenter.editQuesitionONTheServer(PrefManager.getInstance(getContext()).getUser(), questionToEdit);

    }

    /**
     * Builds a new question from the dialog fields and sends it; the local map is not touched
     * until the presenter reports success.
     */
    private void addQuestionToTheList() {
        Question question = new Question();
        question.setQuestionType(questionTypeString);
        question.setQuestion(this.question.getText().toString());

        // Replaces the marker with the typed name so the question carries a real category.
        if (categoryTypeString.equals("Create New Category")) {
            categoryTypeString = categotyName.getText().toString();
        }

        question.setQuestionCategoty(categoryTypeString);
        question.setView("parqView");

        User user = PrefManager.getInstance(getActivity()).getUser();
        iParqnewPresenter.addQuestionToTheServer(user, question);

    }

    /**
     * Each lookup reads from the freshly inflated dialog view, so these fields always point at the
     * currently open dialog.
     */
    private void init_custom_AddQuestion_view(View customerView) {
        questionType = (Spinner2) customerView.findViewById(R.id.questionTypeSpinner);
        categoryType = (Spinner2) customerView.findViewById(R.id.questionCategory);
        categotyName = (MaterialEditText) customerView.findViewById(R.id.newCategotyET);
        question = (MaterialEditText) customerView.findViewById(R.id.questionET);
        addQuestionBtn = (Button) customerView.findViewById(R.id.addQuestionBtn);
        cancelBtn = (Button) customerView.findViewById(R.id.cancelBtn);
        crossTv = (FontTextView) customerView.findViewById(R.id.crossTv);
        questionHeadingTv = (TextView) customerView.findViewById(R.id.questionHeadingTv);
    }

    // SweetAlertDialog for progress Dialog
    private void Progress_dialog() {

        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(getContext(), R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);

    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Guards against being called before the dialog exists or when it is already hidden.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onError(String msg) {
        // Skips the snackbar when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            Utils.showSnackbar(getActivity(), msg);
        }
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

    }

    @Override
    public void onSuccessFullResponseOfAddingAQuestion(String msg, Question q) {

        // Merges the saved question into its category. Example: with {"A":[q1]}, a question q in
        // "A" gives {"A":[q1,q]}, while one in "B" adds {"B":[q]}.
        if (expandableListDetail.size() != 0) {
            boolean containsCategory = false;
            ArrayList<Question> list = new ArrayList<>();
            String realKey = "";

            for (Map.Entry<String, ArrayList<Question>> entry : expandableListDetail.entrySet()) {
                if (entry.getKey().equals(q.getQuestionCategoty())) {
                    containsCategory = true;
                    realKey = entry.getKey();
                    list = entry.getValue();
                    break;
                }
            }

            if (containsCategory) {
                // The list is removed and put back under the same key, ending with q appended.
                expandableListDetail.remove(realKey);
                list.add(q);
                expandableListDetail.put(q.getQuestionCategoty(), list);
            } else {
                // An empty map takes the same path as an unknown category: a one-item list under
                // the question's category.
                ArrayList<Question> question = new ArrayList<>();
                question.add(q);
                expandableListDetail.put(q.getQuestionCategoty(), question);
            }

        } else {

            ArrayList<Question> question = new ArrayList<>();
            question.add(q);
            expandableListDetail.put(q.getQuestionCategoty(), question);

        }


        // A new adapter is built each time so the group titles include any newly created category.
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        list_dashboard_adapter = new AddQuestionAdapter(this, getContext(), expandableListTitle, expandableListDetail);
        binding.listDetail.setAdapter(list_dashboard_adapter);
    }

    @Override
    public void onSuccessfullyDeletedQuestion(Question q, String catTitle) {
        // Questions are matched by text, category and type; if several match, the last one is
        // removed.
        ArrayList<Question> questionsOfTheSpecifiedCategoty = new ArrayList<>();
        for (Map.Entry<String, ArrayList<Question>> entry : expandableListDetail.entrySet()) {
            if (entry.getKey().equals(catTitle)) {
                questionsOfTheSpecifiedCategoty = entry.getValue(); // hum ko is categty ke question mil gae
                int index = 0;
                for (int i = 0; i < questionsOfTheSpecifiedCategoty.size(); i++) {
                    if (questionsOfTheSpecifiedCategoty.get(i).getQuestion().equals(q.getQuestion()) && questionsOfTheSpecifiedCategoty.get(i).getQuestionCategoty().equals(q.getQuestionCategoty()) && questionsOfTheSpecifiedCategoty.get(i).getQuestionType().equals(q.getQuestionType())) {
                        index = i;
                    }
                }

                questionsOfTheSpecifiedCategoty.remove(index);
                break;
            }
        }

        // When catTitle is not in the map, this list stays the empty new list and removing the
        // absent key changes nothing.
        if (questionsOfTheSpecifiedCategoty.size() == 0) {
            expandableListDetail.remove(catTitle);
        } else {
            expandableListDetail.put(catTitle, questionsOfTheSpecifiedCategoty);
        }

        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        list_dashboard_adapter = new AddQuestionAdapter(this, getContext(), expandableListTitle, expandableListDetail);
        binding.listDetail.setAdapter(list_dashboard_adapter);
    }


    @Override
    public void onSuccessfullyDeletedCategory(String categotyName) {
        // Drops the whole category and all its questions from the map.
        expandableListDetail.remove(categotyName);
        // If no adapter exists yet, one is created from the current keys. Otherwise the key is
        // dropped from the adapter's title list and the adapter is told that its data changed.
        if (list_dashboard_adapter == null) {
            expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
            list_dashboard_adapter = new AddQuestionAdapter(this, getContext(), expandableListTitle, expandableListDetail);
            binding.listDetail.setAdapter(list_dashboard_adapter);
        } else {
            expandableListTitle.remove(categotyName);
            list_dashboard_adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void deleteQuestion(Question question, String categoryTitle) {
        // Only forwards the request with the stored user; the list changes when
        // onSuccessfullyDeletedQuestion comes back.
        iParqnewPresenter.deleteQuestion(PrefManager.getInstance(getContext()).getUser(), question, categoryTitle);
    }

    @Override
    public void deleteCategory(String categotyName) {
        // Forwards to the presenter; the category leaves the list in
        // onSuccessfullyDeletedCategory.
        iParqnewPresenter.deleteCategory(PrefManager.getInstance(getContext()).getUser(), categotyName);
    }

    @Override
    public void editQuestion(Question question, String categoryName, int questionPos) {
        // The edit state must be stored before the dialog opens, since prefilling and the submit
        // path read these fields.
        questionToEdit = question;
        categoryNameOfQuestionToEdit = categoryName;
        operation = "editQuestion";
        positionOfQuestionToEdit = questionPos;

        showDialogBoxForAddQuestion();
    }
}
