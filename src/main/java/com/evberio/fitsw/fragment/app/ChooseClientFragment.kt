/*
 * Loads the user's clients from the server through ListDashboardPresenter and reports picks to a
 * ChooseClientListener registered with setListener. The singleSelect argument picks the mode. In
 * single mode each pick is forwarded at once. In multi mode picks build up in
 * selectedForMultiMessage, and a Done text placed in the host BaseActivity's top-right slot sends
 * the whole list. The presenter answers through validDetailsList, inValidDetails, onError and the
 * progress methods. Data is requested in onViewCreated and again on every onResume, so the first
 * display requests it twice, and each valid result rebuilds the adapter.
 */
package com.evberio.fitsw.fragment.app

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.SelectClientsAdapter
import com.evberio.fitsw.databinding.FragmentBasicListBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.listeners.ISelectClientListener
import com.evberio.fitsw.model.ListDashboard
import com.evberio.fitsw.model.ListDashboard.ListDashboard_Detail
import com.evberio.fitsw.model.User
import com.evberio.fitsw.presenters.IListDashboardPresenter
import com.evberio.fitsw.presenters.ListDashboardPresenter
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.view.IListDashboardfragmentView

class ChooseClientFragment : BaseFragment(), IListDashboardfragmentView, ISelectClientListener {

    private var listDashboardPresenter: IListDashboardPresenter? = null
    private var user: User? = null
    private lateinit var binding : FragmentBasicListBinding
    private var adapter : SelectClientsAdapter? = null
    /**
     * Stays true when there are no arguments; otherwise onCreate overwrites it from the Bundle.
     */
    private var singleSelect = true
    /**
     * Adds are not checked for duplicates, and remove drops only the first equal entry, so
     * selecting one client twice leaves one copy after a single deselect.
     */
    private val selectedForMultiMessage = mutableListOf<ListDashboard_Detail?>()
    /**
     * While no listener is set, callbacks are skipped through the safe calls and single-mode picks
     * are lost.
     */
    private var listener : ChooseClientListener? = null

    companion object {
        private const val TAG = "ChooseClientFragment"
        const val SINGLE_SELECT= "single_select"

        @JvmStatic
        fun newInstance(user: User?, singleSelect : Boolean) = ChooseClientFragment().apply {
            arguments = Bundle().apply {
                putParcelable("user", user)
                putBoolean(SINGLE_SELECT, singleSelect)
            }
        }

        /**
         * The methods are open no-ops, so a caller overrides only the callback for the mode it
         * uses.
         */
        abstract class ChooseClientListener
        {
            open fun onSingleClientChosen (client : ListDashboard_Detail?) {}
            open fun onClientsChosen(clients : MutableList<ListDashboard_Detail?>) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            user = it.getParcelable("user")
            singleSelect = it.getBoolean(SINGLE_SELECT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentBasicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds bottom padding of 150 units, converted to pixels by Utils.getPixelValue, below the
        // list.
        binding.recycler.setPadding(0,0,0, Utils.getPixelValue(150, context))
        listDashboardPresenter = ListDashboardPresenter(this, context)
        getDataFromServer()
        if(!singleSelect)
        {
            val activity = activity
            // The Done text is only set up when the host is a BaseActivity. Under any other host,
            // multi mode has no way to report its picks.
            if(activity is BaseActivity)
            {
                Log.d(TAG, "onViewCreated: setting up done button")
                activity.setTopRight(BaseActivity.TopRightType.TEXT)
                val text = activity.tvTopRightMessage
                text.text = getString(R.string.done)
                text.setOnClickListener {
                    Log.d(TAG, "donePressed: $selectedForMultiMessage")
                    // The live selection list itself is passed, not a copy. Right after it is
                    // sent, the top-right slot is reset to NONE.
                    listener?.onClientsChosen(selectedForMultiMessage)
                    (this@ChooseClientFragment.activity as BaseActivity).setTopRight(BaseActivity.TopRightType.NONE)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Only multi mode put text in the top-right slot, so only it clears the slot. The as? cast
        // skips hosts that are not BaseActivity.
        if (!singleSelect) (activity as? BaseActivity)?.clearTopRightText()
        super.onDestroyView()
    }

    private fun getDataFromServer() {
        // A user stored in PrefManager takes precedence; the argument user is kept only when none
        // is stored.
        val user = PrefManager.getInstance(context).user
        if (user != null) {
            this.user = user
        }

        listDashboardPresenter?.listDetailofUser(
            this.user,
            "0",
            "0",
            "",
            "0",
            "0"
        )
    }

    override fun validDetailsList(listDashboard: ListDashboard?) {
        // Only a non-null list of size 0 counts as empty. A null result or null data compares null
        // with 0, is treated as data, and goes to the adapter.
        val isNoData = listDashboard?.data?.size == 0
        if (!isNoData) {
            binding.tvAlternateMessage.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter is rebuilt on each result, which drops the selection it shows.
            // selectedForMultiMessage is cleared to match.
            selectedForMultiMessage.clear()
            // The trailing flags pass false and the current mode to the adapter.
            adapter = SelectClientsAdapter(context,listDashboard, this, false, singleSelect)
            binding.recycler.adapter = adapter
        } else {
            binding.tvAlternateMessage.visibility = View.VISIBLE
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.recycler.visibility = View.GONE
        }
    }

    /**
     * Shows the presenter's own message, which may be null, in place of the list.
     */
    override fun inValidDetails(message: String?) {
        binding.recycler.visibility = View.GONE
        binding.tvAlternateMessage.visibility = View.VISIBLE
        binding.tvAlternateMessage.text = message
    }

    override fun showProgress() {
        showProgressDialog()
    }

    override fun hideProgress() {
        hideProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        getDataFromServer()
    }

    /**
     * Ignores the error text and shows a generic message instead.
     */
    override fun onError(error: String?) {
        binding.recycler.visibility = View.GONE
        binding.tvAlternateMessage.visibility = View.VISIBLE
        binding.tvAlternateMessage.text = context?.getString(R.string.something_went_wrong)
    }

    override fun clientSelected(listDashboard_detail: ListDashboard_Detail?) {
        // Single mode forwards the pick at once and keeps no record of it.
        if(singleSelect)
            listener?.onSingleClientChosen(listDashboard_detail)
        else
            selectedForMultiMessage.add(listDashboard_detail)
    }

    override fun clientDeselected(listDashboard_detail: ListDashboard_Detail?) {
        // In single mode the list is never filled, so this removes nothing there.
        selectedForMultiMessage.remove(listDashboard_detail)
    }

    fun setListener(listener : ChooseClientListener?)
    {
        this.listener = listener
    }

    override fun noInternetConnection(message: String?) {

    }
}
