/*
 * Sends program, category, assignment, automatic message and program event requests to the
 * programs API for one user, returning each as an RxJava Single of the server's ApiResponse. One
 * lazily created instance holds the service. Each method pulls the user's email plus a credential
 * from getDataNoArray and adds a fixed action string, so the methods share no state besides the
 * service and need no call order. The program and event methods send the access token, while the
 * message methods send the stored password and a fixed "1" instead.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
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
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.ProgramsApiService;
import com.evberio.fitsw.utils.NetworkHelper;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewProgramRepository {

    private static NewProgramRepository instance;
    private ProgramsApiService service;

    private NewProgramRepository() {
        service = NetworkService.Factory.createApiService(ProgramsApiService.class);
    }

    /**
     * The first call builds the service and later calls reuse it, because instance is assigned
     * nowhere else.
     */
    public static synchronized NewProgramRepository getInstance() {
        if (instance == null) {
            instance = new NewProgramRepository();
        }
        return instance;
    }

    /**
     * length is passed as a string, and name and notes go through as given. A null user throws
     * NullPointerException at getDataNoArray before any request is built.
     */
    public Single<ApiResponse<ProgramHolder>> createProgram(User user, String name, String notes, String length) {
       return service.createProgram(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "createProgram", name, notes, length);
    }

    /**
     * changes is forwarded whole alongside prog_id, and this method adds no keys of its own.
     */
    public Single<ApiResponse<ProgramHolder>> editProgram(User user, String prog_id, HashMap<String, Object> changes) {
        return service.editProgram(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "editProgram", prog_id, changes);
    }

    /**
     * getPrograms and getActivePrograms differ only in the action string, so the server decides
     * which programs count as active.
     */
    public Single<ApiResponse<List<Program>>> getPrograms(User user) {
        return service.getPrograms(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getPrograms");
    }

    public Single<ApiResponse<Program>> getProgram(User user, Integer programId) {
        return service.getProgram(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getProgram", programId);
    }

    public Single<ApiResponse<List<Program>>> getActivePrograms(User user) {
        return service.getActivePrograms(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getActivePrograms");
    }

    public Single<ApiResponse<List<Assignment>>> getProgramAssignments(User user, Integer programId) {
        return service.getProgramAssignments(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getProgramAssignments", programId);
    }

    /**
     * startDate is passed as an unparsed string after programId.
     */
    public Single<ApiResponse<Object>> assignProgramToSelf(User user, Integer programId, String startDate) {
        return service.assignProgramToSelf(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "assignProgramToSelf", programId, startDate);
    }

    /**
     * The method name and the action string differ: callers use getCategoriesAndOptions, but the
     * server receives getProgramCategories.
     */
    public Single<ApiResponse<List<Category>>> getCategoriesAndOptions(User user) {
        return service.getProgramCategories(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getProgramCategories");
    }

    public Single<ApiResponse<Integer>> createCategory(User user, String name) {
        return service.createCategory(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "createCategory", name);
    }

    /**
     * optionName is sent before category_id, matching the parameter order here. Both create
     * methods return a bare Integer payload rather than a model object.
     */
    public Single<ApiResponse<Integer>> createCategoryOption(User user, String optionName, Integer category_id) {
        return service.createCategoryOption(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "createCategoryOption", optionName, category_id);
    }

    /**
     * The three ids are forwarded in the order option, category, program, the same order as this
     * method's parameters.
     */
    public Single<ApiResponse<Object>> categorizeProgram(User user, Integer optionId, Integer categoryId, Integer programId) {
        return service.categorizeProgram(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "categorizeProgram", optionId, categoryId, programId);
    }

    /**
     * selectable is a plain int rather than a boolean, so the server receives a number, taken
     * straight from the caller.
     */
    public Single<ApiResponse<Object>> updateClientSelectable(User user, int selectable, Integer programId) {
        return service.updateClientSelectable(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "updateClientSelectable", selectable, programId);
    }

    public Single<ApiResponse<Object>> deleteCategory(User user, Integer categoryId) {
        return service.deleteCategory(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "deleteCategory", categoryId);
    }

    public Single<ApiResponse<Object>> deleteCategoryOption(User user, Integer optionId) {
        return service.deleteCategoryOption(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "deleteCategoryOption", optionId);
    }

    public Single<ApiResponse<Object>> deleteCategorization(User user, Integer categorizationId) {
        return service.deleteCategorization(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "deleteCategorization", categorizationId);
    }

    /**
     * future_only is an int flag forwarded untouched, the same shape as futureOnly in the two
     * delete methods below.
     */
    public Single<ApiResponse<Object>> deleteProgramAssignment(User user, Integer programAssignment_id, int future_only) {
        return service.deleteProgramAssignment(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "deleteProgramAssignment", programAssignment_id, future_only);
    }

    public Single<ApiResponse<Object>> deleteAllProgramAssignments(User user, Integer programId, int futureOnly) {
        return service.deleteAllProgramAssignments(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "deleteAllProgramAssignments", programId, futureOnly);
    }

    /**
     * Unlike its neighbours, programId here is a primitive int, so a caller holding a null Integer
     * fails on unboxing before the call.
     */
    public Single<ApiResponse<Object>> deleteProgram(User user, int programId, int futureOnly) {
        return service.deleteProgram(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "deleteProgram", programId,futureOnly);
    }

    /**
     * NetworkHelper.numberListToMap turns onboardingIds into a map under the name
     * "onboarding_result" before sending, so the service gets a map rather than the list.
     */
    public Single<ApiResponse<OnboardingResult>> applyOnboarding(User user, List<Integer> onboardingIds) {
        return service.applyOnboarding(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "applyOnboarding", NetworkHelper.numberListToMap("onboarding_result", onboardingIds));
    }

    // messages related

    public Single<ApiResponse<List<AutoMessage>>> getProgramMessages(User user, Integer programId) {
        // The message calls send getPassword where the other calls send the access token, and they
        // add a fixed "1". Here the "1" follows the action string.
        return service.getProgramMessages(user.getDataNoArray().getEmail(), user.getDataNoArray().getPassword(), "getProgramMessages", "1" ,programId);
    }

    /**
     * Here the fixed "1" comes before the action string, the reverse of the other message calls.
     * days is forwarded as a map, and sendAt moves from second place to last in the service call.
     */
    public Single<ApiResponse<Object>> addProgramAutoMessage(User user, Integer programId, String sendAt, String messageBody, Map<String, Integer> days) {
        return service.addMessagesToProgram(user.getDataNoArray().getEmail(), user.getDataNoArray().getPassword(), "1", "addMessagesToProgram",
                programId, messageBody, days, sendAt);
    }

    /**
     * Sends programMessageId and programId before sendAt, with a single day value rather than the
     * days map used when adding messages.
     */
    public Single<ApiResponse<AutoMessageRequest>> updateProgramMessage(User user, Integer programMessageId, String sendAt, String messageBody,
                                                                        Integer day, Integer programId) {
        // The fixed false is sent between sendAt and messageBody on every update.
        return service.updateProgramMessage(user.getDataNoArray().getEmail(), user.getDataNoArray().getPassword(), "updateProgramMessage", "1",
                programMessageId, programId, sendAt, false, messageBody, day);
    }

    /**
     * Returns a raw ApiResponse, so any payload is untyped. The two group methods below do the
     * same.
     */
    public Single<ApiResponse> deleteProgramMessage(User user, Integer programMessageId) {
        return service.deleteProgramMessage(user.getDataNoArray().getEmail(), user.getDataNoArray().getPassword(), "deleteProgramMessage", "1", programMessageId);
    }

    /**
     * Changes the body of a whole message group chosen by groupId; no send time or day is passed.
     */
    public Single<ApiResponse> updateProgramMessageGroup(User user, Integer groupId, String messageBody) {
        return service.updateProgramMessageGroup(user.getDataNoArray().getEmail(), user.getDataNoArray().getPassword(),
                "updateProgramMessageGroup", "1", groupId, messageBody);
    }

    public Single<ApiResponse> deleteProgramMessageGroup(User user, Integer programMessageGroupId) {
        return service.deleteProgramMessageGroup(user.getDataNoArray().getEmail(), user.getDataNoArray().getPassword(),
                "deleteProgramMessageGroup", "1", programMessageGroupId);
    }

    // program events

    public Single<ApiResponse<ProgramLinksListHolder>> getProgramEventLinks(User user, String progId) {
        // progId is a String here, although getProgram takes an Integer, so the event methods pass
        // their ids as text.
        return service.getProgramEventLinks(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getProgramEventLinks", progId);
    }

    /**
     * editParams is forwarded whole with event_id, and nothing in the map is checked here.
     */
    public Single<ApiResponse<ProgramEventHolder>> editProgramEvent(User user, String event_id, HashMap<String, String> editParams) {
        return service.editProgramEvent(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "editProgramEvent", event_id, editParams);
    }

    /**
     * Days, frequency and interval are passed as strings untouched; formatting is up to the caller.
     */
    public Single<ApiResponse<ProgramEventLinkHolder>> linkEventToProgram(User user, String programId, String eventType, String eventId, String startDay,
                                                                          String endDay, String freq, String interval) {
        return service.linkProgramEvents(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "linkEventToProgram",
                programId, eventType, eventId, startDay, endDay, freq, interval);
    }

    public Single<ApiResponse<ProgramEventHolder>> removeProgramEvent(User user, String prog_id, String eventId, String day,
                                                                      String deleteAll) {
        // EventId is passed twice, filling two separate parameters of removeProgramEvent with
        // the same value.
        return service.removeProgramEvent(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "removeProgramEvent", prog_id, eventId, eventId, day, deleteAll);
    }

    /**
     * Same shape as editProgramEvent, but keyed by link_id and returning a ProgramEventLinkHolder.
     */
    public Single<ApiResponse<ProgramEventLinkHolder>> editProgramEventLink(User user, String link_id, HashMap<String, String> editParams) {
        return service.editProgramEventLink(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "editProgramEventLink", link_id, editParams);
    }

    /**
     * The method name is plural, but the action string is removeProgramEventLink and it takes a
     * single link_id.
     */
    public Single<ApiResponse<Object>> removeProgramEventLinks(User user, String link_id) {
        return service.removeProgramEventLink(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "removeProgramEventLink", link_id);
    }

    /**
     * Rather than calling a remove endpoint, this calls createProgramEventLinkException for
     * deleteDate, with a fixed "1" between link_id and the date.
     */
    public Single<ApiResponse<LinkExceptionHolder>> removeSingleProgramEventLink(User user, String link_id, String deleteDate) {
        return service.createProgramEventLinkException(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "createProgramEventLinkException",
                link_id, "1", deleteDate);
    }

    /**
     * Options is forwarded as a map of extra parameters alongside the fixed fields.
     */
    public Single<ApiResponse<NumAssignmentsHolder>> assignProgram(User user, String prog_id, String startDate, String assignToAll,
                                                        String publish, HashMap<String, String> options) {
        // startDate, assignToAll and publish are strings passed as given, followed by the options
        // map.
        return service.assignProgram(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "assignProgram", prog_id, startDate,
                assignToAll, publish, options);
    }

}
