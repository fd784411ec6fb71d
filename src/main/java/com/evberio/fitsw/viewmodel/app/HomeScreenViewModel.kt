/*
 * Holds the home screen's state as LiveData and fills it from repository calls made with RxJava.
 * Most fetch methods first call checkReady(), run the request on the io scheduler, deliver on the
 * main thread and keep the Disposable in the shared disposable container. A response whose success
 * field is "1" with non-null data is pushed into a private MutableLiveData that screens read
 * through a public getter. fetchInitData and getTodayEvents wait for a pending token refresh to
 * emit a new user and then call themselves again. checkOnboarding reads a one-time preferences
 * flag and, when it fires, starts getUserPreferences.
 */
package com.evberio.fitsw.viewmodel.app

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evberio.fitsw.R
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.AndroidInitData
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.InitData
import com.evberio.fitsw.model.revamped.MenuDataClass
import com.evberio.fitsw.model.revamped.OnboardingResult
import com.evberio.fitsw.model.revamped.RefreshMenuStatus
import com.evberio.fitsw.model.revamped.events.MultiEventData
import com.evberio.fitsw.model.revamped.user.UserPreferences
import com.evberio.fitsw.network.repository.EventRepository
import com.evberio.fitsw.network.repository.InitRepository
import com.evberio.fitsw.network.repository.NewProgramRepository
import com.evberio.fitsw.network.repository.TestDataRepositoryMocks
import com.evberio.fitsw.network.repository.TestDataRepositoryProduction
import com.evberio.fitsw.network.repository.UserRepository
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.BaseViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Each result lives in a private MutableLiveData whose public getter returns that same instance,
 * so observers see every later assignment; menuDataClass is exposed as MutableLiveData, so callers
 * can also write it.
 */
class HomeScreenViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Repositories are fetched once per ViewModel through getInstance and shared by every request
     * method below.
     */
    private val settingsRepo: UserRepository = UserRepository.getInstance()
    private val programsRepo: NewProgramRepository = NewProgramRepository.getInstance()
    private val eventRepository: EventRepository = EventRepository.getInstance()

    private val testDataRepoMock: TestDataRepositoryMocks = TestDataRepositoryMocks.getInstance()
    private val testDataRepoProd: TestDataRepositoryProduction =
        TestDataRepositoryProduction.getInstance()

    /**
     * InitRepository is referenced directly rather than through getInstance; it serves init data,
     * menu data, menu refresh status and Android init data.
     */
    private val initDataRepo: InitRepository = InitRepository

    private val _initData = MutableLiveData<InitData>()
    val initData: LiveData<InitData> get() = _initData

    private val _onboardingResult = MutableLiveData<OnboardingResult>()
    val onboardingResult: LiveData<OnboardingResult> get() = _onboardingResult

    /**
     * Starts false so observers get a value at once; only a successful assignToSelf sets it to
     * true.
     */
    private val _isProgramChosen = MutableLiveData(false)
    val isProgramChosen: LiveData<Boolean> get() = _isProgramChosen

    private val _userPrefs = MutableLiveData<UserPreferences>()
    val userPrefs: LiveData<UserPreferences> get() = _userPrefs

    private val _multiEventData = MutableLiveData<MultiEventData>()
    val multiEventData: LiveData<MultiEventData> get() = _multiEventData

    private val _menuDataClass = MutableLiveData<MenuDataClass>()
    val menuDataClass: MutableLiveData<MenuDataClass> get() = _menuDataClass

    private val _refreshMenuData = MutableLiveData<RefreshMenuStatus>()
    val refreshMenuData: LiveData<RefreshMenuStatus> get() = _refreshMenuData

    /**
     * Carries the server's showMenuTutorial value, written only when getMenu succeeds.
     */
    private val _showMenuTutorial = MutableLiveData<Int>()
    val showMenuTutorial: LiveData<Int> get() = _showMenuTutorial

    /**
     * Starts false; getAndroidInitData sets it from the eventsMovedToCalendar help flag.
     */
    private val _showListViewTutorial = MutableLiveData(false)
    val showListViewTutorial: LiveData<Boolean> get() = _showListViewTutorial

    /**
     * Returns true at most once while the stored flag stays cleared: the flag defaults to true,
     * the user must have dataNoArray, and gym must not be "1". With gym "0" the first call returns
     * true and clears the flag, and a second call returns false. A null user fails the dataNoArray
     * check, so the flag stays set and a later call can still fire.
     */
    fun checkOnboarding(): Boolean {
        getApplication<Application>().apply {
            val preferences = this.getSharedPreferences(
                "com.fitsw.app_preferences",
                Context.MODE_PRIVATE
            )
            if (preferences.getBoolean(
                    "show_onboarding",
                    true
                ) && this@HomeScreenViewModel.user?.dataNoArray != null && this@HomeScreenViewModel.user?.dataNoArray?.gym != "1"
            ) {
                // The flag is cleared before the preferences request, so a failed
                // getUserPreferences does not make onboarding show again.
                preferences.edit().putBoolean("show_onboarding", false).apply()
                getUserPreferences()
                return true
            } else return false
        }
    }

    /**
     * Accepts null; getMenu passes null on any failure to clear the menu shown.
     */
    fun setMenuDataArray(menuDataClass: MenuDataClass?) {
        _menuDataClass.value = menuDataClass
    }

    fun setRefreshMenuData(refreshMenuStatus: RefreshMenuStatus) {
        _refreshMenuData.value = refreshMenuStatus
    }

    fun setShowListViewTutorial(showTutorial: Boolean) {
        _showListViewTutorial.value = showTutorial
    }

    fun fetchInitData() {
        Log.d("BaseViewModel", "fetchInitData: ")
        // The if/else has no braces and hangs under checkReady, so nothing runs when checkReady is
        // false.
        if (checkReady())
            if (fitswApplication.isRefreshingToken) {
                Log.e("BaseViewModel", "fetchInitData : refreshing ")
                // During a token refresh the call waits for the next user; onNext stores it and
                // calls fetchInitData again, which takes the request branch once the refresh has
                // ended. dispose after the first emission keeps one refresh from starting several
                // retries.
                fitswApplication.getUserObservable()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableObserver<User>() {
                        override fun onNext(sUser: User) {
                            user = sUser
                            fetchInitData()
                            dispose()
                        }

                        override fun onError(e: Throwable) {
                            dispose()
                        }

                        override fun onComplete() {
                            dispose()
                        }
                    })
            } else {
                Log.e("BaseViewModel", "fetchInitData : not refreshing ")
                // user!! throws here if checkReady allowed a null user through.
                initDataRepo.getInitData(user!!)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ApiResponse<InitData>> {
                        override fun onSubscribe(d: Disposable) {
                            disposable.add(d)
                        }

                        override fun onSuccess(value: ApiResponse<InitData>) {
                            Log.d("BaseViewModel", "onSuccess: $value")
                            // Any other success value, or null data, is only logged, and initData
                            // keeps its previous value.
                            if (value.success == "1" && value.data != null) {
                                Log.d("BaseViewModel", "onSuccess: 1")
                                _initData.value = value.data
                            }
                        }

                        override fun onError(e: Throwable) {
                            Log.e("BaseViewModel", "onError: ", e)
                            Utils.showSnackbarShort(
                                getApplication(),
                                getApplication<Application>().getString(R.string.something_went_wrong)
                            )
                        }
                    })
            }
    }

    /**
     * Mirrors fetchInitData: it retries after a token refresh, then loads today's events into
     * multiEventData.
     */
    fun getTodayEvents() {
        Log.e("BaseViewModel", "TAG http getTodayEvents : home screen getTodayEvents  ")
        if (checkReady()) {
            if (fitswApplication.isRefreshingToken) {
                Log.e("BaseViewModel", "getTodayEvents : refreshing ")
                fitswApplication.getUserObservable()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableObserver<User>() {
                        // The refreshed user replaces the stored one before the retry, so the
                        // retry sends the new credentials.
                        override fun onNext(currentUser: User) {
                            user = currentUser
                            getTodayEvents()
                            dispose()
                        }

                        override fun onError(e: Throwable) {
                            dispose()
                        }

                        override fun onComplete() {
                            dispose()
                        }
                    })
            } else {
                internetConnectionDetector.isConnectingToInternet()
                eventRepository.getTodaysEvents(user).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ApiResponse<MultiEventData>> {
                        override fun onSubscribe(d: Disposable) {
                            disposable.add(d)
                        }

                        override fun onSuccess(value: ApiResponse<MultiEventData>) {
                            // A failed or empty response is only logged; multiEventData keeps its
                            // earlier events and no message is shown.
                            if (value.success == "1" && value.data != null) {
                                _multiEventData.value = value.data
                            } else {
                                Log.d("BaseViewModel", "onNext: empty Events")
                            }
                        }

                        override fun onError(e: Throwable) {
                            Log.e("BaseViewModel", "onError: " + e.message)
                        }
                    })
            }
        }
    }

    /**
     * A null programId returns before checkReady, so no request is made; startDate is passed on
     * unchanged.
     */
    fun assignToSelf(programId: Int?, startDate: String) {
        programId ?: return
        if (checkReady()) {
            programsRepo.assignProgramToSelf(user, programId, startDate)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any>) {
                        // Only success "1" marks the program as chosen; other values change
                        // nothing and show no message.
                        if (value.success == "1") {
                            _isProgramChosen.value = true
                        }
                    }

                    override fun onError(e: Throwable) {
                        Utils.showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Sends the chosen option ids and publishes the server's OnboardingResult; a network error
     * shows the generic error snackbar.
     */
    fun applyOnboarding(optionIds: List<Int>) {
        if (checkReady()) {
            programsRepo.applyOnboarding(user, optionIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<OnboardingResult>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<OnboardingResult>) {
                        if (value.success == "1" && value.data != null) {
                            _onboardingResult.value = value.data
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("BaseViewModel", "onError: ", e)
                        Utils.showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Deletes the assignment and then rewrites the onboarding status; a null assignmentId is
     * passed to the repository as is.
     */
    fun cancelAssignment(assignmentId: Int?) {
        if (checkReady()) {
            programsRepo.deleteProgramAssignment(user, assignmentId, 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    // Runs on any delivered response, whatever its success field. If
                    // onboardingResult holds no value, apply is skipped and the LiveData is set to
                    // null.
                    override fun onSuccess(value: ApiResponse<Any>) {
                        // Marks the current onboarding result in place as having no matches
                        _onboardingResult.value = onboardingResult.value?.apply { status = "no_matches" }
                    }

                    override fun onError(e: Throwable) {
                        Utils.showSnackbarShort(
                            getApplication(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }
                })
        }
    }

    /**
     * Loads the user's preferences into userPrefs; checkOnboarding calls this when onboarding
     * fires.
     */
    fun getUserPreferences() {
        if (checkReady()) {
            settingsRepo.getUserPreferences(user)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<ApiResponse<UserPreferences>> {
                    // onSubscribe is signalled on the thread that calls subscribe, so setting
                    // loadingData.value here needs a main-thread caller, as LiveData.setValue
                    // does.
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        loadingData.value = 1
                    }

                    override fun onSuccess(value: ApiResponse<UserPreferences>) {
                        if (value.success == "1" && value.data != null) {
                            _userPrefs.value = value.data
                        }
                        // loadingData goes back to 0 on success and on error, so a spinner tied to
                        // it always clears, even when the response is dropped.
                        loadingData.value = 0
                    }

                    override fun onError(e: Throwable) {
                        loadingData.value = 0
                    }
                })
        }
    }

    /**
     * Publishes the server's menu refresh status through setRefreshMenuData; a failed or empty
     * response leaves refreshMenuData unchanged with no message.
     */
    fun getMenuRefreshStatus() {
        if (checkReady()) {
            initDataRepo.getMenuRefreshStatus(user)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<ApiResponse<RefreshMenuStatus>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        loadingData.value = 1
                    }

                    override fun onSuccess(value: ApiResponse<RefreshMenuStatus>) {
                        if (value.success == "1" && value.data != null) {
                            setRefreshMenuData(value.data)
                        }
                        loadingData.value = 0
                    }

                    override fun onError(e: Throwable) {
                        loadingData.value = 0
                    }
                })
        }
    }

    /**
     * Loads the menu and its tutorial flag; on a bad response or network error it shows a snackbar
     * and sets the menu to null, while showMenuTutorial keeps its old value.
     */
    fun getMenu() {
        if (checkReady()) {
            initDataRepo.getMenuData(user)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<ApiResponse<MenuDataClass>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        loadingData.value = 1
                    }

                    override fun onSuccess(value: ApiResponse<MenuDataClass>) {
                        if (value.success == "1" && value.data != null) {
                            setMenuDataArray(value.data)
                            // data is already checked non-null above, so showMenuTutorial is read
                            // directly from it.
                            _showMenuTutorial.value = value.data.showMenuTutorial
                        } else {
                            Utils.showSnackbar(
                                getApplication(), getApplication<Application>().getString(
                                    R.string.error_fetching_menu_data
                                )
                            )
                            setMenuDataArray(null)
                        }
                        loadingData.value = 0
                    }

                    override fun onError(e: Throwable) {
                        Utils.showSnackbar(
                            getApplication(),
                            getApplication<Application>().getString(R.string.error_fetching_menu_data)
                        )
                        setMenuDataArray(null)
                        loadingData.value = 0
                    }
                })
        }
    }

    /**
     * Sends the app version with the user and reads only the help feature map from the response.
     */
    fun getAndroidInitData(version: String) {
        if (checkReady()) {
            initDataRepo.getAndroidInitData(user, version)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<ApiResponse<AndroidInitData>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                        loadingData.value = 1
                    }

                    override fun onSuccess(value: ApiResponse<AndroidInitData>) {
                        if (value.success == "1" && value.data != null) {
                            // A null helpFeatureMap or a null flag makes the comparison false, so
                            // any value other than 1, such as 0 or null, hides the list view
                            // tutorial.
                            setShowListViewTutorial(value.data.helpFeatureMap?.eventsMovedToCalendar == 1)
                        } else {
                            Utils.showSnackbar(
                                getApplication(), getApplication<Application>().getString(
                                    R.string.error_fetching_menu_data
                                )
                            )
                        }
                        loadingData.value = 0
                    }

                    override fun onError(e: Throwable) {
                        Utils.showSnackbar(
                            getApplication(),
                            getApplication<Application>().getString(R.string.error_fetching_menu_data)
                        )
                        loadingData.value = 0
                    }
                })
        }
    }

    /**
     * Calls the mock repository and only logs the response; the Disposable is not kept and errors
     * produce nothing.
     */
    fun testDeauth() {
        if (checkReady())
            testDataRepoMock.testDeauth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<ApiResponse<User>> {
                    override fun onSuccess(t: ApiResponse<User>) {
                        Log.i("BaseViewModel", t.toString())
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    /**
     * The user parameter shadows the stored user field, so this request is sent with the caller's
     * user; both outcomes are logged only.
     */
    fun failWithSuccess2(user: User) {
        if (checkReady())
            testDataRepoProd.failWithSuccess2(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSuccess(t: ApiResponse<Any>) {
                        Log.i("BaseViewModel", t.toString())
                    }

                    override fun onError(e: Throwable) {
                        Log.i("BaseViewModel", e.toString())
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }
}
