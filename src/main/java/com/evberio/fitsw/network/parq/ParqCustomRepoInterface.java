package com.evberio.fitsw.network.parq;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.parqCustom.ParqQuestion;

import java.util.List;

/**
 * Each method returns its LiveData at once and fills it later from the response.
 * addOrUpdateParqQuestion and updateExistingParqQuestion send the same action. They differ only in
 * answer_id, which updateExistingParqQuestion passes so the server changes an existing answer. The
 * integer results follow the -1, 0 and 1 convention from the Javadoc, and an implementation may
 * post nothing at all on a network error.
 */
public interface ParqCustomRepoInterface {

    /**
     *
     * @param user application user
     * @param client_id the client id for api
     * @return a live data object with questions submitted by the client
     */
    MutableLiveData<List<ParqQuestion>> getParqQuestions(User user, Integer client_id);

    /**
     * Update existing parq question
     * @param user Application user
     * @param client_id the client id to update for the user
     * @param question_type The type of question (basic, medical etc)
     * @param answer The string answer: either 1 or 0, or a pushable string
     * @param integer_answer Is the answer an int or pushable string
     * @param answer_field_id The id to associate the answer with
     * @param answer_id The answer id, sent back from api
     * @return LiveData int of the success. -1 means unknown, 0 false, 1 true
     */
    LiveData<Integer> updateExistingParqQuestion(User user, Integer client_id,
                                                 String question_type,
                                                 String answer,
                                                 boolean integer_answer,
                                                 Integer answer_field_id, String answer_id);

    /**
     * Add a question to the backend
     * @param user Application user
     * @param client_id the client id to update for the user
     * @param question_type The type of question (basic, medical etc)
     * @param answer The string answer: either 1 or 0, or a pushable string
     * @param integer_answer Is the answer an int or pushable string
     * @param answer_field_id The id to associate the answer with
     * @return LiveData int of the success. -1 means unknown, 0 false, 1 true
     */
    LiveData<Integer> addOrUpdateParqQuestion(User user, Integer client_id,
                                                 String question_type,
                                                 String answer,
                                                 boolean integer_answer,
                                                 Integer answer_field_id);

}
