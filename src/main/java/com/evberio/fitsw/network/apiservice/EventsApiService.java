/*
 * Declares the Retrofit contract for the app's event calls and one upload call pair. Each method
 * becomes an HTTP POST with an application/x-www-form-urlencoded body. All go to the single path
 * api/events/api.php except getSignedURL and cleanFailedUpload, which use api/uploads/api.php, so
 * the path alone does not tell the calls apart and every method also sends an action field.
 * Retrofit writes the body from the parameters in their declared order and leaves out any @Field
 * whose value is null. Each method returns an RxJava Single that emits one ApiResponse wrapping
 * the parsed payload, or an error. The interface holds no state, and email and access_token are
 * sent on every call except cleanFailedUpload.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.SignedUrlData;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseHeadingHolder;
import com.evberio.fitsw.model.revamped.ExerciseHolder;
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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * API service to handle the creation and updating of events
 */
public interface EventsApiService {

    /**
     * Interface fields are implicitly public static final, so these are compile-time String
     * constants that callers read as EventsApiService.DAILY and so on, and nothing can reassign
     * them.
     */
    String DAILY = "daily";
    String WEEKLY = "weekly";
    String WORKOUT = "workout";
    String NOTE = "note";
    String NUTRITION = "nutrition";
    String TASK = "task";
    String SIMPLIFIED_NUTRITION = "simplified_nutrition";

    /**
     * Gets list of workouts, nutritions, or notes
     *
     * @param listType    workout or nutrition or notes
     * @return List of WorkoutsList<Workout> object
     */
    @POST("api/events/api.php")
    @FormUrlEncoded
    Single<ApiResponse<WorkoutsList<Workout>>> getEventList(@Field("email") String email,
                                                            @Field("access_token") String accessToken,
                                                            @Field("action") String action,
                                                            @Field("list_type") String listType,
                                                            @Field("client_id") String clientId);

    /**
     * Fetch upcoming or past events
     *
     * @return List of DayData object for each dates
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<List<DayData>>> getEventsInRange(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("event_type") String eventType,
            @Field("client_id") String clientId,
            @Field("start_date") String startDate,
            @Field("offset") Integer offset,
            @Field("limit") Integer limit);

    /**
     * Fetch tasks, workouts and nutritions of today
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<MultiEventData>> getTodaysEvents(@Field("email") String email,
                                                        @Field("access_token") String accessToken,
                                                        @Field("action") String action,
                                                        @Field("include_event_items") Integer includeEventItems,
                                                        @Field("normalize") Integer normalize,
                                                        @Field("use_pair") Integer usePair);

    /**
     * Fetch data of particular workout
     *
     * @return Workout object
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Workout>> getWorkoutDetails(@Field("email") String email,
                                                   @Field("access_token") String accessToken,
                                                   @Field("action") String action,
                                                   @Field("normalize") Integer normalize,
                                                   @Field("event_id") String eventId,
                                                   @Field("event_type") String eventType,
                                                   @Field("use_pair") Integer usePair);

    /**
     * Fetch data of particular nutrition
     *
     * @return Nutrition object
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Nutrition>> getNutritionDetails(@Field("email") String email,
                                                       @Field("access_token") String accessToken,
                                                       @Field("action") String action,
                                                       @Field("normalize") Integer normalize,
                                                       @Field("event_id") String eventId,
                                                       @Field("event_type") String eventType,
                                                       @Field("use_pair") Integer usePair);

    /**
     * Fetch data of particular task
     *
     * @return Task object
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Task>> getTaskDetails(@Field("email") String email,
                                             @Field("access_token") String accessToken,
                                             @Field("action") String action,
                                             @Field("normalize") Integer normalize,
                                             @Field("event_id") String eventId,
                                             @Field("event_type") String eventType,
                                             @Field("use_pair") Integer usePair);

    /**
     * Creates a task
     *
     * @param eventType       workout/ note/ nutrition/ task
     * @param title           event title
     * @param notes           event notes
     * @param dateCreated     start date
     * @param link            event attachment link
     * @param thumbnail       thumbnailURL obtained from getSignedURL API
     * @param previewWidth    Preview/Thumbnail width
     * @param previewHeight   Preview/Thumbnail height
     * @return Task object
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Task>> createTask(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("title") String title,
            @Field("notes") String notes,
            @Field("date") String dateCreated,
            @Field("link") String link,
            @Field("event_type") String eventType,
            @Field("client_id") String clientId,
            @Field("is_favorite") Integer isFavorite,
            @Field("normalize") Integer normalize,
            @Field("use_pair") Integer usePair,
            @Field("thumbnail") String thumbnail,
            @Field("preview_width") Integer previewWidth,
            @Field("preview_height") Integer previewHeight);

    /**
     * Creates a workout; the same fields as createTask.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Workout>> createWorkout(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("title") String title,
            @Field("notes") String notes,
            @Field("date") String dateCreated,
            @Field("link") String link,
            @Field("event_type") String eventType,
            @Field("client_id") String clientId,
            @Field("is_favorite") Integer isFavorite,
            @Field("normalize") Integer normalize,
            @Field("use_pair") Integer usePair,
            @Field("thumbnail") String thumbnail,
            @Field("preview_width") Integer previewWidth,
            @Field("preview_height") Integer previewHeight);

    /**
     * Copies an event and edits the copy
     *
     * @param eventId         event_id of workout/note/nutrition/task
     * @param eventType       workout/note/nutrition/task
     * @param targetClientId  client ID in which the workout/note/nutrition/task has to be added
     * @param title           the new title
     * @param date            the date on which the workout/note/nutrition/task has to be added
     * @return Task object
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Task>> copyAndEditTask(@Field("email") String email,
                                              @Field("access_token") String accessToken,
                                              @Field("action") String action,
                                              @Field("event_id") String eventId,
                                              @Field("event_type") String eventType,
                                              @Field("tgt_client_id") String targetClientId,
                                              @Field("title") String title,
                                              @Field("date") String date,
                                              @Field("normalize") Integer normalize,
                                              @Field("use_pair") Integer usePair);

    /**
     * Copies an event and edits the copy
     *
     * @param eventId         event_id of workout/note/nutrition/task
     * @param eventType       workout/note/nutrition/task
     * @param targetClientId  client ID in which the workout/note/nutrition/task has to be added
     * @param title           the new title
     * @param date            the date on which the workout/note/nutrition/task has to be added
     * @return Workout object
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Workout>> copyAndEditWorkout(@Field("email") String email,
                                                    @Field("access_token") String accessToken,
                                                    @Field("action") String action,
                                                    @Field("event_id") String eventId,
                                                    @Field("event_type") String eventType,
                                                    @Field("tgt_client_id") String targetClientId,
                                                    @Field("title") String title,
                                                    @Field("date") String date,
                                                    @Field("normalize") Integer normalize,
                                                    @Field("use_pair") Integer usePair);

    /**
     * Copies one event to several clients in one request. The target client ids arrive in
     * additionalClientIds, whose entries Retrofit writes between event_id and title in the map's
     * iteration order, each key becoming a form field name. A null map, or a null key or value in
     * it, makes Retrofit throw IllegalArgumentException while building the request.
     * add_to_schedule is a String while return_first_created, published, normalize and use_pair
     * are Integer, and any of them passed as null is simply not sent.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Object>> copyEventToOtherClients(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("event_type") String eventType,
            @Field("event_id") String eventId,
            @FieldMap Map<String, String> additionalClientIds,
            @Field("title") String title,
            @Field("add_to_schedule") String addToSchedule,
            @Field("start_time") String startTime,
            @Field("end_time") String endTime,
            @Field("date") String date,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("recurrence_type") String recurrenceType,
            @Field("day_string") String dayString,
            @Field("return_first_created") Integer returnFirstCreated,
            @Field("published") Integer published,
            @Field("normalize") Integer normalize,
            @Field("use_pair") Integer usePair
    );

    /**
     * copyEventToOtherClients for the user's own schedule: the same fields without the client
     * ids, with the four numbers in the order published, normalize, use_pair, return_first_created.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Object>> copyEventToSelf(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("event_type") String eventType,
            @Field("event_id") String eventId,
            @Field("title") String title,
            @Field("add_to_schedule") String addToSchedule,
            @Field("start_time") String startTime,
            @Field("end_time") String endTime,
            @Field("date") String date,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("recurrence_type") String recurrenceType,
            @Field("day_string") String dayString,
            @Field("published") Integer published,
            @Field("normalize") Integer normalize,
            @Field("use_pair") Integer usePair,
            @Field("return_first_created") Integer returnFirstCreated
    );

    /**
     * Besides the credentials and action it sends only the event's type and id, with no target
     * client, date or title as the other copy calls have, and the reply payload is typed only as
     * Object.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Object>> copyEventToFavorites(@Field("email") String email,
                                                     @Field("access_token") String accessToken,
                                                     @Field("action") String action,
                                                     @Field("event_type") String eventType,
                                                     @Field("event_id") String eventId);

    @Deprecated
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Exercise>> addExercise(@Field("email") String email,
                                              @Field("access_token") String accessToken,
                                              @Field("action") String action,
                                              @Field("event_type") String eventType,
                                              @Field("item_db_id") Integer itemDbId,
                                              @Field("event_id") String eventId,
                                              @Field("exercise_type") String exerciseType);

    /**
     * Targets the uploads path instead of the events path and sends the file extension as given.
     * Per createTask's documentation, the thumbnail URL passed to the create calls comes from this
     * call's reply, so this request has to finish before such a create call can fill in thumbnail.
     */
    @FormUrlEncoded
    @POST("api/uploads/api.php")
    Single<ApiResponse<SignedUrlData>> getSignedURL(@Field("email") String email,
                                                    @Field("access_token") String accessToken,
                                                    @Field("action") String action,
                                                    @Field("extension") String extension);

    /**
     * The only method here that sends neither email nor access_token: the body holds just action
     * and upload_id. Like getSignedURL it posts to the uploads path and is typed to return
     * SignedUrlData.
     */
    @FormUrlEncoded
    @POST("api/uploads/api.php")
    Single<ApiResponse<SignedUrlData>> cleanFailedUpload(@Field("action") String action,
                                                         @Field("upload_id") String uploadId);

    /**
     * Sends the same event_id and event_type pair that the copy calls take and parses the reply as
     * an ExternalUserList.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<ExternalUserList>> getClientsForEventCopy(@Field("email") String email,
                                                                 @Field("access_token") String accessToken,
                                                                 @Field("action") String action,
                                                                 @Field("event_id") String eventId,
                                                                 @Field("event_type") String eventType);


    /**
     * Sends exactly the fields of copyAndEditTask and copyAndEditWorkout in the same order, with
     * the target client in tgt_client_id; only the parsed payload type differs, here Nutrition, so
     * the caller picks the method by the model it wants back.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Nutrition>> copyAndEditNutrition(@Field("email") String email,
                                                        @Field("access_token") String accessToken,
                                                        @Field("action") String action,
                                                        @Field("event_id") String eventId,
                                                        @Field("event_type") String eventType,
                                                        @Field("tgt_client_id") String targetClientId,
                                                        @Field("title") String title,
                                                        @Field("date") String date,
                                                        @Field("normalize") Integer normalize,
                                                        @Field("use_pair") Integer usePair);

    /**
     * The selection of events travels in deleteConfig, whose keys become field names placed before
     * event_type in the body. A null key or value in the map makes Retrofit throw
     * IllegalArgumentException. The reply payload is a list of strings.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<List<String>>> deleteEvents(@Field("email") String email,
                                                   @Field("access_token") String accessToken,
                                                   @Field("action") String action,
                                                   @FieldMap Map<String, String> deleteConfig,
                                                   @Field("event_type") String eventType);

    /**
     * Every superset parameter comes from supersetConfig, so which fields are sent depends
     * entirely on the caller's map; the reply is parsed as a Workout.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Workout>> createSuperset(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @FieldMap Map<String, String> supersetConfig,
            @Field("normalize") Integer normalize,
            @Field("use_pair") Integer usePair);

    /**
     * superset is a boxed Integer id and workout_id a String; the reply is parsed as a Workout.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Workout>> splitSuperset(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("superset") Integer supersetId,
            @Field("workout_id") String workoutId,
            @Field("normalize") Integer normalize,
            @Field("use_pair") Integer usePair);

    /**
     * Sends the same fields as splitSuperset, but workout_id is declared Integer here, so a caller
     * holding the String id used there must convert it first. Retrofit writes the Integer with
     * toString, so 42 goes out as "42".
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Workout>> deleteSuperset(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("superset") Integer supersetId,
            @Field("workout_id") Integer workoutId,
            @Field("normalize") Integer normalize,
            @Field("use_pair") Integer usePair);

    /**
     * compact_mode and include_headings are Integer values written with toString (1 becomes "1").
     * Passing null leaves that field out entirely instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Workout>> setWorkoutCompact(@Field("email") String email,
                                                   @Field("access_token") String accessToken,
                                                   @Field("action") String action,
                                                   @Field("event_id") String eventId,
                                                   @Field("event_type") String eventType,
                                                   @Field("compact_mode") Integer compactMode,
                                                   @Field("normalize") Integer normalize,
                                                   @Field("use_pair") Integer usePair,
                                                   @Field("include_headings") Integer includeHeadings);

    /**
     * The three maps are written one after another in parameter order, A then B then C, and
     * nothing is merged. If two maps share a key, the body carries that key twice with both
     * values. Any null key or value throws IllegalArgumentException while the request is built.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Object>> deleteEventBatches(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @FieldMap Map<String, String> deleteConfigPartA,
            @FieldMap Map<String, String> deleteConfigPartB,
            @FieldMap Map<String, String> deleteConfigPartC);

    /**
     * Generic update whose changed values ride in eventData, with entries placed between
     * event_type and normalize in the body. The payload is untyped Object. updateNutrition,
     * updateTask and updateWorkout send the same fields in the same order and differ only in the
     * parsed payload type.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Object>> updateEvent(@Field("email") String email,
                                            @Field("access_token") String accessToken,
                                            @Field("action") String action,
                                            @Field("event_id") String eventId,
                                            @Field("event_type") String eventType,
                                            @FieldMap Map<String, String> eventData,
                                            @Field("normalize") Integer normalize,
                                            @Field("use_pair") Integer usePair);

    /**
     * quantity is an Integer and completed a Double, both written with toString. So quantity 2
     * becomes "2" and completed 0.5 becomes "0.5", while a whole Double such as 1.0 is sent as
     * "1.0", not "1". Null for either leaves that field out.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Object>> updateSimplifiedFood(@Field("email") String email,
                                                     @Field("access_token") String accessToken,
                                                     @Field("action") String action,
                                                     @Field("id") String id,
                                                     @Field("simplified_food_id") String foodId,
                                                     @Field("quantity") Integer quantity,
                                                     @Field("completed") Double completed);

    /**
     * Same request layout as updateEvent; this variant parses the reply as Nutrition.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Nutrition>> updateNutrition(@Field("email") String email,
                                                   @Field("access_token") String accessToken,
                                                   @Field("action") String action,
                                                   @Field("event_id") String eventId,
                                                   @Field("event_type") String eventType,
                                                   @FieldMap Map<String, String> eventData,
                                                   @Field("normalize") Integer normalize,
                                                   @Field("use_pair") Integer usePair);

    /**
     * Same layout as updateNutrition with foodOrdering in the map's place. The entries are written
     * in the map's iteration order, so a LinkedHashMap keeps the order they were put in while a
     * HashMap does not.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Nutrition>> updateNutritionOrder(@Field("email") String email,
                                                        @Field("access_token") String accessToken,
                                                        @Field("action") String action,
                                                        @Field("event_id") String eventId,
                                                        @Field("event_type") String eventType,
                                                        @FieldMap Map<String, String> foodOrdering,
                                                        @Field("normalize") Integer normalize,
                                                        @Field("use_pair") Integer usePair);

    /**
     * Same request as updateEvent, with the reply parsed as Task.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Task>> updateTask(@Field("email") String email,
                                         @Field("access_token") String accessToken,
                                         @Field("action") String action,
                                         @Field("event_id") String eventId,
                                         @Field("event_type") String eventType,
                                         @FieldMap Map<String, String> eventData,
                                         @Field("normalize") Integer normalize,
                                         @Field("use_pair") Integer usePair);

    /**
     * Same request as updateEvent, with the reply parsed as Workout; unlike updateWorkoutOrder it
     * sends no include_headings.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Workout>> updateWorkout(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("action") String action,
                                               @Field("event_id") String eventId,
                                               @Field("event_type") String eventType,
                                               @FieldMap Map<String, String> eventData,
                                               @Field("normalize") Integer normalize,
                                               @Field("use_pair") Integer usePair);

    /**
     * Compared with updateWorkout it adds include_headings after use_pair. orderingConfig carries
     * the new order as map entries, written in the map's own iteration order.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Workout>> updateWorkoutOrder(@Field("email") String email,
                                                    @Field("access_token") String accessToken,
                                                    @Field("action") String action,
                                                    @Field("event_id") String eventId,
                                                    @Field("event_type") String eventType,
                                                    @FieldMap Map<String, String> orderingConfig,
                                                    @Field("normalize") Integer normalize,
                                                    @Field("use_pair") Integer usePair,
                                                    @Field("include_headings") Integer includeHeadings);

    /**
     * The source event is sent as src_event_id, not event_id. apply_to_recurring is an Integer
     * flag.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Object>> applyAdditionalOptions(@Field("email") String email,
                                                       @Field("access_token") String accessToken,
                                                       @Field("action") String action,
                                                       @Field("event_type") String eventType,
                                                       @Field("src_event_id") String eventId,
                                                       @FieldMap Map<String, String> additionalClientIds,
                                                       @Field("add_to_schedule") String addToSchedule,
                                                       @Field("start_time") String startTime,
                                                       @Field("end_time") String endTime,
                                                       @Field("published") Integer published,
                                                       @Field("date") String date,
                                                       @Field("start_date") String startDate,
                                                       @Field("end_date") String endDate,
                                                       @Field("day_string") String dayString,
                                                       @Field("recurrence_type") String recurrenceType,
                                                       @Field("apply_to_recurring") Integer applyToAllRecurring);

    @Deprecated
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Exercise>> replaceExercise(@Field("email") String email,
                                                  @Field("access_token") String accessToken,
                                                  @Field("action") String action,
                                                  @Field("event_type") String eventType,
                                                  @Field("current_item_id") Integer currentItemId,
                                                  @Field("item_db_id") Integer itemDbId,
                                                  @Field("current_exercise_type") String currentExerciseType);

    /**
     * The exercise is addressed by item_id plus exercise_type. The values to set come from
     * exerciseData, whose keys become field names after exercise_type.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Exercise>> assignExerciseValues(@Field("email") String email,
                                                       @Field("access_token") String accessToken,
                                                       @Field("action") String action,
                                                       @Field("item_id") String itemId,
                                                       @Field("exercise_type") String exerciseType,
                                                       @FieldMap Map<String, String> exerciseData);

    /**
     * Addresses the heading by id and sends its changes as headingData map entries.
     * ExerciseHeadingHolder is the payload here and in the create and delete heading calls.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<ExerciseHeadingHolder>> updateRoutineHeading(@Field("email") String email,
                                                                    @Field("access_token") String accessToken,
                                                                    @Field("action") String action,
                                                                    @Field("id") String id,
                                                                    @FieldMap Map<String, String> headingData);

    /**
     * routine_order is a boxed Integer written with toString, so 3 is sent as "3", and null leaves
     * the field out. The heading text and the owning workout_id are plain strings.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<ExerciseHeadingHolder>> createRoutineHeading(@Field("email") String email,
                                                                    @Field("access_token") String accessToken,
                                                                    @Field("action") String action,
                                                                    @Field("heading") String headingText,
                                                                    @Field("workout_id") String workoutId,
                                                                    @Field("routine_order") Integer routineOrder);

    /**
     * Needs only the heading id besides the credentials and action.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<ExerciseHeadingHolder>> deleteRoutineHeading(@Field("email") String email,
                                                                    @Field("access_token") String accessToken,
                                                                    @Field("action") String action,
                                                                    @Field("id") String id);

    /**
     * The body names an event_type but no event_id. time is sent as a String and enabled as an
     * Integer, so 0 goes out as "0".
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Object>> updateEventReminder(@Field("email") String email,
                                                    @Field("access_token") String accessToken,
                                                    @Field("action") String action,
                                                    @Field("event_type") String eventType,
                                                    @Field("time") String reminderTime,
                                                    @Field("enabled") Integer remindersEnabled);

    /**
     * Sends exercise_db_id as an Integer and workout_id as a String and returns an ExerciseHolder.
     * The deprecated addExercise instead returns an Exercise and addresses the workout through
     * event_id.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<ExerciseHolder>> addExerciseToWorkout(@Field("email") String email,
                                                             @Field("access_token") String accessToken,
                                                             @Field("action") String action,
                                                             @Field("exercise_db_id") Integer exerciseDbId,
                                                             @Field("workout_id") String workoutId);

    /**
     * Uses addExercise's field names, including exercise_type, but item_db_id is a String here, so
     * it is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Food>> addFood(@Field("email") String email,
                                      @Field("access_token") String accessToken,
                                      @Field("action") String action,
                                      @Field("event_type") String eventType,
                                      @Field("item_db_id") String itemDbId,
                                      @Field("event_id") String eventId,
                                      @Field("exercise_type") String exerciseType);

    /**
     * current_item_id and item_db_id are Integer, unlike addFood's String item_db_id, so callers
     * holding string ids must parse them before calling.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Food>> replaceFood(@Field("email") String email,
                                          @Field("access_token") String accessToken,
                                          @Field("action") String action,
                                          @Field("event_type") String eventType,
                                          @Field("current_item_id") Integer currentItemId,
                                          @Field("item_db_id") Integer itemDbId,
                                          @Field("current_exercise_type") String currentExerciseType);

    /**
     * All four food values are Strings, so quantity keeps whatever text the caller gives (for
     * example "1.5"), and any null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Food>> assignFoodValues(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("action") String action,
                                               @Field("food_id") String foodId,
                                               @Field("quantity") String quantity,
                                               @Field("meal_time") String mealTime,
                                               @Field("notes") String notes);

    /**
     * Each id in exerciseIds becomes its own ids[] field in list order, so ["7","9"] produces
     * ids%5B%5D=7&ids%5B%5D=9 after form encoding. An empty list sends no ids field at all. The
     * setsData entries follow type.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<ExerciseHolder>> updateExerciseSets(@Field("email") String email,
                                                           @Field("access_token") String accessToken,
                                                           @Field("action") String action,
                                                           @Field("ids[]") ArrayList<String> exerciseIds,
                                                           @Field("type") String type,
                                                           @FieldMap Map<String, String> setsData);

    /**
     * Same shape as updateExerciseSets (repeated ids[], then type, then map entries), but the
     * reply is untyped Object.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Object>> autoFillExerciseSets(@Field("email") String email,
                                                     @Field("access_token") String accessToken,
                                                     @Field("action") String action,
                                                     @Field("ids[]") ArrayList<String> ids,
                                                     @Field("type") String type,
                                                     @FieldMap Map<String, String> data);

    /**
     * sets is a String, so the caller must format a count itself (3 as "3"); the exercise is
     * addressed by exercise_id plus type.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<ExerciseHolder>> updateExerciseSetCount(@Field("email") String email,
                                                               @Field("access_token") String accessToken,
                                                               @Field("action") String action,
                                                               @Field("exercise_id") String exerciseId,
                                                               @Field("type") String type,
                                                               @Field("sets") String sets);

    /**
     * tracked_items[] is repeated once per list element. An empty list sends no tracked_items
     * field, and Retrofit skips null elements.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<ExerciseHolder>> updateTrackedExerciseItems(@Field("email") String email,
                                                                   @Field("access_token") String accessToken,
                                                                   @Field("action") String action,
                                                                   @Field("id") String id,
                                                                   @Field("type") String type,
                                                                   @Field("tracked_items[]") List<String> trackedItems);

    /**
     * Updates one set addressed by id and type. Its values come from setData, and the reply is a
     * SetDataHolder rather than an exercise.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<SetDataHolder>> updateExerciseSet(@Field("email") String email,
                                                         @Field("access_token") String accessToken,
                                                         @Field("action") String action,
                                                         @Field("id") String id,
                                                         @Field("type") String type,
                                                         @FieldMap Map<String, String> setData);

    /**
     * Sends only exercise_id and type and no values; the reply is parsed as an Exercise.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Exercise>> autoFillExerciseResults(@Field("email") String email,
                                                          @Field("access_token") String accessToken,
                                                          @Field("action") String action,
                                                          @Field("exercise_id") String exerciseId,
                                                          @Field("type") String type);

    /**
     * The results travel as resultsData map entries after type, and the reply is parsed as an
     * Exercise.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Exercise>> trackExerciseResults(@Field("email") String email,
                                                       @Field("access_token") String accessToken,
                                                       @Field("action") String action,
                                                       @Field("exercise_id") String exerciseId,
                                                       @Field("type") String type,
                                                       @FieldMap Map<String, String> resultsData);

    /**
     * The body holds only nutrition_id and normalize besides the credentials and action; no target
     * type is sent.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Nutrition>> changeNutritionType(@Field("email") String email,
                                                       @Field("access_token") String accessToken,
                                                       @Field("action") String action,
                                                       @Field("nutrition_id") String nutritionId,
                                                       @Field("normalize") Integer normalize);

    /**
     * item_id is an Integer, and the reply payload is a plain String.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<String>> deleteExercise(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("action") String action,
                                               @Field("event_type") String eventType,
                                               @Field("item_id") Integer itemId,
                                               @Field("exercise_type") String exerciseType);

    /**
     * Names the exercise to replace by current_exercise_id and current_exercise_type, and the
     * replacement by new_exercise_db_id; both ids are Integer.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<ExerciseHolder>> swapAssignedExercise(@Field("email") String email,
                                                             @Field("access_token") String accessToken,
                                                             @Field("action") String action,
                                                             @Field("current_exercise_id") Integer currentExerciseId,
                                                             @Field("current_exercise_type") String currentExerciseType,
                                                             @Field("new_exercise_db_id") Integer newExerciseDbId);

    /**
     * Fetches by workout_id and returns a WorkoutHolder, whereas getWorkoutDetails addresses by
     * event_id and event_type and returns a Workout. include_headings is sent only here, in
     * setWorkoutCompact and in updateWorkoutOrder.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<WorkoutHolder>> getWorkout(@Field("email") String email,
                                                  @Field("access_token") String accessToken,
                                                  @Field("action") String action,
                                                  @Field("workout_id") String id,
                                                  @Field("normalize") Integer normalize,
                                                  @Field("use_pair") Integer usePair,
                                                  @Field("include_headings") Integer includeHeadings);

    /**
     * multiplier is a Double written with toString, so 1.5 is sent as "1.5" and 2.0 as "2.0"; a
     * null multiplier omits the field. The reply is parsed as Nutrition.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Nutrition>> logMAXFoodMacros(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("food_id") String foodId,
            @Field("client_id") String clientId,
            @Field("multiplier") Double multiplier
    );

    /**
     * Sends createTask's fifteen fields in the same order, then five goal fields. The goals are
     * all Strings, so each is sent as the caller formats it and any null goal is left out.
     */
    @FormUrlEncoded
    @POST("api/events/api.php")
    Single<ApiResponse<Nutrition>> createNutrition(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("title") String title,
            @Field("notes") String notes,
            @Field("date") String dateCreated,
            @Field("link") String link,
            @Field("event_type") String eventType,
            @Field("client_id") String clientId,
            @Field("is_favorite") Integer isFavorite,
            @Field("normalize") Integer normalize,
            @Field("use_pair") Integer usePair,
            @Field("thumbnail") String thumbnail,
            @Field("preview_width") Integer previewWidth,
            @Field("preview_height") Integer previewHeight,
            @Field("calorie_goal") String cal,
            @Field("carb_goal") String carb,
            @Field("protein_goal") String protein,
            @Field("fat_goal") String fat,
            @Field("water_goal") String waterGoal);
}
