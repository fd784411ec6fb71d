/*
 * Backs the program-management screens: it loads, edits and deletes programs, their auto messages,
 * categories, assignments and event links through a single repository instance. Some methods
 * return the repository's Single so the caller can subscribe. The rest subscribe themselves: the
 * work runs on the io scheduler, the result is handled on the main thread, and it is published
 * into private MutableLiveData fields that the UI sees through read-only LiveData. Each
 * self-subscribing method runs only when checkReady() returns true and hands its Disposable to
 * disposable in onSubscribe. Calls that change data on the server usually end by calling a fetch
 * method, such as getFilters, getAssignments or getProgram, so the published state follows the
 * change.
 */
package com.evberio.fitsw.viewmodel.app

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evberio.fitsw.R
import com.evberio.fitsw.model.program.AutoMessage
import com.evberio.fitsw.model.program.AutoMessageRequest
import com.evberio.fitsw.model.program.ProgramEvent
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.Assignment
import com.evberio.fitsw.model.revamped.Category
import com.evberio.fitsw.model.revamped.LinkExceptionHolder
import com.evberio.fitsw.model.revamped.NumAssignmentsHolder
import com.evberio.fitsw.model.revamped.Program
import com.evberio.fitsw.model.revamped.ProgramEventHolder
import com.evberio.fitsw.model.revamped.ProgramEventLinkHolder
import com.evberio.fitsw.model.revamped.ProgramHolder
import com.evberio.fitsw.model.revamped.ProgramLinksListHolder
import com.evberio.fitsw.network.repository.NewProgramRepository
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.utils.Utils.showSnackbarShort
import com.evberio.fitsw.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NewProgramsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Fetched once when the view model is built; every network call in this class goes through
     * this instance.
     */
    val repository: NewProgramRepository = NewProgramRepository.getInstance()

    /**
     * Starts as an empty list, so observers get a non-null list before the first fetch;
     * getPrograms replaces the whole list.
     */
    private val _programs = MutableLiveData<List<Program>>(emptyList())
    val programs: LiveData<List<Program>> = _programs

    /**
     * The one program currently being shown or edited. It has no initial value, so it reads null
     * until setProgram, createProgram or getProgram sets it, and clearProgram sets it back to
     * null.
     */
    private val _program = MutableLiveData<Program?>()
    val program: LiveData<Program?> = _program

    /**
     * Filled by getActivePrograms, which deleteAssignment also calls after a successful delete
     * when the user is a client.
     */
    private val _active = MutableLiveData<List<Program>>(emptyList())
    val active: LiveData<List<Program>> = _active

    /**
     * Filled by getFilters; each category or option create or delete calls getFilters again on
     * success, so this list is replaced rather than edited in place.
     */
    private val _categories = MutableLiveData<List<Category>>(emptyList())
    val categories: LiveData<List<Category>> = _categories

    /**
     * Keyed by program id, so assignments for several programs can be held at once; getAssignments
     * replaces only the entry for the program it fetched.
     */
    private val _assignments = MutableLiveData<MutableMap<Int, List<Assignment>>>(mutableMapOf())
    val assignments: LiveData<MutableMap<Int, List<Assignment>>> = _assignments

    /**
     * Set to false when deleteAssignedProgram subscribes and to true only when that request
     * reaches onSuccess, so a true value always refers to the latest such delete.
     */
    private val _activeAssignedProgramDeleted = MutableLiveData(false)
    val activeAssignedDeleted: LiveData<Boolean> = _activeAssignedProgramDeleted

    private val _messages = MutableLiveData<List<AutoMessage>>(emptyList())
    val messages: LiveData<List<AutoMessage>> = _messages

    /**
     * No initial value, so observers receive nothing until getProgramEventLinks first gets a
     * successful response.
     */
    private val _programLinks = MutableLiveData<ProgramLinksListHolder>()
    val programLinks: LiveData<ProgramLinksListHolder> = _programLinks

    /**
     * Uses a direct value assignment, which LiveData allows only on the main thread.
     */
    fun setProgram(program: Program) {
        _program.value = program
    }

    /**
     * Does not touch the loading counter. A successful response replaces program with the created
     * one, so observers of program see the new program and not the one shown before.
     */
    fun createProgram(name: String, notes: String, length: String) {
        if (checkReady()) {
            repository.createProgram(user!!, name, notes, length)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ProgramHolder?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<ProgramHolder?>) {
                        // The server signals success with the string "1". Any other value, or a
                        // null data payload, leaves program unchanged and shows no message.
                        if (value.success == "1" && value.data != null) {
                            _program.value = value.data!!.program
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Every failed request in this class reports the same generic message; the
                        // Throwable is not inspected.
                        showSnackbarShort(getApplication(), getApplication<Application>().getString(R.string.something_went_wrong))
                    }
                })
        }
    }

    /**
     * Builds the request but does not subscribe. Nothing is sent until the caller subscribes to
     * the returned Single, and checkReady() is not consulted, so user must already be non-null or
     * the call throws.
     */
    fun editProgram(programId: String, programToSubmit: Program): Single<ApiResponse<ProgramHolder?>> {
        val map: HashMap<String, Any> = HashMap()

        // Only fields that are non-null are added, each under an "update[field]" key. For example,
        // name "Strength", null notes and length 12 give {"update[programName]": "Strength",
        // "update[programLength]": "12"}. A program whose five fields are all null gives an empty
        // map.
        if (programToSubmit.programName != null) map.put("update[programName]", programToSubmit.programName!!)
        if (programToSubmit.programNotes != null) map.put(
            "update[programNotes]",
            programToSubmit.programNotes!!
        )
        // The length is sent as text through toString(), unlike the other fields, which are passed
        // as they are.
        if (programToSubmit.programLength != null) map.put(
            "update[programLength]",
            programToSubmit.programLength.toString()
        )
        if (programToSubmit.user_id_number != null) map.put(
            "update[user_id_number]",
            programToSubmit.user_id_number!!
        )
        if (programToSubmit.categorization != null) map.put(
            "update[categorization]",
            programToSubmit.categorization!!
        )

        return repository.editProgram(user!!, programId, map)
    }

    /**
     * Tracks loading: incrementLoading in onSubscribe is matched by exactly one decrementLoading
     * in onSuccess or onError, so the counter stays balanced whatever the outcome.
     */
    fun getPrograms() {
        if (checkReady()) {
            repository.getPrograms(user!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<List<Program>?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<List<Program>?>) {
                        if (value.success == "1" && value.data != null) {
                            _programs.value = value.data!!
                        }
                        // Runs even when success is not "1", so a rejected request still ends the
                        // loading state while programs keeps its previous list.
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(getApplication(), getApplication<Application>().getString(R.string.something_went_wrong))
                        decrementLoading()
                    }
                })
        }
    }

    /**
     * Has no loading tracking. categorizeProgram and deleteCategorization call it after they
     * succeed, to reload the program whose categorization changed.
     */
    fun getProgram(programID: Int) {
        if (checkReady()) {
            repository.getProgram(user!!, programID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Program?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Program?>) {
                        if (value.success == "1" && value.data != null) {
                            // The nullable data is assigned directly; the null check above ensures
                            // only a real program is published.
                            _program.value = value.data
                        }
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Replaces the whole messages list for the given program. The loading counter is balanced in
     * the same way as in getPrograms.
     */
    fun getMessages(programID: Int) {
        if (checkReady()) {
            repository.getProgramMessages(user!!, programID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<List<AutoMessage>?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<List<AutoMessage>?>) {
                        if (value.success == "1" && value.data != null) {
                            _messages.value = value.data!!
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(getApplication(), getApplication<Application>().getString(R.string.something_went_wrong))
                        decrementLoading()
                    }
                })
        }
    }

    /**
     * Like the other methods here that return a Single, this only builds the request; the caller
     * must subscribe, and messages is not refreshed automatically.
     */
    fun deleteMessage(programMessageId: Int): Single<ApiResponse<Any?>>  {
        return repository.deleteProgramMessage(user!!, programMessageId)
    }

    fun deleteMessageGroup(programMessageGroupId: Int): Single<ApiResponse<Any?>> {
        return repository.deleteProgramMessageGroup(user!!, programMessageGroupId)
    }

    /**
     * The days map is forwarded unchanged. The repository takes its arguments in a different
     * order: programId, then sentTime, then text.
     */
    fun addNewMessage(
        text: String, programId: Int, sentTime: String, days: Map<String, Int>
    ): Single<ApiResponse<Any?>> {
        return repository.addProgramAutoMessage(user!!, programId, sentTime, text, days)
    }

    /**
     * The arguments are reordered for the repository: programMessageID comes first and programID
     * last.
     */
    fun updateMessage( programID: Int, text: String, programMessageID:Int, day:Int, sentTime:String ): Single<ApiResponse<AutoMessageRequest?>> {
        return repository.updateProgramMessage(user!!,programMessageID, sentTime,text,day,programID)
    }

    /**
     * Shows the success message for every response that reaches onSuccess, without reading its
     * success field, and does not reload messages.
     */
    fun updateGroupMessage(text: String, programMessageGroupId: Int) {
        if (checkReady()) {
            repository.updateProgramMessageGroup(user!!, programMessageGroupId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(t: ApiResponse<Any?>) {
                        showSnackbarShort(getApplication(), getApplication<Application>().getString(R.string.success))
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(getApplication(), getApplication<Application>().getString(R.string.something_went_wrong))
                        decrementLoading()
                    }
                })
        }
    }

    /**
     * Resets program to null, which observers of program receive like any other value.
     */
    fun clearProgram() {
        _program.value = null
    }

    /**
     * Same flow and loading tracking as getPrograms, but the result goes into active.
     */
    fun getActivePrograms() {
        if (checkReady()) {
            repository.getActivePrograms(user!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<List<Program>?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        incrementLoading()
                    }

                    override fun onSuccess(value: ApiResponse<List<Program>?>) {
                        if (value.success == "1" && value.data != null) {
                            _active.value = value.data!!
                        }
                        decrementLoading()
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(getApplication(), getApplication<Application>().getString(R.string.something_went_wrong))
                        decrementLoading()
                    }
                })
        }
    }

    /**
     * Fetches the categories together with their options. It has no loading tracking and replaces
     * categories only when success is "1" and data is present.
     */
    fun getFilters() {
        if (checkReady()) {
            repository.getCategoriesAndOptions(user!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<List<Category>?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<List<Category>?>) {
                        if (value.success == "1" && value.data != null) {
                            _categories.value = value.data
                        }
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(getApplication(), getApplication<Application>().getString(R.string.something_went_wrong))
                    }
                })
        }
    }

    /**
     * A null programId returns at once, with no request and no message.
     */
    fun assignToSelf(programId: Int?, startDate: String) {
        if (programId == null) return
        if (checkReady()) {
            repository.assignProgramToSelf(user!!, programId, startDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any?>) {
                        // Only a response with success "1" shows the success message; any other
                        // value shows nothing.
                        if (value.success == "1") {
                            showSnackbarShort(
                                getApplication(),
                                getApplication<Application>().getString(R.string.success)
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * futureOnly is passed to the repository unchanged.
     */
    fun deleteProgram(programID: Int, futureOnly: Int) {
        if (checkReady()) {
            repository.deleteProgram(user!!, programID, futureOnly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any?>) {
                        // Reloads the full program list after any response that reaches onSuccess,
                        // whatever its success field says.
                        getPrograms()
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Merges the result into the existing map instead of replacing it, so entries for other
     * programs remain.
     */
    fun getAssignments(programID: Int) {
        if (checkReady()) {
            repository.getProgramAssignments(user!!, programID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<List<Assignment>?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<List<Assignment>?>) {
                        if (value.success == "1" && value.data != null) {
                            // Example: with {3: [a], 7: [b]} stored, fetching program 7 and
                            // receiving [c] gives {3: [a], 7: [c]}.
                            val map = assignments.value ?: mutableMapOf()
                            map[programID] = value.data!!
                            // The same map instance is put back, relying on LiveData dispatching
                            // on every assignment so that observers still see the change.
                            _assignments.value = map
                        }
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * A null assignmentId returns before any request. A null programId still lets the delete go
     * ahead and only skips the assignments reload afterwards.
     */
    fun deleteAssignment(programId: Int?, assignmentId: Int?, futureOnly: Int) {
        if (assignmentId == null) return
        if (checkReady()) {
            repository.deleteProgramAssignment(user!!, assignmentId, futureOnly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any?>) {
                        if (programId != null) getAssignments(programId)
                        // Active programs are reloaded only for client users, because only they
                        // have this list on screen; the check is null-safe and is false when user
                        // or its data is missing.
                        if (user?.dataNoArray?.isUserAClient() == true) {
                            getActivePrograms()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Sends the same repository call as deleteAssignment. It reloads nothing; instead it reports
     * the result through activeAssignedDeleted and tracks loading.
     */
    fun deleteAssignedProgram(assignmentId: Int?, futureOnly: Int) {
        if (assignmentId == null) return
        if (checkReady()) {
            repository.deleteProgramAssignment(user!!, assignmentId, futureOnly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        incrementLoading()
                        // Resetting the flag first means a true left over from an earlier delete
                        // cannot be mistaken for the result of this one.
                        _activeAssignedProgramDeleted.value = false
                        disposable.add(d)
                    }

                    override fun onSuccess(response: ApiResponse<Any?>) {
                        decrementLoading()
                        // Set on any response that reaches onSuccess; the success field is not
                        // checked.
                        _activeAssignedProgramDeleted.value = true
                    }

                    override fun onError(e: Throwable) {
                        decrementLoading()
                        _activeAssignedProgramDeleted.value = false
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * A null programID returns at once. On success only that program's entry in assignments is
     * reloaded.
     */
    fun deleteAllAssignments(programID: Int?, futureOnly: Int) {
        if (programID == null) return
        if (checkReady()) {
            repository.deleteAllProgramAssignments(user!!, programID, futureOnly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any?>) {
                        getAssignments(programID)
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * The Int returned in the response is ignored; categories is rebuilt through getFilters.
     */
    fun createCategory(name: String) {
        if (checkReady()) {
            repository.createCategory(user!!, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Int?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Int?>) {
                        getFilters()
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * The new option is sent under categoryId, and the whole category list is reloaded rather than
     * patched.
     */
    fun createCategoryOption(name: String, categoryId: Int) {
        if (checkReady()) {
            repository.createCategoryOption(user!!, name, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Int?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Int?>) {
                        getFilters()
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * On success the full category list is reloaded through getFilters.
     */
    fun deleteCategory(categoryId: Int) {
        if (checkReady()) {
            repository.deleteCategory(user!!, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any?>) {
                        getFilters()
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * On success the full category list is reloaded through getFilters.
     */
    fun deleteCategoryOption(optionId: Int) {
        if (checkReady()) {
            repository.deleteCategoryOption(user!!, optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any?>) {
                        getFilters()
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Only categorizationId is sent to the server; programId is used only to reload that program
     * afterwards.
     */
    fun deleteCategorization(programId: Int, categorizationId: Int) {
        if (checkReady()) {
            repository.deleteCategorization(user!!, categorizationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any?>) {
                        getProgram(programId)
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * On success the program is fetched again, so program reflects its new categorization.
     */
    fun categorizeProgram(optionId: Int, categoryId: Int, programId: Int) {
        if (checkReady()) {
            repository.categorizeProgram(user!!, optionId, categoryId, programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any?>) {
                        getProgram(programId)
                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Updates no local state when it succeeds; only a failure is shown to the user.
     */
    fun updateClientSelectable(clientSelectable: Int, programId: Int) {
        if (checkReady()) {
            repository.updateClientSelectable(user!!, clientSelectable, programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any?>) {

                    }

                    override fun onError(e: Throwable) {
                        showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Subscribes here to publish into programLinks, and also returns the same Single so the caller
     * can attach its own observer.
     */
    fun getProgramEventLinks(programId: String): Single<ApiResponse<ProgramLinksListHolder?>> {
        val singleResponse = repository.getProgramEventLinks(user!!, programId)

        singleResponse
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ProgramLinksListHolder?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(response: ApiResponse<ProgramLinksListHolder?>) {
                    if (response.success == "1" && response.data != null) {
                        val programEventList = response.data!!
                        // Missing or empty lists are replaced with fresh empty ones
                        if (programEventList.links == null || programEventList.links!!.isEmpty()) {
                            programEventList.links = ArrayList()
                        }
                        // instances is read without a null check, so its type cannot be null; only
                        // its messages list needs the null-or-empty check.
                        if (programEventList.instances.messages == null
                            || programEventList.instances.messages!!.isEmpty()
                        ) {
                            programEventList.instances.messages = ArrayList()
                        }
                        // Published only after both lists are non-null, so observers can iterate
                        // links and instances.messages without null checks.
                        _programLinks.value = programEventList
                    } else {
                        // Unlike most fetch methods here, a response whose success is not "1", or
                        // that has no data, also shows the error message.
                        Utils.showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    Utils.showSnackbarShort(
                        getApplication(),
                        getApplication<Application>().getString(R.string.something_went_wrong)
                    )
                }
            })
        return singleResponse
    }

    /**
     * Builds an "update[...]" map from the non-null fields only. For example, an event with type
     * "workout", start day "1" and everything else null gives two entries. Nothing is sent until
     * the caller subscribes.
     */
    fun editProgramEventLink(event: ProgramEvent):  Single<ApiResponse<ProgramEventLinkHolder?>> {
        val answers = HashMap<String, String>()

        if (event.getEventID() != null) answers["update[event_id]"] = event.getEventID()!!
        if (event.eventType != null) answers["update[event_type]"] = event.eventType!!
        if (event.startDay != null) answers["update[start_day]"] = event.startDay!!
        if (event.endDay != null) answers["update[end_day]"] = event.endDay!!
        if (event.interval != null) answers["update[interval]"] = event.interval!!
        if (event.frequency != null) answers["update[freq]"] = event.frequency!!

        // The link id is turned into text to identify the link being edited; the map carries only
        // the changed fields.
        return repository.editProgramEventLink(user!!, event.link_id.toString(), answers)
    }

    /**
     * Passes the id through as text; the caller subscribes and refreshes programLinks itself if
     * needed.
     */
    fun removeProgramEventLinks(id: String): Single<ApiResponse<Any>> {
        return repository.removeProgramEventLinks(user!!, id)
    }

    /**
     * Removes one day from a link instead of the whole link, and the response carries a
     * LinkExceptionHolder.
     */
    fun removeSingleProgramEventLink(
        linkId: String, day: String
    ): Single<ApiResponse<LinkExceptionHolder?>> {
        return repository.removeSingleProgramEventLink(user!!, linkId, day)
    }

    /**
     * endDay, frequency and interval may be null and are forwarded as they are; only the start
     * day, type and ids are required.
     */
    fun linkEventToProgram(
        programId: String,
        eventType: String,
        eventId: String,
        startDay: String,
        endDay: String?,
        frequency: String?,
        interval: String?
    ): Single<ApiResponse<ProgramEventLinkHolder?>> {
        return repository.linkEventToProgram(
            user!!,
            programId,
            eventType,
            eventId,
            startDay,
            endDay,
            frequency,
            interval
        )
    }

    /**
     * deleteAll is a string flag passed through unchanged. Together with day it controls how much
     * the server removes.
     */
    fun removeProgramEvent(
        programId: String,
        eventId: String,
        day: String,
        deleteAll: String
    ): Single<ApiResponse<ProgramEventHolder?>> {
        return repository.removeProgramEvent(
            user!!,
            programId,
            eventId,
            day,
            deleteAll
        )
    }

    /**
     * tagIds, assignToAll and publish are forwarded unchanged. The response carries a
     * NumAssignmentsHolder for the caller to read.
     */
    fun assignProgram(
        programId: String, startDate: String, assignToAll: String,
        publish: String, tagIds: HashMap<String, String>
    ): Single<ApiResponse<NumAssignmentsHolder?>> {
        return repository.assignProgram(user!!, programId, startDate, assignToAll, publish, tagIds)
    }
}
