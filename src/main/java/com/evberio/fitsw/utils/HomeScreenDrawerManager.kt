/*
 * Builds and runs the app's side navigation drawer, using the MaterialDrawer library, for a
 * home-screen activity. The drawer's layout depends on the user's role (trainer, gym, client or
 * prospect) and on an optional menu list from the server. The constructor works out the role
 * flags, display names and item ids from that menu data and builds every candidate item ahead of
 * time. createDrawer must run before initDrawerItems, which fills the drawer from the server menu
 * or, without one, from a fixed layout for each role. Each click goes through triggerDrawerAction,
 * which maps the item's id to a feature key and then swaps a fragment, calls the activity or
 * starts an intent, and finally highlights the item. Shared state is myDrawer, allDrawerItems and
 * the activity's lastSelected, and each group's expanded state is saved in SharedPreferences under
 * the group's id.
 */
package com.evberio.fitsw.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.facebook.Profile
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.HomeScreenActivity
import com.evberio.fitsw.activity.fitswai.StreamFitswAI
import com.evberio.fitsw.fragment.app.AssessmentClientListFragment
import com.evberio.fitsw.fragment.app.BlogFragment
import com.evberio.fitsw.fragment.app.ChooseClientFragment
import com.evberio.fitsw.fragment.app.ClientListFragment
import com.evberio.fitsw.fragment.app.ClientProgressFragment
import com.evberio.fitsw.fragment.app.ClientWearableHealthFragment
import com.evberio.fitsw.fragment.app.ExerciseProgressFragment
import com.evberio.fitsw.fragment.app.ExerciseProgressFragmentTrainer
import com.evberio.fitsw.fragment.app.HelpCenterFragment
import com.evberio.fitsw.fragment.app.MaxScheduleFragment
import com.evberio.fitsw.fragment.app.MetricsListFragment
import com.evberio.fitsw.fragment.app.MyTrainerFragment
import com.evberio.fitsw.fragment.app.PaymentFragment
import com.evberio.fitsw.fragment.app.PictureFragment
import com.evberio.fitsw.fragment.app.ProfileFragment
import com.evberio.fitsw.fragment.app.ProgressFragment
import com.evberio.fitsw.fragment.app.ScheduleFragment
import com.evberio.fitsw.fragment.app.SettingsFragment
import com.evberio.fitsw.fragment.app.TimerFragment
import com.evberio.fitsw.fragment.app.TrainerListFragment
import com.evberio.fitsw.fragment.app.WearableHealthFragment
import com.evberio.fitsw.fragment.calendar.CalendarTabFragmentHolder
import com.evberio.fitsw.fragment.custom_forms.CustomFormsFragment
import com.evberio.fitsw.fragment.dashboard.DashboardFragment
import com.evberio.fitsw.fragment.diet.DietClientFragment
import com.evberio.fitsw.fragment.diet.DietFoodFragment
import com.evberio.fitsw.fragment.diet.DietFragment
import com.evberio.fitsw.fragment.diet.MaxDietFoodFragment
import com.evberio.fitsw.fragment.liveclasses.LiveClassFragment
import com.evberio.fitsw.fragment.messages.MessagesByTypeFragment
import com.evberio.fitsw.fragment.messages.MessagesFragmentHolder
import com.evberio.fitsw.fragment.notifications.NotificationsFeedFragment
import com.evberio.fitsw.fragment.programs.ProgramListV2Fragment
import com.evberio.fitsw.fragment.recipes.RecipesFragment
import com.evberio.fitsw.fragment.resources.ResourcesFragment
import com.evberio.fitsw.fragment.task.TaskFragment
import com.evberio.fitsw.fragment.task.TasksDashboardFragment
import com.evberio.fitsw.fragment.workout.WorkoutClientFragment
import com.evberio.fitsw.fragment.workout.WorkoutExerciseFragment
import com.evberio.fitsw.fragment.workout.WorkoutFragment
import com.evberio.fitsw.model.ListDashboard
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.MenuData
import com.evberio.fitsw.viewmodel.app.HelpCenterViewModel
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.ExpandableBadgeDrawerItem
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.Badgeable
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader
import com.mikepenz.materialdrawer.util.DrawerImageLoader
import com.squareup.picasso.Picasso

/**
 * menuDataItems decides the build path. When it is null, initDrawerItems uses the fixed role
 * layouts, and the name and id lookups in init fall back to string resources and built-in
 * constants. init reads the activity's resources and SharedPreferences, so the activity must
 * already have a Context when this object is constructed.
 */
class HomeScreenDrawerManager(val activity: HomeScreenActivity, private val drawerToolbar: Toolbar, private val helpCenterViewModel: HelpCenterViewModel,
                              private val menuDataItems: MutableList<MenuData>?) {
    //one drawer instance, used for clients and trainers
    private lateinit var myDrawer: Drawer
    /**
     * Built in createDrawer, so updateProfile may only touch it after createDrawer has run.
     * Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var header: AccountHeader
    /**
     * Set only in createDrawer. updateProfile checks it for non-null, which means profile
     * refreshes are skipped until the header exists.
     */
    private var primaryProfile: IProfile<ProfileDrawerItem>? = null
    /**
     * Snapshot taken from PrefManager in init and passed to every fragment that
     * triggerDrawerAction creates. Only updateProfile reloads it, so fragments opened later see
     * whatever that method last stored.
     */
    private var user: User? = null
    /**
     * Identifier of the last highlighted item other than the AI and welcome-video items.
     * setSelection re-selects this id when one of those two is clicked, so the highlight stays on
     * the screen that is still showing.
     */
    private var currentMenuIdentifier : Long = 0

    /**
     * Feature keys are compared as exact, case-sensitive strings against MenuData.featureKey.
     * LOGOUT ("Logout") and CLIENT_LOGOUT ("logout") are therefore different keys. GROUP_INBOX is
     * matched against an entry's name, not its key.
     */
    companion object {
        //feature keys for drawer items
        const val CLIENTS = "clients"
        const val CLIENT_CALENDAR = "client_calendar"
        const val CLIENT_WORKOUTS = "client_workouts"
        const val CLIENT_PROGRESS = "client_progress"
        const val WEARABLE_HEALTH = "wearable_health"
        const val CLIENT_TASKS = "client_tasks"
        const val TASKS = "tasks"
        const val CLIENT_NUTRITION = "client_nutrtion"
        const val PROGRAM_LIBRARY = "program_library"
        const val EXERCISE_LIBRARY = "exercise_library"
        const val ON_DEMAND = "on_demand"
        const val METRICS = "metrics"
        const val FOOD_LIBRARY = "food_library"
        const val RECIPE_LIBRARY = "recipe_library"
        const val RESOURCES = "resources"
        const val CUSTOM_FORMS = "custom_forms"
        const val INBOX = "inbox"
        const val MESSAGE_CENTER = "message_center"
        const val NOTIFICATIONS = "notifications"
        const val PROGRESS_PICTURES = "progress_pictures"
        const val EXERCISE_PROGRESS = "exercise_progress"
        const val FINANCIALS = "financials"
        const val FITSW_AI = "fitswai"
        const val LIVE_CLASSES = "live_classes"
        const val TIMER = "timer"
        const val SCHEDULER = "scheduler"
        const val MAX_SCHEDULE = "max_schedule"
        const val PHOTOS = "photos"
        const val PROFILE = "profile"
        const val SETTINGS = "settings"
        const val UPGRADE = "upgrade"
        const val LOGOUT = "Logout"
        const val CLIENT_LOGOUT = "logout"
        const val HELP_CENTER = "help_center"
        const val MAX_SUPPORT = "max_support"
        const val BLOG = "blog"
        const val MY_TRAINER = "my_trainer"
        const val TRAINER_PAGE = "trainer_page"
        const val ALL_CLIENTS = "all_clients"
        const val ALL_TRAINERS = "all_trainers"
        const val DASHBOARD = "dashboard"
        const val MAX_TRACKER = "max_tracker"
        const val GROUP_INBOX = "Inbox"
        const val WELCOME_VIDEO = "welcome_video"
        const val PROSPECT_MESSAGE_CENTER = "prospect_message_center"
        const val PROSPECT_PROFILE = "prospect_profile"

        /**
         * A top-level entry with this key is a group whose navItems become its children.
         * triggerDrawerAction also uses this key for any identifier it cannot resolve, and in that
         * case it stores the group's expanded state instead of opening a screen.
         */
        const val MENU_GROUP = "menu_group"

        //drawer menu ids
        const val CLIENTS_ID = 0L
        /**
         * Built-in identifiers for the prebuilt items and the fixed layouts. triggerDrawerAction
         * looks an id up in the server list first, so a server entry whose id equals one of these
         * constants takes its feature key from the server entry, not from this table.
         */
        const val CLIENT_CALENDAR_ID = 1L
        const val CLIENT_WORKOUTS_ID = 2L
        const val CLIENT_PROGRESS_ID = 3L
        const val WEARABLE_HEALTH_ID = 4L
        const val EVENTS_ID = 5L
        const val CLIENT_NUTRITION_ID = 7L
        /**
         * The values are not declared in numeric order (TASKS_ID is 6 and CLIENT_NUTRITION_ID is
         * 7), but they must stay unique. Drawer lookups and the identifier table in
         * triggerDrawerAction both key on them.
         */
        const val TASKS_ID = 6L
        const val LIBRARIES_ID = 8L
        const val PROGRAM_LIBRARY_ID = 9L
        const val EXERCISE_LIBRARY_ID = 10L
        const val ON_DEMAND_ID = 11L
        const val METRICS_ID = 12L
        const val FOOD_LIBRARY_ID = 13L
        const val RECIPE_LIBRARY_ID = 14L
        const val RESOURCES_ID = 15L
        const val CUSTOM_FORMS_ID = 16L
        const val GROUP_INBOX_ID = 17L
        const val MESSAGE_CENTER_ID = 18L
        const val NOTIFICATIONS_ID = 19L
        const val TOOLS_ID = 20L
        const val PROGRESS_PICTURES_ID = 21L
        const val EXERCISE_PROGRESS_ID = 22L
        const val FINANCIALS_ID= 23L
        const val FITSW_AI_ID = 24L
        const val LIVE_CLASSES_ID = 25L
        const val TIMER_ID = 26L
        const val SCHEDULER_ID = 27L
        const val MAX_SCHEDULER_ID = 28L
        const val ACCOUNT_ID = 29L
        const val PROFILE_ID = 30L
        const val SETTINGS_ID = 31L
        const val UPGRADE_ID = 32L
        const val LOGOUT_ID = 33L
        const val HELP_ID = 34L
        const val HELP_CENTER_ID = 35L
        const val BLOG_ID = 36L
        const val ALL_TRAINERS_ID = 37L
        const val ALL_CLIENTS_ID = 38L
        const val INFORMATION_ID = 39L
        const val DASHBOARD_ID = 40L
        const val MAX_TRACKER_ID = 41L
        const val MY_TRAINER_ID = 42L
        const val PROGRESS_DRAWER_ID = 43L
        const val TRAINER_DRAWER_ID = 44L
        const val WELCOME_VIDEO_ID = 45L
        const val PROSPECT_MESSAGE_CENTER_ID = 46L

        /**
         * Log tag for the Log.d calls that trace clicks, selection and saved expansion state.
         */
        private const val TAG = "HomeScreenDrawerManager"
    }

    /**
     * Private preferences file holding one boolean per group, keyed by the group id's decimal
     * string. For example, the libraries group (id 8) is stored under the key "8".
     */
    private var drawerPrefs: SharedPreferences

    /**
     * All four flags are fixed in init. user_client means neither trainer nor gym, so a missing
     * user or missing data also counts as a client. user_prospect is tested separately but is only
     * acted on in client branches.
     */
    private val user_client: Boolean
    private val user_trainer: Boolean
    private val user_gym: Boolean
    private val user_prospect: Boolean
    /**
     * Icon string handed to the header's profile item. init replaces it with the user's picture
     * when one exists.
     */
    private var profilePic: String = "http://www.null.com./null.jpg"

    /**
     * Display labels that init resolves from the server menu, falling back to string resources.
     * Each label is searched at the top level first and then inside every group.
     */
    var liveClassesName: String = ""
    var picturesName: String = ""
    var notificationsName: String = ""
    /**
     * Ids under which these features appear in the drawer: the server id when the menu data has
     * one, otherwise the built-in constant. Without server data the searches yield 0, so they end
     * up equal to the constants the fixed layouts use.
     */
    var messagesId: Long = MESSAGE_CENTER_ID
    var notificationsId: Long = NOTIFICATIONS_ID
    var groupInboxId: Long = GROUP_INBOX_ID
    /**
     * Used only by setSelection to keep these two items, which open something outside the fragment
     * area, from taking the highlight.
     */
    private var fitswAiId: Long = FITSW_AI_ID
    private var welcomeVideoId: Long = WELCOME_VIDEO_ID

    /**
     * Flat list of the items a build path appended, both top-level items and children.
     * getHomeDrawer searches it. It is cleared only at the start of setBackupPrimaryItems;
     * setDrawerItems adds its top-level server items to myDrawer alone.
     */
    private val allDrawerItems = mutableListOf<PrimaryDrawerItem>()
    /**
     * flavor is assigned here and never reassigned, so every comparison with THE_MAX_CHALLENGE
     * comes out the same for the object's whole life. With this value, clientList is named from
     * R.string.client_list and HELP_CENTER_ID maps to HELP_CENTER.
     */
    private val THE_MAX_CHALLENGE = "themaxchallenge"
    private val flavor: String = "cscoaching"

    /**
     * Every item below is built in init whatever the user's role. Only the items a build path adds
     * ever reach myDrawer. One instance may be nested in a group for one role and shown at the top
     * level for another.
     */
    private val clientList: PrimaryDrawerItem
    val calendar: PrimaryDrawerItem
    val workouts: PrimaryDrawerItem
    val progress: PrimaryDrawerItem
    private val healthData: PrimaryDrawerItem
    val events: ExpandableDrawerItem
    val tasks: PrimaryDrawerItem
    val nutrition: PrimaryDrawerItem
    private val libraries: ExpandableDrawerItem
    val programs: PrimaryDrawerItem
    val exercises: PrimaryDrawerItem
    private val onDemand: PrimaryDrawerItem
    val metrics: PrimaryDrawerItem
    val foods: PrimaryDrawerItem
    val recipes: PrimaryDrawerItem
    val resources: PrimaryDrawerItem
    val forms: PrimaryDrawerItem
    private val inbox: ExpandableBadgeDrawerItem
    val messages: PrimaryDrawerItem
    val notifications: PrimaryDrawerItem
    val tools: ExpandableDrawerItem
    private val progressPictures: PrimaryDrawerItem
    private val exerciseProgress: PrimaryDrawerItem
    private val financials: PrimaryDrawerItem
    private val fitswAI: PrimaryDrawerItem
    private val liveClasses: PrimaryDrawerItem
    val timer: PrimaryDrawerItem
    private val scheduler: PrimaryDrawerItem
    private val maxScheduler: PrimaryDrawerItem
    val account: ExpandableDrawerItem
    val profile: PrimaryDrawerItem
    val settings: PrimaryDrawerItem
    val upgrade: PrimaryDrawerItem
    private val logout: PrimaryDrawerItem
    val help: ExpandableDrawerItem
    private val helpCenter: PrimaryDrawerItem
    private val blog: PrimaryDrawerItem
    private val trainerList: PrimaryDrawerItem
    private val allClients: PrimaryDrawerItem
    val information: ExpandableDrawerItem
    val dashboard: PrimaryDrawerItem
    private val tracker: PrimaryDrawerItem
    private val myTrainer: PrimaryDrawerItem
    private val progressDrawer: ExpandableDrawerItem
    private val trainerDrawer: ExpandableDrawerItem
    private val welcomeVideo: PrimaryDrawerItem

    init {
        // The role flags, the picture and all fragment arguments come from this single read.
        user = PrefManager.getInstance(activity).user
        fitswAiId = FITSW_AI_ID
        welcomeVideoId = WELCOME_VIDEO_ID
        // Opens the private file that saveExpandedPref and getExpandedPref use.
        drawerPrefs = activity.getSharedPreferences("com.evberio.fitsw.drawermanager", Context.MODE_PRIVATE)
        if(user != null) {
            // Keeps the default string when the user data or its picture field is null.
            profilePic = user?.dataNoArray?.profilePic ?: "http://www.null.com./null.jpg"
        }

        // Only the exact string "1" sets a flag. null, "0" or any other value leaves it false.
        user_trainer = user?.dataNoArray?.trainer == "1"
        user_gym = user?.dataNoArray?.gym == "1"
        // Derived rather than read, so it is false exactly when the user is a trainer or a gym.
        user_client = !user_trainer && !user_gym
        user_prospect = user?.dataNoArray?.account_type == "prospect"

        // Registers the loader MaterialDrawer uses for icons given as URIs, such as the profile
        // picture set in createDrawer.
        DrawerImageLoader.init(object : AbstractDrawerImageLoader() {
            override fun set(imageView: ImageView, uri: Uri, placeholder: Drawable, tag: String?) {
                // When a Facebook profile is signed in, the uri passed in is ignored and that
                // profile's picture is fetched at 50x50 through Picasso. Otherwise Glide loads the
                // given uri.
                if(Profile.getCurrentProfile() != null){
                    val profile: Profile? =Profile.getCurrentProfile()
                    val uri = profile?.getProfilePictureUri(50,50)
                    Picasso.get().load(uri).placeholder(R.drawable.ic_pic).fit().centerCrop().into(imageView)
                }
                else{
                    // Glide refuses to start a load for an activity that is already destroyed, so
                    // the load is skipped when the header redraws after teardown.
                    if(!activity.isDestroyed) {
                        GlideApp.with(activity).load(uri).placeholder(R.drawable.ic_pic).centerCrop().into(imageView)
                    }
                }
            }

            override fun cancel(imageView: ImageView) {
                Picasso.get().cancelRequest(imageView)
            }
        })

        // The same pattern resolves all three labels. The top level is searched first, then each
        // group's navItems. The labelled run lets return@loop leave the forEach, because a bare
        // return would leave init. For example, with no top-level live_classes entry but a group
        // child named "Classes", liveClassesName becomes "Classes".
        liveClassesName = menuDataItems?.firstOrNull { it.featureKey == LIVE_CLASSES }?.name ?: ""
        // An entry whose name is an empty string is treated the same as a missing entry, and the
        // search goes on.
        if(liveClassesName == "") {
            run loop@{
                menuDataItems?.forEach {
                    // Each group overwrites the variable, and a group with null navItems resets it
                    // to "". Only the break keeps the first non-empty hit.
                    liveClassesName = it.navItems?.firstOrNull { it.featureKey == LIVE_CLASSES }?.name ?: ""
                    if(liveClassesName != "") {
                        return@loop
                    }
                }
            }
            if(liveClassesName == "") {
                // Clients get the shorter R.string.classes label; trainers and gyms get
                // R.string.live_classes.
                liveClassesName = getString(if(user_client) R.string.classes else R.string.live_classes)
            }
        }

        // Same two-level search for the pictures label. The fallback label also depends on role.
        picturesName = menuDataItems?.firstOrNull { it.featureKey == PROGRESS_PICTURES }?.name ?: ""
        if(picturesName == "") {
            run loop@{
                menuDataItems?.forEach {
                    picturesName = it.navItems?.firstOrNull { it.featureKey == PROGRESS_PICTURES }?.name ?: ""
                    if(picturesName != "") {
                        return@loop
                    }
                }
            }
            if(picturesName == "") {
                picturesName = getString(if(user_client) R.string.photos else R.string.progress_pictures)
            }
        }

        // Same search for the notifications label. Its fallback is one string for every role.
        notificationsName = menuDataItems?.firstOrNull { it.featureKey == NOTIFICATIONS }?.name ?: ""
        if(notificationsName == "") {
            run loop@{
                menuDataItems?.forEach {
                    notificationsName = it.navItems?.firstOrNull { it.featureKey == NOTIFICATIONS }?.name ?: ""
                    if(notificationsName != "") {
                        return@loop
                    }
                }
            }
            if(notificationsName == "") {
                notificationsName = getString(R.string.notifications)
            }
        }

        // Server ids use 0 to mean "not found". Each id search below keeps the built-in constant
        // when neither the top level nor any group has the feature, e.g. no message_center
        // anywhere leaves messagesId at MESSAGE_CENTER_ID.
        messagesId = menuDataItems?.firstOrNull { it.featureKey == MESSAGE_CENTER }?.id ?: 0
        if(messagesId == 0L) {
            run loop@{
                menuDataItems?.forEach {
                    messagesId = it.navItems?.firstOrNull { it.featureKey == MESSAGE_CENTER }?.id ?: 0
                    if(messagesId != 0L) {
                        return@loop
                    }
                }
            }
        }
        if(messagesId == 0L) {
            messagesId = MESSAGE_CENTER_ID
        }

        notificationsId = menuDataItems?.firstOrNull { it.featureKey == NOTIFICATIONS }?.id ?: 0
        if(notificationsId == 0L) {
            run loop@{
                menuDataItems?.forEach {
                    notificationsId = it.navItems?.firstOrNull { it.featureKey == NOTIFICATIONS }?.id ?: 0
                    if(notificationsId != 0L) {
                        return@loop
                    }
                }
            }
        }
        if(notificationsId == 0L) {
            notificationsId = NOTIFICATIONS_ID
        }

        // Unlike the other searches, this one matches by entry name and accepts only "Inbox" or
        // "inbox", so an entry named "INBOX" is not found.
        groupInboxId = menuDataItems?.firstOrNull { it.name == GROUP_INBOX || it.name == "inbox" }?.id ?: 0
        if(groupInboxId == 0L) {
            run loop@{
                menuDataItems?.forEach {
                    groupInboxId = it.navItems?.firstOrNull { it.name == GROUP_INBOX || it.name == "inbox" }?.id ?: 0
                    if(groupInboxId != 0L) {
                        return@loop
                    }
                }
            }
        }
        if(groupInboxId == 0L) {
            groupInboxId = GROUP_INBOX_ID
        }

        // In the fixed layouts no server id exists, so the fallback makes fitswAiId equal
        // FITSW_AI_ID, the identifier the prebuilt fitswAI item carries.
        fitswAiId = menuDataItems?.firstOrNull { it.featureKey == FITSW_AI }?.id ?: 0
        if(fitswAiId == 0L) {
            run loop@{
                menuDataItems?.forEach {
                    fitswAiId = it.navItems?.firstOrNull { it.featureKey == FITSW_AI }?.id ?: 0
                    if(fitswAiId != 0L) {
                        return@loop
                    }
                }
            }
        }
        if(fitswAiId == 0L) {
            fitswAiId = FITSW_AI_ID
        }

        // No fallback step follows this search, so when no entry has welcome_video, welcomeVideoId
        // ends at 0 rather than WELCOME_VIDEO_ID, even though init set it to that constant
        // earlier.
        welcomeVideoId = menuDataItems?.firstOrNull { it.featureKey == WELCOME_VIDEO }?.id ?: 0
        if(welcomeVideoId == 0L) {
            run loop@{
                menuDataItems?.forEach {
                    welcomeVideoId = it.navItems?.firstOrNull { it.featureKey == WELCOME_VIDEO }?.id ?: 0
                    if(welcomeVideoId != 0L) {
                        return@loop
                    }
                }
            }
        }

        // Two builders decide an item's look. createPrimaryDrawerItem styles items shown at the
        // top level, and createPrimaryMenuGroupItem styles children of a group. Where a role shows
        // an item at the top level, that role gets the plain style. Both builders set the tag to
        // the item's name, and the click listener copies that tag into lastSelected.
        clientList = createPrimaryDrawerItem(
            CLIENTS_ID,
            getString(if(flavor == THE_MAX_CHALLENGE) R.string.member_list else R.string.client_list),
            R.drawable.fa_users
        )
            .withSelectable(true)

        calendar = createPrimaryDrawerItem(
            CLIENT_CALENDAR_ID,
            getString(R.string.calendar),
            R.drawable.fa_calendar_days
        )
            .withSelectable(true)

        workouts = createPrimaryDrawerItem(
            CLIENT_WORKOUTS_ID,
            getString(R.string.workout_text),
            R.drawable.fa_dumbbell
        )
            .withSelectable(true)

        // Clients see this item inside a group (progressDrawer or tools), so they get the group
        // style and the "progress graphs" label. Trainers see it at the top level with a chart
        // icon.
        progress = if(user_client) {
            createPrimaryMenuGroupItem(
                CLIENT_PROGRESS_ID,
                getString(R.string.progress_graphs),
                R.drawable.fa_weight_scale)
                .withSelectable(true)
        }
        else {
            createPrimaryDrawerItem(
                CLIENT_PROGRESS_ID,
                getString(R.string.progress),
                R.drawable.fa_chart_line)
                .withSelectable(true)
        }

        // Same split as progress: nested for clients, top level for trainers.
        healthData = if(user_client) {
            createPrimaryMenuGroupItem(
            WEARABLE_HEALTH_ID,
            getString(R.string.wearable_health_text),
            R.drawable.fa_heart_pulse)
                .withSelectable(true)
        } else {
            createPrimaryDrawerItem(
                WEARABLE_HEALTH_ID,
                getString(R.string.health_data),
                R.drawable.fa_heart_pulse)
                .withSelectable(true)
        }

        // Trainer-only group that the fixed layout fills with tasks and nutrition. Unlike
        // libraries or tools, it is selectable.
        events = ExpandableDrawerItem()
            .withName(getString(R.string.events))
            .withIdentifier(EVENTS_ID)
            .withIcon(R.drawable.fa_calendar)
            .withSelectable(true)

        // Plain style only for a client without server data, because that layout puts tasks at the
        // top level. In every other case tasks is nested (under events for trainers, under tools
        // in the other client layout).
        tasks = if(menuDataItems == null && user_client) {
            createPrimaryDrawerItem(
                TASKS_ID,
                getString(R.string.tasks_text),
                R.drawable.fa_list_check)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                TASKS_ID,
                getString(R.string.tasks_text),
                R.drawable.fa_list_check)
                .withSelectable(true)
        }

        // Same rule as tasks: the no-server client layout shows nutrition at the top level, and
        // trainers get it inside events.
        nutrition = if(menuDataItems == null && user_client) {
            createPrimaryDrawerItem(
                CLIENT_NUTRITION_ID,
                getString(R.string.nutrition),
                R.drawable.fa_apple_whole)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                CLIENT_NUTRITION_ID,
                getString(R.string.nutrition),
                R.drawable.fa_apple_whole)
                .withSelectable(true)
        }

        // Groups other than events, progressDrawer and trainerDrawer are not selectable, so
        // clicking one toggles it without taking the highlight.
        libraries = ExpandableDrawerItem()
            .withName(getString(R.string.libraries))
            .withIdentifier(LIBRARIES_ID)
            .withIcon(R.drawable.fa_book)
            .withSelectable(false)

        programs = createPrimaryMenuGroupItem(
            PROGRAM_LIBRARY_ID,
            getString(R.string.program),
            R.drawable.fa_calendar_week)
            .withSelectable(true)

        exercises = createPrimaryMenuGroupItem(
            EXERCISE_LIBRARY_ID,
            getString(R.string.exercises),
            R.drawable.fa_dumbbell)
            .withSelectable(true)

        onDemand = createPrimaryMenuGroupItem(
            ON_DEMAND_ID,
            getString(R.string.on_demand),
            R.drawable.fa_file_video)
            .withSelectable(true)

        // Gyms show metrics at the top level. Trainers get it nested under libraries.
        metrics = if(user_gym) {
            createPrimaryDrawerItem(
                METRICS_ID,
                getString(R.string.metrics),
                R.drawable.fa_weight_scale)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                METRICS_ID,
                getString(R.string.metrics),
                R.drawable.fa_weight_scale)
                .withSelectable(true)
        }

        foods = createPrimaryMenuGroupItem(
            FOOD_LIBRARY_ID,
            getString(R.string.foods),
            R.drawable.fa_bowl_food)
            .withSelectable(true)

        recipes = createPrimaryMenuGroupItem(
            RECIPE_LIBRARY_ID,
            getString(R.string.recipes),
            R.drawable.fa_utensils)
            .withSelectable(true)

        // Gyms show resources at the top level. Other roles find it in libraries.
        resources = if(user_gym) {
            createPrimaryDrawerItem(
                RESOURCES_ID,
                getString(R.string.resources),
                R.drawable.fa_file)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                RESOURCES_ID,
                getString(R.string.resources),
                R.drawable.fa_file)
                .withSelectable(true)
        }

        // Clients show forms at the top level in the no-server layout. Trainers find it in
        // libraries.
        forms = if(user_client) {
            createPrimaryDrawerItem(
                CUSTOM_FORMS_ID,
                getString(R.string.custom_forms),
                R.drawable.fa_clipboard_check)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                CUSTOM_FORMS_ID,
                getString(R.string.custom_forms),
                R.drawable.fa_clipboard_check)
                .withSelectable(true)
        }

        // Badge-capable group used only by the fixed layouts, under the built-in GROUP_INBOX_ID.
        // If the badge drawable cannot be loaded, getDrawable returns null and the item gets a
        // null badge style. The badge starts as an empty string until updateBadge supplies a
        // count.
        inbox = ExpandableBadgeDrawerItem()
            .withName(getString(R.string.inbox))
            .withIdentifier(GROUP_INBOX_ID)
            .withIcon(R.drawable.fa_inbox)
            .withSelectable(false)
            .withBadgeStyle(
                ResourcesCompat.getDrawable(activityResources(), R.drawable.new_message_badge, null)
                    ?.let {
                        BadgeStyle()
                            .withBadgeBackground(it)
                            .withTextColor(Color.WHITE)
                    }
            )
            .withBadge("")

        // Gyms get a plain top-level item with no badge style. Every other role gets a nested item
        // with a badge that updateBadge can fill.
        messages = if(user_gym) {
            createPrimaryDrawerItem(
                MESSAGE_CENTER_ID,
                getString(R.string.messages),
                R.drawable.fa_comment)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                MESSAGE_CENTER_ID,
                getString(R.string.messages),
                R.drawable.fa_comment)
                .withSelectable(true)
                .withBadgeStyle(
                    ResourcesCompat.getDrawable(activityResources(), R.drawable.new_message_badge, null)
                        ?.let {
                            BadgeStyle()
                                .withBadgeBackground(it)
                                .withTextColor(Color.WHITE)
                        }
                )
                .withBadge("")
        }

        // With the fixed flavor, every client takes the first branch and gets a top-level bell
        // with a badge. Trainers get the nested version inside inbox.
        notifications = if(flavor != THE_MAX_CHALLENGE && user_client) {
            createPrimaryDrawerItem(
                NOTIFICATIONS_ID,
                getString(R.string.notifications),
                R.drawable.fa_bell)
                .withSelectable(true)
                .withBadgeStyle(
                    ResourcesCompat.getDrawable(activityResources(), R.drawable.new_message_badge, null)
                        ?.let {
                            BadgeStyle()
                                .withBadgeBackground(it)
                                .withTextColor(Color.WHITE)
                        }
                )
                .withBadge("")
        } else {
            createPrimaryMenuGroupItem(
                NOTIFICATIONS_ID,
                getString(R.string.notifications),
                R.drawable.fa_bell)
                .withSelectable(true)
                .withBadgeStyle(
                    ResourcesCompat.getDrawable(activityResources(), R.drawable.new_message_badge, null)
                        ?.let {
                            BadgeStyle()
                                .withBadgeBackground(it)
                                .withTextColor(Color.WHITE)
                        }
                )
                .withBadge("")
        }

        tools = ExpandableDrawerItem()
            .withName(getString(R.string.tools))
            .withIdentifier(TOOLS_ID)
            .withIcon(R.drawable.fa_toolbox)
            .withSelectable(false)

        // The label depends on role only ("photos" for clients), in the same way the pictures
        // label does in init.
        progressPictures = createPrimaryMenuGroupItem(
            PROGRESS_PICTURES_ID,
            getString(if(user_client) R.string.photos else R.string.progress_pictures),
            R.drawable.fa_image)
            .withSelectable(true)

        // Both the label and the icon depend on whether the user is a client outside the
        // max-challenge flavor.
        exerciseProgress = createPrimaryMenuGroupItem(
            EXERCISE_PROGRESS_ID,
            getString(
                if(user_client && flavor != THE_MAX_CHALLENGE) R.string.exercises
                else R.string.exercise_progress_text),
            if(user_client && flavor != THE_MAX_CHALLENGE) R.drawable.fa_chart_line
            else R.drawable.fa_clock_rotate_left)
            .withSelectable(true)

        financials = if(user_client) {
            createPrimaryDrawerItem(
                FINANCIALS_ID,
                getString(R.string.purchase),
                R.drawable.fa_money_check_dollar)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                FINANCIALS_ID,
                getString(R.string.purchase),
                R.drawable.fa_money_check_dollar)
                .withSelectable(true)
        }

        // The item always carries the constant FITSW_AI_ID, even when a server id was found.
        // Server-built items use their own ids instead.
        fitswAI = if (user_client && flavor != THE_MAX_CHALLENGE) {
            createPrimaryDrawerItem(
                FITSW_AI_ID,
                getString(R.string.fitsw_ai),
                R.drawable.fa_robot)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                FITSW_AI_ID,
                getString(R.string.fitsw_ai),
                R.drawable.fa_robot)
                .withSelectable(true)
        }

        liveClasses = if(user_client) {
            createPrimaryDrawerItem(
                LIVE_CLASSES_ID,
                getString(R.string.classes),
                R.drawable.fa_tv)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                LIVE_CLASSES_ID,
                getString(R.string.live_classes),
                R.drawable.fa_tv)
                .withSelectable(true)
        }

        // Gyms and clients get the plain style, because their layouts show the timer at the top
        // level. Trainers fall to the last branch and get the nested style inside tools.
        timer = if ((user_gym || user_client) && flavor != THE_MAX_CHALLENGE) {
            createPrimaryDrawerItem(
                TIMER_ID,
                getString(R.string.timer),
                R.drawable.fa_stopwatch)
                .withSelectable(true)
        } else if (user_gym && flavor == THE_MAX_CHALLENGE) {
            createPrimaryDrawerItem(
                TIMER_ID,
                getString(R.string.timer),
                R.drawable.fa_stopwatch)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                TIMER_ID,
                getString(R.string.timer),
                R.drawable.fa_stopwatch)
                .withSelectable(true)
        }

        // The gym branch never calls withSelectable, so that item keeps PrimaryDrawerItem's
        // default. The nested branch labels it "trainer schedule" for clients and picks the icon
        // by role.
        scheduler = if(user_gym) {
            createPrimaryDrawerItem(
                SCHEDULER_ID,
                getString(R.string.schedule),
                R.drawable.fa_calendar_day)
        } else {
            createPrimaryMenuGroupItem(
                SCHEDULER_ID,
                if(user_client && flavor != THE_MAX_CHALLENGE) {
                    getString(R.string.trainer_schedule)
                } else {
                    getString(R.string.schedule)
                },
                if(user_client) R.drawable.fa_calendar_day else R.drawable.fa_calendar_week)
                .withSelectable(true)
        }

        // Used only by the max-challenge client layout, which adds it at the top level.
        maxScheduler = createPrimaryDrawerItem(
            MAX_SCHEDULER_ID,
            getString(R.string.schedule),
            R.drawable.fa_calendar_check)
            .withSelectable(true)

        account = ExpandableDrawerItem()
            .withName(getString(R.string.account))
            .withIdentifier(ACCOUNT_ID)
            .withIcon(R.drawable.fa_users)
            .withSelectable(false)

        profile = createPrimaryMenuGroupItem(
            PROFILE_ID,
            getString(R.string.profile_text),
            R.drawable.fa_user)
            .withSelectable(true)

        settings = createPrimaryMenuGroupItem(
            SETTINGS_ID,
            getString(R.string.settings),
            R.drawable.fa_screwdriver_wrench)
            .withSelectable(true)

        // Gyms get a different icon. The item is nested under account in the trainer and gym
        // layouts.
        upgrade = createPrimaryMenuGroupItem(
            UPGRADE_ID,
            getString(R.string.upgrade),
            if(user_gym) R.drawable.fa_shapes else R.drawable.fa_arrow_up
        ).withSelectable(true)

        // Clients show logout at the top level, at the end of the list. Trainers and gyms find it
        // inside account.
        logout = if(user_client) {
            createPrimaryDrawerItem(
                LOGOUT_ID,
                getString(R.string.logout_text),
                R.drawable.fa_right_from_bracket)
                .withSelectable(true)
        } else {
            createPrimaryMenuGroupItem(
                LOGOUT_ID,
                getString(R.string.logout_text),
                R.drawable.fa_right_from_bracket)
                .withSelectable(true)
        }

        help = ExpandableDrawerItem()
            .withName(getString(R.string.help))
            .withIdentifier(HELP_ID)
            .withIcon(R.drawable.fa_handshack_angle)
            .withSelectable(false)

        // The icon depends on role; the label is the same for everyone.
        helpCenter = createPrimaryMenuGroupItem(
            HELP_CENTER_ID,
            getString(R.string.help_center),
            if(user_client) R.drawable.fa_question_circle else R.drawable.fa_info_circle
        ).withSelectable(true)

        blog = createPrimaryMenuGroupItem(
            BLOG_ID,
            getString(R.string.blog),
            R.drawable.fa_keyboard)
            .withSelectable(true)

        // trainerList and allClients appear only in the gym layout, at the top level.
        trainerList = createPrimaryDrawerItem(
            ALL_TRAINERS_ID,
            getString(R.string.trainers),
            R.drawable.fa_person_rays)
            .withSelectable(true)

        allClients = createPrimaryDrawerItem(
            ALL_CLIENTS_ID,
            getString(if(flavor == THE_MAX_CHALLENGE) R.string.all_members else R.string.all_clients),
            R.drawable.fa_users)
            .withSelectable(true)

        // Gym-only group holding the help center and the blog.
        information = ExpandableDrawerItem()
            .withName(getString(R.string.information))
            .withIdentifier(INFORMATION_ID)
            .withIcon(R.drawable.fa_handshack_angle)
            .withSelectable(false)

        // Top-level home item in both client layouts. Its id is DASHBOARD_ID, the id the client
        // layouts select as home.
        dashboard = createPrimaryDrawerItem(
            DASHBOARD_ID,
            getString(R.string.dashboard),
            R.drawable.fa_gauge)
            .withSelectable(true)

        tracker = createPrimaryDrawerItem(
            MAX_TRACKER_ID,
            getString(R.string.tracker),
            R.drawable.fa_utensils)
            .withSelectable(true)

        // The label and icon are chosen by flavor. The item is nested under account or
        // trainerDrawer in the client layouts.
        myTrainer = createPrimaryMenuGroupItem(
            MY_TRAINER_ID,
            getString(if(flavor == THE_MAX_CHALLENGE) R.string.my_trainer else R.string.trainer_page),
            if(flavor == THE_MAX_CHALLENGE) R.drawable.fa_person_rays
            else R.drawable.fa_person_running)
            .withSelectable(true)

        // progressDrawer and trainerDrawer are client groups and, unlike most groups, are
        // selectable.
        progressDrawer = ExpandableDrawerItem()
            .withName(getString(R.string.progress))
            .withIdentifier(PROGRESS_DRAWER_ID)
            .withIcon(R.drawable.fa_table_cells)
            .withSelectable(true)

        trainerDrawer = ExpandableDrawerItem()
            .withName(getString(R.string.trainer))
            .withIdentifier(TRAINER_DRAWER_ID)
            .withIcon(R.drawable.fa_address_card)
            .withSelectable(true)

        // Opens an external link, so setSelection keeps the highlight on the previous item when
        // this one is clicked.
        welcomeVideo = createPrimaryMenuGroupItem(
            WELCOME_VIDEO_ID,
            getString(R.string.welcome_video),
            R.drawable.fa_door_open)
            .withSelectable(true)
    }

    /**
     * Must run before initDrawerItems and before any method that uses myDrawer or header. It
     * builds the single-profile header and then the drawer, and wires the click listener to
     * triggerDrawerAction.
     */
    fun createDrawer(): Drawer {
        val textColor =
            ResourcesCompat.getColor(activityResources(), R.color.button_text_color, null)
        val accountHeaderBuilder = AccountHeaderBuilder()
            .withActivity(activity)
            .withHeaderBackground(R.color.app_base_color)
            .withTextColor(textColor)

        // The icon is a URI string, so the loader registered in init fetches it. The name and
        // email may be null when the user has no data.
        val profileDrawerItem = ProfileDrawerItem()
            .withName(user?.dataNoArray?.user_name)
            .withEmail(user?.dataNoArray?.email)
            .withIcon(profilePic)

        // Stored so updateProfile can tell that the header now exists.
        primaryProfile = profileDrawerItem

        // The header holds one profile with no switcher list. Tapping or long-pressing the picture
        // opens the profile screen.
        accountHeaderBuilder.addProfiles(profileDrawerItem)
            .withAlternativeProfileHeaderSwitching(false)
            .withSelectionListEnabledForSingleProfile(false)
            .withCurrentProfileHiddenInList(true)
            .withOnAccountHeaderProfileImageListener(object : AccountHeader.OnAccountHeaderProfileImageListener {
                // Returning false lets the library carry on with its own handling after
                // pictureClicked has swapped in the profile fragment.
                override fun onProfileImageClick(view: View, profile: IProfile<*>, current: Boolean): Boolean {
                    pictureClicked()
                    return false
                }

                override fun onProfileImageLongClick(view: View, profile: IProfile<*>,
                                                     current: Boolean): Boolean {
                    pictureClicked()
                    return false
                }
            })
            .withOnAccountHeaderListener(object : AccountHeader.OnAccountHeaderListener {
                override fun onProfileChanged(view: View?, profile: IProfile<*>, current: Boolean): Boolean {
                    return false
                }
            })

        header = accountHeaderBuilder
            .build()

        // The toolbar and toggle give the drawer its menu icon. showBackButton and
        // restoreDrawerState later flip that toggle.
        val drawerb = DrawerBuilder()
            .withActivity(activity)
            .withTranslucentStatusBar(false)
            .withActionBarDrawerToggle(true)
            .withToolbar(drawerToolbar)
            .withAccountHeader(header)
            .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                // The order matters. lastSelected is recorded first, then the toolbar menu is
                // cleared, then the action runs, and the badge counts are refreshed last, after
                // actions such as MESSAGE_CENTER have reset their counters. Returning false leaves
                // the library's own click handling in place.
                override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
                    Log.d(TAG, "drawerItemClicked $drawerItem")
                    // The tag is the item's name, set by the item builders. Groups built in
                    // setDrawerItems have no tag, and toString on a null tag gives the text
                    // "null".
                    val tag = drawerItem.tag.toString()
                    // Clicking feedback or upgrade keeps the previous lastSelected. For example,
                    // tapping Upgrade while on Workouts leaves lastSelected as the workouts label,
                    // so the toolbar menu check below keeps that screen's menu.
                    if (tag != activityResources().getString(R.string.feedback)
                        && tag != activityResources().getString(R.string.upgrade)) {
                        activity.lastSelected = tag
                    }
                    //keep the toolbar menu for workouts, diet and tasks
                    if (activity.lastSelected != activityResources().getString(R.string.workout_text)
                        && activity.lastSelected != activity.resources.getString(R.string.diet_text)
                        && activity.lastSelected != activity.resources.getString(R.string.tasks_text)) {
                        // Any other screen loses the actions left over on the toolbar from the
                        // previous fragment.
                        drawerToolbar.menu.clear()
                    }
                    triggerDrawerAction(drawerItem.identifier, drawerItem)
                    activity.setNumberOfNewMessage()
                    activity.setNumberOfNewNotifications()
                    return false
                }
            })

        myDrawer = drawerb.build()
        return myDrawer
    }

    /**
     * Call once, after createDrawer. A null server menu selects the fixed role layouts; otherwise
     * the drawer mirrors the server list.
     */
    fun initDrawerItems() {
        if (menuDataItems == null) {
            setBackupPrimaryItems()
        } else {
            setDrawerItems()

        }
    }

    /**
     * Top-level server entries are added in server order. Groups become expandable items, and a
     * group named "Inbox" or "inbox" becomes a badge-capable expandable item. client_logout
     * entries are skipped here because clients get the prebuilt logout later. Any other entry
     * becomes a plain item. A null id becomes -1, and icons are resolved from drawable names.
     */
    private fun setDrawerItems() {
        val tempList = mutableListOf<IDrawerItem<*>?>()
        // Records the inbox's index in tempList, which the add loop below checks against.
        var inboxId = -1
        var inboxItem: ExpandableBadgeDrawerItem? = null
        menuDataItems?.forEachIndexed { index, menuData ->
            if(menuData.featureKey == MENU_GROUP || menuData.featureKey == CLIENT_LOGOUT) {
                if(menuData.name == GROUP_INBOX || menuData.name == "inbox") {
                    inboxItem = ExpandableBadgeDrawerItem()
                        .withName(menuData.name)
                        .withIdentifier(menuData.id ?: -1)
                        .withIcon(getResourceId(menuData.icon))
                        .withSelectable(false)
                        .withBadgeStyle(
                            ResourcesCompat.getDrawable(activityResources(), R.drawable.new_message_badge, null)
                                ?.let {
                                    BadgeStyle()
                                        .withBadgeBackground(it)
                                        .withTextColor(Color.WHITE)
                                }
                        )
                        .withBadge("")
                    tempList.add(inboxItem)
                    inboxId = tempList.lastIndex
                } else if(menuData.featureKey != CLIENT_LOGOUT) {
                    tempList.add(ExpandableDrawerItem()
                        .withName(menuData.name)
                        .withIdentifier(menuData.id ?: -1)
                        .withIcon(getResourceId(menuData.icon))
                        .withSelectable(false))
                }
            } else {
                tempList.add(createPrimaryDrawerItem(
                    menuData.id ?: -1,
                    menuData.name,
                    getResourceId(menuData.icon))
                    .withSelectable(true))
            }
        }

        // Items are added one by one in list order, so the drawer's top level matches the server's
        // order.
        tempList.forEachIndexed { index, item ->
            if (item != null) {
                myDrawer.addItem(item)
            } else if(index == inboxId) {
                inboxItem?.let { myDrawer.addItem(it) }
            }
        }
        // Children are attached only after every group is in myDrawer, because they are found by
        // looking up their parent among the drawer's items.
        setDrawerMenuGroupItems()
    }

    /**
     * Each group's children get the group style, and message-center and notification children also
     * get a badge. Each child is attached to the top-level drawer item whose identifier equals the
     * group's id. If there is no such item, the child goes into allDrawerItems only and never
     * appears. After that come the client extras, the home selection and the restored expansion.
     */
    private fun setDrawerMenuGroupItems() {
        menuDataItems?.filter { it.featureKey == MENU_GROUP }?.forEach { group ->
            group.navItems?.forEach {
                var item1: PrimaryDrawerItem?
                if(it.featureKey == MESSAGE_CENTER || it.featureKey == NOTIFICATIONS) {
                    item1 = createPrimaryMenuGroupItem(
                        it.id ?: -1,
                        it.name,
                        getResourceId(it.icon)).withIdentifier(it.id ?: -1)
                        .withSelectable(true)
                        .withBadgeStyle(
                            ResourcesCompat.getDrawable(activityResources(), R.drawable.new_message_badge, null)
                                ?.let { drawable ->
                                    BadgeStyle()
                                        .withBadgeBackground(drawable)
                                        .withTextColor(Color.WHITE)
                                }
                        )
                        .withBadge("")
                } else {
                    item1 = createPrimaryMenuGroupItem(
                        it.id ?: -1,
                        it.name,
                        getResourceId(it.icon)
                    ).withIdentifier(it.id ?: -1)
                        .withSelectable(true)
                }
                // Inside this lambda `it` is a drawer item, not the outer nav entry, so the test
                // compares drawer identifiers with the group's id.
                myDrawer.drawerItems.firstOrNull { it.identifier == group.id }?.subItems?.add(item1)
                allDrawerItems.add(item1)
            }
        }
        //clients get the notifications and logout items
        if(user_client && flavor != THE_MAX_CHALLENGE) {
            allDrawerItems.add(notifications)
            myDrawer.addItem(notifications)
        }
        if(user_client) {
            allDrawerItems.add(logout)
            myDrawer.addItem(logout)
        }

        // Picks the home item's tag for lastSelected: the prospect message center for prospects,
        // the dashboard for other clients. For example, a dashboard entry with id 120 makes
        // lastSelected that item's name. If no matching entry or drawer item exists, the id is -1,
        // the lookup returns null and lastSelected becomes "null".
        if (user_client) {
            val homeId: Long
            if (user_prospect) {
                homeId = menuDataItems?.firstOrNull { it.featureKey == PROSPECT_MESSAGE_CENTER }?.id ?: -1L
                activity.lastSelected = myDrawer.getDrawerItem(homeId)?.tag.toString()
            } else {
                homeId = menuDataItems?.firstOrNull { it.featureKey == DASHBOARD }?.id ?: -1L
                activity.lastSelected = myDrawer.getDrawerItem(homeId)?.tag.toString()
            }
        } else if (user_gym) {
            val homeId = menuDataItems?.firstOrNull { it.featureKey == ALL_TRAINERS }?.id ?: -1L
            activity.lastSelected = myDrawer.getDrawerItem(homeId)?.tag.toString()
        } else if (user_trainer) {
            val homeId = menuDataItems?.firstOrNull { it.featureKey == CLIENTS }?.id ?: -1L
            activity.lastSelected = myDrawer.getDrawerItem(homeId)?.tag.toString()
        }

        // Runs after every item is in place, so saved positions line up with the final list.
        expandSelectDrawers()
    }

    /**
     * Fixed top-level layout for each role. allDrawerItems is reset first, and each role's
     * addItems order is the display order. setBackupDrawerMenuSubItems then appends the groups
     * below these items.
     */
    private fun setBackupPrimaryItems() {
        allDrawerItems.clear()

        // Trainers get five top-level items: clients, calendar, workouts, progress and health.
        if (user_trainer) {
            allDrawerItems.add(clientList)
            allDrawerItems.add(calendar)
            allDrawerItems.add(workouts)
            allDrawerItems.add(progress)
            allDrawerItems.add(healthData)

            myDrawer.addItems(
                clientList,
                calendar,
                workouts,
                progress,
                healthData
            )
        } else if (user_gym) {
            allDrawerItems.add(trainerList)
            allDrawerItems.add(allClients)
            allDrawerItems.add(scheduler)
            allDrawerItems.add(metrics)
            allDrawerItems.add(timer)
            allDrawerItems.add(resources)
            allDrawerItems.add(messages)

            myDrawer.addItems(
                trainerList,
                allClients,
                scheduler,
                metrics,
                timer,
                resources,
                messages
            )
        } else {
            //Client
            allDrawerItems.add(dashboard)
            allDrawerItems.add(calendar)
            // With the fixed flavor this branch is never taken, so clients always get the longer
            // list below.
            if(flavor == THE_MAX_CHALLENGE) {
                allDrawerItems.add(tracker)
                allDrawerItems.add(maxScheduler)

                myDrawer.addItems(
                    dashboard,
                    calendar,
                    tracker,
                    maxScheduler
                )
            }
            else {
                // Ten top-level items, all built with the plain style because of the user_client
                // choices made in init.
                allDrawerItems.add(forms)
                allDrawerItems.add(financials)
                allDrawerItems.add(liveClasses)
                allDrawerItems.add(timer)
                allDrawerItems.add(fitswAI)
                allDrawerItems.add(workouts)
                allDrawerItems.add(tasks)
                allDrawerItems.add(nutrition)

                myDrawer.addItems(
                    dashboard,
                    calendar,
                    forms,
                    financials,
                    liveClasses,
                    timer,
                    fitswAI,
                    workouts,
                    tasks,
                    nutrition
                )
            }

        }

        setBackupDrawerMenuSubItems()
    }

    /**
     * Adds the groups and their children below the primary items, then sets lastSelected to the
     * role's home item and restores expansion. Each prebuilt item goes into at most one group per
     * layout.
     */
    private fun setBackupDrawerMenuSubItems() {
        if (user_trainer) {
            allDrawerItems.add(tasks)
            allDrawerItems.add(nutrition)

            // Trainers get tasks and nutrition in the events group; both were built with the group
            // style for this role.
            events.setSubItems(tasks, nutrition)

            allDrawerItems.add(programs)
            allDrawerItems.add(exercises)
            allDrawerItems.add(onDemand)
            allDrawerItems.add(metrics)
            allDrawerItems.add(foods)
            allDrawerItems.add(recipes)
            allDrawerItems.add(resources)
            allDrawerItems.add(forms)

            // Eight library children for trainers, including metrics, resources and forms, which
            // gyms and clients show elsewhere.
            libraries.setSubItems(
                programs,
                exercises,
                onDemand,
                metrics,
                foods,
                recipes,
                resources,
                forms
            )

            allDrawerItems.add(messages)
            allDrawerItems.add(notifications)

            inbox.setSubItems(
                messages,
                notifications)

            allDrawerItems.add(progressPictures)
            allDrawerItems.add(exerciseProgress)
            allDrawerItems.add(financials)
            allDrawerItems.add(fitswAI)
            allDrawerItems.add(liveClasses)
            allDrawerItems.add(timer)
            allDrawerItems.add(scheduler)

            tools.setSubItems(
                progressPictures,
                exerciseProgress,
                financials,
                fitswAI,
                liveClasses,
                timer,
                scheduler
            )

            allDrawerItems.add(profile)
            allDrawerItems.add(settings)
            allDrawerItems.add(upgrade)
            allDrawerItems.add(logout)

            account.setSubItems(
                profile,
                settings,
                upgrade,
                logout
            )

            allDrawerItems.add(helpCenter)
            allDrawerItems.add(blog)

            help.setSubItems(
                helpCenter,
                blog
            )

            myDrawer.addItems(
                events,
                libraries,
                inbox,
                tools,
                account,
                help
            )

            // 0L is CLIENTS_ID, so the trainer's home is the client list's tag.
            activity.lastSelected = myDrawer.getDrawerItem(0L)?.tag.toString()
        } else if (user_gym) {
            allDrawerItems.add(profile)
            allDrawerItems.add(settings)
            allDrawerItems.add(upgrade)
            allDrawerItems.add(logout)

            account.setSubItems(
                profile,
                settings,
                upgrade,
                logout
            )

            allDrawerItems.add(helpCenter)
            allDrawerItems.add(blog)

            information.setSubItems(
                helpCenter,
                blog
            )

            myDrawer.addItems(
                account,
                information
            )

            // The gym's home is the trainer list.
            activity.lastSelected = myDrawer.getDrawerItem(ALL_TRAINERS_ID)?.tag.toString()
        } else {
            //Client
            if(flavor == THE_MAX_CHALLENGE) {
                allDrawerItems.add(messages)
                allDrawerItems.add(notifications)

                inbox.setSubItems(
                    messages,
                    notifications)

                allDrawerItems.add(programs)
                allDrawerItems.add(exercises)
                allDrawerItems.add(foods)
                allDrawerItems.add(recipes)
                allDrawerItems.add(resources)

                libraries.setSubItems(
                    programs,
                    exercises,
                    foods,
                    recipes,
                    resources)

                allDrawerItems.add(progress)
                allDrawerItems.add(progressPictures)
                allDrawerItems.add(healthData)
                allDrawerItems.add(fitswAI)
                allDrawerItems.add(timer)
                allDrawerItems.add(tasks)

                tools.setSubItems(
                    progress,
                    progressPictures,
                    healthData,
                    fitswAI,
                    timer,
                    tasks)

                allDrawerItems.add(profile)
                allDrawerItems.add(myTrainer)
                allDrawerItems.add(helpCenter)

                account.setSubItems(
                    profile,
                    myTrainer,
                    helpCenter
                )

                myDrawer.addItems(
                    inbox,
                    libraries,
                    tools,
                    account
                )

                allDrawerItems.add(logout)
                myDrawer.addItem(logout)
            }
            else {
                // Standard client layout: four groups (progress, libraries, trainer, help), then
                // notifications and logout at the top level.
                allDrawerItems.add(profile)
                allDrawerItems.add(progress)
                allDrawerItems.add(exerciseProgress)
                allDrawerItems.add(healthData)
                allDrawerItems.add(progressPictures)

                progressDrawer.setSubItems(
                    profile,
                    progress,
                    exerciseProgress,
                    healthData,
                    progressPictures
                )

                allDrawerItems.add(exercises)
                allDrawerItems.add(foods)
                allDrawerItems.add(recipes)
                allDrawerItems.add(programs)
                allDrawerItems.add(resources)
                allDrawerItems.add(onDemand)

                libraries.setSubItems(
                    exercises,
                    foods,
                    recipes,
                    programs,
                    resources,
                    onDemand)

                allDrawerItems.add(scheduler)
                allDrawerItems.add(myTrainer)
                allDrawerItems.add(blog)

                trainerDrawer.setSubItems(
                    scheduler,
                    myTrainer,
                    blog
                )

                allDrawerItems.add(helpCenter)
                allDrawerItems.add(welcomeVideo)


                help.setSubItems(
                    helpCenter,
                    welcomeVideo
                )

                myDrawer.addItems(
                    progressDrawer,
                    libraries,
                    trainerDrawer,
                    help
                )

                allDrawerItems.add(notifications)
                allDrawerItems.add(logout)

                myDrawer.addItems(
                    notifications,
                    logout
                )
            }

            // 40L is DASHBOARD_ID, so both client layouts use the dashboard's tag as lastSelected.
            activity.lastSelected = myDrawer.getDrawerItem(40L)?.tag.toString()
        }
        expandSelectDrawers()
    }

    /**
     * Public, so it can run without a click. The item's feature key is resolved from the server
     * list first (top level, then group children), then from the built-in id table, and anything
     * unknown is treated as MENU_GROUP. A screen, activity call or intent follows. setSelection
     * runs at the end for every key, including groups.
     */
    fun triggerDrawerAction(identifier: Long, drawerItem: IDrawerItem<*>?) {
        //identify menu item selected
        var item1 = menuDataItems?.firstOrNull { it.id == identifier }
        // Same two-level search with a labelled break. Inner `it` shadows the outer one and names
        // a child entry.
        if(item1 == null) {
            run loop@{
                menuDataItems?.forEach {
                    item1 = it.navItems?.firstOrNull { it.id == identifier }
                    if(item1 != null) {
                        return@loop
                    }
                }
            }
        }
        // A server match wins even if its featureKey is null, and a null key matches no branch
        // below, so nothing opens. Without a match the id is mapped: for example, id 9 with no
        // server entry gives PROGRAM_LIBRARY.
        val featureKey = if (item1 != null) item1?.featureKey else when(identifier) {
            CLIENTS_ID -> CLIENTS
            ALL_CLIENTS_ID -> ALL_CLIENTS
            CLIENT_CALENDAR_ID -> CLIENT_CALENDAR
            CLIENT_WORKOUTS_ID -> CLIENT_WORKOUTS
            // The same id leads to different screens: clients get their own task list, while
            // others get the tasks dashboard.
            TASKS_ID -> {
                if(user_client) {
                    CLIENT_TASKS
                } else {
                    TASKS
                }
            }
            MAX_TRACKER_ID -> MAX_TRACKER
            CLIENT_NUTRITION_ID -> CLIENT_NUTRITION
            CLIENT_PROGRESS_ID -> CLIENT_PROGRESS
            WEARABLE_HEALTH_ID -> WEARABLE_HEALTH
            // Both keys open PictureFragment. Only the title fallback is shared.
            PROGRESS_PICTURES_ID -> {
                if(flavor == THE_MAX_CHALLENGE && !user_client) {
                    PROGRESS_PICTURES
                } else {
                    PHOTOS
                }
            }
            SCHEDULER_ID -> SCHEDULER
            MAX_SCHEDULER_ID -> MAX_SCHEDULE
            TIMER_ID -> TIMER
            MESSAGE_CENTER_ID -> MESSAGE_CENTER
            EXERCISE_LIBRARY_ID -> EXERCISE_LIBRARY
            ON_DEMAND_ID -> ON_DEMAND
            FOOD_LIBRARY_ID -> FOOD_LIBRARY
            PROFILE_ID -> PROFILE
            UPGRADE_ID -> UPGRADE
            LOGOUT_ID -> LOGOUT
            // HELP_CENTER and MAX_SUPPORT both open HelpCenterFragment.
            HELP_CENTER_ID -> if(flavor == THE_MAX_CHALLENGE) MAX_SUPPORT else HELP_CENTER
            SETTINGS_ID -> SETTINGS
            MY_TRAINER_ID -> {
                if(flavor == THE_MAX_CHALLENGE && !user_client) {
                    MY_TRAINER
                } else {
                    TRAINER_PAGE
                }
            }
            FINANCIALS_ID -> FINANCIALS
            BLOG_ID -> BLOG
            ALL_TRAINERS_ID -> ALL_TRAINERS
            METRICS_ID -> METRICS
            EXERCISE_PROGRESS_ID -> EXERCISE_PROGRESS
            PROGRAM_LIBRARY_ID -> PROGRAM_LIBRARY
            DASHBOARD_ID -> DASHBOARD
            FITSW_AI_ID -> FITSW_AI
            NOTIFICATIONS_ID -> NOTIFICATIONS
            LIVE_CLASSES_ID -> LIVE_CLASSES
            RECIPE_LIBRARY_ID -> RECIPE_LIBRARY
            RESOURCES_ID -> RESOURCES
            CUSTOM_FORMS_ID -> CUSTOM_FORMS
            WELCOME_VIDEO_ID -> WELCOME_VIDEO
            PROSPECT_MESSAGE_CENTER_ID -> PROSPECT_MESSAGE_CENTER
            else -> MENU_GROUP
        }
        // Each screen's title is the server entry's name when it exists, otherwise the prebuilt
        // item's name. The user snapshot is the argument for every fragment.
        when (featureKey) {
            CLIENTS -> {
                val fragmentClients = ClientListFragment.newInstance(user)
                replaceFragment(fragmentClients, item1?.name ?: clientList.name.toString())
            }
            // Trainers and gyms pick a client first. The chooser is shown, and its callback
            // replaces it with the chosen client's calendar. A null client leaves the chooser on
            // screen.
            CLIENT_CALENDAR -> {
                //trainer and gym users must select a client first
                if(user_trainer || user_gym) {
                    val fragment = ChooseClientFragment.newInstance(user, true)
                    fragment.setListener(object : ChooseClientFragment.Companion.ChooseClientListener() {
                        override fun onSingleClientChosen(client: ListDashboard.ListDashboard_Detail?) {
                            client?.let {
                                val fragment1 = CalendarTabFragmentHolder.newInstance(
                                    user,
                                    it.clientIDNumber,
                                    it.clientDisplayName
                                )
                                replaceFragment(fragment1, item1?.name ?: calendar.name.toString())
                            }
                        }
                    })
                    replaceFragment(fragment, item1?.name ?: calendar.name.toString())
                } else {
                    // Clients open their own calendar, using their own id and name.
                    val clientId = user?.dataNoArray?.userIdNumber
                    val client = user?.dataNoArray?.user_name
                    val fragment = CalendarTabFragmentHolder.newInstance(user, clientId, client)
                    replaceFragment(fragment, item1?.name ?: calendar.name.toString())
                }
            }
            // Clients get their own workouts; trainers and gyms get the client-facing view.
            CLIENT_WORKOUTS -> {
                if(!user_trainer && !user_gym) {
                    val fragmentWorkout = WorkoutFragment.newInstance(user)
                    replaceFragment(fragmentWorkout, item1?.name ?: workouts.name.toString())
                } else {
                    val fragmentWorkout = WorkoutClientFragment.newInstance(user)
                    replaceFragment(fragmentWorkout, item1?.name ?: workouts.name.toString())
                }
            }
            CLIENT_TASKS, TASKS -> {
                if(featureKey == CLIENT_TASKS) {
                    val fragment = TaskFragment.newInstance(user)
                    replaceFragment(fragment, item1?.name ?: tasks.name.toString())
                } else {
                    val fragment = TasksDashboardFragment.newInstance(user)
                    replaceFragment(fragment, item1?.name ?: tasks.name.toString())
                }
            }
            // Handled by the activity itself; no fragment is created here.
            MAX_TRACKER -> {
                activity.onNutritionTrackerClicked()
            }
            CLIENT_NUTRITION -> {
                if(!user_trainer && !user_gym) {
                    val fragmentNutrition = DietFragment.newInstance(user)
                    replaceFragment(fragmentNutrition, item1?.name ?: nutrition.name.toString())
                } else {
                    val fragmentNutrition = DietClientFragment.newInstance(user)
                    replaceFragment(fragmentNutrition, item1?.name ?: nutrition.name.toString())
                }
            }
            CLIENT_PROGRESS -> {
                if(!user_trainer && !user_gym) {
                    val fragmentprogress = ClientProgressFragment.newInstance(user)
                    replaceFragment(fragmentprogress, item1?.name ?: progress.name.toString())
                } else {
                    val fragTabletProgress = ProgressFragment.newInstance(user)
                    replaceFragment(fragTabletProgress, item1?.name ?: progress.name.toString())
                }
            }
            WEARABLE_HEALTH -> {
                if(!user_trainer && !user_gym) {
                    val fragWearableHealth = ClientWearableHealthFragment.newInstance(user)
                    replaceFragment(fragWearableHealth, item1?.name ?: healthData.name.toString())
                } else {
                    val fragWearableHealth = WearableHealthFragment.newInstance(user)
                    replaceFragment(fragWearableHealth, item1?.name ?: healthData.name.toString())
                }
            }
            PROGRAM_LIBRARY -> {
                val fragmentPrograms = ProgramListV2Fragment.newInstance(user)
                replaceFragment(fragmentPrograms, item1?.name ?: programs.name.toString())
            }
            ON_DEMAND -> {
                // When item1 is null, item1?.name.toString() passes the text "null" to
                // initOnDemandFragments.
                val fragmentProgramsTablet = activity.initOnDemandFragments(item1?.name.toString())
                replaceFragment(fragmentProgramsTablet, item1?.name ?: onDemand.name.toString())
            }
            RESOURCES -> {
                val fragmentResources = ResourcesFragment.newInstance(user)
                replaceFragment(fragmentResources, item1?.name ?: resources.name.toString())
            }
            CUSTOM_FORMS -> {
                val fragmentForms = CustomFormsFragment.newInstance(user)
                replaceFragment(fragmentForms, item1?.name ?: forms.name.toString())
            }
            // Going home also clears the programs prompt flag and reloads the initial data.
            DASHBOARD -> {
                val dashboard = DashboardFragment.newInstance(user)
                replaceFragment(dashboard, item1?.name ?: this.dashboard.name.toString())
                activity.setProgramsPrompted(false)
                activity.queryInitData()
            }
            FINANCIALS -> {
                val fragPayments = PaymentFragment.newInstance(user)
                replaceFragment(fragPayments, item1?.name ?: financials.name.toString())
            }
            BLOG -> {
                val fragBlog = BlogFragment.newInstance(user)
                replaceFragment(fragBlog, item1?.name ?: blog.name.toString())
            }
            HELP_CENTER -> {
                val fragHelp = HelpCenterFragment.newInstance(user)
                replaceFragment(fragHelp, item1?.name ?: helpCenter.name.toString())
            }
            MAX_SUPPORT -> {
                val fragMaxSupport = HelpCenterFragment.newInstance(user)
                replaceFragment(fragMaxSupport, item1?.name ?: helpCenter.name.toString())
            }
            ALL_CLIENTS -> {
                val fragAllClients = ClientListFragment.newInstance(user)
                replaceFragment(fragAllClients, item1?.name ?: allClients.name.toString())
            }
            SCHEDULER -> {
                val scheduleWorkoutFragment = ScheduleFragment.newInstance(user)
                replaceFragment(scheduleWorkoutFragment, item1?.name ?: scheduler.name.toString())
            }
            MAX_SCHEDULE -> {
                val maxSchedFragment = MaxScheduleFragment.newInstance(user)
                replaceFragment(maxSchedFragment, item1?.name ?: scheduler.name.toString())
            }
            // Only trainers and gyms have a branch here, so a client's click opens nothing,
            // although the selection is still updated.
            METRICS -> {
                if(user_trainer) {
                    val assessmentFragment = AssessmentClientListFragment.newInstance(user)
                    replaceFragment(assessmentFragment, item1?.name ?: metrics.name.toString())
                } else if(user_gym) {
                    val metricsFragment = MetricsListFragment.newInstance(user)
                    replaceFragment(metricsFragment, item1?.name ?: metrics.name.toString())
                }
            }
            FOOD_LIBRARY -> {
                if(flavor == THE_MAX_CHALLENGE) {
                    val menuFrag = MaxDietFoodFragment.newInstance(user)
                    replaceFragment(menuFrag, item1?.name ?: foods.name.toString())
                } else {
                    val menuFrag = DietFoodFragment.newInstance(user)
                    replaceFragment(menuFrag, item1?.name ?: foods.name.toString())
                }
            }
            RECIPE_LIBRARY -> {
                val fragRecipes = RecipesFragment.newInstance(user)
                replaceFragment(fragRecipes, item1?.name ?: recipes.name.toString())
            }
            PROFILE -> {
                val fragment = ProfileFragment.newInstance(user)
                replaceFragment(fragment, item1?.name ?: profile.name.toString())
            }
            ALL_TRAINERS -> {
                val fragTrainers = TrainerListFragment.newInstance(user)
                replaceFragment(fragTrainers, item1?.name ?: trainerList.name.toString())
            }
            // The stored count is reset to 0 before the click listener calls
            // setNumberOfNewMessage, so the badge clears on the same click.
            MESSAGE_CENTER -> {
                val fragMessages = MessagesFragmentHolder.newInstance(user, false, false,"", true)
                replaceFragment(fragMessages, item1?.name ?: messages.name.toString())
                PrefManager.getInstance(activity).setNewMessages(0)
            }
            TIMER -> {
                val fragTimer = TimerFragment.newInstance(user)
                replaceFragment(fragTimer, item1?.name ?: timer.name.toString())
            }
            LIVE_CLASSES -> {
                val fragLiveClasses = LiveClassFragment.newInstance(user)
                replaceFragment(fragLiveClasses, item1?.name ?: liveClasses.name.toString())
            }
            SETTINGS -> {
                val fragment = SettingsFragment.newInstance(user)
                replaceFragment(fragment, item1?.name ?: settings.name.toString())
            }
            UPGRADE -> {
                activity.upgradeUser()
            }
            PROSPECT_PROFILE -> {
                val fragment = ProfileFragment.newInstance(user)
                replaceFragment(fragment, item1?.name ?: profile.name.toString())
            }
            EXERCISE_LIBRARY -> {
                val fragment = WorkoutExerciseFragment.newInstance(user)
                replaceFragment(fragment, item1?.name ?: exercises.name.toString())
            }
            PROGRESS_PICTURES -> {
                val fragPictures = PictureFragment.newInstance(user, null)
                replaceFragment(fragPictures, item1?.name ?: progressPictures.name.toString())
            }
            PHOTOS -> {
                val fragPictures = PictureFragment.newInstance(user, null)
                replaceFragment(fragPictures, item1?.name ?: progressPictures.name.toString())
            }
            EXERCISE_PROGRESS -> {
                if(!user_trainer && !user_gym) {
                    val fragPictures = ExerciseProgressFragmentTrainer.newInstance(user)
                    replaceFragment(fragPictures, item1?.name ?: exerciseProgress.name.toString())
                } else {
                    val fragPictures = ExerciseProgressFragment.newInstance(user)
                    replaceFragment(fragPictures, item1?.name ?: exerciseProgress.name.toString())
                }
            }
            // Prospects get a messages list filtered by type 1, and the same new-message counter
            // reset.
            PROSPECT_MESSAGE_CENTER -> {
                val fragment = MessagesByTypeFragment.newInstance(user, 1, false, false, "")
                replaceFragment(fragment, item1?.name ?: messages.name.toString())
                PrefManager.getInstance(activity).setNewMessages(0)
            }
            NOTIFICATIONS -> {
                val fragment = NotificationsFeedFragment.newInstance(user)
                replaceFragment(fragment, item1?.name ?: notifications.name.toString())
                // Cleared before setNumberOfNewNotifications runs in the click listener.
                PrefManager.getInstance(activity).setNewNotifications(0)
            }
            TRAINER_PAGE, MY_TRAINER -> {
                val fragTrainer = MyTrainerFragment.newInstance(user)
                replaceFragment(fragTrainer, item1?.name ?: myTrainer.name.toString())
            }
            // Starts a separate activity, passing the user as a Parcelable. lastSelected is
            // emptied, and setSelection keeps the highlight on the previous screen because this
            // item matches fitswAiId.
            FITSW_AI -> {
                val intent = Intent(activity, StreamFitswAI::class.java)
                intent.putExtra(StreamFitswAI.USER_ARG, user as Parcelable?)
                activity.startActivity(intent)
                activity.lastSelected = ""
            }
            LOGOUT, CLIENT_LOGOUT -> {
                activity.showLogoutUserDialog()
            }
            // Groups open nothing. The expanded flag seen at click time is saved under the group's
            // id, and expandSelectDrawers restores it on the next build.
            MENU_GROUP -> { //save expanded pref
                drawerItem?.let {
                    Log.d(TAG, "onItemClick: saving pref $identifier ${it.isExpanded}")
                    saveExpandedPref(identifier, it.isExpanded)
                }
            }
            // Observes with the activity as lifecycle owner. LiveData gives a new active observer
            // its latest value, so the link opens as soon as links holds a value, using its
            // welcome field.
            WELCOME_VIDEO -> {
                helpCenterViewModel.links.observe(activity, Observer {
                    val openLink = Intent(Intent.ACTION_VIEW)
                    openLink.data = Uri.parse(it.welcome)
                    activity.startActivity(openLink)
                })
            }
        }

        // setSelection decides whether the highlight follows the clicked item or stays on the
        // current one.
        setSelection(drawerItem, false)
    }

    /**
     * Finds the home item for the user's role. Trainers and gyms get null when there is no server
     * menu. Clients fall back to the built-in dashboard or prospect id. The search covers
     * allDrawerItems only, and setDrawerItems does not put its top-level items there, so with
     * server data a top-level home entry is not found and the prebuilt item is returned.
     */
    fun getHomeDrawer(): PrimaryDrawerItem? {
        if(user_trainer) {
            if(menuDataItems == null) return null
            val clients = menuDataItems.firstOrNull { it.featureKey == CLIENTS }?.id ?: 0L
            val tag: PrimaryDrawerItem? = allDrawerItems.firstOrNull { it.identifier == clients }
            if(tag != null) return tag
            return clientList
        } else if (user_gym) {
            if(menuDataItems == null) return null
            // 37L is ALL_TRAINERS_ID, used when the server list has no all_trainers entry.
            val allTrainers = menuDataItems.firstOrNull { it.featureKey == ALL_TRAINERS }?.id ?: 37L
            val tag: PrimaryDrawerItem? = allDrawerItems.firstOrNull { it.identifier == allTrainers }
            if(tag != null) return tag
            return trainerList
        } else {
            val keyWord: String
            val fallBackId: Long
            if(user_prospect) {
                keyWord = PROSPECT_MESSAGE_CENTER
                fallBackId = PROSPECT_MESSAGE_CENTER_ID
            } else {
                keyWord = DASHBOARD
                fallBackId = DASHBOARD_ID
            }
            // Example: a non-prospect client without a dashboard entry uses DASHBOARD_ID (40),
            // which matches the dashboard item in the fixed client layouts.
            val dashboardId = menuDataItems?.firstOrNull { it.featureKey == keyWord }?.id ?: fallBackId
            val frag: PrimaryDrawerItem? = allDrawerItems.firstOrNull { it.identifier == dashboardId }
            if (frag != null) return frag
            return dashboard
        }
    }

    /**
     * Same role order as getHomeDrawer, but no menu lookup. Trainer and gym are checked before
     * prospect, so only a client can map to the prospect messages screen.
     */
    fun getHomeFragmentType(): Class<out Fragment> {
        return if(user_trainer) {
            ClientListFragment::class.java
        } else if (user_gym) {
            TrainerListFragment::class.java
        } else if (user_prospect) {
            MessagesByTypeFragment::class.java
        } else {
            DashboardFragment::class.java
        }
    }

    /**
     * Top-level style: the selected text and icon use the sidebar color. The icon drawable is
     * loaded at build time, and the tag equals the name, which the click listener reads.
     */
    private fun createPrimaryDrawerItem(identifier: Long, name: String, iconResId: Int): PrimaryDrawerItem {
        val selectedTextColor =
            ResourcesCompat.getColor(activityResources(), R.color.sidebar_button_color, null)
        return PrimaryDrawerItem()
            .withIdentifier(identifier)
            .withName(name)
            .withIcon(ResourcesCompat.getDrawable(activityResources(), iconResId, null))
            .withIconColorRes(R.color.sidebar_button_color)
            .withIconTintingEnabled(true)
            .withTextColorRes(R.color.sidebar_button_color)
            .withTag(name)
            .withSelectedTextColor(selectedTextColor)
            .withSelectedIconColorRes(R.color.sidebar_button_color)
    }

    /**
     * Nested style via CustomPrimaryDrawerItem: the selected text uses the button text color, and
     * no selected icon color is set.
     */
    private fun createPrimaryMenuGroupItem(identifier: Long, name: String, iconResId: Int): PrimaryDrawerItem {
        val selectedTextColor =
            ResourcesCompat.getColor(activityResources(), R.color.button_text_color, null)
        return CustomPrimaryDrawerItem()
            .withIdentifier(identifier)
            .withName(name)
            .withIcon(ResourcesCompat.getDrawable(activityResources(), iconResId, null))
            .withIconColorRes(R.color.sidebar_button_color)
            .withIconTintingEnabled(true)
            .withTextColorRes(R.color.sidebar_button_color)
            .withTag(name)
            .withSelectedTextColor(selectedTextColor)
    }


    /**
     * Does nothing for an unknown id or an item that cannot show a badge. After changing the
     * badge, the item's row is refreshed at its adapter position.
     */
    fun updateBadge(identifier: Long, badge: StringHolder?) {
        val drawerItem = myDrawer.getDrawerItem(identifier)
        if (drawerItem is Badgeable<*>) {
            drawerItem.withBadge(badge)
            myDrawer.adapter.notifyItemChanged(myDrawer.getPosition(identifier))
        }
    }

    /*
	 * Changes drawer to show a back button instead of the
	 * burger icon, which calls onBackPressed when clicked.
	 */
    fun showBackButton() {
        // The `!!` relies on the toggle created by withActionBarDrawerToggle(true) in
        // createDrawer. The drawer is locked closed, and the navigation icon calls onBackPressed
        // until restoreDrawerState runs.
        myDrawer.actionBarDrawerToggle!!.isDrawerIndicatorEnabled = false
        myDrawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        myDrawer.onDrawerNavigationListener = object : Drawer.OnDrawerNavigationListener {
            override fun onNavigationClickListener(clickedView: View): Boolean {
                activity.onBackPressed()
                return true
            }
        }
    }

    /**
     * Undoes showBackButton: the menu icon returns, swiping is unlocked, and the back handler is
     * removed.
     */
    fun restoreDrawerState() {
        myDrawer.actionBarDrawerToggle!!.isDrawerIndicatorEnabled = true
        myDrawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        myDrawer.onDrawerNavigationListener = null
    }

    /**
     * Reloads the user and swaps the header profile. The new profile is added at index 1 before
     * the old one at index 0 is removed, so the header is never empty. Nothing happens until
     * createDrawer has run or when no user is stored. The local profilePic shadows the field,
     * which is left unchanged.
     */
    fun updateProfile() {
        user = PrefManager.getInstance(activity).user

        user?.let {
            val profilePic = it.dataNoArray?.profilePic ?: "http://www.null.com./null.jpg"
            primaryProfile?.let {
                val profile = ProfileDrawerItem()
                    .withName(user?.dataNoArray?.user_name)
                    .withEmail(user?.dataNoArray?.email)
                    .withIcon(profilePic)
                header.addProfile(profile, 1)
                header.removeProfile(0)
            }
        }

    }

    /**
     * Opens the profile screen, titled with the profile label, without going through
     * triggerDrawerAction, so the drawer selection does not change.
     */
    fun pictureClicked() {
        val fragment = ProfileFragment.newInstance(user)
        replaceFragment(fragment, getString(R.string.profile_text))
    }

    fun getDrawerItem(tag: Any): IDrawerItem<*>? {
        return myDrawer.getDrawerItem(tag)
    }

    fun getDrawerItem(identifier: Long): IDrawerItem<*>? {
        return myDrawer.getDrawerItem(identifier)
    }

    /**
     * Clicking the AI or welcome-video item re-selects the previously remembered id. For example,
     * Workouts (id 2) followed by the AI item leaves Workouts highlighted. Any other item is
     * remembered and selected. A null item makes the `!!` throw after currentMenuIdentifier has
     * already been set to 0; the exception is caught and false is returned.
     */
    fun setSelection(drawerItem: IDrawerItem<*>?, fireOnClick: Boolean): Boolean {
        try {
            Log.d(TAG, "setSelection: " + drawerItem?.identifier)
            if(drawerItem?.identifier == fitswAiId || drawerItem?.identifier == welcomeVideoId) {
                myDrawer.setSelection(currentMenuIdentifier, fireOnClick)
            } else {
                currentMenuIdentifier = drawerItem?.identifier ?: 0
                myDrawer.setSelection(drawerItem!!, fireOnClick)
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }

    /**
     * Selects by id with no remembering. Any library exception becomes a false result.
     */
    fun setSelection(identifier: Long, fireOnClick: Boolean): Boolean {
        try {
            myDrawer.setSelection(identifier, fireOnClick)
        } catch (e: Exception) {
            return false
        }

        return true
    }


    private fun saveExpandedPref(id: Long, expanded: Boolean) {
        // apply writes in the background, so the value is available to getExpandedPref right away
        // but reaches disk later.
        drawerPrefs.edit().putBoolean(id.toString(), expanded).apply()
    }

    private fun getExpandedPref(id: Long): Boolean {
        // Groups with no saved entry default to collapsed.
        return drawerPrefs.getBoolean(id.toString(), false)
    }

    /**
     * Iterates over a copy of the top-level items, because expanding inserts children into the
     * drawer's list. Each position is looked up fresh: if libraries at position 5 expands with 8
     * children, every later group's position shifts by 8.
     */
    private fun expandSelectDrawers() {
        val extension = myDrawer.expandableExtension
        for(io in myDrawer.drawerItems.toMutableList()) {
            if(getExpandedPref(io.identifier)) {
                extension.expand(myDrawer.getPosition(io.identifier))
            }
        }
    }

    /**
     * Shorthand for string resources, resolved against the activity.
     */
    private fun getString(id: Int) = activity.getString(id)

    private fun replaceFragment(frag: Fragment, name: String) {
        activity.replaceFragment(frag, name)
    }

    private fun activityResources(): Resources {
        return activity.resources
    }

    /**
     * Turns a server icon name into a drawable id in the app's package. getIdentifier returns 0
     * for an unknown name, and loading drawable 0 through ResourcesCompat.getDrawable throws
     * Resources.NotFoundException.
     */
    private fun getResourceId(name: String): Int {
        val context = activity.packageName
        return activityResources().getIdentifier(name, "drawable", context)
    }
}
