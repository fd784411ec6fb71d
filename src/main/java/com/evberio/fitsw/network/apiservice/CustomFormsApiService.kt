/*
 * Describes the custom forms calls as a Retrofit interface where every method is a form-encoded
 * POST to the same api.php path. Each call carries email, access_token and a caller-supplied
 * action value, plus the fields that operation needs. Because the path never changes, the action
 * string and the extra fields are all that set one request apart, so a wrong action sends
 * otherwise valid fields to the wrong operation. Each call returns an RxJava Single that emits the
 * parsed ApiResponse once or signals an error, and nothing is sent until it is subscribed.
 * Retrofit leaves out any field whose value is null and sends numbers and booleans as their text.
 */
package com.evberio.fitsw.network.apiservice

import com.evberio.fitsw.model.custom_forms.AssigningClients
import com.evberio.fitsw.model.custom_forms.CompleteStatus
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.model.custom_forms.QuestionFormCategory
import com.evberio.fitsw.model.custom_forms.QuestionOptions
import com.evberio.fitsw.model.custom_forms.QuestionOrganizationList
import com.evberio.fitsw.model.custom_forms.RemovedQuestion
import com.evberio.fitsw.model.custom_forms.UpdatedAnswerObject
import com.evberio.fitsw.model.customforms.QuestionForm
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.ApiResponseCustomForm
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

/**
 * Retrofit generates the implementation, and the relative path resolves against the base URL of
 * the Retrofit instance that creates it.
 */
interface CustomFormsApiService {

    /**
     * Only the three common fields are sent, so the result depends on the credentials and the
     * action alone.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun getAllCustomForms(@Field("email") email: String,
                          @Field("access_token") access_token: String,
                          @Field("action") action: String): Single<ApiResponse<List<CustomForm>>>

    /**
     * clientId and newClient are non-null Strings, so both fields are always in the body, even
     * when empty.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun getAllFormsForClient(@Field("email") email: String,
                          @Field("access_token") access_token: String,
                          @Field("action") action: String,
                          @Field("client_id") clientId: String,
			  @Field("new_client") newClient: String): Single<ApiResponse<List<CustomForm>>>

    /**
     * Sends exactly the same fields as getAllCustomForms, so only the action value the caller
     * passes separates the two requests.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun getAllAssignedForms(@Field("email") email: String,
                                 @Field("access_token") access_token: String,
                                 @Field("action") action: String): Single<ApiResponse<List<CustomForm>>>

    /**
     * The questions come back wrapped in ApiResponseCustomForm rather than ApiResponse; form_id is
     * sent as decimal text, e.g. 12 gives form_id=12.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun getCustomFormById(@Field("email") email: String,
                          @Field("access_token") access_token: String,
                          @Field("action") action: String,
                          @Field("form_id") form_id: Int,
                          @Field("client_user_id") client_user_id: String): Single<ApiResponseCustomForm<List<Question>>>

    /**
     * Unlike getCustomFormById, this parses a single CustomForm instead of a question list.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun getCustomFormTitleById(@Field("email") email: String,
                               @Field("access_token") access_token: String,
                               @Field("action") action: String,
                               @Field("form_id") form_id: Int): Single<ApiResponse<CustomForm>>

    /**
     * The clients come back as one AssigningClients object for the given form_id.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun getClientsForAssigning(@Field("email") email: String,
                               @Field("access_token") access_token: String,
                               @Field("action") action: String,
                               @Field("form_id") formId: Int): Single<ApiResponse<AssigningClients>>

    /**
     * No form or client id is sent; the reply is parsed as QuestionOptions.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun getQuestionOptions(@Field("email") email: String,
                           @Field("access_token") access_token: String,
                           @Field("action") action: String): Single<ApiResponse<QuestionOptions>>


    /**
     * clientId is a String here but an Int in removeFormFromClient and updateFormComplete; both
     * encode to the same text, e.g. 42 and "42" each give client_id=42.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun addFormToClient(@Field("email") email: String,
                        @Field("access_token") access_token: String,
                        @Field("action") action: String,
                        @Field("client_id") clientId: String,
                        @Field("form_id") form_id: Int): Single<ApiResponse<Any>>

    /**
     * Clients go either in clientIds, sent as one client_ids[] entry per element (["4","9"] gives
     * client_ids[]=4&client_ids[]=9), or in the single allClients string under client_ids. A null
     * for either leaves that key out, and an empty list adds no entries. assignFuture is sent as
     * an integer.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun addFormToMultipleClients(@Field("email") email: String,
                        @Field("access_token") access_token: String,
                        @Field("action") action: String,
                        @Field("client_ids[]") clientIds: List<String>?,
			@Field("client_ids") allClients: String?,
                        @Field("form_id") formId: Int,
			@Field("assign_future") assignFuture: Int): Single<ApiResponse<Any>>

    /**
     * client_id is typed Int here, unlike the String used by addFormToClient.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun removeFormFromClient(@Field("email") email: String,
                        @Field("access_token") access_token: String,
                        @Field("action") action: String,
                        @Field("client_id") client_id: Int,
                        @Field("form_id") formId: Int): Single<ApiResponse<Any>>

    /**
     * Uses the same client list rules as addFormToMultipleClients, but formId comes before the two
     * client arguments rather than after them.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun removeFormMultipleClients(@Field("email") email: String,
                                @Field("access_token") access_token: String,
                                @Field("action") action: String,
                                @Field("form_id") formId: Int,
				@Field("client_ids[]") clientIds: List<String>?,
				@Field("client_ids") allClients: String?): Single<ApiResponse<Any>>

    /**
     * Only the form_id identifies what is deleted; the response is parsed as a CustomForm.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun deleteForm(@Field("email") email: String,
                   @Field("access_token") access_token: String,
                   @Field("action") action: String,
                   @Field("form_id") formID: Int): Single<ApiResponse<CustomForm>>

    /**
     * Sends just the title beside the common fields and parses the reply as a CustomForm.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun createForm(@Field("email") email: String,
                   @Field("access_token") access_token: String,
                   @Field("action") action: String,
                   @Field("form_title") formTitle: String): Single<ApiResponse<CustomForm>>

    /**
     * Sends both the existing form_id and a form_title for the copy.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun copyForm(@Field("email") email: String,
                 @Field("access_token") access_token: String,
                 @Field("action") action: String,
                 @Field("form_id") formId: Int,
                 @Field("form_title") formTitle: String): Single<ApiResponse<CustomForm>>


    /**
     * integerAnswer is a Boolean, so it is sent as the text true or false. questionType and
     * answerId are left out when null, while answer and answerFieldId are always sent.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun answerFormQuestion(@Field("email") email: String,
                           @Field("access_token") access_token: String,
                           @Field("action") action: String,
                           @Field("client_id") clientId: String,
                           @Field("question_type") questionType: String?,
                           @Field("answer") answer: String,
                           @Field("integer_answer") integerAnswer: Boolean,
                           @Field("answer_field_id") answerFieldId: Int,
                           @Field("answer_id") answerId: Int?): Single<ApiResponse<UpdatedAnswerObject>>

    /**
     * No id narrows this call, so its scope comes only from the credentials and action; the data
     * is parsed as a String.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun deleteAllForms(@Field("email") email: String,
                        @Field("access_token") access_token: String,
                        @Field("action") action: String): Single<ApiResponse<String>>

    /**
     * The form_id and the new form_title are both required and always sent.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun updateFormTitle(@Field("email") email: String,
                        @Field("access_token") access_token: String,
                        @Field("action") action: String,
                        @Field("form_id") formID: Int,
                        @Field("form_title") formTitle: String): Single<ApiResponse<CustomForm>>

    /**
     * Every field except the two second_ ones is required. A null secondAnswerTypeId or
     * secondPlaceholderText drops that field from the body rather than sending it blank.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun updateFormQuestion(@Field("email") email: String,
                           @Field("access_token") access_token: String,
                           @Field("action") action: String,
                           @Field("question_id") questionId: Int,
                           @Field("question") question: String,
                           @Field("question_number") questionNumber: Int,
                           @Field("form_id") form_id: Int,
                           @Field("category_id") category_id: Int,
                           @Field("question_user_id_number") questionUserIdNumber: Int,
                           @Field("answer_type_id") answerTypeId: Int,
                           @Field("placeholder_text") placeholder_text: String,
                           @Field("second_answer_type_id") secondAnswerTypeId: Int?,
                           @Field("second_placeholder_text") secondPlaceholderText: String?): Single<ApiResponse<QuestionForm>>


    /**
     * Unlike updateFormQuestion, secondAnswerTypeId is a non-null Int here, so
     * second_answer_type_id is always sent and only second_placeholder_text can be dropped. No
     * question_id, question_number or question_user_id_number is sent.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun createFormQuestion(@Field("email") email: String,
                           @Field("access_token") access_token: String,
                           @Field("action") action: String,
                           @Field("question") question: String,
                           @Field("form_id") form_id: Int,
                           @Field("category_id") category_id: Int,
                           @Field("answer_type_id") answerTypeId: Int,
                           @Field("placeholder_text") placeholder_text: String,
                           @Field("second_answer_type_id") secondAnswerTypeId: Int,
                           @Field("second_placeholder_text") secondPlaceholderText: String?): Single<ApiResponse<QuestionForm>>

    /**
     * The category name goes in new_category and the reply is parsed as a QuestionFormCategory.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun createFormCategory(@Field("email") email: String,
                           @Field("access_token") access_token: String,
                           @Field("action") action: String,
                           @Field("new_category") newCategory: String): Single<ApiResponse<QuestionFormCategory>>

    /**
     * Identifies the category only by its numeric id; the reply uses the same QuestionFormCategory
     * type as createFormCategory.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun removeFormCategory(@Field("email") email: String,
                           @Field("access_token") access_token: String,
                           @Field("action") action: String,
                           @Field("category_id") categoryId: Int): Single<ApiResponse<QuestionFormCategory>>

    /**
     * Sends both question_id and form_id, and parses the reply as a RemovedQuestion.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun deleteFormQuestion(@Field("email") email: String,
                           @Field("access_token") access_token: String,
                           @Field("action") action: String,
                           @Field("question_id") questionId: Int,
                           @Field("form_id") formId: Int): Single<ApiResponse<RemovedQuestion>>

    /**
     * completeStatus and defaultForm are plain Ints with no range check here, so any value is sent
     * as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun updateFormComplete(@Field("email") email: String,
                           @Field("access_token") access_token: String,
                           @Field("action") action: String,
                           @Field("client_id") clientId: Int,
                           @Field("complete_status") completeStatus: Int,
                           @Field("form_id") formId: Int,
                           @Field("default_form") defaultForm: Int): Single<ApiResponse<CompleteStatus>>

    /**
     * Each map entry becomes its own form field named by its key, so the field names depend
     * entirely on how the caller builds the map. Retrofit throws an IllegalArgumentException
     * instead of sending when the map, or any key or value in it, is null, even though the
     * parameter type allows null.
     */
    @FormUrlEncoded
    @POST("api/customForms/api.php")
    fun editFormOrganization(@Field("email") email: String,
                             @Field("access_token") access_token: String,
                             @Field("action") action: String,
                             @FieldMap questions: HashMap<String, String>?): Single<ApiResponse<QuestionOrganizationList>>
}
