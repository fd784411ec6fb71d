/*
 * Shows the questions of one custom form category as a RecyclerView list, choosing each row's
 * layout and view holder from the answer type of the question's first answer. Every view holder
 * receives the same questions list object. Changes made to that object in place, by drag
 * reordering or by updateList with a non-null list, therefore reach holders that already exist.
 * itemTouchHelper handles gestures: a drag swaps entries and reports the new order, while a swipe
 * only asks the listener to confirm a deletion.
 */
package com.evberio.fitsw.adapter.custom_forms

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.AbnormalTakenQuestionViewHolder
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.adapter.viewholder.DateQuestionViewHolder
import com.evberio.fitsw.adapter.viewholder.HardcodedQuestionViewHolder
import com.evberio.fitsw.adapter.viewholder.NumericQuestionViewHolder
import com.evberio.fitsw.adapter.viewholder.SignatureQuestionViewHolder
import com.evberio.fitsw.adapter.viewholder.TextFieldOnlyQuestionViewHolder
import com.evberio.fitsw.adapter.viewholder.TextareaQuestionViewHolder
import com.evberio.fitsw.adapter.viewholder.YesNoQuestionViewHolder
import com.evberio.fitsw.adapter.viewholder.YesNoUnsureQuestionViewHolder
import com.evberio.fitsw.databinding.CustomFormAbnormalNevertakenBinding
import com.evberio.fitsw.databinding.CustomFormDateBinding
import com.evberio.fitsw.databinding.CustomFormHardcodedQuestionBinding
import com.evberio.fitsw.databinding.CustomFormNumericBinding
import com.evberio.fitsw.databinding.CustomFormSignatureBinding
import com.evberio.fitsw.databinding.CustomFormTextareaBinding
import com.evberio.fitsw.databinding.CustomFormTextfieldOnlyBinding
import com.evberio.fitsw.databinding.CustomFormYesNoBinding
import com.evberio.fitsw.databinding.CustomFormYesnoUnsureBinding
import com.evberio.fitsw.model.custom_forms.AnswerTypeEnum
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

import io.reactivex.subjects.PublishSubject

import java.io.ByteArrayOutputStream
import java.util.Collections

class CustomFormQuestionsAdapter(
    var questions: MutableList<Question> = mutableListOf(),
    var viewModel: CustomFormsViewModel?,
    val listener: CustomFormQuestionsAdapterInterface,
    var reorderSubject: PublishSubject<Int>? = null,
    val isUserAClient: Boolean,
    val isComplete: Boolean,
    private val categoryPosition:Int,
    private val signatureBitmap: Bitmap?,
    var signatureStream: ByteArrayOutputStream?,
    var signaturePosition: Int?,
    private val clientId: String
) : BaseAdapter() {

    // Drag in any direction to reorder questions, swipe towards start to delete one
    val itemTouchHelper by lazy {
        // The first argument allows dragging up, down, start and end, and the second allows
        // swiping only towards the start edge. The helper is built only when first read, and it
        // acts only after attachToRecyclerView.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback (
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            ItemTouchHelper.START
        ) {
            // Called for each step of a drag: moving row 1 onto row 2 swaps questions[1] and
            // questions[2], so a long drag becomes a chain of swaps. Each step also pushes the
            // list to the listener and emits 1 on reorderSubject. The list is reordered before
            // notifyItemMoved so that a rebind reads the new order. The cast assumes the
            // RecyclerView is backed by this adapter class.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val adapter = recyclerView.adapter as CustomFormQuestionsAdapter
                val from = viewHolder.absoluteAdapterPosition
                val to = target.absoluteAdapterPosition
                Collections.swap(questions, from, to)
                listener.updateMainList(questions)
                adapter.notifyItemMoved(from, to)
                reorderSubject?.onNext(1)
                return true
            }

            // Nothing is removed here; the swiped question goes to the listener, whose dialog
            // decides whether it is deleted.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                listener.showDeleteFormQuestionDialog(questions[viewHolder.absoluteAdapterPosition])
            }
        })
    }

    interface CustomFormQuestionsAdapterInterface {
        fun updateMainList(questions : MutableList<Question>)
        fun showDeleteFormQuestionDialog(question: Question)
    }

    /**
     * viewType is the answerTypeId from getItemViewType. Each branch inflates its binding without
     * attaching it to the parent, because RecyclerView adds the view itself. Only the yes/no,
     * yes/no/unsure and signature holders receive the signature data and the category position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if(viewType == AnswerTypeEnum.YES_NO_QUESTION_TYPE.type){
        val formItemYesNoBinding = CustomFormYesNoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return  YesNoQuestionViewHolder(formItemYesNoBinding,questions,viewModel,isUserAClient,isComplete,signatureBitmap,signatureStream,signaturePosition,categoryPosition,clientId)
       }
        else if (viewType == AnswerTypeEnum.YES_NO_UNSURE_QUESTION_TYPE.type){
        val formItemYesNoUnsureBinding = CustomFormYesnoUnsureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return  YesNoUnsureQuestionViewHolder(formItemYesNoUnsureBinding,questions,viewModel,isUserAClient,isComplete,signatureBitmap,signatureStream,signaturePosition,categoryPosition,clientId)
        }
        else if (viewType == AnswerTypeEnum.TEXT_FIELD_ONLY_QUESTION_TYPE.type) {
            val formItemTextFieldOnlyBinding = CustomFormTextfieldOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextFieldOnlyQuestionViewHolder(formItemTextFieldOnlyBinding,questions,viewModel,isUserAClient,isComplete,clientId)
        }
        else if (viewType == AnswerTypeEnum.ABNORMAL_QUESTION_TYPE.type) {
            val formItemAbnormalBinding = CustomFormAbnormalNevertakenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AbnormalTakenQuestionViewHolder(formItemAbnormalBinding,questions,viewModel,isUserAClient,isComplete,clientId)
        }
        else if (viewType == AnswerTypeEnum.HARDCODED_QUESTION_TYPE.type) {
            val formItemHardcoded = CustomFormHardcodedQuestionBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            return HardcodedQuestionViewHolder(formItemHardcoded,questions,viewModel,isUserAClient)
        }
        else if (viewType == AnswerTypeEnum.DATE_QUESTION_TYPE.type) {
            val formItemDate = CustomFormDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DateQuestionViewHolder(formItemDate,questions,viewModel,isUserAClient,isComplete,clientId)
        }
        else if(viewType == AnswerTypeEnum.NUMERIC_TYPE.type) {
            val formItemNumeric = CustomFormNumericBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NumericQuestionViewHolder(formItemNumeric,questions,viewModel,isUserAClient,isComplete,clientId)
        }
        else if(viewType == AnswerTypeEnum.TEXT_AREA_QUESTION_TYPE.type) {
            val formItemTextArea = CustomFormTextareaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextareaQuestionViewHolder(formItemTextArea,questions,viewModel,isUserAClient,clientId)
        }
        else if (viewType == AnswerTypeEnum.SIGNATURE_QUESTION_TYPE.type){
            val formItemSignature = CustomFormSignatureBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return SignatureQuestionViewHolder(formItemSignature,questions,viewModel,isUserAClient,isComplete,signatureBitmap,signatureStream,signaturePosition,categoryPosition,clientId)
        }
        else{
            // Any view type that matches no branch above falls back to the hardcoded question
            // layout.
            val formItemHardcoded = CustomFormHardcodedQuestionBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            return HardcodedQuestionViewHolder(formItemHardcoded,questions,viewModel,isUserAClient,)

        }
    }
    override fun getItemCount(): Int {
        return questions.size
    }

    /**
     * Returns 0 when answers is null or its first element is null. A non-null but empty answers
     * list makes first() throw, so answers must be null or non-empty.
     */
    override fun getItemViewType(position: Int): Int {
        val question = questions[position]

        val answers = question.answers
        answers?.let {
            val answer = answers.first()
            answer?.let {
                return it.answerTypeId
            }
        }
        return 0
    }
    /**
     * A non-null list is copied into the existing questions object, which keeps the reference that
     * holders and the listener hold. A null list replaces questions with a new empty list that
     * earlier holders never see. Passing questions itself would empty it, because it is cleared
     * before it is copied.
     */
    fun updateList(list: MutableList<Question>?) {
        if(list != null) {
            questions.clear()
            questions.addAll(list)
        } else {
            questions = mutableListOf()
        }
        notifyDataSetChanged()
    }


    /**
     * Only the position is passed; each holder reads its question from the shared list.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder).bind(position)
    }
}
