/*
 * Reads a signed-in user's Google profile and Google Fit history and forwards the results to the
 * backend through WearablesRepository. One shared instance is created by initialize and returned
 * by getInstance. Its constructor loads the user's existing backend step entries and builds
 * sign-in options that request Fit access plus the birthday and profile scopes. importData starts
 * the People API request and the Fit height read side by side; each of them sets its finished flag
 * and calls finishedImport, which notifies the listener once both are done and sends bio data at
 * most once. The per-type read methods check Fit permission first, and they push parsed results to
 * the backend only once per instance, guarded by the is...Imported flags.
 */
package com.evberio.fitsw.utils.googlehelpers;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.api.services.people.v1.PeopleService;
import com.google.api.services.people.v1.model.Date;
import com.google.api.services.people.v1.model.Gender;
import com.google.api.services.people.v1.model.Person;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.ClientUpdateAddGoals;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.wearables.NewActivityData;
import com.evberio.fitsw.model.revamped.wearables.NewHealthData;
import com.evberio.fitsw.model.revamped.wearables.StepData;
import com.evberio.fitsw.model.revamped.wearables.UpdateStepData;
import com.evberio.fitsw.network.repository.WearablesRepository;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.PrefManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Holds shared mutable state (cached Fit results, completion flags, the backend step list) that
 * the Fit and Rx callbacks update on the main thread.
 */
public class GoogleUtil {
    private static final String TAG = "GoogleUtil";

    /**
     * Passed to startActivityForResult by startSignInActivity, so the calling Activity can
     * recognise the sign-in result in onActivityResult by this code.
     */
    public static final int RC_SIGN_IN = 11;

    private final PrefManager prefManager;
    private final Application application;

    private GoogleSignInOptions gso;
    private GoogleSignInClient gsoClient;

    /**
     * Stays null until initialize runs, and each later initialize call replaces it with a new
     * instance whose flags start cleared again.
     */
    private static GoogleUtil instance;
    /**
     * Filled only by a successful People API call; it stays null after a failure, and
     * sendBioDataToBackend then omits birthday and sex.
     */
    private Person person;
    private Value height;
    /**
     * Cached so getAggregateSteps and getDailySteps can hand back the last Fit results without
     * another read.
     */
    private DataReadResponse aggregateSteps;
    private Value dailySteps;

    /**
     * Set on success and on failure alike, so finishedImport can fire even when one source fails.
     * They are never cleared, so on a later importData the first of the two callbacks to finish
     * already sees both flags set and notifies the listener with whatever the other field still
     * holds.
     */
    private boolean isPersonFinished = false;
    private boolean isHeightFinished= false;
    /**
     * One-shot guards: each kind of data is pushed to the backend only the first time it is read
     * during the instance's lifetime.
     */
    private boolean isBioDataImported = false;
    private boolean isStepDataImported = false;
    private boolean isWeightDataImported = false;
    private boolean isCaloriesDataImported = false;
    private boolean isBodyFatDataImported = false;
    private boolean isActivityDataImported = false;
    private boolean isHeartRateDataImported = false;
    /**
     * Backend step entries, used by updateTodaysFitswSteps to find today's step id. The list is
     * empty until readSteps succeeds, and a failed refresh keeps the previous list.
     */
    private List<StepData> currentUserFitswStepData = new ArrayList<>();
    private WearablesRepository wearablesRepository;

    /**
     * onImportFinished receives person and height, either of which may be null if its request
     * failed. onTodayStepDataRetrieved receives null when the daily total read fails.
     */
    public interface GoogleUtilListener {
        void onImportFinished(Person person, Value heightData);
        void onAggregateStepDataRetrieved(DataReadResponse aggregateSteps);
        void onTodayStepDataRetrieved(@Nullable Value dailySteps);
    }

    /**
     * Returns null if initialize has not run yet.
     */
    public static synchronized GoogleUtil getInstance() {
        return instance;
    }

    public static void initialize(Application application) {
        instance = new GoogleUtil(application);
    }

    /**
     * The backend step fetch starts before the sign-in options are built, and it does nothing
     * unless a client user is already stored in PrefManager.
     */
    private GoogleUtil(Application application) {
        this.application = application;
        prefManager = PrefManager.getInstance(application);
        wearablesRepository = WearablesRepository.getInstance();

        getCurrentUserFitswStepData();

        // The same web client id string is used both for the ID token and for the server auth
        // code. The Fit extension makes the sign-in consent also cover FitHelper's fitness data
        // types.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(application.getString(R.string.web_client_id))
                .requestProfile()
                .requestEmail()
                .addExtension(FitHelper.getFitnessOptions())
                .requestScopes(
                        new Scope("https://www.googleapis.com/auth/user.birthday.read"),
                        new Scope("https://www.googleapis.com/auth/userinfo.profile"))
                .requestServerAuthCode(application.getString(R.string.web_client_id))
                .build();

        gsoClient = GoogleSignIn.getClient(application, gso);
    }

    public DataReadResponse getAggregateSteps() {
        return aggregateSteps;
    }

    public Value getDailySteps() {
        return dailySteps;
    }

    /**
     * Every Fit read in this class passes this account. It is null when no one has signed in on
     * the device.
     */
    public GoogleSignInAccount getGoogleAccount() {
        return GoogleSignIn.getLastSignedInAccount(application);
    }

    public GoogleSignInClient getGsoClient() {
        return gsoClient;
    }

    /**
     * The result comes back to the given activity's onActivityResult with request code RC_SIGN_IN.
     */
    public void startSignInActivity(Activity activity) {
        Log.d(TAG, "startSignInActivity: ");
        activity.startActivityForResult(
                gsoClient.getSignInIntent(),
                RC_SIGN_IN);
    }

    public Task<Void> revokeAccess() {
        return gsoClient.revokeAccess();
    }

    public Task<Void> signOut() {
        return gsoClient.signOut();
    }

    /**
     * The three requests are started without waiting on each other. Person and height each report
     * through finishedImport, while the step refresh only updates currentUserFitswStepData. The id
     * is handed to PeopleHelper.initPeopleService unchanged.
     */
    public void importData(Activity activity, String id, GoogleUtilListener listener) {
        // Get person data (bio) from People API
        getPersonData(id, listener);

        // Get height data from Google Fit
        getHeightData(activity, listener);

        // Update the current Fitsw step data
        getCurrentUserFitswStepData();
    }

    /**
     * Called from both the success and failure paths of both requests, and it does nothing until
     * both flags are set. After that, every call notifies the listener, but the bio upload runs
     * only on the first.
     */
    private void finishedImport(GoogleUtilListener listener) {
        if (isHeightFinished && isPersonFinished) {
            listener.onImportFinished(person, height);

            if (!isBioDataImported) {
                isBioDataImported = true;
                sendBioDataToBackend();
            }
        }
    }

    /**
     * Builds the map from whatever data is present: a key is left out when its source is missing.
     * The request is still sent with an empty map as long as a stored user with data exists.
     */
    private void sendBioDataToBackend() {
        // Do the wearable import flow
        User user = PrefManager.getInstance(application).getUser();
        if (user != null && user.getDataNoArray() != null) {
            Map<String, String> bioDataMap = new HashMap<>();

            if (person != null) {
                /*==============================
                  getting birthday as calendar
                 =============================*/
                if (person.getBirthdays() != null && person.getBirthdays().size() > 0) {
                    Date date = person.getBirthdays().get(0).getDate();

                    try {
                        Calendar calendar = Calendar.getInstance();
                        // clear() zeroes the time-of-day fields, which getInstance fills from the
                        // current moment. The People API month is 1-based and Calendar's is
                        // 0-based, so 5 March 1990 becomes set(1990, 2, 5) and is formatted as
                        // "1990-03-05".
                        calendar.clear();
                        calendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
                        bioDataMap.put("dateOfBirth", DateHelper.formatDate(new java.util.Date(calendar.getTimeInMillis()), "yyyy-MM-dd", Locale.ENGLISH));
                    }
                    catch (NullPointerException ignored) {}
                }
                /*==============================
                  getting sex
                 =============================*/
                if (person.getGenders() != null && person.getGenders().size() > 0) {
                    // Starts with the first entry; the loop then replaces it with the last entry
                    // whose metadata marks it primary.
                    Gender gender = person.getGenders().get(0);

                    // get the actual gender (where metadata primary = true)
                    for (Gender gender1 : person.getGenders()) {
                        if (gender1.getMetadata() != null && Boolean.TRUE.equals(gender1.getMetadata().getPrimary())) {
                            gender = gender1;
                        }
                    }
                    Log.d(TAG, "sendBioDataToBackend: gender = " + gender.getValue());

                    // map the values to expected strings
                    switch (gender.getValue()) {
                        case "male":
                            bioDataMap.put("sex", "Male");
                            break;
                        case "female":
                            bioDataMap.put("sex", "Female");
                            break;
                        default:
                            bioDataMap.put("sex", "Other");
                            break;
                    }
                }
            }

            // Fit stores height in meters and the backend receives centimetres: 1.75 becomes
            // 175.0f, sent as "175.0" with heightUnits "cm".
            if (height != null) {
                float heightInMeters = height.asFloat();
                bioDataMap.put("heightToSend", Float.toString(heightInMeters * 100f));
                bioDataMap.put("heightUnits", "cm");
            }

            // Send the request
            WearablesRepository.getInstance().importBioData(user, bioDataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<ClientUpdateAddGoals>() {
                        @Override
                        public void onSuccess(@NonNull ClientUpdateAddGoals response) {
                            Log.d(TAG, "imported data onSuccess: " + response.getSuccess() + " " + response.getMessage());
                            dispose();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Log.e(TAG, "onError: failed to import data", e);
                            dispose();
                        }
                    });
        }
    }

    /**
     * Returns silently when the response is null, no user is stored, or nothing was parsed.
     * Otherwise all parsed days go to createSteps in a single call. Unlike the other senders, it
     * does not check isUserAClient.
     */
    private void updateAggregateFitswSteps(DataReadResponse aggregateSteps){
        if (aggregateSteps == null) {
            return;
        }

        // Parsing runs before the user check, so it happens even when nothing ends up being sent.
        List<NewHealthData> parsedData = FitHelper.parseStepData(aggregateSteps);

        // current user
        User user = prefManager.getUser();

        if (user == null || user.getDataNoArray() == null || parsedData.size() <= 0) {
            return;
        }

        wearablesRepository
                .createSteps(user, null, parsedData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse<Object> response) {
                        Log.d(TAG, "onSuccess: sent aggregate data");
                        dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: failed to send aggregate data", e);
                        dispose();
                    }
                });
    }

    /**
     * dataType selects both the parsed field and the type string sent to the backend (via
     * getTypeFromDataType); typeName only labels the log lines. An empty parsed list is still sent
     * as long as the user is a client.
     */
    private void updateFitswHealthData(DataReadResponse response, DataType dataType, Field field, String typeName) {
        if (response == null) {
            return;
        }

        List<NewHealthData> parsedData = FitHelper.parseHealthData(response, dataType, field);
        Log.d(TAG, "updateFitswHealthData: parsedData " + parsedData);

        // current user
        User user = prefManager.getUser();

        if (user == null || user.getDataNoArray() == null || !user.getDataNoArray().isUserAClient()) {
            return;
        }

        wearablesRepository
                .createHealthData(user, null, parsedData, getTypeFromDataType(dataType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse<Object> response) {
                        Log.d(TAG, "onSuccess: sent aggregate data " + typeName);
                        dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: failed to send aggregate data " + typeName, e);
                        dispose();
                    }
                });
    }

    /**
     * Follows the same steps as updateFitswHealthData, but sends through createActivityData, which
     * takes no type string.
     */
    private void updateFitswActivityData(DataReadResponse response) {
        if (response == null) {
            return;
        }

        List<NewActivityData> parsedData = FitHelper.parseActivityData(response);
        Log.d(TAG, "updateFitswHealthData: parsedData " + parsedData);

        // current user
        User user = prefManager.getUser();

        if (user == null || user.getDataNoArray() == null || !user.getDataNoArray().isUserAClient()) {
            return;
        }

        wearablesRepository
                .createActivityData(user, null, parsedData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse<Object> response) {
                        Log.d(TAG, "onSuccess: sent aggregate activity data");
                        dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: failed to send aggregate activity data ", e);
                        dispose();
                    }
                });
    }


    /**
     * Maps a health data type to the string sent with the health data.
     * Mapped data types:
     * <pre>
     * AGGREGATE_CALORIES_EXPENDED,
     * </pre>
     * <pre>
     * TYPE_HEART_RATE_BPM,
     * </pre>
     * <pre>
     * TYPE_BODY_FAT_PERCENTAGE,
     * </pre>
     * <pre>
     * TYPE_WEIGHT
     * </pre>
     *
     * @param dataType the data type to return a string for
     * @return the string value to use to identify the data type. Will be an empty string if one is not mapped
     */
    @NonNull
    public static String getTypeFromDataType(DataType dataType) {
        // A null dataType fails every equals check and falls through to the empty string.
        if (DataType.AGGREGATE_CALORIES_EXPENDED.equals(dataType)) {
            return "calories_burned";
        }
        if (DataType.TYPE_HEART_RATE_BPM.equals(dataType)) {
            return "heart_rate";
        }
        if (DataType.TYPE_BODY_FAT_PERCENTAGE.equals(dataType)) {
            return "body_fat";
        }
        if (DataType.TYPE_WEIGHT.equals(dataType)) {
            return "weight";
        }

        return "";
    }

    /**
     * Asynchronous: a call to updateTodaysFitswSteps made before this finishes still sees the old
     * list, so it creates an entry instead of updating one. Non-client users are skipped.
     */
    private void getCurrentUserFitswStepData() {
        // current user
        User user = prefManager.getUser();

        if (user == null || user.getDataNoArray() == null || !user.getDataNoArray().isUserAClient()) {
            return;
        }

        wearablesRepository
                .readSteps(user, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<ApiResponse<List<StepData>>>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse<List<StepData>> response) {
                        // The server reports success as the string "1". Any other value, or null
                        // data, leaves the cached list unchanged.
                        if (response.getSuccess().equals("1") && response.getData() != null) {
                            Log.d(TAG, "onSuccess: retrieved fitsw step data " + response.getData().size());
                            currentUserFitswStepData = response.getData();
                        }
                        dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: failed to retrieve fitsw step data: ", e);
                        dispose();
                    }
                });
    }

    /**
     * The date string from DateHelper is compared as text with each StepData date, so both must
     * use the same format. If a matching entry exists it is updated by its id; otherwise a new
     * entry is created and the cache is reloaded afterwards.
     */
    public void updateTodaysFitswSteps(Value dailySteps) {
        // get today's date formatted
        String today = DateHelper.getTodayFormatted();

        // get today's step data if available, so an existing entry is updated instead of duplicated
        String stepId = null;
        // The lookup runs before the user check and uses the first entry whose date matches.
        for (StepData stepData : currentUserFitswStepData) {
            if (stepData.getDate() != null && stepData.getDate().equals(today)) {
                stepId = stepData.getStep_id();
                break;
            }
        }

        // current user
        User user = prefManager.getUser();

        if (user == null || user.getDataNoArray() == null || !user.getDataNoArray().isUserAClient()) {
            return;
        }

        if (stepId != null) {
            // entry exists, update it
            wearablesRepository
                    .updateSteps(user, null, Collections.singletonList(new UpdateStepData(dailySteps.asInt(), stepId)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<ApiResponse<Object>>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<Object> response) {
                            Log.d(TAG, "onSuccess: updated today's steps");
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Log.e(TAG, "onError: failed to update today's steps: ", e);
                        }
                    });
        } else {
            // entry does not exist, create it
            wearablesRepository
                    .createSteps(user, null, Collections.singletonList(new NewHealthData(dailySteps.asInt(), today)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<ApiResponse<Object>>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<Object> response) {
                            Log.d(TAG, "onSuccess: added today's steps");

                            // reload the current data so the new entry's step id is known for the next update
                            getCurrentUserFitswStepData();
                            dispose();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Log.e(TAG, "onError: failed to add today's steps: ", e);
                            dispose();
                        }
                    });
        }
    }

    /**
     * Returns true at once if the account already holds the Fit permissions. Otherwise it launches
     * the consent flow and returns false; the caller's read is abandoned here and is not retried
     * by this class.
     */
    public boolean checkPermissions(Activity activity, FitQuery fitQuery) {
        // determine if we have access
        if (FitHelper.oAuthPermissionsApproved(getGoogleAccount())) {
            return true;
        }

        // access not granted, need to request it
        GoogleSignIn.requestPermissions(
                activity,
                fitQuery.getRequestCode().ordinal(),
                getGoogleAccount(),
                FitHelper.getFitnessOptions());
        return false;
    }

    /**
     * The People API call blocks, so it runs inside fromCallable on the io scheduler. It fetches
     * only birthdays and genders for "people/me".
     */
    private void getPersonData(String id, GoogleUtilListener listener) {
        Single.fromCallable(() -> {
            PeopleService service = PeopleHelper.initPeopleService(application, id);
            if (service != null) {
                return service.people().get("people/me").setPersonFields("birthdays,genders").execute();
            }

            // A null service is turned into an error, so onError still sets isPersonFinished and
            // finishedImport is not left waiting.
            throw new NullPointerException("PeopleService not instantiated");
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Person>() {
                    @Override
                    public void onSuccess(@NonNull Person person) {
                        Log.d(TAG, "onSuccess: person = " + person.toString());
                        isPersonFinished = true;
                        // The field is stored before finishedImport runs, so the listener and the
                        // bio upload see the new person.
                        GoogleUtil.this.person = person;
                        finishedImport(listener);
                        dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: person not got ", e);
                        isPersonFinished = true;
                        finishedImport(listener);
                        dispose();
                    }
                });
    }

    /**
     * If permission is missing, this returns without setting isHeightFinished, so onImportFinished
     * is not fired for this import until a later height read completes.
     */
    private void getHeightData(Activity activity, GoogleUtilListener listener) {
        FitQuery heightQuery = new HeightQuery();

        if (!checkPermissions(activity, heightQuery)) {
            return;
        }

        Log.d(TAG, "getHeightData: approved, getting data");

        Fitness.getHistoryClient(application, getGoogleAccount())
                .readData(heightQuery.build())
                .addOnSuccessListener(dataReadResponse -> {
                    // The height comes from FitHelper.readHeightData, and finishedImport then
                    // uploads it as centimetres.
                    height = FitHelper.readHeightData(dataReadResponse);
                    isHeightFinished = true;
                    finishedImport(listener);
                })
                .addOnFailureListener(e -> {
                    Log.e(TAG, "getHeightData: failed", e);
                    isHeightFinished = true;
                    finishedImport(listener);
                });
    }

    /**
     * The listener is notified on every successful read, but the aggregate backend upload runs
     * only the first time. A failure is only logged, and the listener gets no callback.
     */
    public void getGoogleStepData(Activity activity, GoogleUtilListener listener) {
        FitQuery heightQuery = new StepQuery();

        if (!checkPermissions(activity, heightQuery)) {
            return;
        }

        Log.d(TAG, "getStepData: approved, getting data");

        Fitness.getHistoryClient(application, getGoogleAccount())
                .readData(heightQuery.build())
                .addOnSuccessListener(dataReadResponse -> {
                    aggregateSteps = dataReadResponse;
                    listener.onAggregateStepDataRetrieved(aggregateSteps);
                    if (!isStepDataImported) {
                        isStepDataImported = true;
                        updateAggregateFitswSteps(dataReadResponse);
                    }
                })
                .addOnFailureListener(e -> Log.e(TAG, "getHeightData: failed", e));
    }

    /**
     * No permission check is made here. Only the first data point's step field is used; if there
     * are no points or the field is missing, no listener callback happens. Exceptions thrown while
     * building the request are caught and logged.
     */
    public void getTodaysGoogleStepData(Activity activity, GoogleUtilListener listener) {
        try {
            Fitness.getHistoryClient(application, getGoogleAccount())
                    .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                    .addOnSuccessListener(dataSet -> {
                        Log.d(TAG, "getTodaysStepData: " + dataSet);
                        if (dataSet.getDataPoints().size() > 0) {
                            Value dailyTotal = dataSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS);

                            if (dailyTotal != null) {
                                dailySteps = dailyTotal;
                                listener.onTodayStepDataRetrieved(dailyTotal);
                                // The cached backend list decides whether today's entry is updated
                                // or created.
                                updateTodaysFitswSteps(dailyTotal);
                            }
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e(TAG, "getTodaysStepData: Failed with error: ", e);
                        listener.onTodayStepDataRetrieved(null);
                    });
        } catch (Exception e) {
            Log.e(TAG, "getTodaysGoogleStepData: ", e);
        }
    }

    /**
     * Returns the read Task so the caller can attach its own listeners, or null when permission
     * had to be requested. The heart-rate upload to the backend happens only on the first
     * successful read.
     */
    @Nullable
    public Task<DataReadResponse> getHeartRateData(Activity activity, GoogleUtilListener listener) {
        FitQuery heightQuery = new HeartRateQuery();

        if (checkPermissions(activity, heightQuery)) {
            return Fitness.getHistoryClient(application, getGoogleAccount())
                    .readData(heightQuery.build())
                    .addOnCompleteListener(new OnCompleteListener<DataReadResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<DataReadResponse> task) {
                            if (task.isSuccessful()) {
                                if (!isHeartRateDataImported) {
                                    isHeartRateDataImported = true;
                                    // Sent with the type string "heart_rate" (from
                                    // getTypeFromDataType), reading the BPM field of each parsed
                                    // point.
                                    updateFitswHealthData(task.getResult(), DataType.TYPE_HEART_RATE_BPM, Field.FIELD_BPM, "heart_rate");
                                }
                            } else {
                                Log.e(TAG, "onComplete failed getHeartRateData: ", task.getException());
                            }
                        }
                    });
        }

        return null;
    }

    /**
     * Same flow as getHeartRateData, for body fat percentage readings. It returns null while
     * permission is pending.
     */
    @Nullable
    public Task<DataReadResponse> getBodyFatPercentData(Activity activity, GoogleUtilListener listener) {
        FitQuery heightQuery = new BodyFatPercentQuery();

        if (checkPermissions(activity, heightQuery)) {
            return Fitness.getHistoryClient(application, getGoogleAccount())
                    .readData(heightQuery.build())
                    .addOnCompleteListener(new OnCompleteListener<DataReadResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<DataReadResponse> task) {
                            if (task.isSuccessful()) {
                                if (!isBodyFatDataImported) {
                                    isBodyFatDataImported = true;
                                    // Reads the percentage field, sent under the type "body_fat".
                                    updateFitswHealthData(task.getResult(), DataType.TYPE_BODY_FAT_PERCENTAGE, Field.FIELD_PERCENTAGE, "body_fat");
                                }
                            } else {
                                Log.e(TAG, "onComplete failed getBodyFatPercentData: ", task.getException());
                            }
                        }
                    });
        }

        return null;
    }

    /**
     * Same flow as getHeartRateData, for weight. The upload uses the weight field and the type
     * "weight", once per instance.
     */
    @Nullable
    public Task<DataReadResponse> getWeightData(Activity activity, GoogleUtilListener listener) {
        FitQuery heightQuery = new WeightQuery();

        if (checkPermissions(activity, heightQuery)) {
            return Fitness.getHistoryClient(application, getGoogleAccount())
                    .readData(heightQuery.build())
                    .addOnCompleteListener(new OnCompleteListener<DataReadResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<DataReadResponse> task) {
                            if (task.isSuccessful()) {
                                if (!isWeightDataImported) {
                                    isWeightDataImported = true;
                                    updateFitswHealthData(task.getResult(), DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, "weight");
                                }
                            } else {
                                Log.e(TAG, "onComplete failed getWeightData: ", task.getException());
                            }
                        }
                    });
        }

        return null;
    }

    /**
     * Same flow, for expended calories, matched in getTypeFromDataType through
     * AGGREGATE_CALORIES_EXPENDED to "calories_burned".
     */
    @Nullable
    public Task<DataReadResponse> getCaloriesBurnedData(Activity activity, GoogleUtilListener listener) {
        FitQuery heightQuery = new CaloriesQuery();

        if (checkPermissions(activity, heightQuery)) {
            return Fitness.getHistoryClient(application, getGoogleAccount())
                    .readData(heightQuery.build())
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            if (!isCaloriesDataImported) {
                                isCaloriesDataImported = true;
                                updateFitswHealthData(task.getResult(), DataType.AGGREGATE_CALORIES_EXPENDED, Field.FIELD_CALORIES, "calories_burned");
                            }
                        } else {
                            Log.e(TAG, "onComplete failed getCaloriesBurnedData: ", task.getException());
                        }
                    });
        }

        return null;
    }

    /**
     * Same permission and once-only rules as the health reads, but the result is sent through
     * updateFitswActivityData rather than as typed health data.
     */
    @Nullable
    public Task<DataReadResponse> getActivityData(Activity activity, GoogleUtilListener listener) {
        FitQuery heightQuery = new ActivityQuery();

        if (checkPermissions(activity, heightQuery)) {
            return Fitness.getHistoryClient(application, getGoogleAccount())
                    .readData(heightQuery.build())
                    .addOnCompleteListener(new OnCompleteListener<DataReadResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<DataReadResponse> task) {
                            if (task.isSuccessful()) {
                                if (!isActivityDataImported) {
                                    isActivityDataImported = true;
                                    updateFitswActivityData(task.getResult());
                                }
                            } else {
                                Log.e(TAG, "onComplete failed getActivityData: ", task.getException());
                            }
                        }
                    });
        }

        return null;
    }

}
