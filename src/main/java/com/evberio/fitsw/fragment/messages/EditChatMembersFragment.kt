/*
 * Shows a chat room's members in a list. Swiping a row removes that member after a confirm dialog,
 * and a button opens another screen to add users. The chat room and current user start from the
 * fragment arguments. After that, each chat room published by the activity-scoped
 * MessengerViewModel replaces the held one and rebuilds the adapter. A confirmed removal asks the
 * view model to delete the member, then waits for the next published chat room before dropping the
 * row. Cancelling or refusing rebuilds the list, which brings the swiped row back.
 */
package com.evberio.fitsw.fragment.messages

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.GroupMessagesMembersAdapter
import com.evberio.fitsw.databinding.FragmentEditChatMembersBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ChatRoom
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.app.MessengerViewModel

class EditChatMembersFragment : BaseFragment() {
    private lateinit var messengerViewModel: MessengerViewModel
    lateinit var binding: FragmentEditChatMembersBinding
    private lateinit var chatMembersAdapter: GroupMessagesMembersAdapter

    var chatRoom: ChatRoom? = null
    var user: User? = null

    /**
     * Stores every published value, including null, then rebuilds the adapter from scratch so the
     * list matches the latest chat room.
     */
    private val chatRoomObserver = Observer<ChatRoom?> { chatRoom ->
        this.chatRoom = chatRoom

        setAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If there are no arguments, both fields stay null, and the user!! in setAdapter then
            // throws when the view is created.
            chatRoom = it.getParcelable("chat_room")
            user = it.getParcelable("user")
        }
    }

    override fun onResume() {
        super.onResume()

        // The observer is tied to the view's lifecycle. Registering the same instance again
        // is a no-op, so resumes do not add more.
        messengerViewModel.chatRoom.observe(viewLifecycleOwner, chatRoomObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so other fragments of the same activity see the same chatRoom
        // LiveData. It is assigned here, before onViewCreated and onResume use it.
        messengerViewModel = ViewModelProvider(requireActivity())[MessengerViewModel::class.java]
        binding = FragmentEditChatMembersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAdapter()
        attachItemTouchHelper()

        binding.btnAddUser.setOnClickListener {
            // Puts MessagesFragmentHolder into this fragment's own fragmentHolder container and
            // adds it to the back stack, so back returns to this list. A null chatRoom gives the
            // text "null" as the id.
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.add(binding.fragmentHolder.id,
                    MessagesFragmentHolder.newInstance(
                        user, false,
                        true, chatRoom?.id.toString(), false))
                ?.addToBackStack(null)
                ?.commit()
        }

        // The same observer instance is registered in onResume too, so it is only added once.
        messengerViewModel.chatRoom.observe(viewLifecycleOwner, chatRoomObserver)

        binding.btnDone.setOnClickListener {
            // Done is handled the same way as the back button.
            activity?.onBackPressed()
        }
    }

    /**
     * Each call makes a new layout manager and adapter, so the list is redrawn from the current
     * chatRoom and user. This is also what redraws a row that was swiped off but not removed.
     */
    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false)
        binding.rvExistingUserList.layoutManager = layoutManager

        chatMembersAdapter = GroupMessagesMembersAdapter(chatRoom, user!!)
        binding.rvExistingUserList.adapter = chatMembersAdapter
    }

    private fun attachItemTouchHelper() {
        // Swiping toward START or END triggers removal. onMove returning false means rows are
        // never reordered by dragging.
        val itemTouchHelper = object : ItemTouchHelper
        .SimpleCallback(ItemTouchHelper.START or ItemTouchHelper.END, ItemTouchHelper.START or ItemTouchHelper.END) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Ask for confirmation before removing the swiped member
                val position: Int = viewHolder.layoutPosition
                onItemSwiped(position)
            }
        }

        ItemTouchHelper(itemTouchHelper).attachToRecyclerView(binding.rvExistingUserList)
    }

    fun onItemSwiped(position: Int) {
        val alertMessage = getString(R.string.are_you_sure_delete)
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext(),
            R.style.AlertDialogTheme)
            .setTitle(getString(R.string.alert))
            .setMessage(alertMessage)
            .setPositiveButton(R.string.ok) { dialog, which ->
                val userIdNumber = chatRoom?.members_map?.keys?.toMutableList()?.get(position) ?: ""
                val ownerIdNumber = user?.dataNoArray?.userIdNumber

                // Members can remove anyone except the current user, whose own id is refused with
                // a snackbar.
                if (userIdNumber != ownerIdNumber) {
                    val chatRoomId = chatRoom?.id?.toString() ?: ""

                    messengerViewModel.deleteChatMember(userIdNumber, chatRoomId)
                    // This adds a one-shot observer on every confirmed removal, tied to this
                    // fragment's lifecycle. It removes the row from the adapter once the view model
                    // publishes the chat room, then removes itself.
                    messengerViewModel.chatRoom.observe(this, object : Observer<ChatRoom?> {
                        override fun onChanged(value: ChatRoom?) {
                            messengerViewModel.chatRoom.removeObserver(this)
                            val idNumber = user?.dataNoArray?.userIdNumber
                            if (userIdNumber != idNumber) {
                                // The row is removed at the swiped position only after the view
                                // model publishes again.
                                chatMembersAdapter.removeUser(userIdNumber, position)
                            }
                        }
                    })
                } else {
                    Utils.showSnackbar(
                        requireContext(),
                        getString(R.string.you_cant_remove_yourself)
                    )
                    // Rebuilding the adapter puts back the row that the swipe moved off screen.
                    setAdapter()
                }
            }
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                setAdapter()
            }
            .setOnCancelListener {
                // Dismissing the dialog with back or an outside tap also restores the swiped row.
                setAdapter()
            }

        // create alert dialog
        val alertDialogIns: AlertDialog = alertDialog.create()

        // show alert dialog
        alertDialogIns.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(chatRoom: ChatRoom?, user: User?): EditChatMembersFragment =
            EditChatMembersFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    this.putParcelable("chat_room", chatRoom)
                    this.putParcelable("user", user)
                }
            }
    }
}
