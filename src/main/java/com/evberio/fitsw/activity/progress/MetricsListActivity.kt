/*
 * Shows one client's metrics grouped by category, and lets the user sort them, reorder them by
 * dragging, delete them by swiping, and open an editor to add or edit one. onCreate runs init
 * (resolves the client and the title), then initViews (spinners and buttons), then initViewModel
 * (queries and observes the groupings). The first grouping list builds the adapter and the reorder
 * stream, and later lists only replace the adapter's data. Sort choices are saved in PrefManager
 * and restored in onResume, which also queries the data again after returning from the editor.
 */
package com.evberio.fitsw.activity.progress

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.metrics.MetricsGroupingAdapter
import com.evberio.fitsw.adapter.metrics.MetricsListAdapter
import com.evberio.fitsw.databinding.FragmentMetricsListBinding
import com.evberio.fitsw.fragment.app.MetricCategoryEditor
import com.evberio.fitsw.model.AssessmentView
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricGrouping
import com.evberio.fitsw.model.MetricUnits
import com.evberio.fitsw.model.User
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import me.drakeet.materialdialog.MaterialDialog
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModelProvider

class MetricsListActivity : BaseActivity(), MetricsGroupingAdapter.Listener {


    companion object {
        private const val TAG = "MetricsListActivity"
    }

    /**
     * Read when the activity object is built, before onCreate; init() reads it again if it is
     * still null.
     */
    var user: User? = PrefManager.getInstance(this)?.user
    var clientId: String? = null
    var clientName: String? = null
    var context: MetricsListActivity = this
    private lateinit var binding: FragmentMetricsListBinding
    var adapter: MetricsGroupingAdapter? = null
    private lateinit var pDialog: SweetAlertDialog
    private lateinit var viewModel: MetricsListViewModel
    private lateinit var metricUnits: MetricUnits
    /**
     * Gets the full metric list after each drag, from onMetricMoved; it is subscribed once, in
     * updateMetricsList.
     */
    val reorderSubject: PublishSubject<List<Metric>> = PublishSubject.create<List<Metric>>()
    val disposable = CompositeDisposable()
    val prefManager = PrefManager.getInstance(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMetricsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topLayout.visibility = View.VISIBLE
        pDialog = Utils.progressDialog(this)

        init()
        initViews()
        initViewModel()
    }

    private fun init() {
        val intent = intent
        if (user == null) {
            user = PrefManager.getInstance(context)?.user
        }

        // The !! throws if PrefManager has no instance. metricUnits must be set here because
        // updateMetricsList passes it to the adapter.
        metricUnits = PrefManager.getInstance(context)!!.metricUnits

        clientName = intent.getStringExtra("clientName")
        clientId = intent.getStringExtra("clientId")

        // Fall back to the logged-in user when no client was passed in
        if (clientName == null || clientId == null) {
            // Both values are replaced together even when only one extra was missing. For example,
            // a clientId with no clientName still ends up with the user's own id.
            clientName = user?.dataNoArray?.user_name
            clientId = user?.dataNoArray?.userIdNumber
        }

        initToolbar(getString(R.string.metrics), null)
        initBackButton()

        getTvToolBarTitle().apply {
            if (!clientName.isNullOrBlank()) {
                text = resources.getString(R.string.clients_metrics, clientName)
            }
            // This check comes after the client-name title, so "default" overrides it. It also
            // picks which info text is shown.
            if (clientId == "default") {
                text = resources.getString(R.string.default_metrics)
                binding.tvInfo.setText(R.string.assess_default_info_trainer)
            } else {
                binding.tvInfo.setText(R.string.assess_default_info_clients)
            }
        }

    }

    private fun initViews() {
        setTopRight(BaseActivity.TopRightType.TEXT)

        getTvTopRightMessage().apply {
            text = getString(R.string.category_editor)
            setOnClickListener {
                MetricCategoryEditor().show(supportFragmentManager, "category_editor")
            }
        }

        // The same sort list backs both spinners. The category spinner passes position + 1, so its
        // first entry sorts as 1.
        val sort = context.resources.getTextArray(R.array.metric_sort).toMutableList()

        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, sort)
        binding.spinnerCategories.adapter = adapter
        binding.spinnerCategories.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prefManager.metricCategorySortingPref = position
                this@MetricsListActivity.adapter?.sortCategories(position + 1)
                this@MetricsListActivity.adapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { /* do nothing */
            }

        }

        val metricSort = ArrayList<CharSequence>(sort)
        // "Custom" is put at index 0, so every later metric option sits one position past its
        // index in sort. sortMetrics gets the raw position, so 0 means custom.
        metricSort.add(0, getString(R.string.custom))
        val metricAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, metricSort)
        binding.spinnerMetrics.adapter = metricAdapter
        binding.spinnerMetrics.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prefManager.metricSortingPref = position
                this@MetricsListActivity.adapter?.sortMetrics(position)
                this@MetricsListActivity.adapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { /* do nothing */
            }

        }

        binding.apply {
            btnHideHeader.setOnClickListener {
                // Toggles the header; the arrow points at 90 degrees when hidden and 270 when
                // shown.
                if (groupHeader.visibility == View.VISIBLE) {
                    groupHeader.visibility = View.GONE
                    ivHideHeader.rotation = 90f
                } else {
                    groupHeader.visibility = View.VISIBLE
                    ivHideHeader.rotation = 270f
                }
            }

            fabAddMetric.setOnClickListener { gotoNextActivity() }

        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(MetricsListViewModel::class.java)

        // onResume runs this query too, so on first start it is issued twice.
        viewModel.queryMetricsByGroup(clientId)

        viewModel.metricGroupings.observe(this) {
            // Null lists are dropped and never reach the adapter.
            if (it != null && metricUnits != null) {
                updateMetricsList(it)
            }
        }
    }

    private fun updateMetricsList(metricsList: List<MetricGrouping>) {
        // Only the first list creates the adapter, attaches the RecyclerView and subscribes to
        // reorderSubject. This keeps a single reorder subscription for the life of the activity.
        if (adapter == null) {
            adapter = MetricsGroupingAdapter(metricsList, metricUnits, this)

            binding.recyclerMetrics.apply {
                layoutManager = LinearLayoutManager(this@MetricsListActivity.context, LinearLayoutManager.VERTICAL, false)
                adapter = this@MetricsListActivity.adapter
            }

            // Debounce drag reorders so only the final order is sent
            reorderSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Metric>> {
                    override fun onSubscribe(d: Disposable) {
                        // The subscription is kept in the shared CompositeDisposable.
                        disposable.add(d)
                    }

                    override fun onNext(t: List<Metric>) {
                        if (t.isNotEmpty()) {
                            // The category is taken from the first metric only. The reorder is
                            // sent only when both the client id and that category id exist;
                            // otherwise the move is dropped.
                            val category_id = t[0].categorization?.category_id
                            if (clientId != null && category_id != null) {
                                viewModel.reorderMetrics(
                                    clientId!!, category_id, t
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // An error ends this subscription, so later drags are no longer forwarded.
                        Log.e(TAG, "onError: ", e)
                    }

                    override fun onComplete() { /* do nothing */ }

                })
        } else {
            adapter?.updateList(metricsList)
        }

    }

    override fun onMetricClicked(metric: Metric?) {
        metric?.let {
            // Only metrics with an assessment_id open the editor. The id goes through toInt()
            // before it is sent as a string.
            metric.assessment_id?.let { id ->
                val item =
                    AssessmentView.AssessmentItem(
                        metric.user_id_number,
                        id.toInt().toString(),
                        metric.assessment_name,
                        metric.description,
                        null
                    )

                val intent = Intent(context, AddEditAssessmentItemActivity::class.java)
                val bundle = Bundle().apply {
                    putParcelable("user_detail", user)
                    putParcelable("assessment_detail", item)
                    putString("action", "edit")
                    putString("client_id", clientId)
                    putString("client_name", clientName)
                    // Metrics with no categorization are sent as category 0.
                    val cat_id = metric.categorization?.category_id ?: 0
                    putInt("metric_category", cat_id)
                    putString("metric_unit_id", metric.unit_id)
                }

                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Asks for confirmation before deleting a swiped metric. OK deletes by metric_id only when one
     * exists, and Cancel redraws the row to undo the swipe.
     */
    override fun onMetricSwiped(
        metric: Metric?,
        viewHolder: RecyclerView.ViewHolder,
        adapter: MetricsListAdapter,
    ) {
        val dialog = MaterialDialog(context).apply {
            setTitle(getString(R.string.alert))
            setMessage(getString(R.string.are_you_sure_delete))

            setPositiveButton(getString(R.string.ok)) {
                metric?.metric_id?.let {
                    viewModel.deleteMetric(it)
                }

                dismiss()
            }

            // Restore the swiped row when deletion is cancelled
            setNegativeButton(getString(R.string.cancel)) {
                // adapterPosition is read when Cancel is pressed, so it is the row's position at
                // that moment.
                adapter.notifyItemChanged(viewHolder.adapterPosition)
                dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Tapping a time metric does nothing in this screen.
     */
    override fun onTimeMetricClicked(metric: Metric?) {
    }

    override fun onMetricMoved(metrics: List<Metric>) {
        // Every drag step pushes a list, and the 500 ms debounce means a quick series of moves
        // sends only the last list.
        reorderSubject.onNext(metrics)
    }

    private fun gotoNextActivity() {
        // Opens the editor in add mode, with no assessment_detail or category extras, unlike the
        // edit path.
        val intent = Intent(context, AddEditAssessmentItemActivity::class.java)
        val bundle = Bundle().apply {
            putParcelable("user_detail", user)
            putString("action", "add")
            putString("client_name", clientName)
            putString("client_id", clientId)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.queryMetricsByGroup(clientId)
        viewModel.queryMetricCategories()

        // setSelection fires the spinner listeners, which save the position again and sort the
        // adapter. Before the first groupings arrive the adapter is null, so no sort happens.
        binding.spinnerCategories.setSelection(prefManager.metricCategorySortingPref)
        binding.spinnerMetrics.setSelection(prefManager.metricSortingPref)
    }
}
