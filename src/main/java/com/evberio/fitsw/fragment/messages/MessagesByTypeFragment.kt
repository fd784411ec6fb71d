/*
 * Shows one list in the messages screen: chat rooms, trainers, clients or group rooms, chosen by
 * the integer type argument and by whether the logged-in user is a gym, a trainer or neither.
 * onViewCreated reads the arguments, sets the role flags and asks the shared MessagesViewModel for
 * chat rooms. Each non-null chat-room emission calls setView, which for some role and type pairs
 * first loads trainers or clients, then setAdapter, which picks an adapter from the select flags,
 * the group flag and whether people data is present. The adapters call back through the three
 * listener interfaces: taps open MessagesActivity, checks collect ids for the Done action, and a
 * confirmed swipe deletes a group room whose row is removed on the next chatRooms emission.
 */
package com.evberio.fitsw.fragment.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evberio.fitsw.R
import com.evberio.fitsw.activity.message.MessagesActivity
import com.evberio.fitsw.adapter.ChatUserSelectAdapter
import com.evberio.fitsw.adapter.GroupMessagesAdapter
import com.evberio.fitsw.adapter.MessagesAdapter
import com.evberio.fitsw.databinding.FragmentMessagesByTypeBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.BaseChatRoomsData
import com.evberio.fitsw.model.revamped.ChatRoomData
import com.evberio.fitsw.model.revamped.user.ExternalUser
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.MessagesViewModel
import com.evberio.fitsw.viewmodel.app.MessengerViewModel

import kotlin.math.abs
import kotlin.properties.Delegates

import org.mortbay.log.Log

class MessagesByTypeFragment : BaseFragment(),
    MessagesAdapter.Listener, GroupMessagesAdapter.Listener, ChatUserSelectAdapter.Listener {

    private lateinit var binding: FragmentMessagesByTypeBinding
    private lateinit var viewModel: MessagesViewModel
    private lateinit var messengerViewModel: MessengerViewModel
    /**
     * Delegates.notNull throws if read before onViewCreated assigns it; onResume reads it only
     * once isStarted is true, which happens after that assignment.
     */
    private var type by Delegates.notNull<Int>()
    /**
     * Trainers or clients loaded in setView; it stays null for lists built only from chat rooms,
     * and setAdapter uses null versus non-null to choose what each adapter is given.
     */
    private var externalUserData: List<ExternalUser>? = null
    private lateinit var user: User
    private lateinit var baseChatRoomsData: BaseChatRoomsData
    private var chatRoomData: ChatRoomData? = null
    /**
     * Both are set in onViewCreated from the user's data; setView checks isGym first, so a user
     * flagged as both gets the gym layout.
     */
    private var isGym: Boolean = false
    private var isTrainer: Boolean = false

    /**
     * Taken from the arguments; in setAdapter single select is tested before every other case, so
     * it wins over multi-select and over the group flag.
     */
    private var isMultiSelect: Boolean = false
    private var isSingleSelect: Boolean = false
    /**
     * In multi-select mode each of these lets its select adapter be built once per fragment
     * instance; later setAdapter calls reattach the adapter already held in selectAdapter.
     */
    private var firstTabLoaded: Boolean = false
    private var secondTabLoaded: Boolean = false
    /**
     * Ids checked in the select list; onItemCheckedUserSelect adds on check and removes one
     * occurrence on uncheck, and createChatRoom sends the list as the group's members.
     */
    private val usersForMulti = arrayListOf<Int>()
    /**
     * Room that onItemClickedUserSelect adds a member to; defaults to an empty string when the
     * argument is absent.
     */
    private var chatRoomId: String = ""
    /**
     * A confirmed swipe sets these two; the chatRooms observer consumes them on its next emission,
     * removing the row at mLayoutPosition and clearing the flag.
     */
    private var shouldRemoveChat: Boolean = false
    private var mLayoutPosition: Int = -1
    /**
     * Set only after a first non-null chat-room emission, so onResume reloads only once data has
     * already arrived at least once.
     */
    private var isStarted = false

    /**
     * To hold adapter reference
     */
    private lateinit var adapter: MessagesAdapter
    private lateinit var groupMessagesAdapter: GroupMessagesAdapter
    private lateinit var selectAdapter: ChatUserSelectAdapter

    companion object {
        /**
         * Keys written here are the ones onViewCreated reads; user is nullable here, but
         * onViewCreated asserts it with !!, so callers must pass a user.
         */
        fun newInstance(
            user: User?,
            type: Int,
            isMultiSelect: Boolean,
            isSingleSelect: Boolean,
            chatRoomId: String
        ): MessagesByTypeFragment {
            val fragment = MessagesByTypeFragment()
            val bundle = Bundle()
            bundle.putParcelable("user", user)
            bundle.putInt("type", type)
            bundle.putBoolean("is_multi_select", isMultiSelect)
            bundle.putBoolean("is_single_select", isSingleSelect)
            bundle.putString("chat_room_id", chatRoomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both view models are scoped to the activity, so this fragment shares them, and the Done
        // and create-group events, with the activity and any other fragment it hosts.
        viewModel =
                ViewModelProvider(requireActivity()).get(MessagesViewModel::class.java)
        messengerViewModel =
                ViewModelProvider(requireActivity()).get(MessengerViewModel::class.java)
        binding = FragmentMessagesByTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /*
         * Get data using arguments
         */
        arguments!!.let {
            // A missing user throws here; type falls back to -1, which matches no branch in
            // setView, so no adapter is set.
            user = it.getParcelable("user")!!
            type = it.getInt("type", -1)
            isMultiSelect = it.getBoolean("is_multi_select")
            isSingleSelect = it.getBoolean("is_single_select")
            chatRoomId = it.getString("chat_room_id", "")
        }

        // Hidden by default: setView shows the create-group button only on group lists for gyms
        // and trainers, and setAdapter shows the title and Done button in single-select mode.
        binding.btnCreateGroup.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.btnDone.visibility = View.GONE

        binding.btnDone.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnCreateGroup.setOnClickListener {
            viewModel.setCreateNewGroupClick(true)
        }

        // Both flags compare against the string "1"; any other value, or null data, counts as
        // false.
        isTrainer = user.dataNoArray?.trainer != null && user.dataNoArray?.trainer == "1"
        isGym = user.dataNoArray?.gym == "1"

        // The fragment is attached at this point, so the isAdded check inside lets the load and
        // observer registration run.
        getBaseChatRoomData(type)

        // Like the chatRooms observer below, this one is tied to the activity, so it also runs
        // while this fragment's view is gone.
        viewModel.listDoneClick.observe(requireActivity(), {
            createChatRoom()
        })

        viewModel.chatRooms.observe(requireActivity(), {
            // The pending removal is applied before storing the new data, using the position saved
            // by onItemSwiped.
            if (shouldRemoveChat) {
                groupMessagesAdapter.removeChat(mLayoutPosition)
                shouldRemoveChat = false
            }
            // A null emission is treated as a failed request and only shows a snackbar; the
            // previous chatRoomData is kept.
            if (it != null) {
                this.chatRoomData = it
                Log.info("Rooms in chat: $it")
            } else {
                Utils.showSnackbar(context, getString(R.string.something_went_wrong))
            }
        })

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Starts the load, then observes the result; every non-null emission stores the rooms and
     * rebuilds the whole list through setView, and a null emission shows an error instead.
     */
    private fun getBaseChatRoomData(type: Int) {
        if (this.isAdded) {
            viewModel.loadChatRooms()
            // The observer is owned by this fragment's view, and each call to this method replaces
            // the one registered before.
            viewModel.baseChatRooms.removeObservers(viewLifecycleOwner)
            viewModel.baseChatRooms.observe(viewLifecycleOwner, { roomsData ->
                if (roomsData != null) {
                    this.baseChatRoomsData = roomsData
                    setView(type)
                    isStarted = true
                } else {
                    Utils.showSnackbar(context, getString(R.string.something_went_wrong))
                }
            })
        }
    }

    private fun createChatRoom() {
        // Every list observes Done; only one with chosen members makes the group.
        if (usersForMulti.isNotEmpty()) viewModel.createChatRoom(usersForMulti)
    }

    override fun onResume() {
        // Reloads the rooms when the fragment comes back after a first successful load, which
        // rebuilds the list through the observer.
        if (isStarted) getBaseChatRoomData(type)
        super.onResume()
    }

    /**
     * Function to set default view
     */
    private fun setView(type: Int) {
        // Example: a gym on type 0 loads trainers and on type 1 clients; a trainer on type 0 shows
        // rooms only and on type 1 loads clients; type 2 shows group rooms with the create-group
        // button for both; other users get rooms with user data on 0, plain rooms on 1 and groups
        // without the button on 2.
        if (isGym) {
            when (type) {
                0 -> {
                    binding.btnCreateGroup.visibility = View.GONE
                    viewModel.getTrainerList()
                    // setView runs on each chat-room emission, so old observers are removed first
                    // to keep one trainers observer per view instead of one more per emission.
                    viewModel.trainers.removeObservers(viewLifecycleOwner)
                    viewModel.trainers.observe(viewLifecycleOwner, { trainers ->
                        if (this::baseChatRoomsData.isInitialized) {
                            if (trainers != null) {
                                this.externalUserData = trainers
                                setAdapter(false, false)
                            } else {
                                Utils.showSnackbar(context, getString(R.string.something_went_wrong))
                            }
                        }
                    })
                }
                1 -> {
                    binding.btnCreateGroup.visibility = View.GONE
                    viewModel.getClientList()
                    // Same single-observer rule as for trainers, applied to the client list.
                    viewModel.clients.removeObservers(viewLifecycleOwner)
                    viewModel.clients.observe(viewLifecycleOwner, { users ->
                        if (this::baseChatRoomsData.isInitialized) {
                            if (users != null) {
                                this.externalUserData = users
                                setAdapter(false, false)
                            } else {
                                Utils.showSnackbar(context, getString(R.string.something_went_wrong))
                            }
                        }
                    })
                }
                2 -> {
                    binding.btnCreateGroup.visibility = View.VISIBLE
                    setAdapter(true, false)
                }
            }
        } else {
            if (isTrainer) {
                when (type) {
                    0 -> {
                        binding.btnCreateGroup.visibility = View.GONE
                        setAdapter(false, false)
                    }
                    1 -> {
                        binding.btnCreateGroup.visibility = View.GONE
                        viewModel.getClientList()
                        viewModel.clients.removeObservers(viewLifecycleOwner)
                        viewModel.clients.observe(viewLifecycleOwner, { users ->
                            if (this::baseChatRoomsData.isInitialized) {
                                if (users != null) {
                                    this.externalUserData = users
                                    setAdapter(false, false)
                                } else {
                                    Utils.showSnackbar(context, getString(R.string.something_went_wrong))
                                }
                            }
                        })
                    }
                    2 -> {
                        binding.btnCreateGroup.visibility = View.VISIBLE
                        setAdapter(true, false)
                    }
                }
            } else {
                when (type) {
                    0 -> {
                        binding.btnCreateGroup.visibility = View.GONE
                        setAdapter(false, true)
                    }
                    1 -> {
                        binding.btnCreateGroup.visibility = View.GONE
                        setAdapter(false, false)
                    }
                    2 -> {
                        binding.btnCreateGroup.visibility = View.GONE
                        setAdapter(true, false)
                    }
                }
            }
        }
    }

    /**
     * Function to set adapter of recycler
     */
    private fun setAdapter(type: Boolean, isUserDataShow: Boolean) {
        // A fresh layout manager is set on every call, since setAdapter runs again on each reload
        // and after a cancelled swipe.
        val layoutTrainer = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerSelect.layoutManager = layoutTrainer
        // The parameter type here is the group-list flag, not the fragment's integer type; the
        // branches below are tested in order and the first match sets the adapter.
        if (isSingleSelect) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
            // With people data the select list is built from it; without it the list is built from
            // the chat rooms alone.
            if (externalUserData != null) {
                selectAdapter =
                    ChatUserSelectAdapter(
                        externalUserData as List<ExternalUser>,
                        isSingleSelect,
                        baseChatRoomsData,
                        this, user
                    )
            } else {
                selectAdapter =
                    ChatUserSelectAdapter(null, isSingleSelect, baseChatRoomsData, this, user)
            }
            binding.recyclerSelect.adapter = selectAdapter
        } else if (!isMultiSelect && !type && externalUserData == null) {
            adapter = MessagesAdapter(null, baseChatRoomsData, user, this, isUserDataShow)
            binding.recyclerSelect.adapter = adapter
        } else if (!isMultiSelect && !type && externalUserData != null) {
            adapter = MessagesAdapter(
                externalUserData as List<ExternalUser>,
                baseChatRoomsData,
                user,
                this, isUserDataShow
            )
            binding.recyclerSelect.adapter = adapter
        } else if (!type && isMultiSelect) {
            // In multi-select the people list is built with no chat-room data, while the room-only
            // list gets the rooms; each is built at most once because of its flag.
            if (externalUserData != null && !firstTabLoaded) {
                firstTabLoaded = true
                selectAdapter =
                    ChatUserSelectAdapter(
                        externalUserData as List<ExternalUser>,
                        isSingleSelect,
                        null,
                        this, user
                    )
            }
            if (!secondTabLoaded && externalUserData == null) {
                secondTabLoaded = true
                selectAdapter =
                    ChatUserSelectAdapter(null, isSingleSelect, baseChatRoomsData, this, user)
            }
            binding.recyclerSelect.adapter = selectAdapter
        } else if (type && !isMultiSelect) {
            // Group rooms get a new adapter and a swipe helper on each pass through this branch.
            groupMessagesAdapter =
                GroupMessagesAdapter(baseChatRoomsData, user, this)
            binding.recyclerSelect.adapter = groupMessagesAdapter
            attachItemTouchHelper()
        }
    }

    /**
     * Attaching ItemTouchHelper to Recycler
     */
    private fun attachItemTouchHelper() {
        // The same START or END flags are given for drag and swipe, but onMove returning false
        // rejects every move, so only swipes take effect.
        val callback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.START or ItemTouchHelper.END,
            ItemTouchHelper.START or ItemTouchHelper.END
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The row's layout position is passed on and later used to index type_map.custom.
                onItemSwiped(viewHolder.layoutPosition)
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerSelect)
    }

    /**
     * Asks for confirmation, then deletes the swiped chat room
     */
    fun onItemSwiped(position: Int) {
        val msg = getString(R.string.are_you_sure_remove_this_user)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.alert))
            .setMessage(msg)
            .setPositiveButton(R.string.ok) { _, _ ->
                val mapKey = abs(baseChatRoomsData.type_map.custom[position]).toString()
                viewModel.deleteChatRoom(mapKey)
                // The row is not removed here; the chatRooms observer removes it at this position
                // when the next result arrives.
                mLayoutPosition = position
                shouldRemoveChat = true
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                // Rebuilding the group adapter draws again the row that the swipe moved off
                // screen; a cancelled dialog does the same.
                setAdapter(true, false)
            }
            .setOnCancelListener {
                setAdapter(true, false)
            }
        builder.create().show()
    }

    override fun onItemClickedMessages(
        client: ExternalUser?,
        roomId: String,
        chatType: String
    ) {
        // In multi-select mode taps on rooms are ignored, so selection goes only through the check
        // callbacks.
        if (!isMultiSelect)
            openChat(client, roomId, client?.user_name, null, chatType)
    }

    override fun onItemClickedGroupMessages(
        room: String?,
        names: String,
        avatar: String?
    ) {
        // Group rooms are opened with no partner, the joined names as title and the room's avatar.
        openChat(null, room, names, avatar, "group")
    }

    /**
     * In single-select mode picking a person asks for confirmation, then adds them to chatRoomId
     * and leaves the screen.
     */
    override fun onItemClickedUserSelect(currentUser: String) {
        val msg = getString(R.string.are_you_sure_add_this_user)
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.alert))
            .setMessage(msg)
            .setPositiveButton(R.string.ok) { _, _ ->
                messengerViewModel.addChatMember(currentUser, chatRoomId)
                activity?.onBackPressed()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnCancelListener {
            }
        builder.create().show()
    }

    /**
     * Ids are kept in check order; usersForMulti is sent as is by createChatRoom.
     */
    override fun onItemCheckedUserSelect(currentUser: Int, add: Boolean) {
        if (add)
            usersForMulti.add(currentUser)
        else
            usersForMulti.remove((currentUser))
        Log.info("Users for multi are: $usersForMulti")
    }

    /**
     * Builds the extras for MessagesActivity; here this.user is the logged-in user, while the
     * parameter user is the chat partner, if any.
     */
    private fun openChat(
        user: ExternalUser?,
        roomId: String?,
        roomName: String?,
        groupImg: String?,
        type: String
    ) {

        val bundle = Bundle()
        val intent =
            Intent(activity as Context, MessagesActivity::class.java)
        bundle.putString("client_id", user?.user_id_number)
        bundle.putString("client_name", user?.user_name)
        bundle.putString("client_avatar", user?.profile_pic)

        // Without a room name, gym chats get the fixed title "Gym" and trainer chats take the
        // trainer's name, id and picture from the logged-in user's data, falling back to "Trainer"
        // for an empty or null name.
        if (roomName == null && type == "gym") {
            bundle.putString("client_name", "Gym")
        } else if (roomName == null && type == "trainer") {
            if (this.user.dataNoArray.trainerName != null && this.user.dataNoArray.trainerName != "") {
                bundle.putString("client_name", this.user.dataNoArray.trainerName)
            } else {
                bundle.putString("client_name", "Trainer")
            }
            bundle.putString("client_id", this.user.dataNoArray.trainerUserIDNumber)
            bundle.putString("client_avatar", this.user.dataNoArray.trainerProfilePic)

        } else if (type == "client_trainer") {
            bundle.putString("client_name", roomName)
            bundle.putString("client_id", user?.user_id_number)
        } else {
            bundle.putString("client_name", roomName)
            bundle.putString("client_id", user?.user_id_number)
        }
        bundle.putString("client_avatar", groupImg)
        bundle.putString("room_id", roomId)
        // The logged-in user is passed whole, together with the room id and chat type.
        bundle.putParcelable("user_detail", this.user)
        bundle.putString("type", type)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
