/*
 * Wraps each custom-form server operation in a method that takes the signed-in User, reads the
 * email and access token from its dataNoArray, adds a fixed action name and forwards the remaining
 * arguments to one shared CustomFormsApiService. Each method returns the service's Single
 * unchanged, so subscribing, threading and error handling are up to the caller. Most methods pass
 * their arguments straight through. updateFormQuestion, answerFormQuestion, the two
 * multiple-client methods and editFormOrganization reshape their input first. The service is the
 * only state kept, and no method needs another to have been called first.
 */
package com.evberio.fitsw.network.repository

import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.custom_forms.AssigningClients
import com.evberio.fitsw.model.custom_forms.CompleteStatus
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.model.custom_forms.QuestionFormCategory
import com.evberio.fitsw.model.custom_forms.QuestionOptions
import com.evberio.fitsw.model.custom_forms.QuestionOrganizationList
import com.evberio.fitsw.model.custom_forms.QuestionOrganizationObject
import com.evberio.fitsw.model.custom_forms.RemovedQuestion
import com.evberio.fitsw.model.custom_forms.UpdatedAnswerObject
import com.evberio.fitsw.model.customforms.QuestionForm
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.ApiResponseCustomForm
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.network.apiservice.CustomFormsApiService
import com.evberio.fitsw.utils.NetworkHelper

import io.reactivex.Single

object CustomFormsRepository {

    /**
     * Created once, when the object is first accessed, and shared by every method below.
     */
    private val service : CustomFormsApiService = NetworkService.Factory.createApiService(CustomFormsApiService::class.java)

    fun getAllCustomForms(user : User) : Single<ApiResponse<List<CustomForm>>> {
        return service.getAllCustomForms(user.dataNoArray.email, user.dataNoArray.accessToken, "getAllCustomForms")
    }

    fun getAllAssignedForms(user : User) : Single<ApiResponse<List<CustomForm>>> {
        return service.getAllAssignedForms(user.dataNoArray.email, user.dataNoArray.accessToken, "getAllAssignedForms")
    }

    fun getAllFormsForClient(user : User, clientId : String) : Single<ApiResponse<List<CustomForm>>> {
        // After the client id, a fixed empty string fills the last argument position, so callers
        // cannot set that value.
        return service.getAllFormsForClient(user.dataNoArray.email, user.dataNoArray.accessToken, "getAllFormsForClient", clientId, "")
    }

    fun createForm(user : User, formTitle : String) : Single<ApiResponse<CustomForm>> {
        return service.createForm(user.dataNoArray.email, user.dataNoArray.accessToken, "createForm", formTitle)
    }

    fun deleteForm(user : User, formId : Int) : Single<ApiResponse<CustomForm>> {
        return service.deleteForm(user.dataNoArray.email, user.dataNoArray.accessToken, "deleteForm", formId)
    }

    fun deleteAllForms(user : User) : Single<ApiResponse<String>> {
        return service.deleteAllForms(user.dataNoArray.email, user.dataNoArray.accessToken, "deleteAllForms")
    }

    fun updateFormTitle(user : User, formId : Int, formTitle : String) : Single<ApiResponse<CustomForm>> {
        return service.updateFormTitle(user.dataNoArray.email, user.dataNoArray.accessToken, "updateFormTitle", formId, formTitle)
    }

    fun getQuestionOptions(user : User) : Single<ApiResponse<QuestionOptions>> {
        return service.getQuestionOptions(user.dataNoArray.email, user.dataNoArray.accessToken, "getQuestionOptions")
    }

    /**
     * Unlike the other reads, this returns the ApiResponseCustomForm wrapper around the form's
     * question list, and it sends the client id along with the form id.
     */
    fun getCustomFormById(user : User, formId : Int, clientId : String) : Single<ApiResponseCustomForm<List<Question>>> {
        return service.getCustomFormById(user.dataNoArray.email, user.dataNoArray.accessToken, "getCustomFormById", formId, clientId)
    }

    fun getCustomFormTitleById(user : User, formId : Int) : Single<ApiResponse<CustomForm>> {
        return service.getCustomFormTitleById(user.dataNoArray.email, user.dataNoArray.accessToken, "getCustomFormTitleById", formId)
    }

    /**
     * The second answer type and placeholder are sent exactly as given, so a -1 or an empty string
     * reaches the service unchanged here, unlike in updateFormQuestion.
     */
    fun createFormQuestion(
        user : User,
        question : String,
        formId : Int,
        categoryId : Int,
        answerTypeId : Int,
        placeholderText : String,
        secondAnswerTypeId : Int,
        secondPlaceholderText : String
    ) : Single<ApiResponse<QuestionForm>> {
        return service.createFormQuestion(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "createFormQuestion",
            question,
            formId,
            categoryId,
            answerTypeId,
            placeholderText,
            secondAnswerTypeId,
            secondPlaceholderText
        )
    }

    /**
     * The caller's questionNumber and other fields go through as given, but the slot after
     * categoryId is always filled with the fixed 999999, and no parameter of this method reaches
     * it.
     */
    fun updateFormQuestion(
        user : User,
        questionId : Int,
        question : String,
        questionNumber : Int,
        formId : Int,
        categoryId : Int,
        answerTypeId : Int,
        placeholderText : String,
        secondAnswerTypeId : Int,
        secondPlaceholderText : String
    ) : Single<ApiResponse<QuestionForm>> {
        // Two values are reshaped: a secondAnswerTypeId of -1 and an empty secondPlaceholderText
        // are each sent as null. For example, (-1, "") becomes (null, null), while (3, "Reps")
        // passes through unchanged.
        return service.updateFormQuestion(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "updateFormQuestion",
            questionId,
            question,
            questionNumber,
            formId,
            categoryId,
            999999,
            answerTypeId,
            placeholderText,
            if (secondAnswerTypeId == -1) null else secondAnswerTypeId,
            if (secondPlaceholderText == "") null else secondPlaceholderText
        )
    }

    /**
     * questionType and answerId may be null and are forwarded as they are; the only value this
     * method adds is the numeric flag.
     */
    fun answerFormQuestion(
        user: User,
        clientId : String,
        questionType : String?,
        answer : String,
        answerFieldId : Int,
        answerId : Int?
    ) : Single<ApiResponse<UpdatedAnswerObject>> {
        // isNumeric is true only when the whole answer parses as an Int. "12" and "-3" give true,
        // while "12.5", " 7" and "3000000000" (beyond Int range) give false. The answer text
        // itself is still sent unchanged.
        val isNumeric = answer.toIntOrNull() != null
        return service.answerFormQuestion(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "answerFormQuestion",
            clientId,
            questionType,
            answer,
            isNumeric,
            answerFieldId,
            answerId
        )
    }

    fun copyForm(
        user: User,
        formId : Int,
        formTitle : String
    ) : Single<ApiResponse<CustomForm>> {
        return service.copyForm(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "copyForm",
            formId,
            formTitle
        )
    }

    fun addFormToClient(
        user: User,
        clientId : String,
        formId : Int
    ) : Single<ApiResponse<Any>> {
        return service.addFormToClient(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "addFormToClient",
            clientId,
            formId
        )
    }

    /**
     * assignFuture is an Int forwarded untouched; clientIds may be null.
     */
    fun addFormToMultipleClients(
        user: User,
        clientIds : List<String>?,
        formId : Int,
        isAll : Boolean,
        assignFuture : Int
    ) : Single<ApiResponse<Any>> {
        // isAll only changes the argument after clientIds: it is "all" when true and null
        // otherwise. clientIds is sent in both branches, even when isAll is true.
        return if (isAll) {
            service.addFormToMultipleClients(
                user.dataNoArray.email,
                user.dataNoArray.accessToken,
                "addFormToMultipleClients",
                clientIds,
                "all",
                formId,
                assignFuture
            )
        } else {
            service.addFormToMultipleClients(
                user.dataNoArray.email,
                user.dataNoArray.accessToken,
                "addFormToMultipleClients",
                clientIds,
                null,
                formId,
                assignFuture
            )
        }
    }

    fun getClientsForAssigning(
        user: User,
        formId: Int
    ): Single<ApiResponse<AssigningClients>> {
        return service.getClientsForAssigning(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "getClientsForAssigning",
            formId
        )
    }

    /**
     * clientId is an Int here, while addFormToClient and the multiple-client methods take client
     * ids as String, so callers holding one form must convert to the other.
     */
    fun removeFormFromClient(
        user: User,
        clientId: Int,
        formId: Int
    ) : Single<ApiResponse<Any>> {
        return service.removeFormFromClient(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "removeFormFromClient",
            clientId,
            formId
        )
    }

    fun removeFormMultipleClients(
        user: User,
        clientIds: List<String>?,
        formId: Int,
        isAll: Boolean
    ) : Single<ApiResponse<Any>> {
        // This mirrors addFormToMultipleClients, but this service call takes formId before
        // clientIds; "all" or null still follows clientIds.
        return if (isAll) {
            service.removeFormMultipleClients(
                user.dataNoArray.email,
                user.dataNoArray.accessToken,
                "removeFormMultipleClients",
                formId,
                clientIds,
                "all"
            )
        } else {
            service.removeFormMultipleClients(
                user.dataNoArray.email,
                user.dataNoArray.accessToken,
                "removeFormMultipleClients",
                formId,
                clientIds,
                null
            )
        }
    }

    fun createFormCategory(
        user: User,
        categoryName: String
    ) : Single<ApiResponse<QuestionFormCategory>> {
        return service.createFormCategory(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "createFormCategory",
            categoryName
        )
    }

    fun removeFormCategory(
        user: User,
        categoryId : Int
    ) : Single<ApiResponse<QuestionFormCategory>> {
        return service.removeFormCategory(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "removeFormCategory",
            categoryId
        )
    }

    fun editFormOrganization(
        user: User,
        questionList : ArrayList<QuestionOrganizationObject>
    ) : Single<ApiResponse<QuestionOrganizationList>> {
        // NetworkHelper.objectListToMap flattens the question list into a String-to-String map,
        // with "questions" passed as its name, so the request carries plain key-value pairs
        // instead of the objects.
        val questionMap: HashMap<String, String> =
            NetworkHelper.objectListToMap(
                "questions", questionList)
        return service.editFormOrganization(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "editFormOrganization",
            questionMap
        )
    }

    fun deleteFormQuestion(
        user : User,
        questionId : Int,
        formId : Int
    ) : Single<ApiResponse<RemovedQuestion>> {
        return service.deleteFormQuestion(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "deleteFormQuestion",
            questionId,
            formId
        )
    }

    /**
     * All four ids and flags are Ints passed through unchanged; completeStatus and defaultForm are
     * not range-checked here.
     */
    fun updateFormComplete(
        user : User,
        clientId : Int,
        completeStatus : Int,
        formId : Int,
        defaultForm : Int
    ) : Single<ApiResponse<CompleteStatus>> {
        return service.updateFormComplete(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "updateFormComplete",
            clientId,
            completeStatus,
            formId,
            defaultForm
        )
    }

}
