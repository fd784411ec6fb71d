/*
 * Lists on-demand categories vertically and forwards a tapped category to a listener set from
 * outside. The user comes from the arguments but is replaced by the user stored in PrefManager
 * when one exists. That user decides isClient and is passed to the view model to load the
 * categories. Loading state from the view model toggles a progress dialog. Each resume asks the
 * view model for the categories LiveData and renders it through updateRecycler, which reuses one
 * adapter across updates.
 */
package com.evberio.fitsw.fragment.ondemand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.OnDemandCategoriesAdapter
import com.evberio.fitsw.databinding.FragmentBasicListBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.ondemand.Category
import com.evberio.fitsw.model.ondemand.OnDemandCategories
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.viewmodel.app.OnDemandCategoriesViewModel

class OnDemandCategoriesFragment : BaseFragment(), OnDemandCategoriesAdapter.OnDemandCategoryUpdateListener {

    companion object {

        private const val USER = "user"

        @JvmStatic
        fun newInstance(user: User?): OnDemandCategoriesFragment {
            return OnDemandCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(USER, user)
                }
            }
        }

        /**
         * Callers subclass this and override only what they need; the default implementation does
         * nothing.
         */
        abstract class ChooseCategoryListener {
            open fun onCategoryChosen(category: Category) {}
        }
    }
    private var user: User? = null
    private var listener: ChooseCategoryListener? = null
    private var viewModel: OnDemandCategoriesViewModel? = null

    private var _binding: FragmentBasicListBinding? = null
    private val binding: FragmentBasicListBinding
        get() {
            return _binding!!
        }
    private var adapter: OnDemandCategoriesAdapter? = null

    /**
     * Set in onViewCreated from the user's client flag; a null user or null flag counts as not a
     * client. It is passed to the adapter only when the adapter is first built.
     */
    private var isClient: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            user = it.getParcelable(USER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBasicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[OnDemandCategoriesViewModel::class.java]

        // Prefer the logged-in user stored in preferences when there is one

        PrefManager.getInstance(context).user?.let { user = it }
        viewModel?.loadingData?.observe(viewLifecycleOwner) {
            // Any value other than 1, including null, hides the progress dialog.
            if(it == 1) showProgress() else hideProgress()
        }

        isClient = user?.dataNoArray?.isUserAClient==true

        binding.fab.visibility = View.GONE
        if(isClient){
            binding.fab.visibility = View.GONE
        }
        else {
            binding.fab.setOnClickListener {
            }
        }
    }

    private fun updateRecycler(resourcesData: OnDemandCategories?) {
        // A null response or a null category list is treated as empty, which leads to the
        // nothing-to-show message below.
        val list = resourcesData?.categories ?: listOf()
        val rvCategories = binding.recycler
        rvCategories.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The adapter is built once, with the first list and isClient; later loads only hand the
        // new list to updateList.
        if(adapter == null){
            adapter = OnDemandCategoriesAdapter(list, this, isClient)
        }
        else{
            adapter!!.updateList(list)
        }
        binding.recycler.adapter = adapter
        if (list.isEmpty()) {
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.recycler.visibility = View.GONE
            binding.tvAlternateMessage.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.VISIBLE
            binding.tvAlternateMessage.visibility = View.GONE
        }
    }

    private fun showProgress(){
        showProgressDialog()
    }
    private fun hideProgress(){
        hideProgressDialog()
    }

    fun setListener(l: ChooseCategoryListener?){
        listener = l
    }

    /**
     * Does nothing when no listener has been set.
     */
    override fun onItemClicked(resource: Category) {
        listener?.onCategoryChosen(resource)
    }

    override fun onResume() {
        super.onResume()

        // The check stops repeated resumes from adding a second observer when the view model
        // returns the same LiveData. The observer is tied to the view lifecycle and is removed
        // when the view is destroyed.
        viewModel?.getCategories(user)?.also {
            if (!it.hasObservers()) {
                it.observe(viewLifecycleOwner) {
                    updateRecycler(it)
                }
            }
        }
    }
}
