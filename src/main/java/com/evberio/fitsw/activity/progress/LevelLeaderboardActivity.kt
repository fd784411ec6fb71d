/*
 * Shows a vertical leaderboard list driven by the ViewModel's LiveData. onCreate builds the view
 * and subscribes the observers, and onResume asks for a fresh query each time the screen comes
 * back. The first leaderboard emission creates the adapter, and later ones pass the new list to
 * it.
 */
package com.evberio.fitsw.activity.progress

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.LevelLeaderboardAdapter
import com.evberio.fitsw.databinding.ActivityLevelLeaderboardBinding
import com.evberio.fitsw.model.LeaderboardData
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel

class LevelLeaderboardActivity : BaseActivity() {
    private lateinit var binding: ActivityLevelLeaderboardBinding
    private lateinit var viewModel: MetricsListViewModel
    /**
     * Stays null until the first leaderboard arrives, which is how updateLeaderboard tells first
     * setup from a refresh.
     */
    private var adapter: LevelLeaderboardAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelLeaderboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.community_board), null)
        initBackButton()
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[MetricsListViewModel::class.java]

        val lifecycleOwner: LifecycleOwner = this
        viewModel.loadingData.observe(lifecycleOwner) { progress ->
            handleProgress(progress)
        }
        // Null entries are dropped so the adapter only receives non-null rows.
        viewModel.leaderboard.observe(lifecycleOwner) { updateLeaderboard(it.filterNotNull()) }
    }

    private fun updateLeaderboard(leaderboard: List<LeaderboardData>) {
        // The layout manager and adapter are attached only once, and later lists go through
        // updateList on the same adapter.
        if (adapter == null) {
            binding.recycler.layoutManager = LinearLayoutManager(
                this@LevelLeaderboardActivity,
                RecyclerView.VERTICAL,
                false
            )
            adapter = LevelLeaderboardAdapter(leaderboard)
            binding.recycler.adapter = adapter
        } else {
            adapter?.updateList(leaderboard)
        }
    }

    override fun onResume() {
        super.onResume()
        // viewModel is already initialized here because onCreate always runs before onResume.
        viewModel.queryLeaderboard()
    }
}
