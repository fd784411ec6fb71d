/*
 * Shows the user's external resource links in a list and opens the tapped link in an external
 * viewer. The flow matches the recipe list: the user comes from the arguments or from
 * `PrefManager`, the view model's loading state drives the progress dialog, and each
 * `ResourcesData` emission goes through `updateRecycler`. The client flag is worked out once in
 * `onViewCreated` and then passed to the adapter. The `onStart` subscription is guarded so that a
 * LiveData that already has an observer does not get another one.
 */
package com.evberio.fitsw.fragment.resources

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.ResourcesAdapter
import com.evberio.fitsw.databinding.FragmentBasicListBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.resources.ExternalResource
import com.evberio.fitsw.model.revamped.resources.ResourcesData
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.app.ResourcesViewModel

class ResourcesFragment : BaseFragment(), ResourcesAdapter.ResourceUpdateListener {
    private lateinit var binding: FragmentBasicListBinding
    private var viewModel: ResourcesViewModel? = null
    private var user: User? = null
    private var adapter: ResourcesAdapter? = null
    /**
     * Given to the adapter when it is created, so it has to be set in `onViewCreated` before any
     * data arrives.
     */
    private var isClient = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            user = it.getParcelable("user")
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
        showProgress()

        viewModel = ViewModelProvider(this)[ResourcesViewModel::class.java]
        val userTemp = PrefManager.getInstance(context).user
        if (userTemp != null) user = userTemp

        viewModel?.loadingData?.observe(viewLifecycleOwner) { progress ->
            progress?.let {
                if (it == 1) showProgress() else hideProgress()
            } ?: hideProgress()
        }

        // False when there is no user or no `dataNoArray`; otherwise `isUserAClient()` decides.
        isClient = user?.dataNoArray?.let { dataNoArray ->
            return@let dataNoArray.isUserAClient()
        } ?: false

        // The add button is hidden for every user, because neither branch below makes it visible
        // again.
        binding.fab.visibility = View.GONE

        if (isClient) {
            binding.fab.visibility = View.GONE
        } else {
            binding.fab.setOnClickListener { v: View? -> }
        }
    }

    private fun updateRecycler(resourcesData: ResourcesData) {
        // A null `externalResource` is treated as an empty list, so the adapter never receives
        // null and the empty message is shown.
        val list: List<ExternalResource> = resourcesData.externalResource ?: emptyList()
        if (adapter == null || binding.recycler.adapter == null) {
            binding.recycler.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
            )
            adapter = ResourcesAdapter(list, this, isClient)
            binding.recycler.adapter = adapter
        } else {
            adapter?.updateList(list)
        }
        if (list.isEmpty()) {
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.recycler.visibility = View.GONE
            binding.tvAlternateMessage.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.VISIBLE
            binding.tvAlternateMessage.visibility = View.GONE
        }
    }

    private fun showProgress() {
        showProgressDialog()
    }

    private fun hideProgress() {
        hideProgressDialog()
    }

    override fun onItemClicked(resource: ExternalResource) {
        // A null or blank link makes the tap do nothing.
        resource.link?.let { link ->
            if (link.isBlank()) return
            try {
                var urlString = link
                if (!urlString.contains("http://") && !urlString.contains("https://") && !urlString.contains(
                                "http"
                        )
                ) {
                    urlString = "https://$urlString"
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                // The viewer is started in a new task, so it opens outside this app's back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent)
            } catch (e: java.lang.Exception) {
                Utils.showSnackbarShort(context, context?.getString(R.string.something_went_wrong))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel?.getExternalResources(user)?.apply {
            // If the returned LiveData already has an observer, no second one is added, so
            // stopping and starting again does not repeat the updates.
            if (!hasObservers()) observe(viewLifecycleOwner) { list -> updateRecycler(list) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(user: User?): ResourcesFragment {
            val fragment = ResourcesFragment()
            val args = Bundle()
            args.putParcelable("user", user)
            fragment.arguments = args
            return fragment
        }
    }
}
