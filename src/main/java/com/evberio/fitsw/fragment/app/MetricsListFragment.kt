/*
 * Lists the signed-in account's own metrics grouped by category, using the user id as the owner
 * for every query. onViewCreated sets up two sort spinners and observes the view model's
 * groupings, and each emission goes to updateMetricsList, which builds MetricsGroupingAdapter once
 * and afterwards only replaces its list. onResume queries metrics and categories again and
 * restores the saved spinner positions. The adapter calls back through the Listener methods: a tap
 * opens AddEditAssessmentItemActivity, a swipe asks before deleting, and a drag feeds a debounced
 * subject that saves the new order.
 */
package com.evberio.fitsw.fragment.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.activity.progress.AddEditAssessmentItemActivity
import com.evberio.fitsw.adapter.metrics.MetricsGroupingAdapter
import com.evberio.fitsw.adapter.metrics.MetricsListAdapter
import com.evberio.fitsw.databinding.FragmentMetricsListBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.AssessmentView
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricGrouping
import com.evberio.fitsw.model.User
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import me.drakeet.materialdialog.MaterialDialog
import java.util.concurrent.TimeUnit

/**
 * The gym's metrics in the drawer, as MetricsListActivity shows a client's: metrics grouped by
 * category, sorted, reordered by dragging, deleted by swiping, added and edited; the top-right
 * action opens the category editor.
 */
class MetricsListFragment : BaseFragment(), MetricsGroupingAdapter.Listener {

    companion object {
        private const val TAG = "MetricsListFragment"

        @JvmStatic
        fun newInstance(user: User?): MetricsListFragment {
            return MetricsListFragment().apply {
                arguments = Bundle().apply { putParcelable("user", user) }
            }
        }
    }

    private var _binding: FragmentMetricsListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: MetricsListViewModel
    private lateinit var prefManager: PrefManager
    private var adapter: MetricsGroupingAdapter? = null
    private var user: User? = null
    private var clientId: String? = null
    private var clientName: String? = null
    /**
     * Each drag sends the whole reordered list of one category; updateMetricsList debounces these
     * before saving.
     */
    private val reorderSubject: PublishSubject<List<Metric>> = PublishSubject.create()
    /**
     * Holds the reorder subscription, cleared in onDestroyView.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMetricsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(requireContext())!!
        // The saved user wins, so the argument matters only when none is stored.
        user = prefManager.user ?: arguments?.getParcelable("user")
        // The gym's own metrics
        clientId = user?.dataNoArray?.userIdNumber
        clientName = user?.dataNoArray?.user_name

        // The home screen's toolbar is used instead of the layout's own.
        binding.topLayout.visibility = View.GONE
        binding.tvInfo.setText(R.string.assess_default_info_trainer)

        val sort = resources.getTextArray(R.array.metric_sort).toMutableList()
        binding.spinnerCategories.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, sort)
        binding.spinnerCategories.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                prefManager.metricCategorySortingPref = position
                // The spinner counts from 0 but sortCategories gets position + 1, so position 0
                // sorts with code 1; the preference keeps the raw position.
                adapter?.sortCategories(position + 1)
                adapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // "custom" first keeps the positions in step with sortMetrics and the saved preference.
        val metricSort = ArrayList<CharSequence>(sort)
        metricSort.add(0, getString(R.string.custom))
        binding.spinnerMetrics.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, metricSort)
        binding.spinnerMetrics.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                prefManager.metricSortingPref = position
                // Unshifted: position 0 is "custom", so the first metric_sort label sorts as 1,
                // the second as 2, and so on.
                adapter?.sortMetrics(position)
                adapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.btnHideHeader.setOnClickListener {
            // Rotation 90 marks the collapsed header and 270 the expanded one.
            if (binding.groupHeader.visibility == View.VISIBLE) {
                binding.groupHeader.visibility = View.GONE
                binding.ivHideHeader.rotation = 90f
            } else {
                binding.groupHeader.visibility = View.VISIBLE
                binding.ivHideHeader.rotation = 270f
            }
        }
        // A null metric opens the editor in add mode.
        binding.fabAddMetric.setOnClickListener { openMetricEditor(null) }

        viewModel = ViewModelProvider(this).get(MetricsListViewModel::class.java)
        // Null emissions are skipped.
        viewModel.metricGroupings.observe(viewLifecycleOwner) { if (it != null) updateMetricsList(it) }
    }

    private fun updateMetricsList(metricsList: List<MetricGrouping>) {
        // Without saved metric units nothing is shown and adapter stays null, so a later emission
        // tries again.
        val metricUnits = prefManager.metricUnits ?: return
        // The adapter, layout manager and reorder subscription are built together once per view;
        // onDestroyView sets adapter back to null, so a new view subscribes to the same subject
        // again.
        if (adapter == null) {
            adapter = MetricsGroupingAdapter(metricsList, metricUnits, this)
            binding.recyclerMetrics.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerMetrics.adapter = adapter
            // Drag reorders are sent once the dragging stops.
            reorderSubject.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Metric>> {
                    override fun onSubscribe(d: Disposable) {
                        // Adding it to disposable lets onDestroyView's clear end this
                        // subscription.
                        disposable.add(d)
                    }

                    override fun onNext(t: List<Metric>) {
                        // The whole list is saved under the first metric's category; an empty list
                        // has no category and is dropped.
                        val categoryId = t.firstOrNull()?.categorization?.category_id
                        // Read into a local so the null check and the call see the same value, as
                        // a mutable property cannot be smart-cast.
                        val id = clientId
                        if (id != null && categoryId != null) viewModel.reorderMetrics(id, categoryId, t)
                    }

                    // After an error this subscription ends, so later drags in this view are not
                    // saved.
                    override fun onError(e: Throwable) {
                        Log.e(TAG, "onError: ", e)
                    }

                    override fun onComplete() {}
                })
        } else {
            adapter?.updateList(metricsList)
        }
    }

    /**
     * The top-right text is set on each start and removed in onStop, so it shows only while this
     * screen is started inside a BaseActivity.
     */
    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.apply {
            setTopRight(BaseActivity.TopRightType.TEXT)
            tvTopRightMessage.text = getString(R.string.category_editor)
            tvTopRightMessage.setOnClickListener {
                // The editor is shown as a child of this fragment.
                MetricCategoryEditor().show(childFragmentManager, "category_editor")
            }
        }
    }

    override fun onStop() {
        (activity as? BaseActivity)?.setTopRight(BaseActivity.TopRightType.NONE)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so edits made in AddEditAssessmentItemActivity show up on return;
        // a null clientId is passed on as it is.
        viewModel.queryMetricsByGroup(clientId)
        viewModel.queryMetricCategories()
        // When a restored position differs from the current one, the listeners above run and
        // re-sort the adapter.
        binding.spinnerCategories.setSelection(prefManager.metricCategorySortingPref)
        binding.spinnerMetrics.setSelection(prefManager.metricSortingPref)
    }

    override fun onDestroyView() {
        // Disposing first stops the debounced reorder, and nulling adapter makes the next view
        // build a fresh adapter and subscription; _binding goes last, after super.
        disposable.clear()
        adapter = null
        super.onDestroyView()
        _binding = null
    }

    /** Opens the metric editor for metric, or to add a metric when it is null. */
    private fun openMetricEditor(metric: Metric?) {
        val bundle = Bundle().apply {
            putParcelable("user_detail", user)
            putString("client_id", clientId)
            putString("client_name", clientName)
            if (metric == null) {
                putString("action", "add")
            } else {
                // onMetricClicked calls this only with a non-null assessment_id, which is passed
                // as the string of its Int value.
                val item = AssessmentView.AssessmentItem(metric.user_id_number, metric.assessment_id?.toInt().toString(),
                    metric.assessment_name, metric.description, null)
                putParcelable("assessment_detail", item)
                putString("action", "edit")
                // A metric without a category is sent as category 0.
                putInt("metric_category", metric.categorization?.category_id ?: 0)
                putString("metric_unit_id", metric.unit_id)
            }
        }
        startActivity(Intent(requireContext(), AddEditAssessmentItemActivity::class.java).putExtras(bundle))
    }

    override fun onMetricClicked(metric: Metric?) {
        // Metrics without an assessment_id are ignored, so only those with one can be edited.
        if (metric?.assessment_id != null) openMetricEditor(metric)
    }

    /**
     * Time metrics do nothing on this screen.
     */
    override fun onTimeMetricClicked(metric: Metric?) {}

    override fun onMetricSwiped(metric: Metric?, viewHolder: RecyclerView.ViewHolder, adapter: MetricsListAdapter) {
        MaterialDialog(requireContext()).apply {
            setTitle(getString(R.string.alert))
            setMessage(getString(R.string.are_you_sure_delete))
            setPositiveButton(getString(R.string.ok)) {
                // Confirming only asks the view model to delete; the list is not changed here, and
                // a metric without metric_id sends nothing.
                metric?.metric_id?.let { viewModel.deleteMetric(it) }
                dismiss()
            }
            // The swiped row comes back when the delete is cancelled.
            setNegativeButton(getString(R.string.cancel)) {
                adapter.notifyItemChanged(viewHolder.adapterPosition)
                dismiss()
            }
        }.show()
    }

    override fun onMetricMoved(metrics: List<Metric>) {
        // Every move emits, but the debounce passes only a list followed by 500 ms of quiet; e.g.
        // three moves 100 ms apart give one save, 500 ms after the third.
        reorderSubject.onNext(metrics)
    }
}
