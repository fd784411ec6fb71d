/*
 * Shows a custom form's questions grouped by category, with one row per distinct categoryID. Each
 * row hosts its own nested CustomFormQuestionsAdapter built from that category's questions. A
 * client viewing an incomplete form also gets footer rows, whose button reports completion through
 * the view model. The isComplete flag and the signature values are stored here and handed to each
 * nested adapter when its row is bound, so changes to them only take effect after a rebind.
 */
package com.evberio.fitsw.adapter.custom_forms

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterCustomFormCategoryItemBinding
import com.evberio.fitsw.databinding.CustomFormFooterBinding
import com.evberio.fitsw.enums.CustomFormQuestionEnum
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream

class CustomFormQuestionCategoryAdapter(
    var questions: List<Question> = emptyList(),
    var viewModel: CustomFormsViewModel?,
    val listener: CustomFormQuestionsAdapter.CustomFormQuestionsAdapterInterface,
    var reorderSubject: PublishSubject<Int>,
    val isUserAClient: Boolean,
    var isComplete: Boolean,
    val clientId: String,
    val formId: Int?,
    val isDefault: Boolean
) : BaseAdapter() {

    /**
     * Points only at the most recently inflated category row, while earlier rows keep their own
     * binding in their view holders.
     */
    lateinit var binding: AdapterCustomFormCategoryItemBinding
    lateinit var footerBinding: CustomFormFooterBinding

    private var signatureBitmap: Bitmap? = null
    private var signatureStream: ByteArrayOutputStream? = null
    private var signaturePosition: Int? = null

    private val adapterList: ArrayList<CustomFormQuestionsAdapter> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == CustomFormQuestionEnum.QUESTION.ordinal) {
            binding = AdapterCustomFormCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            CustomFormViewHolder(binding)
        } else {
            footerBinding = CustomFormFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            CustomFormFooterViewHolder(footerBinding)
        }
    }

    override fun getItemCount(): Int {
        // For a client still filling in the form, the footer's ordinal is added to the category
        // count to make room for footer rows; otherwise only category rows are counted.
        return if (isUserAClient && !isComplete) {
            // distinctBy keeps the first question of each categoryID in list order, so questions
            // in categories A, A, B give two category rows.
            val filteredQuestions = questions.distinctBy { it.categoryID }
            filteredQuestions.size + CustomFormQuestionEnum.FOOTER.ordinal
        } else {
            val filteredQuestions = questions.distinctBy { it.categoryID }
            filteredQuestions.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        val filteredQuestions = questions.distinctBy { it.categoryID }
        // Positions up to the category count minus the footer ordinal are category rows, and any
        // later position is a footer, matching the extra slots added in getItemCount.
        return if (position <= filteredQuestions.size - CustomFormQuestionEnum.FOOTER.ordinal) {
            CustomFormQuestionEnum.QUESTION.ordinal
        } else {
            CustomFormQuestionEnum.FOOTER.ordinal
        }
    }

    fun updateQuestionList(questions: List<Question>?) {
        if (questions != null) {
            this.questions = emptyList()
            this.questions = questions
        } else {
            this.questions = emptyList()
        }
        // Nested adapters from earlier binds are notified too, though each still holds its own
        // copy of its question list made by toMutableList.
        for (adapter in adapterList) {
            adapter.notifyDataSetChanged()
        }
        notifyDataSetChanged()
    }

    inner class CustomFormViewHolder(var binding: AdapterCustomFormCategoryItemBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            val filteredQuestions = questions.distinctBy { it.categoryID }
            val category = filteredQuestions[position]
            val categoryId = category.categoryID
            val questionList = questions.filter { it.categoryID == categoryId }
            binding.tvQuestion.text = category.categoryName
            binding.rvQuestion.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            // A new nested adapter is built on every bind and captures the current isComplete and
            // signature values, which is why the setters below trigger notify calls.
            val adapter = CustomFormQuestionsAdapter(
                questionList.toMutableList(),
                viewModel,
                listener,
                reorderSubject,
                isUserAClient,
                isComplete,
                position,
                signatureBitmap,
                signatureStream,
                signaturePosition, clientId
            )
            if (!isUserAClient) {
                adapter.itemTouchHelper.attachToRecyclerView(binding.rvQuestion)
            }
            binding.rvQuestion.adapter = adapter
            adapterList.add(adapter)
        }
    }

    inner class CustomFormFooterViewHolder(footerBinding: CustomFormFooterBinding) :
        BaseViewHolder(footerBinding.root) {

        override fun bind(position: Int) {
            footerBinding.btnMarkComplete.setOnClickListener {
                // A non-numeric clientId and a null formId are both sent as -1, and isDefault is
                // sent as 1 or 0.
                viewModel?.updateFormComplete(clientId.toIntOrNull() ?: -1, 1, formId ?: -1,
                    if (isDefault) 1 else 0)
            }
        }
    }

    fun setIsComplete(isComplete: Boolean) {
        this.isComplete = isComplete
        notifyDataSetChanged()
    }
    fun setSignatureBitmap(
        bitmap: Bitmap?,
        stream: ByteArrayOutputStream?,
        signatureCategory: Int?,
        position: Int?
    ) {
        this.signatureBitmap = bitmap
        this.signatureStream = stream
        this.signaturePosition = position
        // Only the named category row is rebound; with a null category the values are kept and
        // reach nested adapters on their next bind.
        if (signatureCategory != null) {
            notifyItemChanged(signatureCategory)
        }
    }
    fun clearFocus() {
        // The check avoids an UninitializedPropertyAccessException when no category row has been
        // inflated yet.
        if (this::binding.isInitialized)
            this.binding.root.clearFocus()
    }
}
