/*
 * Keeps metrics, groupings, categories, levels, leaderboard, units, stat and assessment data for
 * the UI as read-only LiveData, each backed by a private MutableLiveData that only this class
 * writes. Every method except clearProfilePic and deleteMetricProgress first passes checkReady();
 * then it calls MetricsRepository, subscribes on the IO scheduler and delivers the result on the
 * main thread. Each subscription is added to the inherited disposable holder. Most handlers accept
 * a response only when success is the string "1" and data is non-null. clientId is shared state:
 * the two grouping and metric queries set it, and deleteMetric and queryLeaderboard later read it.
 */
package com.evberio.fitsw.viewmodel.metrics

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evberio.fitsw.R
import com.evberio.fitsw.model.AssessmentView
import com.evberio.fitsw.model.LeaderboardData
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricCategory
import com.evberio.fitsw.model.MetricCategoryLevel
import com.evberio.fitsw.model.MetricGrouping
import com.evberio.fitsw.model.MetricHolder
import com.evberio.fitsw.model.MetricLevelData
import com.evberio.fitsw.model.MetricUnits
import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.Stat
import com.evberio.fitsw.model.StatHolder
import com.evberio.fitsw.model.Stats
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.network.repository.MetricsRepository
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.BaseViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

/**
 * Needs an Application so handlers can resolve string resources and show snackbars through
 * getApplication() after the Activity that started a request has changed.
 */
class MetricsListViewModel constructor(application: Application) : BaseViewModel(application) {
    /**
     * Holds a reference to the MetricsRepository object, not a new instance, so every request goes
     * through the same repository.
     */
    private val repository = MetricsRepository

    /**
     * Starts as an empty list, so observers get an empty list before the first successful load
     * instead of nothing.
     */
    private val _metrics = MutableLiveData<List<Metric>>(arrayListOf())
    val metrics: LiveData<List<Metric>> = _metrics
    private val _metricGroupings = MutableLiveData<List<MetricGrouping>>(arrayListOf())
    val metricGroupings: LiveData<List<MetricGrouping>> = _metricGroupings
    private val _categories = MutableLiveData<List<MetricCategory>>(arrayListOf())
    val categories: LiveData<List<MetricCategory>> = _categories
    /**
     * Like the other lists, starts empty so category levels can be observed before queryLevels
     * returns.
     */
    private val _levels = MutableLiveData<List<MetricCategoryLevel>>(emptyList())
    val levels: LiveData<List<MetricCategoryLevel>> = _levels
    /**
     * Has no initial value, so observers receive nothing until queryLevels succeeds with a
     * response that carries data.
     */
    private val _overallLevel = MutableLiveData<MetricCategoryLevel>()
    val overallLevel: LiveData<MetricCategoryLevel> = _overallLevel
    private val _leaderboard = MutableLiveData<List<LeaderboardData?>>(arrayListOf())
    val leaderboard: LiveData<List<LeaderboardData?>> = _leaderboard
    /**
     * Starts as the empty string. queryLevels compares incoming pictures against the current value
     * and emits only when they differ.
     */
    private val _profilePic = MutableLiveData("")
    val profilePic: LiveData<String> = _profilePic
    private val _metricUnits = MutableLiveData<MetricUnits>()
    val metricUnits: LiveData<MetricUnits> = _metricUnits
    private val _stat = MutableLiveData<Stat>()
    val stat: LiveData<Stat> = _stat
    /**
     * In this class this is only ever set to true, by the progress upload, update and delete
     * handlers. Observers must reset or ignore stale values themselves.
     */
    private val _finishedUploadingStats = MutableLiveData<Boolean>()
    val finishedUploadingStats: LiveData<Boolean> = _finishedUploadingStats
    private val _assessmentView = MutableLiveData<AssessmentView>()
    val assessmentView: LiveData<AssessmentView> = _assessmentView

    /**
     * Written by queryClientMetrics and queryMetricsByGroup, including when they are passed null.
     * Read by deleteMetric to refresh, and by queryLeaderboard as its filter, so those depend on
     * which query ran last.
     */
    var clientId: String? = null

    /**
     * Clearing to "" makes the next queryLevels emit again even if the server sends the same
     * picture. For example, with "a.jpg" stored, clear sets "", then an incoming "a.jpg" differs
     * from "" and is posted.
     */
    fun clearProfilePic() {
        _profilePic.value = ""
    }

    /**
     * Loads the flat metric list into metrics. It also records clientId for later deleteMetric
     * refreshes and for queryLeaderboard.
     */
    fun queryClientMetrics(clientId: String? = null) {
        if (!checkReady()) return

        // Only null or "default" give "default". Unlike the grouping query this is a null check,
        // not a blank check, so "" yields "client".
        val levelType = if (clientId != null && clientId != "default") "client" else "default"
        this.clientId = clientId
        repository.getClientMetrics(user, clientId, levelType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<Metric>?>> {
                // Counts this request as loading. The success and error paths each decrement once,
                // so the counter stays balanced.
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    incrementLoading()
                }

                override fun onSuccess(t: ApiResponse<List<Metric>?>) {
                    // On success "0", or on null data, the previous list is kept and no error is
                    // shown. Loading is still decremented below.
                    if (t.success == "1" && t.data != null) {
                        _metrics.value = t.data!!
                    }
                    decrementLoading()
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    decrementLoading()
                }
            })
    }

    /**
     * Loads grouped metrics into metricGroupings. deleteMetric also calls it to refresh after a
     * delete, passing only the stored clientId.
     */
    fun queryMetricsByGroup(clientId: String? = null, includeProgress: Int? = null) {
        if (!checkReady()) return

        // isNullOrBlank makes null, "" and "  " all map to "default". "default" also maps to
        // "default", and any other id, such as "42", maps to "client".
        val levelType = if (!clientId.isNullOrBlank() && clientId != "default") "client" else "default"
        this.clientId = clientId
        // includeProgress is passed through unchanged; null is the default when callers omit it,
        // as deleteMetric does.
        repository.getMetricGroupings(user, clientId, levelType, includeProgress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<MetricGrouping>?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    incrementLoading()
                }

                override fun onSuccess(t: ApiResponse<List<MetricGrouping>?>) {
                    if (t.success == "1" && t.data != null) {
                        _metricGroupings.value = t.data!!
                    }
                    decrementLoading()
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    decrementLoading()
                }
            })
    }

    /**
     * Loads all metric categories. deleteCategory and addCategory call it again after their
     * requests finish.
     */
    fun queryMetricCategories() {
        if (!checkReady()) return

        repository.getAllCategories(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<MetricCategory>?>> {
                // Unlike the grouping queries, this does not call incrementLoading.
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<List<MetricCategory>?>) {
                    if (t.success == "1" && t.data != null) {
                        _categories.value = t.data!!
                    }
                    // Sets the shared loading value to 0 instead of decrementing, so it also
                    // clears any count left by other requests still in flight.
                    loadingData.value = 0
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingData.value = 0
                }
            })
    }

    /**
     * Loads one AssessmentView for the given client and type. Like queryMetricCategories, it sets
     * loadingData to 0 when done instead of decrementing.
     */
    fun queryAssessmentMetrics(clientId: String, type: String, includeProgress: Int?) {
        if (!checkReady()) return

        repository.getMetricsForAssessment(user, clientId, type, includeProgress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<AssessmentView?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<AssessmentView?>) {
                    if (t.success == "1" && t.data != null) {
                        _assessmentView.value = t.data!!
                    }
                    loadingData.value = 0
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingData.value = 0
                }
            })
    }

    /**
     * Sends the new metric order for one category. The returned groupings are not stored, so
     * metricGroupings keeps its old order until the next queryMetricsByGroup.
     */
    fun reorderMetrics(clientId: String, categoryId: Int, metrics: List<Metric>) {
        if (!checkReady()) return

        repository.updateOrder(user, clientId, categoryId, metrics)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<MetricGrouping>?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<List<MetricGrouping>?>) {
                    Log.d("BaseViewModel", "onSuccessful metric reorder")
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Creates a metric and reports through the optional callback instead of LiveData. levelType
     * follows the same blank-aware rule as queryMetricsByGroup.
     */
    fun createMetric(clientId: String?, name: String, description: String?, categoryId: Int?, unitId: Int?, callback: OnResultListener<Metric>?) {
        if (!checkReady()) return

        val levelType = if (!clientId.isNullOrBlank() && clientId != "default") "client" else "default"

        repository.createMetric(user, clientId, levelType, name, description, categoryId, null, unitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Metric?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                // onFailure covers both a success flag other than "1" and a success response with
                // null data. A null callback makes the result silently dropped.
                override fun onSuccess(t: ApiResponse<Metric?>) {
                    if (t.success == "1" && t.data != null) {
                        callback?.onSuccess(t.data!!)
                    } else {
                        callback?.onFailure()
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    callback?.onFailure()
                }
            })
    }

    /**
     * Changes a metric. Null arguments are passed to the repository as given, and the callback
     * gets the metric unwrapped from the MetricHolder response.
     */
    fun updateMetric(metricId: Int, categoryId: Int?, name: String?, description: String?, integrationId: Int?, unitId: Int?, preferredOrder: Boolean?, callback: OnResultListener<Metric>?) {
        if (!checkReady()) return

        repository.updateMetric(user, metricId, categoryId, name, description, integrationId, unitId, preferredOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<MetricHolder?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<MetricHolder?>) {
                    if (t.success == "1" && t.data != null) {
                        callback?.onSuccess(t.data!!.metric)
                    } else {
                        callback?.onFailure()
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    callback?.onFailure()
                }
            })
    }

    /**
     * Deletes a metric and, when the server reports success, refreshes groupings for the last
     * queried client and shows the delete snackbar.
     */
    fun deleteMetric(metricId: Int) {
        if (!checkReady()) return

        repository.deleteMetric(user, metricId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<Any>) {
                    if (t.success == "1") {
                        // If no grouping or metric query has run yet, clientId is null and no
                        // refresh happens. The refresh uses the default includeProgress of null,
                        // whatever the earlier query passed.
                        clientId?.let { queryMetricsByGroup(it) }
                        Utils.showSnackbar(getApplication<Application>(), getApplication<Application>().getString(R.string.delete_s))
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Deletes a category and reloads the category list.
     */
    fun deleteCategory(categoryId: Int) {
        if (!checkReady()) return

        repository.deleteCategory(user, categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<Any>) {
                    // Reloads whatever the success flag says, so categories reflect the server
                    // state even when the delete was refused.
                    queryMetricCategories()
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Creates a category and, as with delete, reloads the full list instead of appending the
     * returned category.
     */
    fun addCategory(name: String) {
        if (!checkReady()) return

        repository.createCategory(user, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<MetricCategory?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<MetricCategory?>) {
                    queryMetricCategories()
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    fun categorizeMetric(metricId: Int?, categoryId: Int?) {
        if (!checkReady()) return
        // Returns quietly if either id is missing; no callback or snackbar reports it.
        if (metricId == null || categoryId == null) return

        repository.categorizeMetric(user, categoryId, metricId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Metric?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                // Nothing is updated on success, so screens that show categories must re-query to
                // see the change.
                override fun onSuccess(t: ApiResponse<Metric?>) {

                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Loads the overall level, the per-category levels and the profile picture in one request, and
     * counts it in loading.
     */
    fun queryLevels(clientId: String?) {
        if (!checkReady()) return

        repository.getLevels(user, clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<MetricLevelData?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    incrementLoading()
                }

                override fun onSuccess(t: ApiResponse<MetricLevelData?>) {
                    if (t.success == "1" && t.data != null) {
                        _overallLevel.value = t.data!!.overall
                        _levels.value = t.data!!.categories
                        // Posting only on change avoids waking profilePic observers with an
                        // identical URL on every level refresh.
                        if (t.data!!.profile_pic != profilePic.value)
                            _profilePic.value = t.data!!.profile_pic
                    } else {
                        // This branch runs when the flag isn't "1" or data is null. The literal
                        // message is not a string resource.
                        Utils.showSnackbarShort(getApplication<Application>(), "Unable to load levels")
                    }
                    decrementLoading()
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    decrementLoading()
                }
            })
    }

    /**
     * Filters by the clientId stored by the last grouping or metric query. It is null before any
     * such query has run.
     */
    fun queryLeaderboard() {
        if (!checkReady()) return

        repository.getLeaderboard(user, clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<LeaderboardData?>?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    incrementLoading()
                }

                override fun onSuccess(t: ApiResponse<List<LeaderboardData?>?>) {
                    if (t.success == "1" && t.data != null) {
                        _leaderboard.value = t.data!!
                    } else {
                        Utils.showSnackbarShort(getApplication<Application>(), "Unable to load leaderboard")
                    }
                    decrementLoading()
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    decrementLoading()
                }
            })
    }

    /**
     * Loads the unit definitions into metricUnits without touching the loading counter. Failures
     * other than a thrown error show a short snackbar.
     */
    fun fetchMetricUnits() {
        if (!checkReady()) return
        repository.getMetricUnits(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<MetricUnits?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<MetricUnits?>) {
                    if (t.success == "1" && t.data != null) {
                        _metricUnits.value = t.data!!
                    } else {
                        Utils.showSnackbarShort(getApplication<Application>(), "Unable to load metric units")
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Uploads one progress entry. progressCounter lets a caller fire several of these in a batch
     * and learn when the last-indexed one completes.
     */
    fun logMetricProgress(metricId: Int, notes: String?, date: String, value: Float?, hours: Int?, minutes: Int?, seconds: Int?, progressCounter: Pair<Int, Int>) {
        if (!checkReady()) return

        repository.logMetricProgress(user, metricId, notes, date, value, hours, minutes, seconds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Stat?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                // A success with null data shows nothing and does not update stat. Only a flag
                // other than "1" triggers the long failure message.
                override fun onSuccess(t: ApiResponse<Stat?>) {
                    if (t.success == "1" && t.data != null) {
                        _stat.value = t.data!!
                    } else if (t.success != "1") {
                        Utils.showSnackbar(getApplication<Application>(), getApplication<Application>().getString(R.string.progress_upload_failed_long))
                    }

                    // first = index of this upload, second = total uploads in the batch
                    if (progressCounter.first == progressCounter.second - 1) {
                        // A batch of three passes (0,3), (1,3) and (2,3), and only (2,3) sets the
                        // flag. A single upload passes (0,1). The flag follows the index, not
                        // arrival order, and an error on the last index never sets it.
                        _finishedUploadingStats.value = true
                    }
                }

                // Errors show the short failure message and leave finishedUploadingStats unset.
                override fun onError(e: Throwable) {
                    logError(e)
                    Utils.showSnackbar(getApplication<Application>(), getApplication<Application>().getString(R.string.progress_upload_failed))
                }
            })
    }

    /**
     * Uploads several stats in one request as a string map. On success it only raises
     * finishedUploadingStats and does not store the returned Stats.
     */
    fun logMetricsProgress(notes: String, date: String, stats: HashMap<String, String>) {
        if (!checkReady()) return

        repository.logMetricsProgress(user, stats, notes, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Stats?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<Stats?>) {
                    if (t.success == "1" && t.data != null) {
                        _finishedUploadingStats.value = true
                    } else if (t.success != "1") {
                        Utils.showSnackbar(getApplication<Application>(), getApplication<Application>().getString(R.string.progress_upload_failed_long))
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    Utils.showSnackbar(getApplication<Application>(), getApplication<Application>().getString(R.string.progress_upload_failed))
                }
            })
    }

    /**
     * Edits an existing stat entry. On success it stores the updated stat and raises
     * finishedUploadingStats, using the same failure messages as the uploads.
     */
    fun graphListUpdate(statId: String, date: String, value: String?, progressNote: String, hours: Int?, minutes: Int?, seconds: Int?) {
        if (!checkReady()) return
        repository.graphListUpdate(user, statId, date, value, progressNote, hours, minutes, seconds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<StatHolder?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<StatHolder?>) {
                    if (t.success == "1" && t.data != null) {
                        _stat.value = t.data!!.stat
                        _finishedUploadingStats.value = true
                    } else if (t.success != "1") {
                        Utils.showSnackbar(getApplication<Application>(), getApplication<Application>().getString(R.string.progress_upload_failed_long))
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    Utils.showSnackbar(getApplication<Application>(), getApplication<Application>().getString(R.string.progress_upload_failed))
                }
            })
    }

    /**
     * Deletes one stat entry and publishes the stat returned in the holder. It skips the
     * checkReady() guard that the other requests use.
     */
    fun deleteMetricProgress(statId: String) {
        repository.deleteMetricProgress(user, statId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<StatHolder?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<StatHolder?>) {
                    if (t.success == "1" && t.data != null) {
                        _stat.value = t.data!!.stat
                        _finishedUploadingStats.value = true
                    } else if (t.success != "1") {
                        Utils.showSnackbar(getApplication<Application>(), getApplication<Application>().getString(R.string.progress_upload_failed_long))
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    Utils.showSnackbar(getApplication<Application>(), getApplication<Application>().getString(R.string.progress_upload_failed))
                }
            })
    }
}
