package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseHeadingHolder;
import com.evberio.fitsw.model.revamped.ExerciseHolder;
import com.evberio.fitsw.model.revamped.ExercisePair;
import com.evberio.fitsw.model.revamped.Food;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.model.revamped.SetDataHolder;
import com.evberio.fitsw.model.revamped.Task;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.model.revamped.WorkoutHolder;
import com.evberio.fitsw.model.revamped.WorkoutsList;
import com.evberio.fitsw.model.revamped.events.DayData;
import com.evberio.fitsw.model.revamped.events.MultiEventData;
import com.evberio.fitsw.model.revamped.user.ExternalUserList;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.EventsApiService;
import com.evberio.fitsw.network.apiservice.UploadsApiService;
import com.evberio.fitsw.utils.NetworkHelper;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Singleton holding the API services for event endpoints (workouts, tasks, nutrition). Every
 * request sends the user's email and access token from getDataNoArray(), so callers must pass a
 * User whose data is already loaded.
 */
public class EventRepository {
    private static final String TAG = "EventRepository";

    private static EventRepository instance;

    private EventsApiService service;
    private UploadsApiService uploadService;

    private EventRepository() {
        service = NetworkService.Factory.createApiService(EventsApiService.class);
    }

    /**
     * Synchronized so that two threads calling this at the same time cannot each build their own
     * instance and their own API service.
     */
    public static synchronized EventRepository getInstance() {
        if (instance == null) {
            // No instance available, create a new one
            instance = new EventRepository();
        }

        return instance;
    }

    /**
     * Client lists come from the "account" service, not the events service. The extra arguments
     * are always "1", "android" and the device's time-zone ID, such as "America/New_York".
     */
    public Observable<ListDashboard> getClientList(User mX, String searchKey, String query, String sortBy, String order, String page, String limit) {
        return NetworkService.Factory.create("account")
                .userListDetail(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                        , searchKey, query, sortBy, order, page, limit, "1", "android", TimeZone.getDefault().getID());
    }

    public Single<ApiResponse<ExternalUserList>> getClientsForEventCopy(User mX, String currentClientId, String search) {
        return service.getClientsForEventCopy(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "getClientsForEventCopy", currentClientId, search);
    }

    /**
     * workoutFilter must not be null, because equals() is called on it directly. Any value other
     * than the two keywords is sent as listType "client", and the raw value goes along as the
     * filter, so callers pass a client ID there.
     */
    public Single<ApiResponse<WorkoutsList<Workout>>> getWorkoutsForClient(User mX, String workoutFilter) {
        // Anything other than "favorite" or "all" is treated as a client filter
        String listType;
        if (workoutFilter.equals("favorite")) {
            listType = "favorite";
        } else if (workoutFilter.equals("all")) {
            listType = "all";
        } else {
            listType = "client";
        }

        // The original filter string is always sent as the last argument, even when listType is
        // "favorite" or "all".
        return service.getEventList(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken(), "getWorkoutListByType", listType
                , workoutFilter);


    }

    /**
     * Uses the shared "getEventDetails" operation with type "workout". getWorkout below returns
     * the holder form through its own operation.
     */
    @Deprecated
    public Single<ApiResponse<Workout>> getWorkoutDetails(String wrkId, User mX) {
        return service.getWorkoutDetails(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "getEventDetails", Integer.valueOf(1), wrkId, "workout", Integer.valueOf(1));
    }

    public Single<ApiResponse<WorkoutHolder>> getWorkout(String wrkId, User mX){

        return service.getWorkout(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken(),
                "getWorkout", wrkId, 1, 1, 1);
    }

    /**
     * Same "getEventDetails" operation as workouts and nutrition. Only the type string ("task")
     * and the response type differ.
     */
    public Single<ApiResponse<Task>> getTaskDetails(String taskId, User mX) {
        return service.getTaskDetails(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "getEventDetails", Integer.valueOf(1), taskId, "task", Integer.valueOf(1));
    }

    public Single<ApiResponse<Nutrition>> getNutritionDetails(String nutritionId, User mX) {
        return service.getNutritionDetails(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "getEventDetails", Integer.valueOf(1), nutritionId, "nutrition", Integer.valueOf(1));
    }

    public Single<ApiResponse<MultiEventData>> getTodaysEvents(User mX) {
        return service.getTodaysEvents(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "getTodaysEvents", Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(1));
    }

    public Single<ApiResponse<List<DayData>>> getEventsInRange(
            User mX, String startDate, String endDate, String clientId,
            int offset, int limit) {

        return service.getEventsInRange(mX.getDataNoArray().getEmail(),
                mX.getDataNoArray().getAccessToken(), "getEventsInRange",
                endDate, startDate, clientId, offset, limit);
    }

    /**
     * The create methods differ only in the type string and response type, and nutrition adds
     * macro fields. startTime goes before notes in the argument list, so the order here does not
     * follow the parameter order.
     */
    public Single<ApiResponse<Workout>> createWorkout(
            User mX, String name, String notes, String startTime, String endTime, String repeat,
            Integer add_additional_workouts, String clientId, Integer reminder, Integer favorite) {

        return service.createWorkout(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "createEvent", name, startTime, notes, endTime
                , "workout", repeat, add_additional_workouts, Integer.valueOf(1), Integer.valueOf(1)
                , clientId, reminder, favorite);
    }

    /**
     * Same argument layout as createWorkout, with the type "task".
     */
    public Single<ApiResponse<Task>> createTask(
            User mX, String name, String notes, String startTime, String endTime, String repeat,
            Integer add_additional_workouts, String clientId, Integer reminder, Integer favorite) {

        return service.createTask(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "createEvent", name, startTime, notes, endTime
                , "task", repeat, add_additional_workouts, Integer.valueOf(1), Integer.valueOf(1)
                , clientId, reminder, favorite);
    }

    /**
     * The macro values are passed through as strings with no checks, so empty or non-numeric input
     * reaches the server unchanged.
     */
    public Single<ApiResponse<Nutrition>> createNutrition(
            User mX, String name, String notes, String startTime, String endTime, String repeat
            , Integer add_additional_workouts, String clientId
            , Integer reminder, Integer favorite, String calories, String protein, String carbs, String fat, String servings) {

        return service.createNutrition(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
            , "createEvent", name, startTime, notes, endTime
            , "nutrition", repeat, add_additional_workouts, Integer.valueOf(1), Integer.valueOf(1)
            , clientId , reminder, favorite,
                calories, protein, carbs, fat, servings);
    }

    public Single<ApiResponse<Object>> updateEvent(
            User mX, String name, Map<String, String> updates,
            String eventId) {

        return service.updateEvent(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateEvent", eventId, name, updates, 1, 1);
    }

    public Single<ApiResponse<Workout>> updateWorkout(
            User mX, Map<String, String> updates, String formattedUpdateFlag) {

        return service.updateWorkout(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateEvent", formattedUpdateFlag, "workout", updates, 1, 1);
    }

    /**
     * The Boolean is converted to 1 or 0 by unboxing, so a null compact throws
     * NullPointerException before any request is made.
     */
    public Single<ApiResponse<Workout>> setWorkoutCompact(
            User mX, Boolean compact, String formattedUpdateFlag) {

        return service.setWorkoutCompact(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateEvent", formattedUpdateFlag, "workout", compact ? 1 : 0, 1, 1, 1);
    }

    public Single<ApiResponse<Task>> updateTask(
            User mX, Map<String, String> updates, String formattedUpdateFlag) {

        return service.updateTask(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateEvent", formattedUpdateFlag, "task", updates, 1, 1);
    }

    public Single<ApiResponse<Nutrition>> updateNutrition(
            User mX, Map<String, String> updates,String formattedUpdateFlag) {

        return service.updateNutrition(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateEvent", formattedUpdateFlag, "nutrition", updates, 1, 1);
    }

    /**
     * The list given to "event_ids" is clientIds, while the eventIds string is sent as its own
     * argument.
     */
    public Single<ApiResponse<List<String>>> deleteEvents(
            User mX, String eventIds, List<String> clientIds) {

        // stringListToMap spreads the list into keyed form fields so it can go out as one map
        // argument.
        HashMap<String, String> formattedList = NetworkHelper.stringListToMap("event_ids", clientIds);
        return service.deleteEvents(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "deleteEvents", formattedList, eventIds);
    }

    @Deprecated
    public Single<ApiResponse<Exercise>> addExercise(User mX, Integer originalId, String pickedExerciseId, String workoutEventId) {
        return service.addExercise(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "addItemToEvent", "workout", originalId, pickedExerciseId, workoutEventId);
    }

    public Single<ApiResponse<ExerciseHolder>> addExerciseToWorkout(User mX, Integer position, String exerciseId) {
        return service.addExerciseToWorkout(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "addExerciseToWorkout", position, exerciseId);
    }

    /**
     * The last argument is null, so no workout event ID goes with a food item.
     */
    public Single<ApiResponse<Food>> addFood(User mX, String originalId, String pickedFoodId) {
        return service.addFood(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "addItemToEvent", "nutrition", originalId, pickedFoodId, null);
    }

    public Single<ApiResponse<Exercise>> assignExerciseValues(User mX, String originalId, String itemId, Map<String, String> updates) {
        return service.assignExerciseValues(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateExerciseDetails", originalId, itemId, updates);
    }

    public Single<ApiResponse<SetDataHolder>> updateExerciseSet(User mX, String originalId, String itemId, HashMap<String, String> updates) {
        return service.updateExerciseSet(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateExerciseSet", originalId, itemId, updates);
    }

    public Single<ApiResponse<ExerciseHolder>> updateExerciseSets(User mX,
                                                                  ArrayList<String> setOrders, String workoutEventId, HashMap<String, String> updates) {
        return service.updateExerciseSets(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateExerciseSets", setOrders, workoutEventId, updates);
    }

    public Single<ApiResponse<Exercise>> autoFillExerciseResults(User mX, String originalId, String itemId) {
        return service.autoFillExerciseResults(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "autoFillExerciseResults", originalId, itemId);
    }

    /**
     * The endpoint takes a list of set orders. This wraps the single exerciseOrder in a
     * one-element list, so the request matches updateExerciseSets.
     */
    public Single<ApiResponse<Object>> autoFillExerciseSets(User mX, String exerciseOrder, String workoutEventId, HashMap<String, String> updates) {
        ArrayList<String> setOrders = new ArrayList<>();
        setOrders.add(exerciseOrder);
        return service.autoFillExerciseSets(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "autoFillExerciseSets", setOrders, workoutEventId, updates);
    }

    public Single<ApiResponse<Food>> assignFoodValues(User mX, String originalId, String itemId, String amount, String unit) {
        return service.assignFoodValues(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateFoodDetails", originalId, itemId, amount, unit);
    }

    /**
     * The second argument is always null; the food is picked by position within the simplified
     * nutrition event.
     */
    public Single<ApiResponse<Object>> updateSimplifiedFood(User mX, String eventId, Integer position, Double amount) {
        return service.updateSimplifiedFood(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateNutritionSimplifiedFood", eventId, null, position, amount);
    }

    public Single<ApiResponse<Nutrition>> logMAXFoodMacros(User mX, String eventId, String foodId, Double amount) {
        return service.logMAXFoodMacros(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "logMAXFoodMacros", eventId, foodId, amount);
    }

    /**
     * Only basicMacros == 1 selects "makeNutritionSimplified". Any other value, including 0 or 2,
     * switches the event back to standard.
     */
    public Single<ApiResponse<Nutrition>> makeNutritionSimplified(User mX, String eventId, int basicMacros) {
        String operation = basicMacros == 1 ? "makeNutritionSimplified" : "makeNutritionStandard";
        return service.changeNutritionType(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , operation, eventId, 1);
    }

    public Single<ApiResponse<String>> deleteExercise(User mX, Integer originalId, String itemId) {
        return service.deleteExercise(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "deleteItem", "workout", originalId, itemId);
    }

    /**
     * Reuses the deleteExercise endpoint with type "nutrition" and a null item ID, so the food is
     * found by originalId alone.
     */
    public Single<ApiResponse<String>> deleteFood(User mX, Integer originalId) {
        return service.deleteExercise(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "deleteItem", "nutrition", originalId, null);
    }

    public Single<ApiResponse<Workout>> deleteSuperset(User mX, Integer supersetOrder, Integer workoutId) {
        return service.deleteSuperset(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "deleteSuperset", workoutId, supersetOrder, 1, 1);
    }

    @Deprecated
    public Single<ApiResponse<Exercise>> replaceExercise(User mX, Integer exerciseOrder, Integer workoutId, String newExerciseId) {
        return service.replaceExercise(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "replaceEventItem", "workout", workoutId, exerciseOrder, newExerciseId);
    }

    /**
     * The endpoint takes workoutId, then newExerciseId, then exerciseOrder, which differs from
     * this method's parameter order.
     */
    public Single<ApiResponse<ExerciseHolder>> swapAssignedExercise(User mX, Integer exerciseOrder, Integer workoutId, String newExerciseId) {
        return service.swapAssignedExercise(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "swapAssignedExercise",workoutId, newExerciseId, exerciseOrder);
    }

    /**
     * No replacement food ID is sent; the last argument is always null.
     */
    public Single<ApiResponse<Food>> replaceFood(User mX, Integer foodOrder, Integer workoutId) {
        return service.replaceFood(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "replaceEventItem", "nutrition", workoutId, foodOrder, null);
    }

    /**
     * Unlike deleteSuperset, workoutId is a String here and comes after supersetOrder.
     */
    public Single<ApiResponse<Workout>> splitSuperset(User mX, Integer supersetOrder, String workoutId) {
        return service.splitSuperset(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "splitSuperset", supersetOrder, workoutId, 1, 1);
    }

    /**
     * ascSequence is turned into "exercise_ids" form fields in list order, so the caller's
     * ordering decides the superset order.
     */
    public Single<ApiResponse<Workout>> createSuperset(User mX, ArrayList<ExercisePair> ascSequence) {
        return service.createSuperset(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "createSuperset", NetworkHelper.objectListToMap("exercise_ids", ascSequence), 1, 1);
    }

    /**
     * The full current order is sent as "new_order". The server gets the whole sequence, not a
     * single move.
     */
    public Single<ApiResponse<Workout>> updateWorkoutOrder(User mX, String workoutOrder, ArrayList<ExercisePair> currentOrder) {
        return service.updateWorkoutOrder(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateRoutineOrder", workoutOrder, "workout", NetworkHelper.objectListToMap("new_order", currentOrder), 1, 1, 1);
    }

    public Single<ApiResponse<Nutrition>> updateNutritionOrder(User mX, String workoutOrder, ArrayList<String> currentOrder) {
        return service.updateNutritionOrder(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateRoutineOrder", workoutOrder, "nutrition", NetworkHelper.stringListToMap("new_order", currentOrder), 1, 1);
    }

    /**
     * The argument order differs from the parameter order: resend_email is sent before
     * day_of_month. The fixed 0 goes before reminder, then 1, 1. Extra clients are sent as
     * "additional_client_ids".
     */
    public Single<ApiResponse<Object>> copyEventToOtherClients(User mX, String eventId, String catType
            , ArrayList<String> clientIds, String repeatUntil, String duplicate_event, int reminder
            , String disableNotifications, String startTime, String endTime, String type, String repeat
            , String day_of_week, String day_of_month, String resend_email) {
        return service.copyEventToOtherClients(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "copyEventToOtherClients",eventId, catType, NetworkHelper.stringListToMap("additional_client_ids", clientIds)
                , repeatUntil, disableNotifications, startTime, endTime, type, repeat, day_of_week, resend_email, day_of_month
                , 0, reminder, 1, 1);
    }



    public Single<ApiResponse<Workout>> copyAndEditWorkout(User mX, String name, String repeatUntil
            , String startTime, String endTime) {
        return service.copyAndEditWorkout(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "copyAndEdit", name, "workout", repeatUntil, startTime, endTime, 1, 1);
    }

    public Single<ApiResponse<Task>> copyAndEditTask(User mX, String name, String repeatUntil
            , String startTime, String endTime) {
        return service.copyAndEditTask(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "copyAndEdit", name, "task", repeatUntil, startTime, endTime, 1, 1);
    }

    public Single<ApiResponse<Nutrition>> copyAndEditNutrition(User mX, String name, String repeatUntil
            , String startTime, String endTime) {
        return service.copyAndEditNutrition(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "copyAndEdit", name, "nutrition", repeatUntil, startTime, endTime, 1, 1);
    }

    public Single<ApiResponse<Object>> copyEventToFavorites(User mX, String name, String repeatUntil) {
        return service.copyEventToFavorites(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "addEventToFavorites", name, repeatUntil);
    }

    /**
     * Same layout as copyEventToOtherClients but without client IDs. Here reminder comes before
     * the constants, and the trailing constant is 0.
     */
    public Single<ApiResponse<Object>> copyEventToSelf(User mX, String eventId, String catType
            , String repeatUntil, int reminder, String disableNotifications, String startTime, String endTime
            , String type, String repeat, String day_of_week, String day_of_month, String resend_email) {
        return service.copyEventToSelf(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "copyEventToSelf", eventId, catType, repeatUntil, disableNotifications, startTime, endTime, type
                , repeat, day_of_week, resend_email, day_of_month, reminder, 1, 1, 0);
    }

    /**
     * re_sequence is sent last, after day_of_month. Client IDs use the same
     * "additional_client_ids" key as the copy endpoint.
     */
    public Single<ApiResponse<Object>> applyAdditionalOptions(User mX, String eventId, String catType
            , ArrayList<String> clientIds, String repeatUntil, String startTime, String endTime
            , int reminder, String disableNotifications, String type
            , String repeat, String day_of_week, String day_of_month, int re_sequence) {
        return service.applyAdditionalOptions(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "applyAdditionalOptions",  eventId, catType, NetworkHelper.stringListToMap("additional_client_ids", clientIds)
                , repeatUntil, startTime, endTime, reminder
                , disableNotifications, type, repeat, day_of_week, day_of_month, re_sequence);
    }

    public Single<ApiResponse<Object>> updateEventReminder(User mX, String eventId, String type, Integer reminder) {

        return service.updateEventReminder(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateEventReminder", eventId, type, reminder);
    }

    /**
     * Each category is turned into its own keyed map ("workout", "task", "nutrition"), so one
     * request can delete batches of all three types.
     */
    public Single<ApiResponse<Object>> deleteEventBatches(User mX, ArrayList<String> workouts, ArrayList<String> tasks
            , ArrayList<String> nutritions) {
        return service.deleteEventBatches(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "deleteEventBatches", NetworkHelper.stringListToMap("workout", workouts)
                , NetworkHelper.stringListToMap("task", tasks), NetworkHelper.stringListToMap("nutrition", nutritions));
    }

    public Single<ApiResponse<ExerciseHolder>> updateExerciseSetCount(User mX,
                                                                      String workoutId, String exerciseId, String setSize) {
        return service.updateExerciseSetCount(mX.getDataNoArray().getEmail(), mX.getDataNoArray().getAccessToken()
                , "updateExerciseSetCount", workoutId, exerciseId, setSize);
    }

    /**
     * Goes through the "account" service like getClientList, with the same "1" and "android"
     * constants. The result is an Observable, not a Single.
     */
    public Observable<GetOkToAddData> checkIfItIsOkToCopyEvent(User user, String eventId) {

        return NetworkService.Factory.create("account").getOkToAdd(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "1", "android", eventId);
    }

    public Single<ApiResponse<ExerciseHeadingHolder>> removeRoutineHeading(User user, String headingId) {

        return service.deleteRoutineHeading(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "removeRoutineHeading", headingId);
    }

    /**
     * Only the heading text is sent, under the form key "update[heading]". Other heading fields
     * are left as they are.
     */
    public Single<ApiResponse<ExerciseHeadingHolder>> editRoutineHeading(User user, String headingId, String heading) {
        HashMap<String, String> updates = new HashMap<>();
        updates.put("update[heading]",heading);
        return service.updateRoutineHeading(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "editRoutineHeading", headingId, updates);
    }

    /**
     * position is the index where the heading is inserted into the workout's routine.
     */
    public Single<ApiResponse<ExerciseHeadingHolder>> createRoutineHeading(User user, String workoutId, String heading, int position) {
        return service.createRoutineHeading(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "createRoutineHeading", workoutId, heading, position);
    }

    /**
     * trackedItems is passed straight to the service as a list, not turned into a keyed map like
     * the other list arguments.
     */
    public Single<ApiResponse<ExerciseHolder>> updateTrackedExerciseItems(User user, String workoutId, String exerciseId, List<String> trackedItems) {
        return service.updateTrackedExerciseItems(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken()
                , "updateTrackedExerciseItems", workoutId, exerciseId, trackedItems);
    }
}
