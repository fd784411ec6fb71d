/*
 * Shows a full-screen dialog that steps the user through onboarding pages in a ViewPager2: one
 * category-picking page per category in the onboarding data, followed by a result page. Callers
 * fill the page list with loadProgramOnboardingData or addFragment, then call showIfNotEmpty. Each
 * picking page reports choices back through the listener methods, which keep one selected option
 * per category_id; finishing a page moves the pager on. When the result page is selected it
 * receives the collected options, and Done becomes enabled once the last page is reached.
 */
package com.evberio.fitsw.fragment.onboarding

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.evberio.fitsw.databinding.DialogOnboardingContainerBinding
import com.evberio.fitsw.model.revamped.CategoryOption
import com.evberio.fitsw.model.revamped.OnboardingData

class OnboardingDialogFragment : DialogFragment(), PickCategoryOptionFragment.OnFinishedListener {

    private lateinit var binding: DialogOnboardingContainerBinding

    /**
     * The adapter reads pages only from this list, so every change to it must be followed by an
     * adapter notify call, as addFragment and clearFragments do.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Holds at most one option per category_id, because each update removes any matching category
     * before adding.
     */
    private val selectedOptions = ArrayList<CategoryOption>()
    private var currentIndex = 0

    private var currentFragment: Fragment? = null

    companion object {
        private const val TAG = "OnboardingDialogFragmen"

        @JvmStatic
        fun newInstance(): OnboardingDialogFragment {
            val args = Bundle()

            val fragment = OnboardingDialogFragment()
            fragment.arguments = args
            return fragment;
        }
    }

    private var stateAdapter: OnboardingStateAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DialogOnboardingContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stateAdapter = OnboardingStateAdapter(
            childFragmentManager,
            lifecycle
        )

        binding.viewPager.adapter = stateAdapter
        // The pager does not save or restore its own state, so the pages always come from the
        // in-memory fragments list.
        binding.viewPager.isSaveEnabled = false
        // Keeps up to five pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 5

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentIndex = position

                // A position past the end of the list gives null instead of crashing, for example
                // after clearFragments has emptied the list.
                currentFragment = try {
                    fragments[position]
                } catch(e: IndexOutOfBoundsException) { null }

                if(currentFragment is OnboardingResultFragment) {
                    (currentFragment as OnboardingResultFragment).sendResult(selectedOptions)
                }

                // With two picking pages plus the result page, position 2 >= 2 enables Done;
                // nothing here disables it again.
                if(position >= (fragments.size - 1)) {
                    // last
                    binding.btnDone.isEnabled = true
                    binding.btnDone.alpha = 1f
                }
            }
        })

        TabLayoutMediator(binding.tabIndicator, binding.viewPager) { tab, position ->

        }.attach()

        // Checked once when the view is created: with zero or one page there is no later page to
        // reach, so Done starts enabled.
        if(fragments.size > 1) {
            binding.btnDone.isEnabled = false
            binding.btnDone.alpha = 0.40f
        } else {
            binding.btnDone.isEnabled = true
            binding.btnDone.alpha = 1f
        }

        binding.btnDone.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearFragments()
    }

    override fun onStart() {
        super.onStart()

        // Make dialog full screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Only acts when show == 1. It adds picking pages in category order and always appends the
     * result page last, so null categories yield only the result page.
     */
    fun loadProgramOnboardingData(onboarding: OnboardingData?) {
        onboarding?.generic_program_automation?.run {
            Log.d(TAG, "loadProgramOnboardingData: " + this)
            if(this.show == 1) {
                this@OnboardingDialogFragment.selectedOptions.clear()

                this.categories?.forEach {
                    val frag = PickCategoryOptionFragment.newInstance(it)
                    frag.registerObserver(this@OnboardingDialogFragment)
                    addFragment(frag)
                }

                addFragment(OnboardingResultFragment.newInstance())
            }
        }
    }

    //#region OnFinishedListener
    override fun onOptionSelected(
        selectedOption: CategoryOption
    ) {
        // If A and then B are picked in the same category, only B remains.
        this@OnboardingDialogFragment.selectedOptions.let { selectedOptions ->
            selectedOptions.removeAll { it.category_id == selectedOption.category_id }
            selectedOptions.add(selectedOption)
        }
    }

    override fun onFinish(
        selectedOption: CategoryOption
    ) {
        this@OnboardingDialogFragment.selectedOptions.let { selectedOptions ->
            selectedOptions.removeAll { it.category_id == selectedOption.category_id }
            selectedOptions.add(selectedOption)
        }

        // Records the option exactly as onOptionSelected does, then advances.
        nextPage()
    }

    fun nextPage() {
        // On the last page this does nothing; with three pages at index 2 the pager stays put.
        if(currentIndex < (fragments.size - 1)) {
            binding.viewPager.currentItem = currentIndex + 1
        }
    }
    //#endregion OnFinishedListener

    //#region StateAdapter

    inner class OnboardingStateAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * IDs come from each fragment instance's identity hash, so containsItem can tell
         * FragmentStateAdapter whether a page instance is still in the list after it changes.
         */
        override fun getItemId(position: Int): Long {
            return System.identityHashCode(fragments[position]).toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { System.identityHashCode(it).toLong() == itemId }
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    fun addFragment(frag: Fragment) {
        fragments.add(frag)
        // Before onViewCreated the adapter is null and no notify happens; it reads the full list
        // when it is attached.
        stateAdapter?.notifyItemInserted(fragments.size - 1)
    }

    fun addFragment(position: Int, frag: Fragment) {
        fragments.add(position, frag)
        stateAdapter?.notifyItemInserted(position)
    }

    fun clearFragments() {
        fragments.clear()
        stateAdapter?.notifyDataSetChanged()
    }

    fun showIfNotEmpty(manager: FragmentManager, tag: String?) {
        // Runs pending transactions first so isAdded reflects an earlier show call, and the dialog
        // is shown only when there are pages, it is not added, and it is not already showing.
        manager.executePendingTransactions()
        if(fragments.size > 0) {
            if(!isAdded && !isVisible) {
                if(dialog?.isShowing != true) {
                    show(manager, tag)
                }
            }
        }
    }

    //#endregion StateAdapter
}
