/*
 * Shows a list of parcelable items in a RecyclerView and reports the user's choice through a
 * ChooseItemListener. newInstance packs the items and the single-select flag into the arguments,
 * and onCreate reads them back before onViewCreated builds the adapter. In single-select mode each
 * selection is passed on at once. In multi-select mode, selections and deselections build up in
 * selectedItems, and a done text in the host BaseActivity's top-right slot hands over the list.
 * The listener lives only in a field set through setListener, not in the arguments.
 */
package com.evberio.fitsw.fragment.app

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.ChooseItemAdapter
import com.evberio.fitsw.databinding.FragmentBasicListBinding
import kotlinx.parcelize.Parcelize

class ChooseItemFragment : Fragment(), ChooseItemAdapter.Listener {

    companion object {
        private const val ITEMS_LIST = "items_list"

        @JvmStatic
        fun newInstance(items: ArrayList<ChooseItemWrapper>?, singleSelect: Boolean): ChooseItemFragment {
            val fragment = ChooseItemFragment()
            val args = Bundle()
            args.putBoolean("single_select", singleSelect)
            args.putParcelableArrayList(ITEMS_LIST, items)
            fragment.arguments = args
            return fragment
        }

        private const val TAG = "ChooseItemDialogFragmen"
    }

    /**
     * The callbacks have empty defaults, so a caller overrides only the one for its mode.
     */
    abstract class ChooseItemListener {
        open fun onSingleItemChosen(item: ChooseItemWrapper?){}
        open fun onItemsChosen(items: MutableList<ChooseItemWrapper?>){}
    }

    private var itemsList: ArrayList<ChooseItemWrapper>? = arrayListOf()
    private var singleSelect = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This replaces the default empty list and becomes null if the key is absent.
            itemsList = it.getParcelableArrayList(ITEMS_LIST)
            singleSelect = it.getBoolean("single_select")
        }
    }

    private lateinit var binding : FragmentBasicListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBasicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter(itemsList)

        (activity as? BaseActivity)?.let {activity ->
            if (singleSelect) return@let

            // This point is reached only in multi-select mode with a BaseActivity host, where the
            // top-right text acts as the done button.
            Log.d(TAG, "onViewCreated: setting up done button")
            activity.setTopRight(BaseActivity.TopRightType.TEXT)

            activity.tvTopRightMessage.apply {
                text = getString(R.string.done)
                setOnClickListener {
                    Log.d(TAG, "donePressed: $selectedItems")
                    // The live selectedItems list is handed over, not a copy, and then the
                    // top-right slot is hidden.
                    listener?.onItemsChosen(selectedItems)
                    (this@ChooseItemFragment.activity as BaseActivity).setTopRight(BaseActivity.TopRightType.NONE)
                }
            }
        }
    }

    override fun onDestroyView() {
        // This mirrors onViewCreated: only multi-select mode filled the top-right slot, so only
        // then is it cleared.
        if (!singleSelect) (activity as? BaseActivity)?.clearTopRightText()
        super.onDestroyView()
    }

    private var adapter: ChooseItemAdapter? = null
    fun setupAdapter(itemsList: ArrayList<ChooseItemWrapper>?) {
        // Null or empty input hides the recycler and shows the no-options message instead.
        if (itemsList.isNullOrEmpty()) {
            binding.tvAlternateMessage.apply {
                text = getString(R.string.no_options_were_found)
                isVisible = true
            }
            binding.recycler.isVisible = false
        }
        else {
            binding.recycler.isVisible = true
            binding.tvAlternateMessage.isVisible = false
            // Passing this as the adapter's listener routes taps back to itemSelected and
            // itemDeselected.
            adapter = ChooseItemAdapter(itemsList, false, singleSelect, this)
            binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.recycler.adapter = adapter
        }
    }

    private var listener: ChooseItemListener? = null
    fun setListener(listener: ChooseItemListener?){
        this.listener = listener
    }

    /**
     * Selecting an equal item twice adds it twice, and remove drops only the first entry that is
     * equal by id, label and payload.
     */
    private val selectedItems = mutableListOf<ChooseItemWrapper?>()
    override fun itemSelected(item: ChooseItemWrapper?) {
        if (singleSelect) {
            listener?.onSingleItemChosen(item)
        } else selectedItems.add(item)
    }
    override fun itemDeselected(item: ChooseItemWrapper?) {
        selectedItems.remove(item)
    }

    /**
     * Being Parcelable lets the wrappers travel in the arguments Bundle through
     * putParcelableArrayList.
     */
    @Parcelize
    data class ChooseItemWrapper(var id: Int?, var label: String?, var payload: Parcelable?) : Parcelable
}
