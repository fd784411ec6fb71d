/*
 * Declares Retrofit endpoints that send form-encoded POSTs to one shared path for programs, their
 * categories, scheduled events and links, automatic messages and assignments. Retrofit builds the
 * implementation from the annotations. Each method returns an RxJava Single that, once subscribed,
 * sends one request and emits the decoded ApiResponse or an error. Every call carries the caller's
 * email, a credential and an action string, so the requests differ only in their form content, not
 * their URL. Most methods send access_token; the program message methods send password and mobile
 * instead.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.program.AutoMessage;
import com.evberio.fitsw.model.program.AutoMessageRequest;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Assignment;
import com.evberio.fitsw.model.revamped.Category;
import com.evberio.fitsw.model.revamped.LinkExceptionHolder;
import com.evberio.fitsw.model.revamped.NumAssignmentsHolder;
import com.evberio.fitsw.model.revamped.OnboardingResult;
import com.evberio.fitsw.model.revamped.Program;
import com.evberio.fitsw.model.revamped.ProgramEventHolder;
import com.evberio.fitsw.model.revamped.ProgramEventLinkHolder;
import com.evberio.fitsw.model.revamped.ProgramHolder;
import com.evberio.fitsw.model.revamped.ProgramLinksListHolder;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@SuppressWarnings("unused")
public interface ProgramsApiService {

    /**
     * A relative path that is resolved against the base URL of whichever Retrofit instance creates
     * this service; with no leading slash it keeps the base URL's own path.
     */
    String PATH = "api/programs/api.php";

    // Withdraw Assignment

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> deleteAllProgramAssignments(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_id") Integer programId,
            @Field("future_only") Integer futureOnly
    );

    /**
     * Targets one assignment by assignment_id, where the method above names a whole program.
     * futureOnly is sent as decimal text, and a null value leaves the field out of the body.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> deleteProgramAssignment(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("assignment_id") Integer assignmentId,
            @Field("future_only") Integer futureOnly
    );

    // Categories

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> categorizeProgram(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("option_id") Integer optionId,
            @Field("category_id") Integer categoryId,
            @Field("program_id") Integer programId
    );

    /**
     * Sends only categorization_id; the option, category and program ids that categorizeProgram
     * takes are not sent here.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> deleteCategorization(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("categorization_id") Integer categorizationId
    );

    /**
     * Sends only category_id, whereas deleteCategoryOption below removes a single option by
     * option_id.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> deleteCategory(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("category_id") Integer categoryId
    );

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> deleteCategoryOption(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("option_id") Integer optionId
    );

    // Programs

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> deleteProgram(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_id") Integer programId,
            @Field("future_only") Integer futureOnly
    );

    /**
     * clientSelectable is an Integer written as decimal text; if it is null, Retrofit omits the
     * field and only program_id goes with the shared fields.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> updateClientSelectable(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_selectable") Integer clientSelectable,
            @Field("program_id") Integer programId
    );

    /**
     * The response data decodes directly into a Program, whereas createProgram and editProgram
     * wrap theirs in a ProgramHolder.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Program>> getProgram(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_id") Integer programId
    );

    /**
     * Takes no id, so the list is scoped only by the credentials; the data decodes as a list of
     * Category.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<List<Category>>> getProgramCategories(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

    /**
     * programId is a String here but an Integer in getProgram; both are written as plain text in
     * the form body, so the wire format is the same.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<ProgramLinksListHolder>> getProgramEventLinks(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_id") String programId
    );

    /**
     * Each diff entry becomes its own form field next to id, so only the keys put in the map are
     * sent. A null key or value in the map makes Retrofit throw an IllegalArgumentException when
     * it builds the request.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<ProgramEventLinkHolder>> editProgramEventLink(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("id") String id,
            @FieldMap Map<String, String> diff
    );

    /**
     * Removes the link record by its id; createProgramEventLinkException below records a change
     * for a single day instead.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> removeProgramEventLink(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("id") String id
    );

    /**
     * All eight parameters are Strings, so day and deleteAll must already be formatted for the
     * server. A null argument drops that field from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<ProgramEventHolder>> removeProgramEvent(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_id") String programId,
            @Field("event_id") String eventId,
            @Field("event_type") String eventType,
            @Field("day") String day,
            @Field("delete_all") String deleteAll
    );

    /**
     * Addresses an existing link by link_id together with one day, instead of removing the whole
     * link; removed is sent as text like the other fields.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<LinkExceptionHolder>> createProgramEventLinkException(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("link_id") String linkId,
            @Field("removed") String removed,
            @Field("day") String day
    );

    /**
     * Describes a recurring link with startDay, endDay, freq and interval. The reply decodes as a
     * ProgramEventLinkHolder, the same type that editProgramEventLink returns.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<ProgramEventLinkHolder>> linkProgramEvents(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_id") String programId,
            @Field("event_type") String eventType,
            @Field("event_id") String eventId,
            @Field("start_day") String startDay,
            @Field("end_day") String endDay,
            @Field("freq") String freq,
            @Field("interval") String interval
    );

    /**
     * Uses the same diff-map pattern as editProgramEventLink but is keyed by program_event_id. The
     * reply decodes as a ProgramEventHolder, like removeProgramEvent.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<ProgramEventHolder>> editProgramEvent(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_event_id") String programEventId,
            @FieldMap Map<String, String> diff
    );


    /**
     * This method and the message methods after it, through deleteProgramMessage, send password
     * and mobile fields instead of access_token, so callers need the password rather than a token.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<List<AutoMessage>>> getProgramMessages(
            @Field("email") String email,
            @Field("password") String password,
            @Field("action") String action,
            @Field("mobile") String mobile,
            @Field("program_id") Integer programId
    );

    /**
     * is24HourTime is a Boolean and is sent as the text true or false, and day is an Integer sent
     * as decimal text. Any null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<AutoMessageRequest>> updateProgramMessage(
            @Field("email") String email,
            @Field("password") String password,
            @Field("action") String action,
            @Field("mobile") String mobile,
            @Field("program_message_id") Integer programMessageId,
            @Field("program_id") Integer programId,
            @Field("send_at") String sendAt,
            @Field("is_24_hour_time") Boolean is24HourTime,
            @Field("message_body") String messageBody,
            @Field("day") Integer day
    );

    /**
     * Form fields are written in parameter order, so mobile comes before action here. Each days
     * entry then adds one key=value field, with its Integer value as text, before send_at.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> addMessagesToProgram(
            @Field("email") String email,
            @Field("password") String password,
            @Field("mobile") String mobile,
            @Field("action") String action,
            @Field("program_id") Integer programId,
            @Field("message_body") String messageBody,
            @FieldMap Map<String, Integer> days,
            @Field("send_at") String sendAt
    );

    /**
     * The response type has no type argument, so the data arrives with no declared model type. The
     * group is addressed by program_message_group_id.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse> updateProgramMessageGroup(
            @Field("email") String email,
            @Field("password") String password,
            @Field("action") String action,
            @Field("mobile") String mobile,
            @Field("program_message_group_id") Integer programMessageGroupId,
            @Field("message_body") String messageBody
    );

    /**
     * Removes a whole group by program_message_group_id, whereas deleteProgramMessage below
     * removes one message by program_message_id.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse> deleteProgramMessageGroup(
            @Field("email") String email,
            @Field("password") String password,
            @Field("action") String action,
            @Field("mobile") String mobile,
            @Field("program_message_group_id") Integer programMessageGroupId
    );

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse> deleteProgramMessage(
            @Field("email") String email,
            @Field("password") String password,
            @Field("action") String action,
            @Field("mobile") String mobile,
            @Field("program_message_id") Integer programMessageId
    );

    /**
     * Returns a list of programs; getActivePrograms below sends the same three fields and differs
     * only in the action value the caller passes.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<List<Program>>> getPrograms(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<List<Program>>> getActivePrograms(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

    /**
     * length is a String, so the caller formats the number itself; the created program comes back
     * wrapped in a ProgramHolder.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<ProgramHolder>> createProgram(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("name") String name,
            @Field("notes") String notes,
            @Field("length") String length
    );

    /**
     * diff values are Objects, and Retrofit turns each one into a string before encoding, so
     * numbers and booleans arrive as their text form.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<ProgramHolder>> editProgram(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_id") String program_id,
            @FieldMap Map<String, Object> diff
    );

    /**
     * Sends only the program id and a start date string, with none of the assign_to_all, publish
     * or option fields that assignProgram sends.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> assignProgramToSelf(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_id") Integer programId,
            @Field("start_date") String startDate
    );

    /**
     * Apart from the three shared fields, every value comes from the fields map, one form field
     * per entry; the result decodes as an OnboardingResult.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<OnboardingResult>> applyOnboarding(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @FieldMap Map<String, String> fields
    );

    /**
     * The fixed program fields come first, then each entry of options as its own field. The reply
     * decodes as a NumAssignmentsHolder.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<NumAssignmentsHolder>> assignProgram(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            // programs
            @Field("program_id") String programId,
            @Field("start_date") String startDate,
            @Field("assign_to_all") String assignToAll,
            @Field("publish") String publish,
            @FieldMap Map<String, String> options
    );

    /**
     * Takes an Integer program_id and decodes the data as a list of Assignment.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<List<Assignment>>> getProgramAssignments(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("program_id") Integer programId
    );

    /**
     * The response data is a bare Integer instead of a model object; the new option is tied to the
     * category given by category_id.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Integer>> createCategoryOption(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("name") String name,
            @Field("category_id") Integer categoryId
    );

    /**
     * Like createCategoryOption, the data decodes as an Integer; only name is sent with the shared
     * fields.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Integer>> createCategory(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("name") String name
    );


}
