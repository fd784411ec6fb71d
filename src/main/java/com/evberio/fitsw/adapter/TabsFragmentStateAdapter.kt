package com.evberio.fitsw.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a tabbed screen, one per fragment in the given list and in its order.
 */
class TabsFragmentStateAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the listed instance itself each time the pager asks for that position, not a new
     * fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
