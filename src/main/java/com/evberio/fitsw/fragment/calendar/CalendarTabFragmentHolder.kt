/*
 * Wraps one client's EventCalendarFragment in a single-tab pager. newInstance stores the user,
 * client id and client name in arguments, and onViewCreated passes the same three values to the
 * calendar page. The shared tab layout's completion views are hidden, the pager gets a
 * TabsFragmentStateAdapter with that one page, and TabLayoutMediator labels its tab.
 */
package com.evberio.fitsw.fragment.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.TabsFragmentStateAdapter
import com.evberio.fitsw.databinding.FragmentCalendarTabHolderBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The drawer's Calendar screen for one client: a tab holder whose page is the client's
 * EventCalendarFragment.
 */
class CalendarTabFragmentHolder : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(user: User?, clientId: String?, clientName: String?): Fragment {
            // The keys must match the ones onViewCreated reads; a missing argument reaches the
            // calendar as null.
            return CalendarTabFragmentHolder().apply {
                arguments = Bundle().apply {
                    putParcelable("user", user)
                    putString("client_id", clientId)
                    putString("client_name", clientName)
                }
            }
        }
    }

    private var _binding: FragmentCalendarTabHolderBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalendarTabHolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = binding.tabsFragment
        // The calendar has no completion bar of its own.
        tabs.llGraph.visibility = View.GONE
        tabs.progressBarLl.visibility = View.GONE
        tabs.progressBarTvLl.visibility = View.GONE

        // A new calendar fragment is made each time the view is created.
        val calendar = EventCalendarFragment.newInstance(
            arguments?.getParcelable("user"),
            arguments?.getString("client_id"),
            arguments?.getString("client_name")
        )
        // childFragmentManager and the view's lifecycle tie the page to this fragment's current
        // view.
        tabs.pager.adapter = TabsFragmentStateAdapter(listOf<Fragment>(calendar), childFragmentManager, viewLifecycleOwner.lifecycle)
        // attach links the tabs to the pager; each position gets the calendar label, and position
        // 0 is the only one.
        TabLayoutMediator(tabs.tabs, tabs.pager) { tab, _ -> tab.setText(R.string.calendar) }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so the binding is not held past the view; the getter throws from
        // here on.
        _binding = null
    }
}
