/*
 * Gathers the app's shared keys, codes, limits and patterns as static fields on one class, so the
 * code that puts a value into an intent, a preference or a broadcast and the code that reads it
 * back use the same string or number. String fields act as extra, preference, action and display
 * keys. Int fields act as request codes, view types, media kinds and limits. The only field worked
 * out at run time is the pictures directory.
 */
package com.evberio.fitsw.utils;

import android.os.Environment;

import java.io.File;

/**
 * Every member is static, so callers read fields through the class name. Static final primitives
 * and strings set to literals are compile-time constants that javac copies into the classes that
 * use them, so those callers must be rebuilt when a value changes.
 */
public class Constants {
	public static final String GOOGLE_LINK_PROMPTED = "google_link_prompted";
	
	public static final String FAVORITE = "favorite";
	public static final String GROUP = "group";
	
	public static final String IS_RESULT = "is_result";
	public static final String IS_CLIENT_WITH_GYM = "is_client_with_gym";
	
	public static final String REST = "rest";
	public static final String REPS = "reps";
	public static final String WEIGHT = "weight";
	public static final String POSITION = "position";
	public static final String NOTES = "notes";
	
	/**
	 * Request codes from here down to REQUEST_CODE_EXTERNAL_STORAGE are 7, 22, 88, 98, 99, 394 and
	 * 1000 to 1003, all distinct, so a result or permission handler can switch on the code to tell
	 * which request came back.
	 */
	public static final int REQUEST_CODE_ADD_EXERCISE = 88;
	public static final int REQUEST_CODE_DETAIL_EXERCISE = 98;
	public static final int REQUEST_CODE_ADD_CLIENTS = 7;
	public static final int REQUEST_CODE_TUTORIAL = 394;
	public static final int REQUEST_CODE_ADD_FOOD = 99;
	public static final int REQUEST_CODE_CAMERA_PERMISSION = 1001;
	public static final int REQUEST_CODE_VIDEO_CAMERA_PERMISSION = 1002;
	public static final int REQUEST_CODE_RECORD_AUDIO_PERMISSION = 1003;
	public static final int REQUEST_CODE_FOOD_LIST = 1000;
	public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
	public static final String EXTRA_FOOD = "extra_food";
	public static final String RECIPE = "recipe";
	public static final String MENU_DATA = "menu_data";
	public static final String MENU_GROUP = "menu_group";
	public static final String NAV_ITEM = "nav_item";
	public static final String CUSTOM_FORM = "custom_form";
	public static final String FORM_ID = "form_id";
	
	/**
	 * Food-group ids run from 1 to 6. Callers match on these exact numbers, so no two may share a
	 * value.
	 */
	public static final int SIMPLE_PROTEIN_ID = 1;
	public static final int SIMPLE_CARBS_ID = 2;
	public static final int SIMPLE_FAT_ID = 3;
	public static final int SIMPLE_FRUIT_ID = 4;
	public static final int SIMPLE_VEG_ID = 5;
	public static final int SIMPLE_WATER_ID = 6;
	
	public static final String DISTANCE = "distance";
	public static final String TIME = "time";
	public static final String CARDIO = "cardio";
	public static final String AMRAP = "amrap";
	/**
	 * The stored key is the string "reps_upper_limit", not the field name, so anything reading
	 * this value by literal must use that string.
	 */
	public static final String REPS_HIGH = "reps_upper_limit";
	public static final String INCLINE = "incline";
	public static final String RESISTANCE = "resistance";
    public static final String RPE = "rpe";
    public static final String REP_RANGE = "rep_range";
    
    public static final String COMPACT_MODE = "compact_mode";
	public static final String GYM = "gym";
	public static final String BASIC_AUTH = "Basic <BASIC_AUTH_TOKEN>";
	public static final String IS_TRAINER = "is_trainer";
    public static final String IS_CLIENT = "is_client";
	public static final String TAB_SELECTION = "tab_selection";
	public static final String GROUP_FITSW_MESSAGES = "com.evberio.fitsw.FITSW_MESSAGES";
	public static final String GROUP_FITSW_NOTIFICATIONS = "com.evberio.fitsw.FITSW_NOTIFICATIONS";
	public static final String PUSH_NOTIFICATION_DATA = "push_notification_data";
	public static final int MAX_FIELDS = 6;
	//Number-type
	public static final int NUMERIC = 1;
	//Checkbox (Yes/No/Maybe)
	public static final int YES_NO_MAYBE = 0;
	public static final String USER = "user";
	public static final String PROSPECT_ACCOUNT = "prospect";
	public static final String CLIENT = "client";
	public static final String PREF_WIFI_UPLOAD = "com.evberio.fitsw.wifiuploadpref";
    public static final String CHAT_TYPE = "type";
    /**
     * Upload error codes: FILE_TOO_LARGE is 1 and UPLOAD_LIMIT_REACHED is 2, which lets a handler
     * branch on which limit was hit.
     */
    public static final int UPLOAD_LIMIT_REACHED = 2;
	public static final int FILE_TOO_LARGE = 1;
	public static final String CHAT_ROOM = "chat_room";
    public static final String NOTIFICATION_CHANNEL_ID_MESSAGES = "com.evberio.fitsw.messages.identifier";
    public static final String NOTIFICATION_CHANNEL_ID_OTHER = "com.evberio.fitsw.other.identifier";
	public static final String APP_PREFERENCES = "com.fitsw.app_preferences";
    public static final String NOTIFICATION_TAG_MESSAGES = "MESSAGES_NOTIFICATION_TAG";
	public static final String FITSW_TEST_URL = "https://new.trainer-portal.example/";
	public static final String FITSW_BASE_URL = "https://www.trainer-portal.example/";


	public static final String EXTRA_EXERCISE_NAME = "extra_exercise_name";
	public static final String EXTRA_EXERCISE_NOTE = "extra_exercise_notes";
	public static final String EXTRA_EXERCISE_GROUP = "extra_exercise_group";
	public static final String EXTRA_EXERCISE_DEMO_LINK = "extra_exercise_demo_link";
	public static final String SET_POSITION = "set_position";
	public static final String CLIENTS_ASSIGNED = "clients_assigned";
	/**
	 * The terms and privacy links are built by adding a path to FITSW_BASE_URL, so changing the
	 * base changes both links. FITSW_TEST_URL plays no part in them.
	 */
	public static final String FITSW_TERMS_URL = FITSW_BASE_URL + "terms/";
	public static final String FITSW_PRIVACY_URL = FITSW_BASE_URL + "privacy/";
    public static final String SHOW_ONBOARDING = "show_onboarding";
    public static final String EDIT = "edit";
	public static final String CLIENT_LIST = "client_list";
	/**
	 * CLIENT_NAME and CLIENT_ID use camelCase key strings, unlike most keys here, and readers must
	 * use the exact strings.
	 */
	public static final String CLIENT_NAME = "clientName";
	public static final String CLIENT_TRAINER = "client_trainer";
    public static final String CLIENT_ID = "clientId";
	public static final String LAST_APP_VERSION = "last_app_version";
	/**
	 * This holds the same string as BROADCAST_INTENT_FILTER_COMPARISON below, so a received action
	 * compares equal to either constant.
	 */
	public static final String ACTION_PIC_COMPARISON_ADDED = "com.fitsw.comparison";

    //Drop down
	public static final String LISTENER = "listener";
    public static final String IS_SINGLE_SELECT = "is_single_select";
    public static final String IS_MULTI_SELECT = "is_multi_select";
    public static final String IS_FROM_HOME = "is_from_home";
    /**
     * -1000 is different from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can
     * tell a deleted event apart from a normal finish or a cancel.
     */
    public static final int RESULT_EVENT_DELETED = -1000;

	/**
	 * This field is not final. Its value comes from Environment once, when the class is first
	 * loaded, and every reader sees that File unless code assigns a new one.
	 */
	public static File PICTURE_PATH = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
	public static final String ARG_OBJECT = "arg_object";
	/**
	 * Adapter view types are 0, 1 and 2. A view type must map to a single layout, so these values
	 * have to stay distinct.
	 */
	public static final int VIEW_TYPE_TEXT = 0;
	public static final int VIEW_TYPE_IET = 1;
	public static final int VIEW_TYPE_AMRAP = 2;
	//Media value
	public static final int TYPE_IMAGE = 0;
	/**
	 * TYPE_IMAGE is 0 and TYPE_VIDEO is 1. CAMERA_VIDEO and GALLERY_VIDEO below reuse 0 and 1 for
	 * a separate choice, so the two pairs must not be mixed up.
	 */
	public static final int TYPE_VIDEO = 1;
	//When user selects to record video from camera
	public static final int CAMERA_VIDEO = 0;
	//When user selects to get video from gallery
	public static final int GALLERY_VIDEO = 1;
	/**
	 * "MMM dd, yyyy" is the same pattern as DateHelper.PRETTIFIED_DATE. SimpleDateFormat localizes
	 * the month and weekday text.
	 */
	public static final String dateformat_MMMddyyyy = "MMM dd, yyyy";
	public static final String dateformat_EMMMddyyyy ="E, MMM dd yyyy";
	/**
	 * Because this is a compile-time false constant, branches guarded by it are skipped.
	 */
	public static final boolean ALWAYS_COMPRESS_VIDEO_MEMO = false;
    public static final int RATE_US_POSITION = 0;

	public static final String ACTION = "action";
	public static final String BROADCAST_INTENT_FILTER_COMPARISON = "com.fitsw.comparison";
	public static final String BROADCAST_INTENT_FILTER_PROGRESS = "com.fitsw.progress";
	public static final String BROADCAST_KEY_ACTION = "com.fitsw.action";
	public static final String ACTION_PIC_ADDED = "com.fitsw.added";
	public static final String ACTION_DELETED = "com.fitsw.deleted";
	public static final String ACTION_UPDATED = "com.fitsw.updated";
	public static final String ADD = "add";

	public static final String TAB_PREFERENCES = "tab_preference";

	public static final int PICK_SOUND_RESULT = 693;
	// open, complete, not met
	public static final String[] completeTypes = new String[]{
			"open", "complete", "notMet"};

	/**
	 * These are the display labels "Not Met", "Open" and "Complete". The completeTypes array above
	 * holds the matching keys, in the order open, complete, notMet.
	 */
	public static final String NotMet = "Not Met";
	public static final String Open = "Open";
	public static final String Complete = "Complete";
	public static final String Timer = "Timer";
	public static final String Stopwatch = "Stopwatch";

	/**
	 * Tab indices count from zero: FIRST_TAB is 0, SECOND_TAB 1 and THIRD_TAB 2.
	 */
	public static final int THIRD_TAB = 2;
	public static final int SECOND_TAB = 1;
	public static final int FIRST_TAB = 0;

	public static final String TRAINER = "trainer";

	//Video file must be < 20MB
	public static final int VIDEO_SIZE_LIMIT_BYTES = 20 * 1024 * 1024;
	//Video file must be < 60 seconds
	public static final int VIDEO_AUDIO_DURATION_LIMIT_SECONDS = 60;


	public static final String CHAT_ROOM_ID = "chat_room_id";
	/**
	 * Six answer keys, each unit key following its value: birthdate, phone, height, height_units,
	 * weight, weight_units.
	 */
	public static final String[] ANSWER_TYPES = {"birthdate", "phone", "height", "height_units", "weight", "weight_units"};
	public static final String CATEGORY_CHANGED = "category_changed";
	public static final String EXERCISE = "Exercise";
	public static final String Food_list = "Food List";
	public static final String Diet = "Diets";
	public static final String Tasks = "Tasks";
	public static final String Clients = "Clients";
	public static final String List = "List";
	/**
	 * The YouTube package name and player activity name, used together to build an explicit intent
	 * that opens that app's player.
	 */
	public static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
	public static final String YOUTUBE_ACTIVITY = "com.google.android.youtube.PlayerActivity";
}
