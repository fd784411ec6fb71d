package com.evberio.fitsw.fragment.messages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.activity.base.HomeScreenActivity
import com.evberio.fitsw.adapter.TabsFragmentStateAdapter
import com.evberio.fitsw.databinding.FragmentNewMessagesListBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.MessagesViewModel

/**
 * Hosts the tabbed messages screen: one MessagesByTypeFragment per tab in a ViewPager2, with tab
 * labels chosen from the user's gym, trainer and gymId values, plus optional Done and Cancel
 * buttons for list selection modes.
 */
class MessagesFragmentHolder : BaseFragment() {

    /**
     * Filled by setUpViewPager and handed to the adapter; its order must match the tab labels
     * picked in attachTabLayoutMediator, position by position.
     */
    private val fragments = ArrayList<Fragment>()

    private var user : User? = null

    /**
     * Set only inside the tab configuration callback, which TabLayoutMediator runs during
     * attach(), so it is already decided when onViewCreated checks it right after
     * attachTabLayoutMediator.
     */
    private var isClientWithGym = false
    private var isMultiSelect = false
    private var isSingleSelect = false
    /**
     * Mirrors the view model's cancel flag; when true on resume, the pager jumps to position 2.
     */
    private var rememberPosition = false
    private var isFromHomeScreen = false
    private var isTrainer = false
    private var isGym = false
    private var chatRoomId = ""

    private lateinit var binding: FragmentNewMessagesListBinding
    /**
     * Stays null unless the screen was opened from home by a non-client, so onStart and onStop
     * touch the activity's top-right control only in that case.
     */
    private var homeScreenActivity: HomeScreenActivity? = null
    private var viewModel: MessagesViewModel? = null
    private var tvGroupMessenger: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so the flags set here are seen by every fragment that gets the
        // same MessagesViewModel from that activity.
        viewModel = ViewModelProvider(requireActivity()).get(MessagesViewModel::class.java)

        binding = FragmentNewMessagesListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Keys must match those written by newInstance; a missing argument bundle leaves every
        // flag false and user null.
        arguments?.let {
            user = it.getParcelable("user")
            isMultiSelect = it.getBoolean("is_multi_select")
            isSingleSelect = it.getBoolean("is_single_select")
            chatRoomId = it.getString("chat_room_id", "")
            isFromHomeScreen = it.getBoolean("is_from_home")
        }
        multiSelectControlVisibility(isMultiSelect)
        binding.btnDone.setOnClickListener {
            activity?.onBackPressed()
            viewModel?.setListDoneClick(true)
        }
        binding.btnCancel.setOnClickListener {
            activity?.onBackPressed()
            viewModel?.setListCancelClick(true)
        }
        // A null user or missing value gives false; only the exact string "1" counts.
        isTrainer = user?.dataNoArray?.trainer != null && user?.dataNoArray?.trainer == "1"
        isGym = user?.dataNoArray?.gym != null && user?.dataNoArray?.gym == "1"
        // Must run before attachTabLayoutMediator, which builds the adapter from the list filled
        // here.
        setUpViewPager(user)
        attachTabLayoutMediator()
        // Example: a client with gymId "3" gets tabs Gym, Trainers, Groups, and the pager opens on
        // index 1, the Trainers tab.
        if (isClientWithGym) {
            binding.apply {
                tabsFragment.pager.setCurrentItem(1, false)
            }
        }

        if (isFromHomeScreen && user?.dataNoArray?.isUserAClient == false) {
            homeScreenActivity = activity as HomeScreenActivity?
            homeScreenActivity?.apply {
                // The text, font and click handler are set on the activity's own view, so they
                // stay in place after this fragment leaves; onStop hides the view instead.
                tvGroupMessenger = tvTopRightMessage
                Utils.FONTS(context, tvGroupMessenger)
                tvGroupMessenger!!.text = resources.getString(R.string.group_messenger)
                tvGroupMessenger!!.setOnClickListener {
                    this@MessagesFragmentHolder.startActivity(
                        Intent(
                            activity,
                            GroupMessengerActivity::class.java
                        )
                    )
                }

            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        homeScreenActivity?.setTopRight(BaseActivity.TopRightType.TEXT)
        super.onStart()
    }

    override fun onStop() {
        homeScreenActivity?.hideTopRight()
        super.onStop()
    }

    /**
     * In either selection mode, going back counts as a cancel, the same as pressing btnCancel.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel != null && (isMultiSelect || isSingleSelect)) {
            viewModel?.setListCancelClick(true)
        }
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // A new observer is added on every resume. Because the lifecycle is at least started here,
        // LiveData delivers any value already set straight away, so rememberPosition can be true
        // before the check below.
        viewModel?.listCancelClick?.observe(this) {
            rememberPosition = it
        }
        if (rememberPosition) {
            binding.apply {
                tabsFragment.pager.setCurrentItem(2, false)
                tabsFragment.tabs.setScrollPosition(2, 0f, true)
            }
            // Clears the flag so the jump to tab 2 happens once per cancel.
            viewModel?.setListCancelClick(false)
        }
    }

    private fun attachTabLayoutMediator() {
        binding.apply {
            val adapter =
                TabsFragmentStateAdapter(fragments, childFragmentManager, lifecycle)
            tabsFragment.pager.adapter = adapter
            // The pager's state is not saved or restored through the parent view; each new view
            // builds the adapter again from the fresh fragment list.
            tabsFragment.pager.isSaveFromParentEnabled = false
            TabLayoutMediator(tabsFragment.tabs, tabsFragment.pager)
            { tab, position ->
                if (isGym) {
                    when (position) {
                        0 -> tab.text = getString(R.string.trainers)
                        1 -> tab.text = getString(R.string.clients)
                        2 -> tab.text = getString(R.string.groups)
                    }
                } else {
                    when {
                        // A null gymId is not equal to "0", so a trainer with no gymId is treated
                        // as having a gym.
                        isTrainer && user?.dataNoArray?.gymId != "0" ->
                            when (position) {
                                0 -> tab.text = getString(R.string.gym)
                                1 -> tab.text = getString(R.string.clients)
                                2 -> tab.text = getString(R.string.groups)
                            }
                        isTrainer && user?.dataNoArray?.gymId == "0" ->
                            when (position) {
                                0 -> tab.text = getString(R.string.clients)
                                1 -> tab.text = getString(R.string.groups)
                            }
                        // The string literal comparison is always true, so this branch depends
                        // only on gymId not being "0". It is reached only by non-gym, non-trainer
                        // users.
                        user?.dataNoArray?.gymId != "0"  && "cscoaching" != "themaxchallenge" ->
                        {
                            isClientWithGym = true
                            when (position) {
                                0 -> tab.text = getString(R.string.gym)
                                1 -> tab.text = getString(R.string.trainers)
                                2 -> tab.text = getString(R.string.groups)
                            }
                        }
                        else ->
                            when (position) {
                                0 -> tab.text = getString(R.string.trainers)
                                1 -> tab.text = getString(R.string.groups)
                            }
                    }
                }
            }.attach()
        }
    }

    /**
     * Fragment types 0, 1 and 2 are passed as positions to MessagesByTypeFragment; which of them
     * are kept depends on the same conditions the mediator uses for its labels.
     */
    private fun setUpViewPager(user: User?) {
        val gymFragment = MessagesByTypeFragment.newInstance(
            user,
            0,
            isMultiSelect, isSingleSelect, chatRoomId
        )
        val trainersFragment = MessagesByTypeFragment.newInstance(
            user,
            1,
            isMultiSelect, isSingleSelect, chatRoomId
        )
        val groupsFragment = MessagesByTypeFragment.newInstance(
            user,
            2,
            isMultiSelect, isSingleSelect, chatRoomId
        )

        // Clearing first means a second call never stacks duplicate tabs.
        fragments.clear()
        // Example: a trainer with gymId "0" gets no gym fragment, leaving types 1 and 2, which are
        // labeled Clients and Groups.
        when {
            isGym -> fragments.add(gymFragment)
            isTrainer && user?.dataNoArray?.gymId != "0" ->
                fragments.add(gymFragment)
            user?.dataNoArray?.gymId != "0"  && "cscoaching" != "themaxchallenge" ->
                fragments.add(gymFragment)
        }

        // The type 1 fragment is always present, so the pager is never empty.
        fragments.add(trainersFragment)
        if (!isMultiSelect && !isSingleSelect) {
            fragments.add(groupsFragment)
        }
    }

    /**
     * Done and Cancel are shown only in multi-select; single-select hides them and relies on back
     * handling.
     */
    private fun multiSelectControlVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.btnDone.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.VISIBLE
        } else {
            binding.btnDone.visibility = View.GONE
            binding.btnCancel.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(user: User?, isMultiSelect: Boolean, isSingleSelect : Boolean, chatRoomId: String, isFromHomeScreen : Boolean) =
            MessagesFragmentHolder().apply {
                // Keys here are the ones read back in onViewCreated; renaming one side alone
                // silently yields default values.
                arguments = Bundle().apply {
                    putParcelable("user", user)
                    putBoolean("is_multi_select", isMultiSelect)
                    putBoolean("is_single_select", isSingleSelect)
                    putString("chat_room_id", chatRoomId)
                    putBoolean("is_from_home", isFromHomeScreen)
                }
            }
    }
}
