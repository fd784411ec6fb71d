/*
 * Shows a list of questionnaire questions in a RecyclerView. Each row's layout is picked from the
 * answer type of the question's first answer and from how many answers it has. The row is filled
 * from each answer's stored "answer" value, and user changes are reported through ItemCallBack.
 * Data enters through the constructor or setParqQuestionsList; getItemViewType classifies the
 * whole list, onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on
 * the holder's type to a set...ViewHolder method. Those methods read values with getFirstAnswer to
 * getForthAnswer, attach switch, toggle or text listeners, and track each EditText watcher in the
 * field's tag so recycled rows can drop the previous question's watcher.
 */
package com.evberio.fitsw.adapter.parq;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.revamped.parqCustom.ParqAnswer;
import com.evberio.fitsw.model.revamped.parqCustom.ParqQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParqQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backs every adapter position; it starts empty, so getItemCount returns 0 until data is
     * given.
     */
    private List<ParqQuestion> parqQuestions = new ArrayList<>();
    /**
     * Receives every answer change from the rows. The listeners call it without a null check, so
     * it must be set before the user can touch a row.
     */
    private ItemCallBack itemCallBack;

    public ParqQuestionAdapter() {
    }

    /**
     * Keeps the caller's list object itself, not a copy. A later setParqQuestionsList clears and
     * refills that same list, so the caller sees the change too.
     */
    public ParqQuestionAdapter(Context context, List<ParqQuestion> parqQuestionList) {
        this.context = context;
        this.parqQuestions = parqQuestionList;
    }

    // toggle button clicked, edittext 변경, switch clicked 같은 callback 실행을 위해 추가
    public interface ItemCallBack {
        /**
         * Called only from the yes/no row, with the first answer and "1" when the switch is on
         * after the tap or "0" when it is off.
         */
        void onSwitchClicked(ParqAnswer parqAnswer, String checked);     // Yes or No
        /**
         * The value is "1", "0" or "2" matching the checked button, or "" when the group has no
         * checked button at the moment the listener runs.
         */
        void onToggleBtnChecked(ParqAnswer parqAnswer, String checked);     // Yes / No / Unsure, Never Taken / Normal / Abnormal
        /**
         * Despite the name, this fires from afterTextChanged on every edit, with the field's full
         * text, not on focus loss.
         */
        void onEdittextFocusChange(ParqAnswer parqAnswer, String editedText);
    }

    public void setItemCallBack(ItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    /**
     * Clears first and then copies, so the argument must be a different list object. Passing the
     * list the adapter already holds would empty it before addAll runs, leaving zero rows.
     */
    public void setParqQuestionsList(List<ParqQuestion> parqQuestionList) {
        parqQuestions.clear();
        parqQuestions.addAll(parqQuestionList);
        // A full refresh, so every position is asked for its view type again and rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Reclassifies the whole list on each call, so the type read on the next line reflects the
        // answers as they are now, even after answers were changed in place.
        setQuestionViewType();
        // A question matched by no rule in setQuestionViewType returns whatever view type it
        // already carried.
        return parqQuestions.get(position).getViewType();
    }

    /**
     * Rules are tried in order and the first match wins. Only the first answer's type is read,
     * while some rules also check the answer count. For example, "Textfield" with four answers
     * fails the size-1 test for 9, is not "Textarea", and lands on 11. Questions with no answers
     * are skipped. answerType must be non-null, since equals is called on it.
     */
    private void setQuestionViewType() {
        for (ParqQuestion parqQuestion : parqQuestions) {
            List<ParqAnswer> parqAnswers = parqQuestion.getAnswerList();
            if (parqAnswers.size() < 1) continue;
            String answerType = parqAnswers.get(0).getAnswerType();

            if (answerType.equals("None")) {
                parqQuestion.setViewType(1);

            } else if (answerType.equals("Date") && parqAnswers.size() == 1) {
                // "Date" with exactly one answer gets type 2; with two it reaches type 12 further
                // down; any other count matches nothing.
                parqQuestion.setViewType(2);

            } else if (answerType.equals("Hardcoded") && parqAnswers.size() == 1) {
                parqQuestion.setViewType(3);

            } else if (answerType.equals("Numeric") && parqAnswers.get(0).getAnswerValues().containsValue("height")) {
                parqQuestion.setViewType(4);

            } else if (answerType.equals("Numeric") && parqAnswers.get(0).getAnswerValues().containsValue("weight")) {
                parqQuestion.setViewType(5);

            } else if (answerType.equals("Yes=1,No=0")) {
                // Matched by exact string equality, so the label must match character for
                // character, including the "=1" and "=0" parts.
                parqQuestion.setViewType(6);

            } else if (answerType.equals("Yes=1,No=0,Unsure=2")) {
                parqQuestion.setViewType(7);

            } else if (answerType.equals("Never Taken=1,Normal=0,Abnormal=2")) {
                parqQuestion.setViewType(8);

            } else if (answerType.equals("Textfield") && parqAnswers.size() == 1) {
                // "Textfield" with 2 or 3 answers matches neither this rule nor the size-4 rule
                // below.
                parqQuestion.setViewType(9);

            } else if (answerType.equals("Textarea")) {
                parqQuestion.setViewType(10);

            } else if (answerType.equals("Textfield") && parqAnswers.size() == 4) {
                parqQuestion.setViewType(11);

            } else if (answerType.equals("Date") && parqAnswers.size() == 2) {
                parqQuestion.setViewType(12);
            }
        }
    }

    /**
     * Only types 1, 3, 6, 7, 8, 9, 10 and 11 get a bound holder. Types 2, 4, 5 and 12 get an
     * empty placeholder holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {    // None
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parq_custom_none, parent, false);
            return new NoneViewHolder(v);

        } else if (viewType == 3) {    // Hardcoded
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parq_custom_hardcoded, parent, false);
            return new HardcodedViewHolder(v);

        } else if (viewType == 6) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parq_custom_yes_no, parent, false);
            return new YesNoViewHolder(v);

        } else if (viewType == 7) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_form_yesno_unsure, parent, false);
            return new YesNoUnsureViewHolder(v);

        } else if (viewType == 8) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_form_abnormal_nevertaken, parent, false);
            return new AbnormalTakenViewHolder(v);

        } else if (viewType == 9) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_form_textfield_only, parent, false);
            return new TextFieldOnlyViewHolder(v);

        } else if (viewType == 10) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parq_custom_textarea_comments, parent, false);
            return new TextAreaViewHolder(v);

        } else if (viewType == 11) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parq_custom_family_question, parent, false);
            return new FamilyViewHolder(v);
        }
        // Fallback for every type not listed above, including 2, 4, 5 and 12 and any type left on
        // an unmatched question. It is a bare View with no content, and onBindViewHolder's default
        // branch leaves it untouched.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position comes from RecyclerView and is within 0 to getItemCount() - 1.
        ParqQuestion question = parqQuestions.get(position);

        if (question == null) return;

        // Switches on the type the holder was created with. Each set... method casts to the holder
        // class created for that type, so onCreateViewHolder and this switch must be changed
        // together.
        switch (holder.getItemViewType()) {
            case 1:
                setNoneViewHolder(holder, question);
                break;
            case 3:
                setHardcodedViewHolder(holder, question);
                break;
            case 6:
                setYesNoViewHolder(holder, question);
                break;
            case 7:
                setYesNoUnsureViewHolder(holder, question);
                break;
            case 8:
                setAbnormalTakenViewHolder(holder, question);
                break;
            case 9:
                setTextfieldOnlyViewHolder(holder, question);
                break;
            case 10:
                setTextareaViewHolder(holder, question);
                break;
            case 11:
                setFamilyViewHolder(holder, question);
                break;
            default:
                break;
        }

    }

    /**
     * Example: 3 gives "(3)", -2 gives "(-2)", and 0 gives "".
     */
    private String getQuestionNumber(ParqQuestion question) {
        // questionNumber == 0 인 경우에는 번호를 표시하지 않는다.
        return question.getQuestionNumber() != 0 ? "(" + question.getQuestionNumber() + ")" : "";
    }

    /**
     * The None row shows only the question text; it has no number label and no answer input.
     */
    private void setNoneViewHolder(RecyclerView.ViewHolder holder, ParqQuestion question) {
        NoneViewHolder noneViewHolder = (NoneViewHolder) holder;
        noneViewHolder.questionNone.setText(question.getQuestion());
    }

    private void setHardcodedViewHolder(RecyclerView.ViewHolder holder, ParqQuestion question) {
        HardcodedViewHolder hardcodedViewHolder = (HardcodedViewHolder) holder;
        String questionNumber = getQuestionNumber(question);
        hardcodedViewHolder.questionNumberHardcoded.setText(questionNumber);
        hardcodedViewHolder.questionHardcoded.setText(question.getQuestion());

        // The stored first answer is shown as read-only text. When the answer list is empty, the
        // answer view is not touched at all.
        if (question.getAnswerList().size() != 0) {
            String answerStr = getFirstAnswer(question);
            hardcodedViewHolder.answerHardcoded.setText(answerStr);
        }
    }

    private void setYesNoViewHolder(RecyclerView.ViewHolder holder, ParqQuestion question) {
        YesNoViewHolder yesNoViewHolder = (YesNoViewHolder) holder;
        String questionNumber = getQuestionNumber(question);
        yesNoViewHolder.questionNumberYN.setText(questionNumber);
        yesNoViewHolder.questionYN.setText(question.getQuestion());
        // Detached before anything is filled, so neither this bind nor later typing can reach the
        // callback of the question this row showed before.
        removeWatcher(yesNoViewHolder.answerEdittextYN);

        if (question.getAnswerList().size() >= 1) {
            String firstAnswer = getFirstAnswer(question);
            // Only the exact string "1" turns the switch on. "0", "", "true" or "1.0" all leave it
            // off.
            boolean isYes = firstAnswer.equals("1");
            // Setting the state here does not report back, because the listener below is a click
            // listener that fires only on user taps.
            yesNoViewHolder.answerSwitchYN.setChecked(isYes);

            ParqAnswer answerYN = question.getAnswerList().get(0);

            // 스위치 클릭했을 때, callback onSwitchClicked()으로 1(Yes) / 0(No) 전달
            yesNoViewHolder.answerSwitchYN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String checked = "";
                    if (yesNoViewHolder.answerSwitchYN.isChecked()) checked = "1";
                    else checked = "0";
                    itemCallBack.onSwitchClicked(answerYN, checked);
                }
            });

            // Index 1 holds the explanation; answers beyond index 1 are ignored by this row.
            if (question.getAnswerList().size() >= 2) {
                // 부가 설명, 이유를 적기 위한 answerET
                ParqAnswer answerExplain = question.getAnswerList().get(1);

                yesNoViewHolder.answerEdittextYN.setVisibility(View.VISIBLE);
                String placeholderText = getAnswerPlaceholder(answerExplain);
                yesNoViewHolder.answerEdittextYN.setHint(placeholderText);

                String answerStr = getSecondAnswer(question);
                // Filled before the watcher is added, so restoring the stored value is not echoed
                // back through the callback.
                yesNoViewHolder.answerEdittextYN.setText(answerStr);

                addWatcher(yesNoViewHolder.answerEdittextYN, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String answerETText = editable.toString();
                        // Reports the explanation answer (index 1), not the switch answer, with
                        // the full current text on each keystroke.
                        itemCallBack.onEdittextFocusChange(answerExplain, answerETText);
                    }
                });
            } else if (question.getAnswerList().size() == 1) {
                // Only a single answer hides the field. With two or more it is made visible
                // again above.
                yesNoViewHolder.answerEdittextYN.setVisibility(View.GONE);
            }
        }
    }

    private void setYesNoUnsureViewHolder(RecyclerView.ViewHolder holder, ParqQuestion question) {
        YesNoUnsureViewHolder yesNoUnsureViewHolder = (YesNoUnsureViewHolder) holder;
        String questionNumber = getQuestionNumber(question);
        yesNoUnsureViewHolder.questionNumberYNUnsure.setText(questionNumber);
        yesNoUnsureViewHolder.questionYNUnsure.setText(question.getQuestion());
        removeWatcher(yesNoUnsureViewHolder.answerEdittextYNUnsure);

        // With no answers, the toggle group gets no listener and no button is checked by this
        // bind.
        if (question.getAnswerList().size() >= 1) {
            ParqAnswer answer1 = question.getAnswerList().get(0);
            String firstAnswer = getFirstAnswer(question);

            // check() below notifies the group's listeners. Clearing them first keeps the restore
            // from reporting to any callback, and drops the listener bound for the row's previous
            // question.
            yesNoUnsureViewHolder.answerToggleGroupYNUnsure.clearOnButtonCheckedListeners();
            // 저장된 값과 매칭되는 toggle 버튼 선택
            if (firstAnswer.equals("1"))    // 1 Yes
                yesNoUnsureViewHolder.answerToggleGroupYNUnsure.check(yesNoUnsureViewHolder.yesToggleBtn.getId());
            if (firstAnswer.equals("0"))    // 0 No
                yesNoUnsureViewHolder.answerToggleGroupYNUnsure.check(yesNoUnsureViewHolder.noToggleBtn.getId());
            if (firstAnswer.equals("2"))    // 2 Unsure
                yesNoUnsureViewHolder.answerToggleGroupYNUnsure.check(yesNoUnsureViewHolder.unsureToggleBtn.getId());

            yesNoUnsureViewHolder.answerToggleGroupYNUnsure.addOnButtonCheckedListener(
                    new MaterialButtonToggleGroup.OnButtonCheckedListener() {
                        @Override
                        public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                            String checked = "";
                            // Reads the group's current checked id instead of checkedId. The R.id
                            // constants equal the holder's button ids because the buttons were
                            // found by those same ids.
                            if (group.getCheckedButtonId() == R.id.yes_toggle_btn) checked = "1";
                            else if (group.getCheckedButtonId() == R.id.no_toggle_btn) checked = "0";
                            else if (group.getCheckedButtonId() == R.id.unsure_toggle_btn) checked = "2";
                            // Reports the first answer. During a switch from one button to another
                            // the listener can run more than once, each time with the group's
                            // state at that moment.
                            itemCallBack.onToggleBtnChecked(answer1, checked);
                        }
                    });

            // Same explanation handling as the yes/no row: index 1 gets the field, hint, restored
            // text and watcher.
            if (question.getAnswerList().size() >= 2) {
                // 부가 설명, 이유를 적기 위한 answerET
                ParqAnswer answerExplain = question.getAnswerList().get(1);

                yesNoUnsureViewHolder.answerEdittextYNUnsure.setVisibility(View.VISIBLE);
                String placeholderText = getAnswerPlaceholder(answerExplain);
                yesNoUnsureViewHolder.answerEdittextYNUnsure.setHint(placeholderText);

                String answerStr = getSecondAnswer(question);
                yesNoUnsureViewHolder.answerEdittextYNUnsure.setText(answerStr);

                addWatcher(yesNoUnsureViewHolder.answerEdittextYNUnsure, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String answerETText = editable.toString();
                        itemCallBack.onEdittextFocusChange(answerExplain, answerETText);
                    }
                });
            } else if (question.getAnswerList().size() == 1) {
                yesNoUnsureViewHolder.answerEdittextYNUnsure.setVisibility(View.GONE);
            }

        }
    }

    private void setAbnormalTakenViewHolder(RecyclerView.ViewHolder holder, ParqQuestion question) {
        AbnormalTakenViewHolder abnormalTakenViewHolder = (AbnormalTakenViewHolder) holder;
        String questionNumber = getQuestionNumber(question);
        abnormalTakenViewHolder.questionNumberAbnormal.setText(questionNumber);
        abnormalTakenViewHolder.questionAbnormal.setText(question.getQuestion());
        removeWatcher(abnormalTakenViewHolder.answerEdittextAbnormal);

        // The mapping follows the answer type string "Never Taken=1,Normal=0,Abnormal=2" used in
        // setQuestionViewType.
        if (question.getAnswerList().size() >= 1) {
            ParqAnswer answer1 = question.getAnswerList().get(0);
            String firstAnswer = getFirstAnswer(question);

            // Cleared before check() for the same reason as in the yes/no/unsure row.
            abnormalTakenViewHolder.answerToggleGroupAbnormal.clearOnButtonCheckedListeners();
            // 저장된 값과 매칭되는 toggle 버튼 선택
            if (firstAnswer.equals("1"))    // 1 Never Taken
                abnormalTakenViewHolder.answerToggleGroupAbnormal.check(abnormalTakenViewHolder.neverToggleBtn.getId());
            if (firstAnswer.equals("0"))    // 0 Normal
                abnormalTakenViewHolder.answerToggleGroupAbnormal.check(abnormalTakenViewHolder.normalToggleBtn.getId());
            if (firstAnswer.equals("2"))    // 2 Abnormal
                abnormalTakenViewHolder.answerToggleGroupAbnormal.check(abnormalTakenViewHolder.abnormalToggleBtn.getId());

            abnormalTakenViewHolder.answerToggleGroupAbnormal.addOnButtonCheckedListener(
                    new MaterialButtonToggleGroup.OnButtonCheckedListener() {
                        @Override
                        public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                            String checked = "";
                            // Never taken maps to "1", normal to "0" and abnormal to "2"; with no
                            // button checked the string stays "".
                            if (group.getCheckedButtonId() == R.id.never_taken_toggle_btn) checked = "1";
                            else if (group.getCheckedButtonId() == R.id.normal_toggle_btn) checked = "0";
                            else if (group.getCheckedButtonId() == R.id.abnormal_toggle_btn) checked = "2";
                            // Always reports the first answer, never the explanation answer at
                            // index 1.
                            itemCallBack.onToggleBtnChecked(answer1, checked);
                        }
                    });

            // Unlike the other toggle rows, the explanation field needs exactly two answers. Three
            // or more leave it unbound, shown or hidden as the last binding left it (hidden at first).
            if (question.getAnswerList().size() == 2) {
                // 부가 설명, 이유를 적기 위한 answerET
                ParqAnswer answerExplain = question.getAnswerList().get(1);

                abnormalTakenViewHolder.answerEdittextAbnormal.setVisibility(View.VISIBLE);
                String placeholderText = getAnswerPlaceholder(answerExplain);
                abnormalTakenViewHolder.answerEdittextAbnormal.setHint(placeholderText);

                String answerStr = getSecondAnswer(question);
                abnormalTakenViewHolder.answerEdittextAbnormal.setText(answerStr);

                addWatcher(abnormalTakenViewHolder.answerEdittextAbnormal, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String answerETText = editable.toString();
                        itemCallBack.onEdittextFocusChange(answerExplain, answerETText);
                    }
                });
            } else if (question.getAnswerList().size() == 1) {
                abnormalTakenViewHolder.answerEdittextAbnormal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A one-field row: the first answer supplies the hint, the stored text and the target of every
     * edit.
     */
    private void setTextfieldOnlyViewHolder(RecyclerView.ViewHolder holder, ParqQuestion question) {
        TextFieldOnlyViewHolder textFieldOnlyViewHolder = (TextFieldOnlyViewHolder) holder;
        String questionNumber = getQuestionNumber(question);
        textFieldOnlyViewHolder.questionNumberTextFieldOnly.setText(questionNumber);
        textFieldOnlyViewHolder.questionTextFieldOnly.setText(question.getQuestion());
        removeWatcher(textFieldOnlyViewHolder.answerETTextFieldOnly);

        // With no answers, no watcher is attached, so edits in this field reach no callback.
        if (question.getAnswerList().size() >= 1) {
            ParqAnswer answerTF = question.getAnswerList().get(0);
            String placeholderText = getAnswerPlaceholder(answerTF);
            textFieldOnlyViewHolder.answerETTextFieldOnly.setHint(placeholderText);

            String firstAnswer = getFirstAnswer(question);
            // Set before addWatcher so the restored value does not fire the callback.
            textFieldOnlyViewHolder.answerETTextFieldOnly.setText(firstAnswer);

            addWatcher(textFieldOnlyViewHolder.answerETTextFieldOnly, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String answerETText = editable.toString();
                    itemCallBack.onEdittextFocusChange(answerTF, answerETText);
                }
            });
        }
    }

    /**
     * Same flow as the single text field row: hint and text come from answer 0, and edits are
     * reported against answer 0.
     */
    private void setTextareaViewHolder(RecyclerView.ViewHolder holder, ParqQuestion question) {
        TextAreaViewHolder textAreaViewHolder = (TextAreaViewHolder) holder;
        String questionNumber = getQuestionNumber(question);
        textAreaViewHolder.questionNumberTextarea.setText(questionNumber);
        textAreaViewHolder.questionTextarea.setText(question.getQuestion());
        removeWatcher(textAreaViewHolder.answerETTextarea);

        if (question.getAnswerList().size() >= 1) {
            ParqAnswer answerTA = question.getAnswerList().get(0);

            String placeholderText = getAnswerPlaceholder(answerTA);
            textAreaViewHolder.answerETTextarea.setHint(placeholderText);

            String firstAnswer = getFirstAnswer(question);
            textAreaViewHolder.answerETTextarea.setText(firstAnswer);

            addWatcher(textAreaViewHolder.answerETTextarea, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String answerETText = editable.toString();
                    itemCallBack.onEdittextFocusChange(answerTA, answerETText);
                }
            });
        }
    }

    /**
     * The family row maps answer i to field i + 1, for four answers.
     */
    private void setFamilyViewHolder(RecyclerView.ViewHolder holder, ParqQuestion question) {
        FamilyViewHolder familyViewHolder = (FamilyViewHolder) holder;
        String questionNumber = getQuestionNumber(question);
        familyViewHolder.questionNumberFamily.setText(questionNumber);
        familyViewHolder.questionFamily.setText(question.getQuestion());
        // All four watchers are removed whatever the new question's answer count, so a row reused
        // for a question without four answers reports nothing.
        removeWatcher(familyViewHolder.answerEdittextFamily1);
        removeWatcher(familyViewHolder.answerEdittextFamily2);
        removeWatcher(familyViewHolder.answerEdittextFamily3);
        removeWatcher(familyViewHolder.answerEdittextFamily4);

        // Only exactly four answers bind the fields; any other count leaves them unfilled and
        // without watchers.
        if (question.getAnswerList().size() == 4) {
            ParqAnswer answer1 = question.getAnswerList().get(0);
            ParqAnswer answer2 = question.getAnswerList().get(1);
            ParqAnswer answer3 = question.getAnswerList().get(2);
            ParqAnswer answer4 = question.getAnswerList().get(3);
            // Example: stored answers "a", "b", "c", "d" put "a" in field 1 and so on. Each
            // field's edits go back to the answer at its own index.
            String firstAnswer = getFirstAnswer(question);

            String placeholderText1 = getAnswerPlaceholder(answer1);
            familyViewHolder.answerEdittextFamily1.setHint(placeholderText1);
            familyViewHolder.answerEdittextFamily1.setText(firstAnswer);

            addWatcher(familyViewHolder.answerEdittextFamily1, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String answerETText = editable.toString();
                    itemCallBack.onEdittextFocusChange(answer1, answerETText);
                }
            });


            // getSecondAnswer returns "" when answer 2 has no "answer" value, which clears field 2
            // from the previous question.
            String secondAnswer = getSecondAnswer(question);

            String placeholderText2 = getAnswerPlaceholder(answer2);
            familyViewHolder.answerEdittextFamily2.setHint(placeholderText2);
            familyViewHolder.answerEdittextFamily2.setText(secondAnswer);

            addWatcher(familyViewHolder.answerEdittextFamily2, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String answerETText = editable.toString();
                    itemCallBack.onEdittextFocusChange(answer2, answerETText);
                }
            });


            // Same for the third field, read from index 2.
            String thirdAnswer = getThirdAnswer(question);

            String placeholderText3 = getAnswerPlaceholder(answer3);
            familyViewHolder.answerEdittextFamily3.setHint(placeholderText3);
            familyViewHolder.answerEdittextFamily3.setText(thirdAnswer);

            addWatcher(familyViewHolder.answerEdittextFamily3, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String answerETText = editable.toString();
                    itemCallBack.onEdittextFocusChange(answer3, answerETText);
                }
            });


            // Same for the fourth field, read from index 3.
            String forthAnswer = getForthAnswer(question);

            String placeholderText4 = getAnswerPlaceholder(answer4);
            familyViewHolder.answerEdittextFamily4.setHint(placeholderText4);
            familyViewHolder.answerEdittextFamily4.setText(forthAnswer);

            addWatcher(familyViewHolder.answerEdittextFamily4, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String answerETText = editable.toString();
                    itemCallBack.onEdittextFocusChange(answer4, answerETText);
                }
            });
        }
    }

    /**
     * A recycled row's field still carries the watcher of the question it showed before. It is
     * removed before the field is filled, so neither the fill nor typing reaches that question.
     */
    private static void removeWatcher(EditText field) {
        // The tag is the only record of the attached watcher. A tag holding anything other than a
        // TextWatcher is ignored, so these fields' tags must not be used for other data.
        if (field.getTag() instanceof TextWatcher)
            field.removeTextChangedListener((TextWatcher) field.getTag());
    }

    /**
     * The tag tracks one watcher per field. Calling this twice without removeWatcher in between
     * would leave the first watcher attached but no longer findable.
     */
    private static void addWatcher(EditText field, TextWatcher watcher) {
        field.setTag(watcher);
        field.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        // The count of questions in the backing list, including those bound to the empty fallback
        // row.
        return parqQuestions.size();
    }

    // Hint로 표시될 placeholderText 가져오기
    private String getAnswerPlaceholder(ParqAnswer parqAnswer) {
        // A null answer or a null placeholder both give "", which clears any hint left by a
        // previous bind.
        return parqAnswer != null && parqAnswer.getPlaceholderText() != null ? parqAnswer.getPlaceholderText() : "";
    }

    // 첫번째 answer의 "answer" 값 가져오기 (문자열 형태)
    private String getFirstAnswer(ParqQuestion parqQuestion) {
        // Returns "" when the list is empty, the map is null, the key is missing or its value is
        // null. Otherwise it returns the value's toString: Integer 1 gives "1", but Double 1.0
        // gives "1.0", which the yes/no rows would not treat as "1".
        String answerStr1 = "";
        if (parqQuestion.getAnswerList().size() >= 1) {
            HashMap answerValues = parqQuestion.getAnswerList().get(0).getAnswerValues();
            if (answerValues != null && answerValues.containsKey("answer") && answerValues.get("answer") != null) {
                answerStr1 = answerValues.get("answer").toString();
            }
        }
        return answerStr1;
    }

    /**
     * Same lookup as getFirstAnswer on index 1; lists with fewer than two answers give "".
     */
    private String getSecondAnswer(ParqQuestion parqQuestion) {
        String answerStr2 = "";
        if (parqQuestion.getAnswerList().size() >= 2) {
            HashMap answerValues = parqQuestion.getAnswerList().get(1).getAnswerValues();
            if (answerValues != null && answerValues.containsKey("answer") && answerValues.get("answer") != null) {
                answerStr2 = answerValues.get("answer").toString();
            }
        }
        return answerStr2;
    }

    /**
     * Same lookup on index 2; lists with fewer than three answers give "".
     */
    private String getThirdAnswer(ParqQuestion parqQuestion) {
        String answerStr3 = "";
        if (parqQuestion.getAnswerList().size() >= 3) {
            HashMap answerValues = parqQuestion.getAnswerList().get(2).getAnswerValues();
            if (answerValues != null && answerValues.containsKey("answer") && answerValues.get("answer") != null) {
                answerStr3 = answerValues.get("answer").toString();
            }
        }
        return answerStr3;
    }

    /**
     * Same lookup on index 3; lists with fewer than four answers give "".
     */
    private String getForthAnswer(ParqQuestion parqQuestion) {
        String answerStr4 = "";
        if (parqQuestion.getAnswerList().size() >= 4) {
            HashMap answerValues = parqQuestion.getAnswerList().get(3).getAnswerValues();
            if (answerValues != null && answerValues.containsKey("answer") && answerValues.get("answer") != null) {
                answerStr4 = answerValues.get("answer").toString();
            }
        }
        return answerStr4;
    }

    // None
    public class NoneViewHolder extends RecyclerView.ViewHolder {
        /**
         * The only view this row has; it gets the plain question text.
         */
        public TextView questionNone;

        public NoneViewHolder(View itemView) {
            super(itemView);
            questionNone = itemView.findViewById(R.id.parq_question_none);
        }
    }

    // Hardcoded
    public class HardcodedViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberHardcoded;
        public TextView questionHardcoded;
        /**
         * Shows the stored first answer as text with no input control.
         */
        public TextView answerHardcoded;

        public HardcodedViewHolder(View itemView) {
            super(itemView);
            questionNumberHardcoded = itemView.findViewById(R.id.question_number_hardcoded);
            questionHardcoded = itemView.findViewById(R.id.parq_question_hardcoded);
            answerHardcoded = itemView.findViewById(R.id.parq_answer_hardcoded);
        }
    }

    // Yes / No (answer 개수 1-2개)
    public class YesNoViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberYN;
        public TextView questionYN;
        /**
         * Checked means "1" (yes) when restored and when reported.
         */
        public Switch answerSwitchYN;
        /**
         * Hidden when the question has one answer; shown for the explanation answer when it has
         * two or more.
         */
        public EditText answerEdittextYN;

        public YesNoViewHolder(View itemView) {
            super(itemView);
            questionNumberYN = itemView.findViewById(R.id.question_number_yesno);
            questionYN = itemView.findViewById(R.id.question_yesno);
            answerSwitchYN = itemView.findViewById(R.id.answer_switch_yesno);
            answerEdittextYN = itemView.findViewById(R.id.answer_et_yesno);
        }
    }

    // Yes / No / Unsure (answer 개수 1-2개)
    public class YesNoUnsureViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberYNUnsure;
        public TextView questionYNUnsure;
        public MaterialButtonToggleGroup answerToggleGroupYNUnsure;
        /**
         * Kept so the bind can select a button by id from the stored value.
         */
        public MaterialButton yesToggleBtn, noToggleBtn, unsureToggleBtn;
        /**
         * Optional explanation field, bound to answer index 1 when it exists.
         */
        public EditText answerEdittextYNUnsure;

        public YesNoUnsureViewHolder(View itemView) {
            super(itemView);
            questionNumberYNUnsure = itemView.findViewById(R.id.question_number_yesno_unsure);
            questionYNUnsure = itemView.findViewById(R.id.question_yesno_unsure);
            answerToggleGroupYNUnsure = itemView.findViewById(R.id.answer_toggle_group_yesno_unsure);

            yesToggleBtn = itemView.findViewById(R.id.yes_toggle_btn);
            noToggleBtn = itemView.findViewById(R.id.no_toggle_btn);
            unsureToggleBtn = itemView.findViewById(R.id.unsure_toggle_btn);
            answerEdittextYNUnsure = itemView.findViewById(R.id.answer_et_yesno);
        }
    }

    // Never Taken / Normal / Abnormal (answer 개수 1-2개)
    public class AbnormalTakenViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberAbnormal;
        public TextView questionAbnormal;
        public MaterialButtonToggleGroup answerToggleGroupAbnormal;
        /**
         * Buttons for the three values "1", "0" and "2", selected by id during bind.
         */
        public MaterialButton neverToggleBtn, normalToggleBtn, abnormalToggleBtn;
        /**
         * Bound only when the question has exactly two answers.
         */
        public EditText answerEdittextAbnormal;

        public AbnormalTakenViewHolder(View itemView) {
            super(itemView);
            questionNumberAbnormal = itemView.findViewById(R.id.question_number_abnormal);
            questionAbnormal = itemView.findViewById(R.id.question_abnormal);
            answerToggleGroupAbnormal = itemView.findViewById(R.id.answer_toggle_group_abnormal);

            neverToggleBtn = itemView.findViewById(R.id.never_taken_toggle_btn);
            normalToggleBtn = itemView.findViewById(R.id.normal_toggle_btn);
            abnormalToggleBtn = itemView.findViewById(R.id.abnormal_toggle_btn);
            answerEdittextAbnormal = itemView.findViewById(R.id.answer_et_yesno);
        }
    }

    // Textfield Only (answer 개수 1개)
    public class TextFieldOnlyViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberTextFieldOnly;
        public TextView questionTextFieldOnly;
        /**
         * Single editable field bound to answer index 0.
         */
        public EditText answerETTextFieldOnly;

        public TextFieldOnlyViewHolder(View itemView) {
            super(itemView);
            questionNumberTextFieldOnly = itemView.findViewById(R.id.question_number_textfield_only);
            questionTextFieldOnly = itemView.findViewById(R.id.question_textfield_only);
            answerETTextFieldOnly = itemView.findViewById(R.id.answer_et_only);

        }
    }

    // Textarea
    public class TextAreaViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberTextarea;
        public TextView questionTextarea;
        /**
         * Multi-line style answer field, bound to answer index 0.
         */
        public EditText answerETTextarea;

        public TextAreaViewHolder(View itemView) {
            super(itemView);
            questionNumberTextarea = itemView.findViewById(R.id.question_number_textarea);
            questionTextarea = itemView.findViewById(R.id.parq_question_textarea);
            answerETTextarea = itemView.findViewById(R.id.answer_textarea);
        }
    }

    // Family Question (answer 개수 4개)
    public class FamilyViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberFamily;
        public TextView questionFamily;
        /**
         * Filled in order from answer indices 0 to 3.
         */
        public EditText answerEdittextFamily1, answerEdittextFamily2, answerEdittextFamily3, answerEdittextFamily4;

        public FamilyViewHolder(View itemView) {
            super(itemView);
            questionNumberFamily = itemView.findViewById(R.id.question_number_family_question);
            questionFamily = itemView.findViewById(R.id.parq_question_family_question);
            answerEdittextFamily1 = itemView.findViewById(R.id.answer_textfield1_family_question);
            answerEdittextFamily2 = itemView.findViewById(R.id.answer_textfield2_family_question);
            answerEdittextFamily3 = itemView.findViewById(R.id.answer_textfield3_family_question);
            answerEdittextFamily4 = itemView.findViewById(R.id.answer_textfield4_family_question);
        }
    }

    /**
     * Declares a birthday entry field next to a separate age text view, plus the usual number and
     * question labels.
     */
    public class BirthdayViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberBirthday;
        public TextView questionBirthday;
        public EditText answerETBirthday;
        public TextView answerTVAge;

        public BirthdayViewHolder(View itemView) {
            super(itemView);
            questionNumberBirthday = itemView.findViewById(R.id.question_number_birthday);
            questionBirthday = itemView.findViewById(R.id.parq_question_birthday);
            answerETBirthday = itemView.findViewById(R.id.parq_answer_birthday);
            answerTVAge = itemView.findViewById(R.id.parq_answer_age);
        }
    }

    /**
     * Pairs a weight entry field with a spinner, plus number and question labels.
     */
    public class NumWeightViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumWeight;
        public TextView questionWeight;
        public EditText etWeight;
        public Spinner spinnerWeight;

        public NumWeightViewHolder(View itemView) {
            super(itemView);
            questionNumWeight = itemView.findViewById(R.id.question_number_weight);
            questionWeight = itemView.findViewById(R.id.parq_question_weight);
            etWeight = itemView.findViewById(R.id.parq_et_weight);
            spinnerWeight = itemView.findViewById(R.id.parq_spinner_height);
        }
    }

    /**
     * Pairs a height entry field with a spinner, plus number and question labels.
     */
    public class NumHeightViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumHeight;
        public TextView questionHeight;
        public EditText etHeight;
        public Spinner spinnerHeight;

        public NumHeightViewHolder(View itemView) {
            super(itemView);
            questionNumHeight = itemView.findViewById(R.id.question_number_height);
            questionHeight = itemView.findViewById(R.id.parq_question_height);
            etHeight = itemView.findViewById(R.id.parq_et_height);
            spinnerHeight = itemView.findViewById(R.id.parq_spinner_height);
        }
    }


    /**
     * Row parts for a single date answer: a number label, question text and a date entry field.
     */
    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberDate;
        public TextView questionDate;
        public EditText etDate;

        public DateViewHolder(View itemView) {
            super(itemView);
            questionNumberDate = itemView.findViewById(R.id.question_number_date);
            etDate = itemView.findViewById(R.id.answer_date);
        }
    }


}
