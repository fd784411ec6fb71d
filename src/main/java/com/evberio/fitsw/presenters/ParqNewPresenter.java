/*
 * Handles adding, editing and deleting questions, categories and notices on the server. Each
 * request method first checks connectivity, then shows progress on the matching view and hands the
 * work to a new ParqNewInteractor, passing itself as the finish listener. The interactor reports
 * back through the callbacks further down. Each callback hides progress and forwards the result to
 * the question view or the notice view. Question and category operations drive the question view
 * and notice operations drive the notice view, while the single onError callback serves both.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.parq.QuestionFragment;
import com.evberio.fitsw.interactors.IParqNewInteractor;
import com.evberio.fitsw.interactors.ParqNewInteractor;
import com.evberio.fitsw.listeners.IParqNewFinishListener;
import com.evberio.fitsw.model.Notice;
import com.evberio.fitsw.model.Question;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ICustomParqNotice;
import com.evberio.fitsw.view.ICustomParqQuestion;

/**
 * Acts both as the presenter the screens call and as the listener the interactor calls back, so
 * every reply lands on this instance and reaches the views stored at construction.
 */
public class ParqNewPresenter implements IParqnewPresenter,IParqNewFinishListener {

    private ICustomParqNotice iCustomParqNotice;
    /**
     * Either view may be null as far as onError is concerned, since it checks both; every other
     * method uses the view it needs without a null check.
     */
    private ICustomParqQuestion iCustomParqQuestion;
    /**
     * The constructor leaves this null; each request assigns a new ParqNewInteractor before using
     * it.
     */
    private IParqNewInteractor iParqNewInteractor;
    private Context context;

    /**
     * The first parameter is stored as the question view, so the QuestionFragment passed in must
     * implement ICustomParqQuestion.
     */
    public ParqNewPresenter(QuestionFragment iCustomCategory, ICustomParqNotice iCustomParqNotice, Context context)
    {
        this.context=context;
        iCustomParqQuestion=iCustomCategory;
        this.iCustomParqNotice=iCustomParqNotice  ;

    }

    @Override
    public void addQuestionToTheServer(User user, Question question) {

     // Without a connection no interactor is created and no progress is shown; the question view
     // only receives the localized no-connection message.
     if(Utils.DETECT_INTERNET_CONNECTION(context))
     {
         iCustomParqQuestion.showProgress();
         iParqNewInteractor=new ParqNewInteractor();
         // Passing this as the listener routes the reply back to
         // onSucessfullyAddedAQuestionToServer or to onError.
         iParqNewInteractor.callApiToSendQuestionToTheServer(this,context,question,user);
     }
     else {

         iCustomParqQuestion.onError(context.getResources().getString(R.string.no_internet_connection));
     }




    }

    @Override
    public void editQuesitionONTheServer(User user, Question question) {

        if(Utils.DETECT_INTERNET_CONNECTION(context))
        {
            iCustomParqQuestion.showProgress();
            iParqNewInteractor=new ParqNewInteractor();
            iParqNewInteractor.callApiToUpdateTheAddedQuestionOnServer(this,context,question,user);

        }
        else
        {
            iCustomParqQuestion.onError(context.getResources().getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void addNoticeToTheServer(User user, Notice notice) {

        if(Utils.DETECT_INTERNET_CONNECTION(context))
        {
            iCustomParqNotice.showProgress();
            iParqNewInteractor=new ParqNewInteractor();
            iParqNewInteractor.callApiToSendNoticeToServer(this,context,notice,user);

        }
        else
        {
            iCustomParqNotice.onError(context.getResources().getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void deleteQuestion(User user, Question question, String category) {

        if(Utils.DETECT_INTERNET_CONNECTION(context))
        {
            iCustomParqQuestion.showProgress();
            iParqNewInteractor=new ParqNewInteractor();
            // The category goes along with the request; the matching success callback also
            // receives a category, which it forwards to the view unchanged.
            iParqNewInteractor.deleteQuestionFromTheServer(this,context,question,user,category);

        }
        else
        {
            iCustomParqQuestion.onError(context.getResources().getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void deleteCategory(User user, String category) {

        if(Utils.DETECT_INTERNET_CONNECTION(context))
        {
            iCustomParqQuestion.showProgress();
            iParqNewInteractor=new ParqNewInteractor();
            iParqNewInteractor.deleteCategoryFromTheServer(this,context,user,category);


        }
        else
        {
            iCustomParqQuestion.onError(context.getResources().getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void deleteNotice(User user, Notice notice) {

        if(Utils.DETECT_INTERNET_CONNECTION(context))
        {
            iCustomParqNotice.showProgress();
            iParqNewInteractor=new ParqNewInteractor();
            iParqNewInteractor.callApiToDeleteNoticeOnServer(this,context,notice,user);

        }
        else
        {
            iCustomParqNotice.onError(context.getResources().getString(R.string.no_internet_connection));
        }



    }


    @Override
    public void editNotice(User user, Notice notice) {

        if(Utils.DETECT_INTERNET_CONNECTION(context))
        {
            iCustomParqNotice.showProgress();
            iParqNewInteractor=new ParqNewInteractor();
            iParqNewInteractor.callApiToUpdateNoticeOnServer(this,context,notice,user);

        }
        else
        {
            iCustomParqNotice.onError(context.getResources().getString(R.string.no_internet_connection));
        }


    }

    /**
     * Shared failure path for every request. Every view that exists has its progress hidden. The
     * message then goes to the notice view when one is present, and to the question view only when
     * the notice view is null.
     */
    @Override
    public void onError(String message) {

        if(iCustomParqQuestion!=null){
            iCustomParqQuestion.hideProgress();
        }
        if(iCustomParqNotice!=null) {
            iCustomParqNotice.hideProgress();
            iCustomParqNotice.onError(message);
        }
        else if(iCustomParqQuestion!=null){
            iCustomParqQuestion.onError(message);
        }


    }






    @Override
    public void onSucessfullyAddedAQuestionToServer(Question question) {

        iCustomParqQuestion.hideProgress();
        iCustomParqQuestion.onSuccessFullResponseOfAddingAQuestion("",question);
    }

    @Override
    public void onSucessfullyUpdatedAQuestionONServer(Question question) {

        iCustomParqQuestion.hideProgress();
        // A successful update is reported through the view's onError with the question_updated
        // string, so the view shows it as a message rather than through a dedicated success
        // callback.
        iCustomParqQuestion.onError(""+context.getResources().getString(R.string.question_updated));
    }

    @Override
    public void onSucessfullyDeletedAQuestionFromServer(Question question, String category) {

        iCustomParqQuestion.hideProgress();
        iCustomParqQuestion.onSuccessfullyDeletedQuestion(question,category);


    }

    @Override
    public void onSucessfullyDeletedACategoryFromServer(String category) {

        iCustomParqQuestion.hideProgress();
        iCustomParqQuestion.onSuccessfullyDeletedCategory(category);
    }


    @Override
    public void onSucessfullyAddedANoticeToServer(Notice notice) {

        iCustomParqNotice.hideProgress();
        iCustomParqNotice.onSuccessFullResponseOfAddingANotice(notice);
    }

    @Override
    public void onSucessfullyUpdatedANoticeONServer(Notice notice) {

        iCustomParqNotice.hideProgress();
        iCustomParqNotice.onSuccessFullResponseOfUpdatingANotice(notice);
    }


    @Override
    public void onSuccessFullChangePositionOfQuetion() {

    }

    @Override
    public void onSucessfullyDeletedANoticeONServer(Notice notice) {

        iCustomParqNotice.hideProgress();
        // Unlike the add and update callbacks for notices, this one does not pass the notice on to
        // the view.
        iCustomParqNotice.onSuccessFullResponseOfDeletingANotice();
    }

}
