/*
 * Backs the custom-form screens by sending form, question, category, answer and client-assignment
 * requests through CustomFormsRepository and UploadsRepository, then publishing results and UI
 * events as LiveData. Most network methods follow one path: guard on checkReady(), run the Rx
 * Single on the io scheduler, deliver on the main thread, add the Disposable to the inherited
 * disposable container, raise and lower the loading count, and accept a response only when its
 * success field equals the string "1". Mutations do not patch local state. On success they refetch
 * through getAllCustomForms, getQuestionOptions or getCustomFormById, so shown lists always come
 * back from the server. Several private fields are written by more than one method, notably _form
 * and _forms, so whichever call finishes last decides what observers see. The Boolean fields work
 * as one-shot signals that the screen resets through the setters or clearViewModelValues.
 */
package com.evberio.fitsw.viewmodel.app

import android.app.Application
import android.webkit.MimeTypeMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evberio.fitsw.R
import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.SignedUrlData
import com.evberio.fitsw.model.custom_forms.AssigningClients
import com.evberio.fitsw.model.custom_forms.ClientObject
import com.evberio.fitsw.model.custom_forms.CompleteStatus
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.model.custom_forms.QuestionFormCategory
import com.evberio.fitsw.model.custom_forms.QuestionOptions
import com.evberio.fitsw.model.custom_forms.QuestionOptionsCategory
import com.evberio.fitsw.model.custom_forms.QuestionOrganizationList
import com.evberio.fitsw.model.custom_forms.QuestionOrganizationObject
import com.evberio.fitsw.model.custom_forms.RemovedQuestion
import com.evberio.fitsw.model.custom_forms.UpdatedAnswerObject
import com.evberio.fitsw.model.customforms.QuestionForm
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.ApiResponseCustomForm
import com.evberio.fitsw.network.repository.CustomFormsRepository
import com.evberio.fitsw.network.repository.UploadsRepository
import com.evberio.fitsw.utils.Utils.showSnackbar
import com.evberio.fitsw.utils.Utils.showSnackbarShort
import com.evberio.fitsw.viewmodel.BaseViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * Takes the Application so the callbacks can resolve string resources with getApplication() and
 * hand it to the snackbar helpers. The fields user, disposable and checkReady, and the loading
 * counters, come from BaseViewModel.
 */
class CustomFormsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Both repositories are referenced by name with no constructor call, so every instance of this
     * ViewModel shares the same repository object.
     */
    private val repository = CustomFormsRepository
    private val uploadsRepository = UploadsRepository
    /**
     * Starts as an empty list, so observers get an empty list rather than null before the first
     * load. Three fetchers write it: all forms, assigned forms and a client's forms.
     */
    private val _forms = MutableLiveData<List<CustomForm>>(emptyList())
    val forms: LiveData<List<CustomForm>> = _forms

    /**
     * The form the current dialog or editor works on. createForm and copyForm write it from the
     * server, and the show and open helpers write it from a tapped item.
     */
    private val _form = MutableLiveData<CustomForm>()
    val form: LiveData<CustomForm> = _form

    /**
     * Written by both getQuestions_2 and getQuestionOptions from the same request.
     */
    private val _questionsOptions = MutableLiveData<QuestionOptions>()
    val questionsOptions: LiveData<QuestionOptions> = _questionsOptions

    /**
     * Filled only by getQuestionOptions, from the categories field of the options response.
     */
    private val _categoryList = MutableLiveData<List<QuestionOptionsCategory>>(emptyList())
    val categoryList: LiveData<List<QuestionOptionsCategory>> = _categoryList

    /**
     * Result of createFormQuestion. No other method writes it.
     */
    private val _questionsForm = MutableLiveData<QuestionForm>()
    val questionsForm: LiveData<QuestionForm> = _questionsForm

    private val _question = MutableLiveData<Question>()
    val question: LiveData<Question> = _question

    /**
     * The first value holds the form's questions. The second holds the complete_status field from
     * the same response, which updateFormComplete changes on the server.
     */
    private val _questions = MutableLiveData<Pair<List<Question>, Int>>()
    val questions: LiveData<Pair<List<Question>, Int>> = _questions

    private val _isComplete = MutableLiveData<Int>()
    val isComplete: LiveData<Int> = _isComplete

    /**
     * Set by showDeleteDialog before the dialog flag, so the dialog can read which form to delete.
     */
    private val _formId = MutableLiveData<Int>()
    val formId: LiveData<Int> = _formId

    /**
     * Turns true only after a successful createForm. Only clearViewModelValues turns it back to
     * false.
     */
    private val _formCreated = MutableLiveData<Boolean>(false)
    val formCreated: LiveData<Boolean> = _formCreated

    private val _deleteFormDialogClicked = MutableLiveData<Boolean>(false)
    val deleteFormDialogClicked: LiveData<Boolean> = _deleteFormDialogClicked

    /**
     * Raised by openEditForm and cleared by clearViewModelValues.
     */
    private val _creteEditFormDialogClicked = MutableLiveData<Boolean>(false)
    val creteEditFormDialogClicked: LiveData<Boolean> = _creteEditFormDialogClicked

    /**
     * Raised after a successful single delete. No method in this class resets it.
     */
    private val _formDeleted = MutableLiveData<Boolean>(false)
    val formDeleted: LiveData<Boolean> = _formDeleted

    /**
     * Raised after a successful delete-all. This class never sets it back to false.
     */
    private val _allFormsDeleted = MutableLiveData<Boolean>(false)
    val allFormsDeleted: LiveData<Boolean> = _allFormsDeleted

    private val _updateFormTitleDialogClicked = MutableLiveData<Boolean>(false)
    val updateFormTitleDialogClicked: LiveData<Boolean> = _updateFormTitleDialogClicked

    private val _duplicateFormDialogClicked = MutableLiveData<Boolean>(false)
    val duplicateFormDialogClicked: LiveData<Boolean> = _duplicateFormDialogClicked

    /**
     * Holds the user id passed to setRemoveSingleClicked. It has no initial value, so observers
     * see nothing until the first call.
     */
    private val _removeSingleClicked = MutableLiveData<Int>()
    val removeSingleClicked: LiveData<Int> = _removeSingleClicked

    private val _formTitleUpdated = MutableLiveData<Boolean>(false)
    val formTitleUpdated: LiveData<Boolean> = _formTitleUpdated

    /**
     * The public name drops the word "show". showAssignDialog sets it to true and
     * setShowAssignDialogFalse clears it.
     */
    private val _showAssignDialogClicked = MutableLiveData<Boolean>(false)
    val assignDialogClicked: LiveData<Boolean> = _showAssignDialogClicked

    /**
     * Carries the question the user chose to edit. Each call replaces the previous one.
     */
    private val _editQuestionClicked = MutableLiveData<Question>()
    val editQuestionClicked: LiveData<Question> = _editQuestionClicked

    /**
     * Receives the unassignedClients part of the getClients response when getClients is called
     * with isAssigning true.
     */
    private val _assigningClients = MutableLiveData<ArrayList<ClientObject>>()
    val assigningClients: LiveData<ArrayList<ClientObject>> = _assigningClients

    /**
     * Has no initial value, so it stays null until setSelectedClientListValue stores a list. Until
     * then setSelectedClientListItem does nothing.
     */
    private val _selectedClientsList = MutableLiveData<ArrayList<ClientObject>>()
    val selectedClientsList: LiveData<ArrayList<ClientObject>> = _selectedClientsList


    /**
     * Receives the assignedClients part of the getClients response when isAssigning is false.
     */
    private val _assignedClientsList = MutableLiveData<ArrayList<ClientObject>>()
    val assignedClientsList: LiveData<ArrayList<ClientObject>> = _assignedClientsList

    /**
     * Set by both the single and the multiple assign calls. It stays true until
     * setClientSuccessValue(false).
     */
    private val _clientsAssignedSuccess = MutableLiveData<Boolean>(false)
    val clientsAssignedSuccess: LiveData<Boolean> = _clientsAssignedSuccess

    /**
     * Set by both the single and the multiple removal calls. It stays true until
     * setAssignedClientsRemovedValue(false).
     */
    private val _assignedClientsRemoved = MutableLiveData<Boolean>(false)
    val assignedClientsRemoved: LiveData<Boolean> = _assignedClientsRemoved

    /**
     * Starts at 0 and then holds the category id of the last delete click, set by
     * deleteSingleCategoryClicked.
     */
    private val _deleteCategoryClicked = MutableLiveData<Int>(0)
    val deleteCategoryClicked: LiveData<Int> = _deleteCategoryClicked

    /**
     * Raised after createFormCategory succeeds. The screen clears it through
     * setCategoryCreated(false).
     */
    private val _categoryCreated = MutableLiveData<Boolean>(false)
    val categoryCreated: LiveData<Boolean> = _categoryCreated

    /**
     * Null means no request is pending. Otherwise it holds the pair of ints passed to
     * setUploadVideoClicked.
     */
    private val _uploadVideoClicked = MutableLiveData<Pair<Int, Int>?>(null)
    val uploadVideoClicked: LiveData<Pair<Int, Int>?> = _uploadVideoClicked

    /**
     * Loads every form of the current user into _forms. A response whose success is not "1", or
     * whose data is null, keeps the previous list and only lowers the loading count. Delete, title
     * update and copy all call this after they succeed.
     */
    fun getAllCustomForms(){
        if (checkReady()) {
            repository.getAllCustomForms(user).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object :
                    SingleObserver<ApiResponse<List<CustomForm>>> {
                    // Storing the Disposable and raising the loading count here pairs with exactly
                    // one decrement in either onSuccess or onError. The count therefore returns to
                    // its starting value whichever way the Single ends.
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<List<CustomForm>>) {
                        if (value.success == "1" && value.data != null) {
                            _forms.value = value.data
                        }
                        // The list is published before the count drops, and both happen on the
                        // main thread. An observer of loading therefore never sees loading end
                        // while the old list is still shown.
                        decrementLoading()
                    }

                    // On failure _forms keeps its previous list, and the user only gets a short
                    // generic snackbar.
                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Writes the same _forms as getAllCustomForms. A screen observing forms shows whichever of the
     * two requests completed last.
     */
    fun getAllAssignedForms(){
        // Unlike the mutating methods, the three list fetchers show nothing when checkReady() is
        // false. They simply skip the request.
        if (checkReady()) {
            repository.getAllAssignedForms(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<List<CustomForm>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<List<CustomForm>>) {
                        if (value.success == "1" && value.data != null) {
                            _forms.value = value.data
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * The client id travels as a String and goes to the repository unchanged. The result again
     * replaces the shared _forms list.
     */
    fun getAllFormsForClient(clientId: String){
        if (checkReady()) {
            repository.getAllFormsForClient(user, clientId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<List<CustomForm>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<List<CustomForm>>) {
                        if (value.success == "1" && value.data != null) {
                            _forms.value = value.data
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                            showSnackbarShort(
                                getApplication(),
                                getApplication<Application>().getString(R.string.something_went_wrong)
                            )
                    }
                })
        }
    }

    /**
     * Creates a form with the given title. On success it publishes the new form and then raises
     * _formCreated.
     */
    fun createForm(formTitle: String){
        if (checkReady()) {
            repository.createForm(user, formTitle).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object :
                    SingleObserver<ApiResponse<CustomForm>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<CustomForm>) {
                        if (value.success == "1" && value.data != null) {
                            // _form is set before the flag. An observer that reacts to formCreated
                            // can therefore read form.value and get the newly created form.
                            _form.value = value.data
                            _formCreated.value = true
                        }
                        decrementLoading()
                    }

                    // On failure _formCreated stays false, so observers waiting for the flag are
                    // not triggered.
                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.error_creating_form)
                        )
                    }
                })
        }
    }

    /**
     * The id is stored before the flag is raised. When the dialog opens in response to the flag,
     * formId already holds the form to delete.
     */
    fun showDeleteDialog(formId: Int){
        _formId.value = formId
        _deleteFormDialogClicked.value = true
    }

    /**
     * Stores the form first so the title dialog, opened through the flag, can prefill from
     * form.value.
     */
    fun showUpdateTitleDialog(form: CustomForm){
        _form.value = form
        setUpdateFormDialogClicked(true)
    }


    /**
     * Same pattern as the title dialog: store the form, then raise the duplicate flag. copyForm
     * later overwrites _form with the copy the server returns.
     */
    fun showDuplicateFormDialog(form: CustomForm){
        _form.value = form
        setDuplicateFormDialogClicked(true)
    }

    fun setDuplicateFormDialogClicked(clicked: Boolean){
        _duplicateFormDialogClicked.value = clicked
    }

    /**
     * The form to edit is stored in _form, and the create/edit flag tells the screen to open the
     * editor.
     */
    fun openEditForm(form: CustomForm){
        _form.value = form
        _creteEditFormDialogClicked.value = true
    }

    /**
     * Resets four flags: create/edit, created, title dialog and delete dialog. formDeleted,
     * allFormsDeleted, formTitleUpdated, the duplicate flag and the assign flag are not touched
     * here and keep their values.
     */
    fun clearViewModelValues(){
        _creteEditFormDialogClicked.value = false
        _formCreated.value = false
        _updateFormTitleDialogClicked.value = false
        _deleteFormDialogClicked.value = false
    }

    fun setUpdateFormDialogClicked(clicked: Boolean){
        _updateFormTitleDialogClicked.value = clicked
    }

    fun hideDeleteFormDialog(){
        _deleteFormDialogClicked.value = false
    }

    fun showAssignDialog(form: CustomForm){
        _form.value = form
        _showAssignDialogClicked.value = true
    }

    fun setShowAssignDialogFalse(){
        _showAssignDialogClicked.value = false
    }

    /**
     * Deletes one form. On success it raises formDeleted and reloads the list. A success response
     * still needs non-null data to count.
     */
    fun deleteCustomForm(formId: Int){
        if (checkReady()) {
            repository.deleteForm(user, formId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<CustomForm>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<CustomForm>) {
                        if (value.success == "1" && value.data != null) {
                            _formDeleted.value = true
                            // The refresh subscribes at once and raises the loading count from 1
                            // to 2. The decrement below brings it back to 1, so loading stays
                            // shown until the refreshed list arrives.
                            getAllCustomForms()
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.error_deleting_form)
                        )
                    }
                })
        } else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Deletes all of the user's forms. The response data is a String and is not inspected, so
     * success "1" alone raises allFormsDeleted and triggers the reload.
     */
    fun deleteAllForms(){
        if (checkReady()) {
            repository.deleteAllForms(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<String>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<String>) {
                        if (value.success == "1") {
                            _allFormsDeleted.value = true
                            getAllCustomForms()
                        }
                        decrementLoading()
                    }

                    // On failure it uses the same error string as the single delete.
                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.error_deleting_form)
                        )
                    }
                })
        } else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Renames a form. On success it raises formTitleUpdated and reloads the list, so the new title
     * comes from the server rather than from a local edit.
     */
    fun updateCustomFormTitle(formId: Int, formTitle: String) {
        if (checkReady()) {
            repository.updateFormTitle(user, formId, formTitle).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(object :
                    SingleObserver<ApiResponse<CustomForm>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<CustomForm>) {
                        if (value.success == "1" && value.data != null) {
                            _formTitleUpdated.value = true
                            getAllCustomForms()
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.error_updating_form_title)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Sends the same request as getQuestionOptions but publishes only _questionsOptions.
     * _categoryList keeps its previous value.
     */
    fun getQuestions_2(){
        if (checkReady()) {
            repository.getQuestionOptions(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<QuestionOptions>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<QuestionOptions>) {
                        if (value.success == "1" && value.data != null) {
                            _questionsOptions.value = value.data
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Loads the question options. It publishes both the whole object and its categories.
     * createFormCategory and removeFormCategory call this to refresh the category list after a
     * change.
     */
    fun getQuestionOptions(){
        if (checkReady()) {
            repository.getQuestionOptions(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<QuestionOptions>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<QuestionOptions>) {
                        if (value.success == "1" && value.data != null) {
                            _questionsOptions.value = value.data
                            // The categories come out of the same response as the options object,
                            // so the two LiveData values always come from one server reply.
                            _categoryList.value = value.data.categories
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Loads a form's questions along with a completion status. Callers in this class pass the
     * literal "edit" as clientId when refreshing the editor, and a client's id as text when
     * refreshing that client's answers.
     */
    fun getCustomFormById(formId: Int, clientId: String){
        if (checkReady()) {
            repository.getCustomFormById(user, formId, clientId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponseCustomForm<List<Question>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponseCustomForm<List<Question>>) {
                        if (value.success == "1" && value.data != null) {
                            // toMutableList builds a new list, so the published list is a separate
                            // instance from the response's data. complete_status rides along as
                            // the second value of the pair.
                            _questions.value = Pair(value.data.toMutableList(),value.complete_status)
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Forwards every argument in the same order, with user first. The created question appears
     * only in questionsForm, because this method does not refetch the form.
     */
    fun createFormQuestion(question: String, formId: Int, categoryId: Int, answerTypeId: Int, placeholderText: String,
                           secondAnswerTypeId: Int, secondPlaceholderText: String){
        if (checkReady()) {
            repository.createFormQuestion(user, question, formId, categoryId, answerTypeId, placeholderText ,secondAnswerTypeId, secondPlaceholderText).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<QuestionForm>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<QuestionForm>) {
                        if (value.success == "1" && value.data != null) {
                            _questionsForm.value = value.data
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Updates an existing question. Success is judged by the flag alone, with no check on data. It
     * then reloads the form in "edit" mode so the question list shows the change.
     */
    fun updateFormQuestion(questionId: Int, question: String, questionNumber: Int, formId: Int, categoryId: Int, answerTypeId: Int, placeholderText: String,
                           secondAnswerTypeId: Int, secondPlaceholderText: String){
        if (checkReady()) {
            repository.updateFormQuestion(user, questionId, question, questionNumber, formId, categoryId, answerTypeId, placeholderText ,secondAnswerTypeId, secondPlaceholderText).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<QuestionForm>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<QuestionForm>) {
                        if (value.success == "1") {
                            // The reload subscribes before the decrement below, so the loading
                            // count goes 1 → 2 → 1 and stays raised until the questions arrive.
                            getCustomFormById(formId, "edit")
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Saves one answer. It never raises or lowers the loading count, so answering shows no loader.
     * The reply is ignored, and only a failure reaches the user as a snackbar. uploadSignature
     * calls it with the uploaded file's URL as the answer.
     */
    fun answerFormQuestion(questionType: String, answer: String, answerFieldId: Int, answerId: Int?, clientId: String) {
        if (checkReady()) {
            repository.answerFormQuestion(user,clientId, questionType,answer,answerFieldId, answerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<UpdatedAnswerObject>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }

                    // Success deliberately publishes nothing. The shown answers are not refreshed
                    // from this reply.
                    override fun onSuccess(t: ApiResponse<UpdatedAnswerObject>) {
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Copies a form under a new title. On success the copy replaces _form, and the list is
     * reloaded so it appears with the other forms.
     */
    fun copyForm(formId: Int, formTitle: String){
        if (checkReady()) {
            repository.copyForm(user, formId, formTitle).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<ApiResponse<CustomForm>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<CustomForm>) {
                        if (value.success == "1" && value.data != null) {
                            _form.value = value.data
                            getAllCustomForms()
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Assigns one form to one client. Unlike most callbacks here, it lowers the loading count
     * before checking the result.
     */
    fun addFormToClient(clientId: String, formId: Int){
        if (checkReady()) {
            repository.addFormToClient(user, clientId, formId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<Any>) {
                        decrementLoading()
                        if (t.success == "1") {
                            setClientSuccessValue(true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * The repository receives isAll before assignFuture, which is a different order from this
     * method's parameters. clientIds may be null and is passed on unchanged.
     */
    fun addFormToMultipleClients(clientIds: List<String>?, formId: Int, assignFuture: Int, isAll: Boolean){
        if (checkReady()) {
            repository.addFormToMultipleClients(user, clientIds, formId, isAll, assignFuture).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<Any>) {
                        decrementLoading()
                        if (t.success == "1") {
                            setClientSuccessValue(true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Both modes send the same request. isAssigning only picks which half of the response is kept.
     * For example, true stores unassignedClients in assigningClients, and false stores
     * assignedClients in assignedClientsList.
     */
    fun getClients(formId: Int, isAssigning: Boolean){
        if (checkReady()) {
        repository.getClientsForAssigning(user, formId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<AssigningClients>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    incrementLoading()
                }

                override fun onSuccess(t: ApiResponse<AssigningClients>) {
                    decrementLoading()
                    if (t.success == "1" && t.data != null) {
                        if (isAssigning) {
                            _assigningClients.value = t.data.unassignedClients
                        } else {
                            _assignedClientsList.value = t.data.assignedClients
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    decrementLoading()
                    showSnackbarShort(
                        getApplication(),
                        getApplication<Application>().getString(R.string.something_went_wrong)
                    )
                }
            })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Here clientId is an Int, while addFormToClient takes it as a String. Success raises
     * assignedClientsRemoved, the same flag the multiple removal uses.
     */
    fun removeFormFromClient(clientId: Int, formId: Int){
        if (checkReady()) {
            repository.removeFormFromClient(user, clientId, formId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<Any>) {
                        decrementLoading()
                        if (t.success == "1") {
                            setAssignedClientsRemovedValue(true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Same flow as the single removal. clientIds is nullable and is forwarded together with isAll.
     */
    fun removeFormMultipleClients(clientIds: List<String>?, formId: Int, isAll: Boolean){
        if (checkReady()) {
            repository.removeFormMultipleClients(user, clientIds, formId, isAll).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<Any>) {
                        decrementLoading()
                        if (t.success == "1") {
                            setAssignedClientsRemovedValue(true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Creates a question category. On success it refreshes the options so categoryList includes
     * the new entry, raises categoryCreated and shows a confirmation. On a non-"1" reply it shows
     * the server's message instead.
     */
    fun createFormCategory(categoryName: String){
        if (checkReady()) {
            repository.createFormCategory(user, categoryName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<QuestionFormCategory>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<QuestionFormCategory>) {
                        decrementLoading()
                        if (t.success == "1") {
                            getQuestionOptions()
                            setCategoryCreated(true)
                            // This uses showSnackbar, whereas error paths use showSnackbarShort.
                            showSnackbar(
                                getApplication(),
                                getApplication<Application>().getString(R.string.category_created_success)
                            )
                        } else {
                            // The text shown is whatever message the server returned, because no
                            // local string is used for this case.
                            showSnackbar(
                                getApplication(),
                                t.message
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Removes a category and refreshes the options. Unlike creation, it raises no flag, and
     * deleteCategoryClicked keeps the removed id.
     */
    fun removeFormCategory(categoryId: Int){
        if (checkReady()) {
            repository.removeFormCategory(user, categoryId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<QuestionFormCategory>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<QuestionFormCategory>) {
                        decrementLoading()
                        if (t.success == "1") {
                            getQuestionOptions()
                            showSnackbar(
                                getApplication(),
                                getApplication<Application>().getString(R.string.category_removed_success)
                            )
                        } else {
                            showSnackbar(
                                getApplication(),
                                t.message
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Sends the whole reordered question list in one request. The form is reloaded in "edit" mode
     * only when customForm is not null, so a null form means the new order is not fetched back.
     */
    fun editFormOrganization(questionList: ArrayList<QuestionOrganizationObject>, customForm: CustomForm?){
        if (checkReady()) {
            repository.editFormOrganization(user, questionList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<QuestionOrganizationList>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<QuestionOrganizationList>) {
                        decrementLoading()
                        if (t.success == "1") {
                            customForm?.let {
                                getCustomFormById(it.formId, "edit")
                            }
                        } else {
                            showSnackbar(
                                getApplication(),
                                t.message
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Deletes a question. On success it reloads the form's questions in "edit" mode. A non-"1"
     * reply shows the server's message.
     */
    fun deleteFormQuestion(questionId: Int, formId: Int){
        if (checkReady()) {
            repository.deleteFormQuestion(user, questionId, formId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<RemovedQuestion>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<RemovedQuestion>) {
                        decrementLoading()
                        if (t.success == "1") {
                            getCustomFormById(formId, "edit")
                        } else {
                            showSnackbar(
                                getApplication(),
                                t.message
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Changes a client's completion state for a form. On success it refetches that form for the
     * same client so the complete_status in questions updates.
     */
    fun updateFormComplete(clientId: Int, completeStatus: Int, formId: Int, defaultForm: Int){
        if (checkReady()) {
            repository.updateFormComplete(user, clientId, completeStatus, formId, defaultForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<CompleteStatus>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<CompleteStatus>) {
                        decrementLoading()
                        if (t.success == "1") {
                            // The Int id is turned into the String form getCustomFormById expects.
                            // For example, 42 becomes "42", which reloads that client's view
                            // rather than the "edit" view.
                            getCustomFormById(formId, clientId.toString())
                        } else {
                            showSnackbar(
                                getApplication(),
                                t.message
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }else {
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Uploads a signature image file, then saves its URL as the answer through answerFormQuestion.
     * Loading is raised once here and lowered exactly once on every path: success, failure, or
     * checkReady() false.
     */
    fun uploadSignature(
        image: File,
        questionType: String,
        answerFieldId: Int,
        answerId: Int?,
        clientId: String
    ) {
        // The count is raised before checkReady() is tested. That is why the else branch below
        // must lower it too.
        incrementLoading()
        val fileExt = image.extension
        // The MIME type comes from the file's extension. For "sign.jpg", fileExt is "jpg" and the
        // lookup gives a type. If the lookup returns null, the elvis operator turns it into "".
        val extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt) ?: ""
        // Fall back to PNG when nothing could be derived from the file
        val imgExt = if (fileExt == "") "png" else fileExt
        // The two fallbacks are independent. An extension such as "xyz" that the map does not know
        // keeps imgExt "xyz" but sends type "image/png". A name with no extension gets both "png"
        // and "image/png".
        val type = if (extension == "") "image/png" else extension

        if (checkReady()){
            // The file name extension and MIME type computed above go to the upload together with
            // the Boolean false and a listener that continues the flow.
            uploadsRepository.uploadFileToS3(
                user, image, imgExt, type, false,
                object : OnResultListener<SignedUrlData> {
                    override fun onSuccess(result: SignedUrlData) {
                        org.mortbay.log.Log.info("SUCCESS!")
                        // The local file is removed in both callbacks once the upload attempt
                        // ends, so each image is uploaded at most once per call.
                        image.delete()
                        decrementLoading()
                        // Loading is lowered before the answer is saved. answerFormQuestion raises
                        // no loading of its own, so no loader is visible while the answer is
                        // stored.
                        answerFormQuestion(questionType,result.url.toString(),answerFieldId,answerId,clientId)
                    }

                    // A failed upload only cleans up. No snackbar is shown, and no answer is
                    // saved.
                    override fun onFailure() {
                        image.delete()
                        decrementLoading()
                    }

                }
            )
        }else {
            // This balances the increment made before the check. Without it, the loading count
            // would stay raised.
            decrementLoading()
            showSnackbarShort(
                getApplication(),
                getApplication<Application>().getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Adds or removes one client in the selected list. Nothing happens while the list is still
     * null. remove takes out the first element equal to clientObject, and adding the same client
     * twice stores it twice.
     */
    fun setSelectedClientListItem(clientObject: ClientObject, isChecked: Boolean){
        if (isChecked){
            _selectedClientsList.value?.add(clientObject)
            // Mutating the list in place does not notify observers. Assigning the same reference
            // back to value makes LiveData dispatch it again.
            _selectedClientsList.value = _selectedClientsList.value
        }else{
            _selectedClientsList.value?.remove(clientObject)
            _selectedClientsList.value = _selectedClientsList.value
        }
    }

    /**
     * The list reference is stored as given. Later item toggles mutate this same ArrayList, so the
     * caller's list changes as well.
     */
    fun setSelectedClientListValue(assigningClients: ArrayList<ClientObject>){
        _selectedClientsList.value = assigningClients
    }

    fun setAssignedClientsRemovedValue(removed: Boolean){
        _assignedClientsRemoved.value = removed
    }

    /**
     * The id comes from the screen's removal click and is published unchanged for observers to act
     * on.
     */
    fun setRemoveSingleClicked(userId: Int){
        _removeSingleClicked.value = userId
    }

    /**
     * The category id is published so the screen can confirm before calling removeFormCategory.
     */
    fun deleteSingleCategoryClicked(categoryId: Int){
        _deleteCategoryClicked.value = categoryId
    }

    fun setCategoryCreated(created: Boolean){
        _categoryCreated.value = created
    }

    fun setEditQuestionClicked(question: Question){
        _editQuestionClicked.value = question
    }

    /**
     * Passing null clears a pending request. Observers see null as a value, not as a missing one.
     */
    fun setUploadVideoClicked(position: Pair<Int, Int>?) {
        _uploadVideoClicked.value = position
    }

    /**
     * Called with true by both assign methods. The screen passes false to reset the signal after
     * handling it.
     */
    fun setClientSuccessValue(success: Boolean){
        _clientsAssignedSuccess.value = success
    }
}
