/*
 * Lets a user add, edit, delete and reorder the questions of one custom form, and attach picked
 * images to answers. onCreate reads the form and client flags from the launching intent, registers
 * LiveData observers on CustomFormsViewModel, then asks it for question options and the form's
 * questions. The options fill the spinners of an add/edit question dialog. The dialog's text
 * watchers and spinner listeners write into shared activity fields, which validateData checks
 * before the view model creates or updates the question. Each questions result carries a list plus
 * a completion flag and feeds one CustomFormQuestionCategoryAdapter, built on the first result.
 * Reorder signals from that adapter are debounced and sent back as a full ordering, and image
 * picks requested by the adapter return through onActivityResult at the stored category and
 * position.
 */
package com.evberio.fitsw.activity.custom_forms

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.custom_forms.CustomFormQuestionCategoryAdapter
import com.evberio.fitsw.adapter.custom_forms.CustomFormQuestionsAdapter
import com.evberio.fitsw.customview.Spinner2
import com.evberio.fitsw.databinding.ActivityAddEditCustomFormBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.custom_forms.AnswerType
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.model.custom_forms.QuestionOptions
import com.evberio.fitsw.model.custom_forms.QuestionOptionsCategory
import com.evberio.fitsw.model.custom_forms.QuestionOrganizationObject
import com.evberio.fitsw.model.customforms.QuestionForm
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.utils.DownscaleImage
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel
import com.rengwuxian.materialedittext.MaterialEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Implements the adapter's callback interface, so the adapter can push its reordered list back
 * through updateMainList and ask for a delete confirmation through showDeleteFormQuestionDialog.
 */
class AddEditCustomFormActivity : BaseActivity(),
    CustomFormQuestionsAdapter.CustomFormQuestionsAdapterInterface {

    /**
     * Assigned in onCreate before any observer or request uses it. The reorder and delete
     * callbacks still check isInitialized and fetch the same activity-scoped instance if needed.
     */
    private lateinit var viewModel: CustomFormsViewModel

    //region Private Fields

    private lateinit var binding: ActivityAddEditCustomFormBinding
    private var listOfAnswerTypes: List<AnswerType> = listOf() // answer types for question creation
    /**
     * Replaced wholesale by updateQuestions and by updateMainList. The debounced reorder handler
     * reads it to number questions, so it must hold the adapter's current order when that handler
     * runs.
     */
    private var listOfQuestions: List<Question> = arrayListOf()
    /**
     * Stays null until the first questions result. That null check is what makes updateQuestions
     * build the adapter and subscribe to reorderSubject exactly once.
     */
    private var adapter: CustomFormQuestionCategoryAdapter? = null
    private var user: User? = null
    private var customForm: CustomForm? = null
    /**
     * answerType, categoryName and question hold the latest dialog input, written by spinner
     * listeners and the question text watcher. validateData reads them when the add/done button is
     * pressed.
     */
    private var answerType = ""
    private var categoryName = ""
    private var question = ""
    private var placeHolderText = ""
    private var secondPlaceHolderText = ""
    /**
     * Ids use -1 for "nothing chosen", matching the id of the not_selected placeholder row at the
     * top of each spinner.
     */
    private var answerTypeId = -1
    private var categoryNameId = -1
    /**
     * Forced back to -1 when the chosen main answer type needs no additional answer, so no stale
     * second type is sent.
     */
    private var secondAnswerTypeId = -1
    /**
     * Handed to the adapter as its reorder signal. The subscriber ignores the emitted Int and
     * rebuilds the ordering from listOfQuestions.
     */
    private var reorderSubject = PublishSubject.create<Int>()
    /**
     * Set only by loadQuestionOptionsData. The add button checks isInitialized because every
     * spinner setup in the dialog reads this object.
     */
    private lateinit var questionOptions: QuestionOptions
    /**
     * When true, the add button is hidden and the form is loaded with clientId instead of "edit".
     */
    private var isClient = false
    /**
     * Built with a string template, so a missing "clientId" extra becomes the text "null" rather
     * than a Kotlin null.
     */
    private var clientId = ""
    /**
     * A form whose userIdNumber equals this value is passed to the adapter with isDefault true.
     */
    private val defaultFormUserId = 999999 // user id which is default

    // question dialog views
    private var answerTypeSpinner: Spinner2? = null
    /**
     * These dialog views are rebound each time showDialogForAddQuestion inflates a new layout, so
     * they always refer to the most recently opened question dialog.
     */
    private var categoryNameSpinner: Spinner2? = null
    private var additionalAnswerTypeSpinner: Spinner2? = null
    private lateinit var questionEditText: MaterialEditText
    private lateinit var placeholderMaterialEditText: MaterialEditText
    private lateinit var secondPlaceHolderEditText: MaterialEditText
    private lateinit var addQuestionBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var additionalAnswerTextView: TextView
    private lateinit var deleteCategoryButton: Button
    private lateinit var createCategoryButton: Button
    private lateinit var questionTitleTextView: TextView

    // create category alert box

    private lateinit var categoryMaterialEditText: MaterialEditText
    /**
     * Rebound by initShowDialogCreateCategoryDialogView on every create-category dialog.
     */
    private lateinit var cancelCategoryButton: Button
    private lateinit var doneCategoryButton: Button
    /**
     * Last decoded picked image; it is recompressed and handed to the adapter in onActivityResult.
     */
    private var signatureBitmap: Bitmap? = null
    private val TAG = this.javaClass.name

    //endregion

    private var addQuestionDialog: AlertDialog? = null


    /**
     * Category and position taken from the adapter's upload request. They route the picked image
     * back to that item and stay set until the next request overwrites them.
     */
    private var signatureCategory: Int? = null
    private var signaturePosition: Int? = null

    /**
     * Order matters here: binding must exist before getDataFromPreviousActivity touches its views,
     * and viewModel must exist before observers and initData use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditCustomFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[CustomFormsViewModel::class.java]
        getDataFromPreviousActivity()
        setUpObservers()
        //toolbar configuration
        initToolbar(getString(R.string.form_editor), null)
        initBackButton()
        initData()
        setListeners()
    }

    //region User defined functions

    private fun initData() {
        // Shows the title carried by the intent's form right away, before any network result.
        binding.customFormTitleTextView.text = customForm?.formTitle
        // Options are requested first; the add button and the question dialog stay unusable until
        // they arrive.
        viewModel.getQuestionOptions()
        // The second argument to getCustomFormById is "edit" in trainer mode and the client id in
        // client mode.
        val type = if (!isClient) "edit" else clientId
        // With no form in the intent, no questions are requested and the list stays empty.
        customForm?.let {
            viewModel.getCustomFormById(
                it.formId,
                type
            )
        }
    }

    private fun setListeners() {
        // Opens the dialog in create mode (null question). It does nothing while question options
        // are still loading.
        binding.fabAddNewQuestion.setOnClickListener {
            if (::questionOptions.isInitialized) {
                showDialogForAddQuestion(null)
            }
        }
    }

    private fun setUpObservers() {
        // Each observer is bound to this activity's lifecycle, so results arriving after
        // destruction are dropped.
        viewModel.loadingData.observe(this) { handleProgress(it) }
        viewModel.questionsOptions.observe(this, ::loadQuestionOptionsData)
        viewModel.questions.observe(this, ::updateQuestions)
        viewModel.questionsForm.observe(this, ::showQuestionFormMessage)
        // below observer is to update the question clicked in edit mode
        viewModel.editQuestionClicked.observe(this, ::showDialogForAddQuestion)
        // After a new category is created, options are fetched again. The flag is then reset to
        // false so a redelivered true value does not refetch a second time.
        viewModel.categoryCreated.observe(this) {
            if (it) {
                viewModel.getQuestionOptions()
                viewModel.setCategoryCreated(false)
            }
        }
        // The value is a (category, position) pair. Resetting it to null after opening the picker
        // stops a redelivered value from reopening the picker.
        viewModel.uploadVideoClicked.observe(this) {
            if (it != null) {
                signatureCategory = it.first
                signaturePosition = it.second
                picSelectionDialog(this)
                viewModel.setUploadVideoClicked(null)
            }
        }
    }

    /**
     * The pair holds the question list and a completion flag; only a flag of 1 counts as complete,
     * for both the label and the adapter.
     */
    private fun updateQuestions(it: Pair<List<Question>, Int>) {

        // shows the completed label when the form is complete
        val isComplete = it.second
        if (isComplete == 1) {
            binding.customFormTitleCompleteTextView.visibility = View.VISIBLE
        } else {
            binding.customFormTitleCompleteTextView.visibility = View.GONE
        }

        // Kept in sync before the adapter is built or refreshed, so the reorder handler starts
        // from the server's order.
        listOfQuestions = it.first
        if (adapter == null) {
            val formId = customForm?.formId
            val isDefault = customForm?.userIdNumber == defaultFormUserId
            binding.questionRecyclerView.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // The adapter receives the view model and reorderSubject directly, so edits and
            // reorders it triggers bypass this activity except through the interface callbacks.
            adapter = CustomFormQuestionCategoryAdapter(
                listOfQuestions,
                viewModel,
                this,
                reorderSubject,
                isClient,
                it.second == 1,
                clientId,
                formId,
                isDefault
            )
            binding.questionRecyclerView.adapter = adapter
            // Debouncing collapses a burst of reorder signals into one request. For example, three
            // moves 200 ms apart produce a single editFormOrganization call 500 ms after the last
            // one.
            reorderSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : io.reactivex.Observer<Any> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        // The observer is typed Any, so this override casts each value and
                        // forwards it to the Int overload.
                        override fun onNext(t: Any) {
                            onNext(t as Int)
                        }

                        // The emitted value is not used; every signal re-sends the whole current
                        // ordering.
                        fun onNext(t: Int) {
                            if (!::viewModel.isInitialized) {
                                viewModel = ViewModelProvider(this@AddEditCustomFormActivity)[CustomFormsViewModel::class.java]
                            }
                            // Each question's 1-based list position fills both order fields, and a
                            // missing id becomes -1. For example, [q7, q3] gives (7,1,1) and
                            // (3,2,2).
                            val organizationObjects =
                                listOfQuestions.mapIndexed { index, question ->
                                    QuestionOrganizationObject(
                                        question.questionID ?: -1,
                                        index + 1,
                                        index + 1
                                    )
                                }
                            viewModel.editFormOrganization(ArrayList(organizationObjects), customForm)
                        }

                        // A failure in the reorder stream only surfaces as a generic snackbar.
                        override fun onError(e: Throwable) {
                            Utils.showSnackbar(this@AddEditCustomFormActivity, getString(R.string.something_went_wrong))

                        }

                        override fun onComplete() {
                        }

                    }
                )
            Log.e(TAG, "Answer type null adapter")
        } else {
            // Later results only swap the list and completion flag into the existing adapter.
            adapter?.updateQuestionList(listOfQuestions)

            adapter?.setIsComplete(
                it.second == 1
            )
            Log.e(TAG, "updateTypeList")
        }

        // Switches between the list and the "nothing to show" message, based on the list in this
        // result.
        if (it.first.isEmpty()) {
            Log.e(TAG, "updateTypeList isNullOrEmpty")
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.questionRecyclerView.visibility = View.GONE
            binding.tvAlternateMessage.visibility = View.VISIBLE
        } else {
            Log.e(TAG, "updateTypeList isNullOrEmpty true")
            binding.questionRecyclerView.visibility = View.VISIBLE
            binding.tvAlternateMessage.visibility = View.GONE
        }
    }

    /**
     * Called by the adapter after it reorders items, so the debounced handler numbers questions in
     * the order shown on screen.
     */
    override fun updateMainList(questions: MutableList<Question>) {
        this.listOfQuestions = questions
    }

    /**
     * Asks for confirmation before deleting. A missing question id or form id is sent as -1.
     */
    override fun showDeleteFormQuestionDialog(question: Question) {
        val alertDialog = android.app.AlertDialog.Builder(this)
            .setTitle(getString(R.string.alert))
            ?.setMessage(getString(R.string.are_you_sure_delete_question))
            ?.setPositiveButton(R.string.ok) { dialog, _ ->
                if(!::viewModel.isInitialized){
                    viewModel = ViewModelProvider(this@AddEditCustomFormActivity)[CustomFormsViewModel::class.java]
                }
                viewModel.deleteFormQuestion(
                    questionId = question.questionID ?: -1,
                    formId = customForm?.formId ?: -1
                )
                dialog.dismiss()
            }
            ?.setNegativeButton(R.string.cancel) { dialog, _ ->
                adapter?.notifyDataSetChanged()
                dialog.dismiss()
            }
        alertDialog?.create()?.show()
    }

    //region Observers implementations

    private fun updateTypeList(list: List<AnswerType>) {
        // Logs the answer types only; the real storage happens in the caller.
        Log.i(TAG, "Answer types : $list")
        listOfAnswerTypes = list
    }

    /**
     * After a question is created, the form is reloaded in "edit" mode using the form id returned
     * by the server, or -1 if absent.
     */
    private fun showQuestionFormMessage(form: QuestionForm) {
        Utils.showSnackbar(this, getString(R.string.question_created_successfully))
        viewModel.getCustomFormById(form.formId ?: -1, "edit")
    }

    /**
     * Stores fresh options. If the question dialog is open, only its category spinner is rebuilt,
     * so a newly created or changed category appears without reopening the dialog.
     */
    private fun loadQuestionOptionsData(options: QuestionOptions) {
        questionOptions = options
        listOfAnswerTypes = questionOptions.answerType?: listOf()
        updateTypeList(listOfAnswerTypes)
        if (addQuestionDialog != null){
            if (addQuestionDialog!!.isShowing){
                setUpQuestionCategorySpinner(null)
            }
        }
    }


    //endregion

    //region Alert dialog creation

    private fun getDataFromPreviousActivity() {
        // Extras are read under the keys "user", "custom_form", "clientId" and "is_client". A
        // missing "is_client" counts as trainer mode.
        user = intent.getParcelableExtra("user")
        customForm = intent.getParcelableExtra("custom_form")
        clientId = "${intent.getStringExtra("clientId")}"
        isClient = intent.getBooleanExtra("is_client", false)
        // Clients cannot add questions, so the add button is hidden for them.
        if (isClient) {
            binding.fabAddNewQuestion.visibility = View.GONE
        }
        binding.tvInfoText.text = getString(R.string.data_is_automatically_saved_short)
        Log.i(TAG, "Custom form  : " + customForm)
    }

    // region Handles question options data; creates the dialog

    private fun showDialogForAddQuestion(question: Question?) {
        val layoutInflater = LayoutInflater.from(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_add_question, null)
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setView(dialogView)
        // Views are bound before the dialog is created because the listener setup below uses those
        // same fields.
        initQuestionDialogView(dialogView, question != null)
        addQuestionDialog = alertDialog.create()
        addQuestionDialog?.show()
        // Listeners are attached after show(). loadQuestionOptionsData uses isShowing on this
        // dialog to decide whether to rebuild the category spinner.
        setAddQuestionDialogListeners(addQuestionDialog!!, question)
    }

    private fun initQuestionDialogView(dialogView: View, isEdit: Boolean) {
        answerTypeSpinner = dialogView.findViewById<View>(R.id.questionTypeSpinner) as Spinner2
        categoryNameSpinner = dialogView.findViewById<View>(R.id.questionCategory) as Spinner2
        additionalAnswerTypeSpinner = dialogView.findViewById<View>(R.id.additionalAnswerSpinner) as Spinner2
        questionEditText = dialogView.findViewById<View>(R.id.questionMaterialEditText) as MaterialEditText
        placeholderMaterialEditText = dialogView.findViewById<View>(R.id.placeholderMaterialEditText) as MaterialEditText
        secondPlaceHolderEditText =
            dialogView.findViewById<View>(R.id.additionalPlaceholderMaterialEditText) as MaterialEditText
        addQuestionBtn = dialogView.findViewById<View>(R.id.addQuestionButton) as Button
        cancelBtn = dialogView.findViewById<View>(R.id.cancelQuestionButton) as Button
        additionalAnswerTextView = dialogView.findViewById<View>(R.id.additionalAnswerTextView) as TextView
        deleteCategoryButton = dialogView.findViewById<View>(R.id.btnDeleteCategory) as Button
        createCategoryButton = dialogView.findViewById<View>(R.id.btnCreateCategory) as Button
        questionTitleTextView = dialogView.findViewById<View>(R.id.questionTitleTextView) as TextView
        if (isEdit) {
            questionTitleTextView.text = getString(R.string.edit_question)
            addQuestionBtn.text = getString(R.string.done)
        }
    }

    /**
     * Spinner and watcher setup runs first so the fields hold the prefilled values. The button
     * action is then picked by mode: update for an existing question, create otherwise.
     */
    private fun setAddQuestionDialogListeners(alertDialog: androidx.appcompat.app.AlertDialog, question: Question?) {
        setUpAnswerTypeSpinner(question)
        setUpQuestionCategorySpinner(question)
        setUpQuestionEditTextListeners(question)
        setUpPlaceHolderEditTextListeners()
        setUpAdditionalPlaceHolderEditTextListeners()
        setUpCategoryButtonsListeners()
        Log.i(TAG, "Custom form question String  : " + this.question)
        Log.i(TAG, "Custom form id   : " + (customForm?.formId ?: -1))
        cancelBtn.setOnClickListener {
            alertDialog.dismiss()
        }
        if(question != null) {
            // An update keeps the question's own id and number, and sends the dialog's current
            // category, answer types and placeholders.
            addQuestionBtn.setOnClickListener {
                // The dialog closes only when validation passes; otherwise it stays open behind
                // the snackbar.
                if (validateData()) {
                    viewModel.updateFormQuestion(
                        questionId = question.questionID ?: -1,
                        question = this.question,
                        questionNumber = question.questionNumber,
                        formId = customForm?.formId ?: -1,
                        categoryId = categoryNameId,
                        answerTypeId = answerTypeId,
                        placeholderText = placeHolderText,
                        secondAnswerTypeId = secondAnswerTypeId,
                        secondPlaceholderText = secondPlaceHolderText,
                    )
                    alertDialog.dismiss()
                }
            }
        } else {
            // Create mode sends no question number; only the form id and the dialog's current
            // choices are sent.
            addQuestionBtn.setOnClickListener {
                if (validateData()) {
                    viewModel.createFormQuestion(
                        question = this.question,
                        formId = customForm?.formId ?: -1,
                        categoryId = categoryNameId,
                        answerTypeId = answerTypeId,
                        placeholderText = placeHolderText,
                        secondAnswerTypeId = secondAnswerTypeId,
                        secondPlaceholderText = secondPlaceHolderText
                    )
                    alertDialog.dismiss()
                }
            }
        }
    }

    // region Handles Create category alert box alert dialog creation

    private fun showDialogCreateCategory() {

        // A new category dialog is inflated each time, and its views are rebound before the
        // listeners are attached.
        val layoutInflater = LayoutInflater.from(this)
        val layoutCategory = layoutInflater.inflate(R.layout.dialog_add_category, null)
        initShowDialogCreateCategoryDialogView(layoutCategory)
        val addCategoryDialog = AlertDialog.Builder(this)
        addCategoryDialog.setView(layoutCategory)
        val alertDialog1 = addCategoryDialog.create()
        alertDialog1.show()
        setCreateCategoryDialogListeners(alertDialog1)

    }

    private fun initShowDialogCreateCategoryDialogView(layoutCategory: View) {
        categoryMaterialEditText = layoutCategory.findViewById<View>(R.id.categoryMaterialEditText) as MaterialEditText
        cancelCategoryButton = layoutCategory.findViewById<View>(R.id.cancelCategoryButton) as Button
        doneCategoryButton = layoutCategory.findViewById<View>(R.id.doneCategoryButton) as Button
    }

    private fun setCreateCategoryDialogListeners(alertDialog: androidx.appcompat.app.AlertDialog) {

        cancelCategoryButton.setOnClickListener {
            alertDialog.dismiss()
        }
        // The typed name is sent as-is. The categoryCreated observer then refetches options, which
        // refreshes the open question dialog's category spinner.
        doneCategoryButton.setOnClickListener {
            viewModel.createFormCategory(categoryMaterialEditText.text.toString())
            alertDialog.dismiss()
        }
    }

    /**
     * Checks run in order: question text, then category, then answer type. Only the first failure
     * is reported. The not_selected placeholder rows fail because their text equals the
     * not_selected string. Placeholder texts and the additional answer type are not checked.
     */
    private fun validateData(): Boolean {
        if (question.isEmpty()) {
            Utils.showSnackbar(this, getString(R.string.question_required))
            return false
        } else if (categoryName.isEmpty() || categoryName == resources.getString(R.string.not_selected)) {
            Utils.showSnackbar(this, getString(R.string.category_name_required))
            return false
        } else if (answerType.isEmpty() || answerType == resources.getString(R.string.not_selected)) {
            Utils.showSnackbar(this, getString(R.string.answer_type_required))
            return false
        }
        return true
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity reaches STARTED. Options are refetched only when the result is RESULT_OK
     * and the "category_changed" extra is true.
     */
    private var categoryResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (it?.data?.getBooleanExtra("category_changed", false) == true) viewModel.getQuestionOptions()
            }
        }

    private fun setUpCategoryButtonsListeners() {
        // Opens the category management screen with the current user and form. Its result comes
        // back through categoryResultLauncher.
        deleteCategoryButton.setOnClickListener {
            val intent = Intent(this, CustomFormCategoryActivity::class.java)
            intent.putExtra("user", user)
            intent.putExtra("custom_form", customForm)
            categoryResultLauncher.launch(intent)
        }
        createCategoryButton.setOnClickListener {
            showDialogCreateCategory()
        }
    }

    /**
     * The watcher is added before setText, so prefilling also writes this.question. In create
     * mode, setText(null) shows empty text and resets the field to "".
     */
    private fun setUpQuestionEditTextListeners(question: Question?) {
        questionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                this@AddEditCustomFormActivity.question = text.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        questionEditText.setText(question?.question)
        Log.i(TAG, "Custom form question  : " + this@AddEditCustomFormActivity.question)
    }

    /**
     * No initial text is set here, so placeHolderText keeps whatever value it last held until this
     * field is edited.
     */
    private fun setUpPlaceHolderEditTextListeners() {

        placeholderMaterialEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                placeHolderText = text.toString()

            }

            override fun afterTextChanged(s: Editable?) {}
        })
        Log.i(TAG, "Custom form place holder   : " + placeHolderText)
    }

    /**
     * Same pattern as the main placeholder, but it writes secondPlaceHolderText for the additional
     * answer type.
     */
    private fun setUpAdditionalPlaceHolderEditTextListeners() {

        secondPlaceHolderEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int,
                after: Int
            ) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                secondPlaceHolderText = text.toString()

            }

            override fun afterTextChanged(s: Editable?) {}
        })
        Log.i(TAG, "Custom form second place holder   : " + placeHolderText)
    }

    /**
     * The list always starts with a placeholder category (id -1, not_selected text) at index 0,
     * followed by the option categories in server order.
     */
    private fun setUpQuestionCategorySpinner(question: Question?) {
        val listOfCategories = mutableListOf<Any>()
        listOfCategories.clear()
        listOfCategories.add(
            0,
            QuestionOptionsCategory(
                -1,
                resources.getString(R.string.not_selected),
                "-1"
            )
        )
        questionOptions.categories?.let {
            listOfCategories.addAll(it)
        }
        val categoryAdapter =
            ArrayAdapter(
                this@AddEditCustomFormActivity, android.R.layout.simple_spinner_item,
                listOfCategories
            )
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        categoryNameSpinner?.adapter = categoryAdapter
        // Selects the category whose id equals the edited question's categoryID.
        categoryNameSpinner?.setSelection(
            listOfCategories.indexOf(listOfCategories.find {
                (it as QuestionOptionsCategory).id == question?.categoryID
            }),
        )
        // Every selection writes the category name and id. Selecting the placeholder yields the
        // not_selected text and -1, which validateData rejects.
        categoryNameSpinner!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                val selectedCategory = parent.adapter.getItem(position) as QuestionOptionsCategory
                categoryName = selectedCategory.categoryName.orEmpty()
                categoryNameId = selectedCategory.id

                Log.i(TAG, "Custom form category name  : " + categoryName)
                Log.i(TAG, "Custom form category name id  : " + categoryNameId)



            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
    // region Handles answer type spinner and answer type additional spinner

    private fun setUpAnswerTypeSpinner(question: Question?) {
        // Index 0 is a not_selected placeholder with id -1. Server types are appended after it.
        val listOfAnswers = mutableListOf<Any>()
        listOfAnswers.clear()
        listOfAnswers.add(
            0,
            AnswerType(
                id = -1,
                answerType = resources.getString(R.string.not_selected)
            )
        )
        // This loop changes the shared AnswerType objects in questionOptions in place. Names
        // containing "None" become the text_statement string. Names containing "in", "lbs" or
        // "Hardcoded" are left out of this spinner, and commas get a following space, so "A,B"
        // shows as "A, B".
        questionOptions.answerType?.forEach {
            if(it.answerType?.contains("None") == true){
                it.answerType = getString(R.string.text_statement)
            }
            if(it.answerType?.contains("in") == false &&
                    it.answerType?.contains("lbs") == false &&
                        it.answerType?.contains("Hardcoded") == false) {
            if(it.answerType?.contains(",") == true){
                    it.answerType = it.answerType?.replace(",", ", ")
            }
                listOfAnswers.add(it)
            }
        }


        val answerTypeAdapter =
            ArrayAdapter(
                this@AddEditCustomFormActivity, android.R.layout.simple_spinner_item,
                listOfAnswers
            )
        answerTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        answerTypeSpinner?.adapter = answerTypeAdapter
        // Preselects the type matching the answerTypeId of the edited question's first answer.
        answerTypeSpinner?.setSelection(
            listOfAnswers.lastIndexOf(
                listOfAnswers.find
                { (it as AnswerType).id == question?.answers?.first()?.answerTypeId }
            )
        )
        // Every selection updates answerType and answerTypeId and decides which extra inputs the
        // dialog shows.
        answerTypeSpinner!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
            ) {


                val selectedSpinnerItem = parent.adapter.getItem(position) as AnswerType
                answerType = selectedSpinnerItem.answerType.orEmpty()
                answerTypeId = selectedSpinnerItem.id

                // A type containing "Yes" opens the additional spinner in mode 0 and one
                // containing "Numeric" opens it in mode 1. Any other type hides the spinner and
                // clears secondAnswerTypeId.
                if (answerType.contains("Yes")) {
                    setUpAdditionalAnswerTypeSpinner(0,question)
                    additionalAnswerTypeSpinner?.visibility = View.VISIBLE
                    additionalAnswerTextView.visibility = View.VISIBLE
                } else if (answerType.contains("Numeric")) {
                    setUpAdditionalAnswerTypeSpinner(1,question)
                    additionalAnswerTypeSpinner?.visibility = View.VISIBLE
                    additionalAnswerTextView.visibility = View.VISIBLE
                } else {
                    secondAnswerTypeId = -1
                    additionalAnswerTypeSpinner?.visibility = View.GONE
                    additionalAnswerTextView.visibility = View.GONE
                }

                // The placeholder field appears only for a type named exactly "Textfield".
                if (answerType == "Textfield") {
                    placeholderMaterialEditText.visibility = View.VISIBLE
                } else {
                    placeholderMaterialEditText.visibility = View.GONE
                }
                Log.i(TAG, "Custom form answer type  : " + answerType + "}")
                Log.i(TAG, "Custom form answer type id  : " + answerTypeId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Mode 0 lists every type whose name contains none of "Yes", "None", "Hardcoded", "in" or
     * "lbs". Mode 1 lists only types whose name contains "in" or "lbs", and it spaces commas in
     * every type it visits. Both lists start with the not_selected placeholder (id -1).
     */
    private fun setUpAdditionalAnswerTypeSpinner(type: Int, question: Question?) {
        val listOfAdditionalAnswers = mutableListOf<Any>()
        listOfAdditionalAnswers.add(
            0,
            AnswerType(
                id = -1,
                answerType = resources.getString(R.string.not_selected)
            )
        )
        when (type) {
            0 -> {
                questionOptions.answerType?.forEach {
                    if (
                                it.answerType?.contains("Yes") == false &&
                                        it.answerType?.contains("None") == false &&
                                        it.answerType?.contains("Hardcoded") == false &&
                                        it.answerType?.contains("in") == false &&
                                        it.answerType?.contains("lbs") == false
                    ) {
                        listOfAdditionalAnswers.add(it)
                    }
                }
            }
            1 -> {
                questionOptions.answerType?.forEach {
                    if (it.answerType?.contains("in") == true) {
                        listOfAdditionalAnswers.add(it)
                    } else if (it.answerType?.contains("lbs") == true) {
                        listOfAdditionalAnswers.add(it)
                    }
                    if(it.answerType?.contains(",") == true){
                        it.answerType= it.answerType?.replace(",", ", ")
                    }

                }
            }

        }

        val answerAdditionalTypeAdapter =
            ArrayAdapter(
                this@AddEditCustomFormActivity, android.R.layout.simple_spinner_item,
                listOfAdditionalAnswers
            )
        answerAdditionalTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        additionalAnswerTypeSpinner?.adapter = answerAdditionalTypeAdapter
        // A preselection is made only when the edited question has at least two answers. The
        // second answer's type is then matched in this list.
        if ((question?.answers?.size?:0) > 1) {
            val lastIndexOf = listOfAdditionalAnswers.lastIndexOf(
                listOfAdditionalAnswers.find
                { (it as AnswerType).id == question?.answers?.get(1)?.answerTypeId }
            )
            additionalAnswerTypeSpinner?.setSelection(lastIndexOf)
        }

        additionalAnswerTypeSpinner!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
            ) {


                // Choosing the placeholder sets secondAnswerTypeId to -1. The second placeholder
                // field shows only for a type named exactly "Textfield".
                val selectedSpinnerItem = parent.adapter.getItem(position) as AnswerType
                val additionalAnswerText: String = selectedSpinnerItem.answerType.orEmpty()
                secondAnswerTypeId = selectedSpinnerItem.id

                // required placeholder text box for additional answer type
                if (additionalAnswerText == "Textfield") {
                    secondPlaceHolderEditText.visibility = View.VISIBLE
                } else {
                    secondPlaceHolderEditText.visibility = View.GONE
                }
                Log.i(TAG, "Custom form second answer type id  : " + secondAnswerTypeId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    //endregion

    //endregion

    //endregion

    override fun onBackPressed() {
        // Clears focus in the adapter before leaving the screen.
        adapter?.clearFocus()
        super.onBackPressed()
    }

    /**
     * Option 0 is the camera and any other option the gallery. If camera permission is denied,
     * this branch only requests the permission and does not open the camera.
     */
    private fun picSelectionDialog(context: Context) {
        val options = arrayOf(context.getString(R.string.camera), context.getString(R.string.gallery))

        val builder =
            android.app.AlertDialog.Builder(context)
        builder.setTitle(context.resources.getString(R.string.select_from))
        builder.setItems(options) { _, which ->
            if (which == 0) { // camera

                if (ContextCompat.checkSelfPermission(
                        this@AddEditCustomFormActivity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_DENIED
                ) {

                    ActivityCompat.requestPermissions(this@AddEditCustomFormActivity, arrayOf(Manifest.permission.CAMERA), Constants.REQUEST_CODE_CAMERA_PERMISSION)

                } else {

                    EasyImage.openCamera(this@AddEditCustomFormActivity, 7459)

                }
            } else { // full-gallery

                EasyImage.openGallery(this@AddEditCustomFormActivity, 7458)

            }
        }

        builder.create().show()
    }

    /**
     * EasyImage reads the result and calls back with the picked file. Other result codes are
     * passed to super first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object :   DefaultCallback() {
            override fun onImagePicked(imageFile: File, source: EasyImage.ImageSource, type: Int){

                // If decoding fails, signatureBitmap is null. compress is then skipped through the
                // safe call, and the adapter still receives the null bitmap with an empty stream.
                signatureBitmap = BitmapFactory.decodeFile(imageFile.path)
                val byteArrayOutputStream = ByteArrayOutputStream()
                // The MIME type is guessed from the file name alone. The first three entries of
                // DownscaleImage.imageTypes pick PNG, JPEG and WebP compression at quality 100. A
                // type matching none of them leaves the adapter untouched.
                val type = URLConnection.guessContentTypeFromName(imageFile.getName())
                if (type == DownscaleImage.imageTypes[0].second){
                    signatureBitmap?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    adapter?.setSignatureBitmap(signatureBitmap, byteArrayOutputStream, signatureCategory, signaturePosition)
                } else if(type == DownscaleImage.imageTypes[1].second){
                    signatureBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                    adapter?.setSignatureBitmap(signatureBitmap, byteArrayOutputStream, signatureCategory, signaturePosition)
                } else if(type == DownscaleImage.imageTypes[2].second){
                    // WEBP_LOSSLESS exists only from API 30 (R); older devices fall back to the
                    // plain WEBP format.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        signatureBitmap?.compress(
                            Bitmap.CompressFormat.WEBP_LOSSLESS,
                            100,
                            byteArrayOutputStream
                        )
                        adapter?.setSignatureBitmap(signatureBitmap, byteArrayOutputStream, signatureCategory, signaturePosition)
                    } else {
                        // on older versions
                        signatureBitmap?.compress(Bitmap.CompressFormat.WEBP, 100, byteArrayOutputStream)
                    }
                    adapter?.setSignatureBitmap(signatureBitmap, byteArrayOutputStream, signatureCategory, signaturePosition)
                }



            }

            // Picker failures only show a snackbar and are logged; the stored category and
            // position are kept.
            override fun onImagePickerError(e: Exception, source: EasyImage.ImageSource, type: Int) {
                Utils.showSnackbar(this@AddEditCustomFormActivity, getString(R.string.error_picking_image))
                Log.e("app", "Error is :" + e)

            }

            // A canceled camera capture can leave an empty photo file, so the last
            // taken-but-canceled photo is deleted.
            override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
                super.onCanceled(source, type)
                if (source == EasyImage.ImageSource.CAMERA) {
                    val photoFile = EasyImage.lastlyTakenButCanceledPhoto(this@AddEditCustomFormActivity)
                    photoFile?.delete()
                }
            }
        })
    }

}
