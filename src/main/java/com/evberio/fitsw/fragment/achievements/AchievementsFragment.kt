/*
 * Shows the achievements for a user or client id passed in as arguments. The values go from
 * newInstance into the Bundle, are read back in onCreate, and are handed to AchievementsViewModel
 * once the view exists. Two observers are wired there: the loading flag drives the progress
 * display, and each non-null list goes to updateAdapter. updateAdapter fills the recycler or shows
 * a "nothing to show" message. Tapping a row opens a sharing dialog built from that achievement's
 * title and social media links.
 */
package com.evberio.fitsw.fragment.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.AchievementsAdapter
import com.evberio.fitsw.databinding.FragmentBasicListBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.fragment.utility.AchievementSharingDialogFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.achievements.Achievement
import com.evberio.fitsw.viewmodel.app.AchievementsViewModel

class AchievementsFragment : BaseFragment(),AchievementsAdapter.Listener
{
    private var user : User? = null
    private var clientId : String? = null
    private lateinit var binding : FragmentBasicListBinding
    private var viewModel : AchievementsViewModel? = null
    private var adapter : AchievementsAdapter? = null

    companion object {
        /**
         * The keys "user" and "clientId" must match the ones onCreate reads, and either value may
         * be null.
         */
        @JvmStatic
        fun newInstance(user : User?, clientId : String?) =
            AchievementsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("user", user)
                    putString("clientId", clientId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both fields stay null, and they are passed to getAllAchievements
        // unchanged.
        arguments?.let {
            user = it.getParcelable("user")
            clientId = it.getString("clientId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBasicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the fragment, so it outlives a destroyed view, just as the
        // adapter field does. The new binding's recycler has no adapter, which is why
        // updateAdapter also checks binding.recycler.adapter.
        viewModel = ViewModelProvider(this).get(AchievementsViewModel::class.java)
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // write to a binding that is gone.
        viewModel?.loadingData?.observe(viewLifecycleOwner) {
            handleProgress(it)
        }
        viewModel?.getAllAchievements(user, clientId)
            ?.observe(viewLifecycleOwner) {
                // Null results are skipped, so whatever list is already shown stays on screen.
                if(it != null)
                {
                    updateAdapter(it)
                }
            }
    }

    private fun updateAdapter(list : MutableList<Achievement>?)
    {
        // The layout manager and adapter are set up on the first result for each view. Later
        // results only swap the list.
        if(adapter == null || binding.recycler.adapter == null)
        {
            binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AchievementsAdapter(list, this)
            binding.recycler.adapter = adapter
        }
        else
        {
            adapter?.updateList(list)
        }
        // Only an empty list shows the message. A null list would take the else branch, but
        // onViewCreated never passes null.
        if(list?.size == 0)
        {
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.recycler.visibility = View.GONE
            binding.tvAlternateMessage.visibility = View.VISIBLE
        }
        else
        {
            binding.recycler.visibility = View.VISIBLE
            binding.tvAlternateMessage.visibility = View.GONE
        }
    }

    override fun onAchievementClicked(achievement: Achievement?) {
        // Without an attached activity the dialog is not shown. The dialog goes on
        // childFragmentManager, so it belongs to this fragment.
        if(achievement != null && activity != null)
        {
            AchievementSharingDialogFragment
                .newInstance(achievement.title, achievement.social_media_links)
                .show(childFragmentManager, "share_dialog")
        }
    }
}
