/*
 * Shows a client's level in each metric category as a ten-segment bar, plus an overall level whose
 * background is tinted with a color, all fed by a view model's live data. The client id and name
 * come from arguments set by newInstance and read in onCreate. onViewCreated binds the view
 * model's observers, and onResume triggers the query, so the data reloads each time the screen
 * returns. A button opens the leaderboard activity with the same id and name, and the back press
 * pops this fragment when the loaded user is not a client.
 */
package com.evberio.fitsw.fragment.app

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.evberio.fitsw.R
import com.evberio.fitsw.activity.progress.LevelLeaderboardActivity
import com.evberio.fitsw.databinding.FragmentLevelsBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.MetricCategoryLevel
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel

import kotlin.jvm.JvmStatic

import mobi.gspd.segmentedbarview.Segment
import mobi.gspd.segmentedbarview.SegmentedBarView

class LevelsFragment : BaseFragment() {

    private lateinit var binding: FragmentLevelsBinding
    private lateinit var viewModel: MetricsListViewModel
    private var clientId: String? = null
    private var clientName: String? = null

    companion object {
        private const val TAG = "LevelsFragment"

        @JvmStatic
        fun newInstance(clientId: String?, clientName: String?) =
            LevelsFragment().apply {
                // These keys must match the ones read back in onCreate and the extras passed to
                // the leaderboard activity.
                arguments = Bundle().apply {
                    putString("clientId", clientId)
                    putString("clientName", clientName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            clientId = it.getString("clientId")
            clientName = it.getString("clientName")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is lateinit and assigned here, so onViewCreated and every observer callback
        // rely on this running first.
        binding = FragmentLevelsBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        binding.tvClientName.setText(clientName)
        binding.btnCommunityBoard.setOnClickListener {
            activity?.let {
                var intent = Intent(it, LevelLeaderboardActivity::class.java)
                intent.putExtra("clientId", clientId)
                intent.putExtra("clientName", clientName)
                startActivity(intent)
            }
        }
    }

    private fun setupViewModel() {
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // never touch a binding from an older view.
        viewModel = ViewModelProvider(this).get(MetricsListViewModel::class.java)
        viewModel.let {
            it.loadingData.observe(viewLifecycleOwner) {
                handleProgress(it)
            }
            it.levels.observe(viewLifecycleOwner, Observer {
                updateLevels(it)
            })
            it.overallLevel.observe(viewLifecycleOwner, Observer {
                updateOverall(it)
            })
            it.clearProfilePic()
            it.profilePic.observe(viewLifecycleOwner, Observer {
                updatePic(it)
            })
        }
    }

    private fun updateLevels(levels: List<MetricCategoryLevel>?) {
        // Clearing first makes each new list replace the rows instead of appending to them; a null
        // list leaves the container empty.
        binding.scrollableLL.removeAllViews()
        levels?.forEach { levelData ->
            val view = LayoutInflater.from(context).inflate(R.layout.layout_level_segmented_bar, binding.scrollableLL, false)
            val tvCategoryName: TextView = view.findViewById(R.id.tvCategoryName)
            val tvLevelNumber: TextView = view.findViewById(R.id.tvLevelNumber)
            tvCategoryName.text = levelData.name
            tvLevelNumber.text = levelData.avg

            val segBarView: SegmentedBarView = view.findViewById(R.id.segBar)
            segBarView.setUpWithLevelData(levelData)

            binding.scrollableLL.addView(view)
        }
    }

    private fun updateOverall(overallLevel: MetricCategoryLevel?) {
        overallLevel?.let {
            // A parse failure is swallowed, leaving the tint unchanged though the number may
            // already be set. For example, hex_color "FF5722" becomes "#FF5722", while a null
            // hex_color gives "#null", which throws.
            try {
                binding.tvLevelNumber.text = it.avg
                binding.profileBackgroundFL.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#" + it.hex_color))
            } catch (e: Exception) {
            }
        }
    }

    private fun updatePic(profilePicUrl: String?) {
        profilePicUrl?.let {
            GlideApp.with(this)
                .load(it)
                .circleCrop()
                .error(R.drawable.ic_profile)
                .into(binding.ivProfilePic)
        }
    }

    private fun SegmentedBarView.setUpWithLevelData(levelData: MetricCategoryLevel) {
        val segs = mutableListOf<Segment>()
        // Builds ten segments, each spanning [i, i+1). With value 3, segments 0 to 2 take the
        // category color and 3 to 9 are gray. A null value grays every segment, a null color falls
        // back to 888888, and any value of 10 or more fills them all.
        repeat(10) {
            val segColor = if (it < (levelData.value ?: 0))
                Color.parseColor("#" + (levelData.hex_color ?: "888888"))
            else
                Color.GRAY
            segs.add(Segment(it, it + 1, segColor))
        }
        setSegments(segs)
    }

    override fun onResume() {
        super.onResume()
        // Querying here rather than once in onViewCreated refreshes the levels every time the
        // fragment resumes.
        viewModel.queryLevels(clientId)
    }

    override fun onBackPressed(): Boolean {
        //handle back button press inside fragment if necessary
        val client = viewModel.user?.dataNoArray?.let { !it.isUserAClient() } ?: false
        // Returning true tells the caller the press was handled here, and returning false lets the
        // default back behavior run.
        if (client) {
            parentFragmentManager.popBackStackImmediate()
            return true
        }
        return false
    }
}
