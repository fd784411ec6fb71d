/*
 * Shows the videos of one on-demand category in a list that can be narrowed by video-duration
 * choices and by a search box. newInstance puts the user and category into the arguments, and
 * onCreate reads them back. onViewCreated wires the ViewModel, the loading indicator and the
 * filter controls. onStart asks the ViewModel for the videos and observes the result, which feeds
 * updateRecycler to build or refresh the adapter. The duration list and the search text are the
 * shared filter state; updateFilter hands both to the adapter, and item clicks return through
 * onItemClicked.
 */
package com.evberio.fitsw.fragment.ondemand

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.OnDemandVideosAdapter
import com.evberio.fitsw.databinding.OnDemandVideosFragmentBinding
import com.evberio.fitsw.enums.VideoDurationEnum
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.ondemand.OnDemandVideos
import com.evberio.fitsw.model.ondemand.Video
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.app.OnDemandVideosViewModel
import java.util.Timer
import java.util.TimerTask

class OnDemandVideosFragment : BaseFragment(), OnDemandVideosAdapter.OnDemandVideoUpdateListener {

    private var viewModel: OnDemandVideosViewModel? = null
    private var user: User? = null
    private var categoryId: Int? = null
    private lateinit var binding: OnDemandVideosFragmentBinding
    private var adapter: OnDemandVideosAdapter? = null
    private var isClient: Boolean = false

    private var listener: Companion.ChooseVideoListener? = null

    internal lateinit var videoDurationFilterValues: Array<String>
    /**
     * Holds the current duration choices in the order they were ticked. The duration dialog adds
     * to and removes from it, the clear button empties it, and the same list object is handed to
     * the adapter on every update.
     */
    internal val selectedVideoDurationFilterValues = mutableListOf<VideoDurationEnum>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            user = it.getParcelable("user")
            // Bundle.getInt returns 0 when the key is missing, so categoryId is 0 rather than null
            // whenever arguments exist without it.
            categoryId = it.getInt(CATEGORY_ID)
        }
        videoDurationFilterValues = VideoDurationEnum.getDescriptions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnDemandVideosFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setListener(listener: Companion.ChooseVideoListener?) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[OnDemandVideosViewModel::class.java]
        // A user stored in preferences replaces the one passed in the arguments; the argument user
        // is kept only when none is stored.
        PrefManager.getInstance(context).user?.let { user = it }

        // Show or hide the progress dialog while loading
        viewModel?.loadingData?.observe(viewLifecycleOwner) { status ->
            if (status == 1) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Falls back to false when the user or its dataNoArray is null.
        isClient = user?.dataNoArray?.isUserAClient() ?: false

        binding.fab.visibility = View.GONE
        if (isClient) {
            binding.fab.visibility = View.GONE
        } else {
            binding.fab.setOnClickListener { v: View? -> }
        }

        binding.btnDurationFilter.setOnClickListener {
            // Builds a boolean array in the same order as the descriptions, with an entry true
            // when any selected enum has that description. For example, if only the enum whose
            // desc is the second string is selected, the array is [false, true, false, ...].
            val checkedDurationFilterItems = videoDurationFilterValues.map {
                // Pre-check the selected values.
                selectedVideoDurationFilterValues.any { videoDuration ->  videoDuration.desc == it }
            }.toBooleanArray()

            val builder = AlertDialog.Builder(this.requireContext())
            builder.setTitle(R.string.filter_by_video_duration_alert_dialog)
                .setMultiChoiceItems(
                    videoDurationFilterValues, checkedDurationFilterItems
                ) { _, which, isChecked ->
                    if (isChecked) {
                        // Each tick is mapped back to an enum by its description and appended, so
                        // the list keeps the order in which items were ticked.
                        val durationFilter = VideoDurationEnum.fromDesc(videoDurationFilterValues[which])
                        selectedVideoDurationFilterValues.add(durationFilter)
                        // Keeps the array passed to the dialog in step with what the user ticked.
                        checkedDurationFilterItems[which] = true
                    } else {
                        // remove drops only the first matching enum.
                        selectedVideoDurationFilterValues.remove(
                            VideoDurationEnum.fromDesc(videoDurationFilterValues[which])
                        )
                        checkedDurationFilterItems[which] = false
                    }
                }
                .setPositiveButton(resources.getString(R.string.done)) { _, _ ->
                    setDurationFilterBtnText()
                    // The list already changed as boxes were toggled; Done only refreshes the
                    // button label and pushes the filters to the adapter.
                    updateFilter()
                }
                .create()
                .show()
        }

        binding.btnClearFilter.setOnClickListener {
            binding.btnDurationFilter.text = getString(R.string.filter_by_video_duration_string)
            selectedVideoDurationFilterValues.clear()
            // Clearing the text also fires the TextWatcher, so one more updateFilter runs about
            // 500 ms later.
            binding.search.text.clear()
            updateFilter()
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            // Debounce timer: each keystroke cancels the pending task and schedules a new one, so
            // filtering runs once, 500 ms after the last change. Typing "yoga" quickly gives a
            // single update.
            private var timer = Timer()
            private val DELAY: Long = 500

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                timer.cancel()
                // A java.util.Timer cannot schedule after cancel(), so a fresh Timer is made for
                // every change.
                timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // This runs on the Timer's background thread, so the filter is posted
                            // to the main thread.
                            binding.search.post { updateFilter() }
                        }
                    },
                    DELAY
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setDurationFilterBtnText() {
        val hasFilter = selectedVideoDurationFilterValues.isNotEmpty()
        if (hasFilter) {
            // One choice shows its description; several show the first one ticked plus "...". For
            // example, with "A" then "B" ticked, the label reads "A...".
            val filterText = if (selectedVideoDurationFilterValues.size == 1) {
                selectedVideoDurationFilterValues[0].desc
            } else {
                "${selectedVideoDurationFilterValues[0].desc}..."
            }
            binding.btnDurationFilter.text = filterText
        } else {
            binding.btnDurationFilter.text = getString(R.string.filter_by_video_duration_string)
        }
    }

    internal fun updateFilter() {
        // Does nothing until updateRecycler has created the adapter.
        adapter?.setFilters(selectedVideoDurationFilterValues, binding.search.text)
    }

    private fun updateRecycler(resourcesData: OnDemandVideos?) {
        // A null result or a null video list both become an empty list.
        val resources = resourcesData?.videos ?: listOf()
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is built once from the first list. Later loads reuse it, and updateList
        // passes the current duration choices and search text so the active filters survive a
        // reload.
        if (adapter == null) {
            adapter = OnDemandVideosAdapter(resources, this, isClient)
        }
        adapter!!.updateList(resources, selectedVideoDurationFilterValues, binding.search.text)
        binding.recycler.adapter = adapter
        setDurationFilterBtnText()

        // The check is on the unfiltered list, so the search and filter rows are hidden only when
        // the category has no videos at all, not when filters match nothing.
        if (resources.isEmpty()) {
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.recycler.visibility = View.GONE
            binding.tvAlternateMessage.visibility = View.VISIBLE
            binding.searchLL.visibility = View.GONE
            binding.filterLL.visibility = View.GONE
        } else {
            binding.recycler.visibility = View.VISIBLE
            binding.tvAlternateMessage.visibility = View.GONE
            binding.searchLL.visibility = View.VISIBLE
            binding.filterLL.visibility = View.VISIBLE
        }
    }

    private fun showProgress() {
        showProgressDialog()
    }

    private fun hideProgress() {
        hideProgressDialog()
    }

    override fun onItemClicked(resource: Video) {
        // A null or empty url makes the click do nothing.
        if (!Utils.isNullOrEmpty(resource.url)) {
            // Recognised by substring match on the two URL prefixes. These go to the
            // ChooseVideoListener, and nothing happens if none was set.
            if (resource.url!!.contains("https://youtu.be/") || resource.url!!.contains("https://www.youtube.com/")) {
                // Handle youtube by playing here.
                listener?.onVideoChosen(resource)
            } else {
                // Let the browser handle playing the video for others.
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        resource.url
                    )
                )
                // The browser activity is started with FLAG_ACTIVITY_NEW_TASK.
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(browserIntent)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Pops the parent fragment manager's back stack synchronously and always reports true.
        parentFragmentManager.popBackStackImmediate()
        return true
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start. The hasObservers check keeps a LiveData that is already
        // observed from getting a second observer tied to viewLifecycleOwner.
        val resourcesData = viewModel?.getVideos(user, categoryId)
        if (resourcesData != null && !resourcesData.hasObservers()) {
            resourcesData.observe(viewLifecycleOwner) { s -> updateRecycler(s) }
        }
    }

    companion object {
        /**
         * Bundle key for the category id; the user goes under the literal "user", matching the
         * read in onCreate.
         */
        private const val CATEGORY_ID = "on_demand_category"
        @JvmStatic
        fun newInstance(user: User?, categoryId: Int) =
            OnDemandVideosFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("user", user)
                    putInt(CATEGORY_ID, categoryId)
                }
            }

        /**
         * The method has an empty default body, so a listener only needs to override the callback
         * it uses.
         */
        abstract class ChooseVideoListener {
            open fun onVideoChosen(video: Video) {}
        }
    }
}
