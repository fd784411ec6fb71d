/*
 * Supplies a ViewPager2 with two tab pages. Each page is a new AssignCustomFormTabFragment whose
 * arguments carry its tab position plus the same user and custom form, and either of those may be
 * null.
 */
package com.evberio.fitsw.adapter.custom_forms

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evberio.fitsw.fragment.custom_forms.AssignCustomFormTabFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.custom_forms.CustomForm

class AssignDialogTabAdapter(
    fragment: FragmentActivity,
    val user: User?,
    val customForm: CustomForm?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val fragment = AssignCustomFormTabFragment()
        fragment.arguments = Bundle().apply {
            // The position stored under "arg_object" is the only argument that differs between the
            // two pages.
            putInt("arg_object", position)
            putParcelable("user", user)
            putParcelable("custom_form", customForm)
        }
        return fragment
    }
}
