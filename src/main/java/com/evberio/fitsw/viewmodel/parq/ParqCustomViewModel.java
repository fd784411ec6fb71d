/*
 * Exposes custom questionnaire questions for one client and forwards answer changes to an injected
 * repository interface, which ParqCustomViewModelFactory supplies. Only the latest questions
 * LiveData is kept; the update methods pass the repository's LiveData straight back.
 */
package com.evberio.fitsw.viewmodel.parq;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.parqCustom.ParqQuestion;
import com.evberio.fitsw.network.parq.ParqCustomRepoInterface;

import java.util.List;

public class ParqCustomViewModel extends ViewModel {

    private User user;
    private String clientId;
    public MutableLiveData<List<ParqQuestion>> parqQuestionsLiveData;
    private ParqCustomRepoInterface repository;

    public ParqCustomViewModel(ParqCustomRepoInterface repository) {
        this.repository = repository;
    }

    /**
     * Each call stores and returns the LiveData the repository gives for this user and client,
     * replacing the one from any earlier call.
     */
    public MutableLiveData<List<ParqQuestion>> getParqQuestions(User user, Integer clientId) {
        if (parqQuestionsLiveData == null) {
            parqQuestionsLiveData = new MutableLiveData<>();
        }
        parqQuestionsLiveData = repository.getParqQuestions(user, clientId);
        return parqQuestionsLiveData;
    }

    /**
     * Takes the same arguments as addOrUpdateParqQuestion plus answerId; both pass everything
     * straight through.
     */
    public LiveData<Integer> updateExistingParqQuestion(User user, Integer clientId, String questionType, String answer, boolean integerAnswer, Integer answerFieldId, String answerId) {
        return repository.updateExistingParqQuestion(user, clientId, questionType, answer, integerAnswer, answerFieldId, answerId);
    }

    public LiveData<Integer> addOrUpdateParqQuestion(User user, Integer clientId, String questionType, String answer, boolean integerAnswer, Integer answerFieldId) {
        return repository.addOrUpdateParqQuestion(user, clientId, questionType, answer, integerAnswer, answerFieldId);
    }
}
