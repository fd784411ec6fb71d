/*
 * Shows a notifications feed as a list, with a "nothing to show" message in place of the list when
 * it is empty. The user comes from the fragment arguments and is replaced by the user stored in
 * PrefManager whenever one exists. onViewCreated connects the view model to the screen: the
 * notification list goes to updateRecycler, reaction options go to the adapter, error strings are
 * throttled into snackbars, and the loading flag goes to handleProgress. Adapter callbacks open
 * event, picture or live-class screens, or send a reaction to the view model. Between onStart and
 * onStop each push message reloads the feed; that subscription and the view's subscription sit in
 * separate containers that are cleared at different lifecycle points.
 */
package com.evberio.fitsw.fragment.notifications

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.messaging.RemoteMessage
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.HomeScreenActivity
import com.evberio.fitsw.activity.events.nutrition.NutritionDetailsActivity
import com.evberio.fitsw.activity.events.task.TaskDetailsActivity
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity
import com.evberio.fitsw.activity.picture.PictureDetailActivity
import com.evberio.fitsw.adapter.NotificationsFeedAdapter
import com.evberio.fitsw.application.FitswApplication
import com.evberio.fitsw.databinding.FragmentBasicListBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.fragment.liveclasses.LiveClassFragment
import com.evberio.fitsw.model.ClientOpenCompleteDashboard
import com.evberio.fitsw.model.ListClientPicture
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.notifications.Notification
import com.evberio.fitsw.model.notifications.ReactionOption
import com.evberio.fitsw.model.pictures.DatedPicturesList
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.app.NotificationsFeedViewModel
import com.evberio.fitsw.viewmodel.app.PicturesByDateViewModel

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class NotificationsFeedFragment : BaseFragment(),
    NotificationsFeedAdapter.NotificationsFeedListener {
    private lateinit var binding: FragmentBasicListBinding
    /**
     * Starts as the argument user and is overwritten by the PrefManager user in onViewCreated,
     * onResume, event clicks and push messages, so later requests use the stored account when
     * there is one.
     */
    private var user: User? = null
    /**
     * Cached so that an adapter built after the options arrive still gets them through its
     * constructor; it stays null until the view model delivers options.
     */
    private var reactionOptions: List<ReactionOption>? = null
    private var adapter: NotificationsFeedAdapter? = null
    private var viewModel: NotificationsFeedViewModel? = null
    /**
     * Holds only the push-message subscription made in onStart and is cleared in onStop.
     */
    private val disposable = CompositeDisposable()
    private val viewDisposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "user" key matches the one newInstance writes; without arguments, user stays null
        // until PrefManager supplies one.
        val bundle = arguments
        if (bundle != null) {
            user = bundle.getParcelable("user")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentBasicListBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgress()
        viewModel = ViewModelProvider(this).get(
            NotificationsFeedViewModel::class.java
        )
        // A stored user takes priority over the one passed in the arguments.
        PrefManager.getInstance(context).user?.also { user = it }
        // A non-null list goes to updateRecycler. A null value shows the empty message only when
        // nothing is displayed yet, so a null after real data leaves the old list on screen.
        viewModel?.getNotifications(user)
            ?.observe(
                viewLifecycleOwner,
                { notifications ->
                    notifications?.also {
                        updateRecycler(it)
                    } ?: run {
                        if (adapter == null || adapter!!.itemCount == 0){
                            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
                            binding.tvAlternateMessage.visibility = View.VISIBLE
                            binding.recycler.visibility = View.GONE
                        }
                    }
                })
        // Options are cached and also pushed into an adapter that already exists; if no adapter
        // exists yet, updateRecycler passes the cached value when it builds one.
        viewModel?.getReactionOptions(user)?.observe(viewLifecycleOwner) { reactionOpts ->
            reactionOpts?.also {
                reactionOptions = it
                adapter?.updateOptions(it)
            }
        }
        // throttleFirst shows the first message of each 4-second window and drops the rest; for
        // example, errors at 0s, 1s and 5s give snackbars only for 0s and 5s.
        viewModel?.getErrorMessages()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.throttleFirst(4, TimeUnit.SECONDS)
            ?.subscribe(object : Observer<String> {
                // The subscription lives as long as the view, as it is made in onViewCreated, and
                // is cleared in onDestroyView.
                override fun onSubscribe(d: Disposable) {
                    viewDisposable.add(d)
                }

                override fun onNext(s: String) {
                    Utils.showSnackbarShort(context, s)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        // The loading value is passed straight to handleProgress, which takes over from the
        // showProgress call made at the start of onViewCreated.
        viewModel?.getLoadingData()?.observe(viewLifecycleOwner){
            handleProgress(it)
        }
    }

    /**
     * The adapter is built once per view and then only refreshed, so scroll state survives
     * reloads; the empty check runs after either path.
     */
    private fun updateRecycler(notifications: List<Notification>) {
        // The adapter field outlives the view, but a recreated view gets a new RecyclerView with
        // no adapter, so the second check forces a rebuild there instead of updating an adapter
        // that is no longer attached.
        if (adapter == null || binding.recycler.adapter == null) {
            binding.recycler.layoutManager = LinearLayoutManager(context)
            adapter = NotificationsFeedAdapter(notifications, this, reactionOptions)
            binding.recycler.adapter = adapter
        } else {
            adapter?.updateList(notifications)
        }
        // An empty list swaps the recycler for the message, and a non-empty one swaps it back;
        // this restores the list after any earlier empty state.
        if (notifications.size == 0) {
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.tvAlternateMessage.visibility = View.VISIBLE
            binding.recycler.visibility = View.GONE
        } else {
            binding.recycler.visibility = View.VISIBLE
            binding.tvAlternateMessage.visibility = View.GONE
        }
    }

    override fun onViewEventClicked(eventType: String?, eventId: String?, clientId: String?) {
        PrefManager.getInstance(context).user?.also { user = it }
        activity?.also { ctx ->
            eventType?.also { type ->
                val event = ClientOpenCompleteDashboard.OpenCompleteDetails()
                event.clientID = clientId
                event.diet_id = eventId
                event.workout_id = eventId
                event.taskId = eventId
                // A type other than these three returns without starting anything; a null
                // eventType already skips the whole block.
                val intent = when (type) {
                    "task" -> Intent(ctx, TaskDetailsActivity::class.java)
                    "nutrition" -> Intent(ctx, NutritionDetailsActivity::class.java)
                    "workout" -> Intent(ctx, WorkoutDetailsActivity::class.java)
                    else -> null
                } ?: return
                val bundle = Bundle()
                bundle.putParcelable("event", event)
                // This is the user refreshed from PrefManager at the top of this method.
                bundle.putParcelable("user", user)
                bundle.putString("clientId", event.clientID)
                intent.putExtras(bundle)
                ctx.startActivity(intent)
            }
        }
    }

    override fun onViewPictureClicked(picId: String?, clientId: String?) {
        // ViewModelProvider(this) returns the same view model on every click, but each click adds
        // a new observer tied to the view lifecycle.
        val model: PicturesByDateViewModel = ViewModelProvider(this)
            .get(PicturesByDateViewModel::class.java)
        model.getPictures(user, clientId)
            ?.observe(viewLifecycleOwner) { data: List<DatedPicturesList?> ->
                Log.d("PictureTabFragment", "onChanged: " + data.size)
                if (data.isNotEmpty()) {
                    // Groups are searched in order. The first picture whose id matches opens the
                    // detail screen and return@observe ends the search; if nothing matches,
                    // nothing opens.
                    for (list in data) {
                        list?.let {
                            it.pictures?.firstOrNull { pic -> pic.pictureID == picId }?.also { p ->
                                val picture = ListClientPicture.ClientPicture()
                                picture.caption = p.caption
                                picture.pictureID = p.pictureID
                                picture.pictureName = p.pictureName
                                picture.sanitizedCaption = p.sanitizedCaption
                                picture.url = p.url
                                // The date comes from the enclosing dated group, not from the
                                // picture itself.
                                picture.shortDate = it.shortDate
                                val intent =
                                    Intent(activity, PictureDetailActivity::class.java)
                                intent.putExtra("imgData", picture)
                                intent.putExtra("userData", user)
                                intent.putExtra("clickedClient", clientId)
                                intent.putExtra("hostScreen", "progressPicture")
                                startActivity(intent)
                                return@observe
                            }
                        }
                    }
                }
            }
    }

    /**
     * Opens the live classes screen only when the host activity is a HomeScreenActivity; under any
     * other host the click does nothing.
     */
    override fun onViewClassClicked(classId: String?) {
        (activity as? HomeScreenActivity)?.replaceFragment(LiveClassFragment.newInstance(user), getString(
            R.string.live_classes))
    }

    override fun onReactionChosen(notification: Notification?, id: String) {

        // If notification is null, its id and type are sent as null together with the chosen
        // reaction id.
        viewModel?.reactToEvent(user, notification?.notification_id, id, notification?.type)

    }

    override fun onResume() {
        super.onResume()
        // Before any data arrives, or when the adapter holds no items, the empty message is shown
        // right away.
        if (adapter==null || adapter!!.itemCount == 0){
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.tvAlternateMessage.visibility = View.VISIBLE
            binding.recycler.visibility = View.GONE
        }

        PrefManager.getInstance(context).user?.also { user = it }
        // Return values are not observed here; results reach the screen only through the observers
        // set in onViewCreated.
        viewModel?.getNotifications(user)
        viewModel?.getReactionOptions(user)
    }

    override fun onStart() {
        // Reload the feed whenever a push message arrives
        activity?.also {
            // A new subscription is made on every start and cleared in onStop, so at most one push
            // listener is active per visible period.
            FitswApplication.get(it)
                .getFCMSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<RemoteMessage> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onNext(remoteMessage: RemoteMessage) {
                        // The user is refreshed before reloading so that the request uses the
                        // current stored account.
                        PrefManager.getInstance(activity).user?.also { user = it }
                        viewModel?.getNotifications(user)
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }
        super.onStart()
    }

    companion object {
        @JvmStatic
        fun newInstance(user: User?): NotificationsFeedFragment {
            val fragment = NotificationsFeedFragment()
            val args = Bundle()
            args.putParcelable("user", user)
            fragment.arguments = args
            return fragment
        }
    }

    private fun showProgress() {
        showProgressDialog()
    }

    private fun hideProgress() {
        hideProgressDialog()
    }

    /**
     * Clearing (not disposing) drops the push-message subscription but keeps the container usable,
     * so onStart can add a fresh push subscription each time the fragment becomes visible again.
     */
    override fun onStop() {
        disposable.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        viewDisposable.clear()
        super.onDestroyView()
    }
}
