/*
 * Wraps eight server calls that add, edit and delete questions, question categories and notices,
 * and that change a position. Each call is built on a NetworkService created with "account". Every
 * method follows the same path: it reads the email, the access token and often the user id number
 * from userData.getDataNoArray(), starts the request on the application's default scheduler, and
 * delivers the result on the Android main thread to the IParqNewFinishListener passed in. A
 * response counts as a success only when its success field equals "1"; any other value and any
 * thrown error both reach the listener as onError with the localized something_went_wrong text.
 * The add calls write the server-assigned id back onto the caller's object, and the question and
 * notice edit and delete calls identify the item by that id.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IParqNewFinishListener;
import com.evberio.fitsw.model.Notice;
import com.evberio.fitsw.model.Question;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class ParqNewInteractor implements IParqNewInteractor {
    /**
     * Posts a new question with the fixed action "add" and the fixed strings "1" and "android".
     * subscribeOn(app.getDefaultSchedule()) runs the request on that scheduler, and
     * observeOn(mainThread) moves every callback back to the main thread, so the listener may
     * touch views directly.
     */
    @Override
    public void callApiToSendQuestionToTheServer(final IParqNewFinishListener iParqNewFinishListener, final Context context, final Question question, User userData) {
        // app is used only to supply the scheduler that the request subscribes on.
        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("account");
        Log.d("app","Trainer Id :"+userData.getDataNoArray().getUserIdNumber()+": Email :"+userData.getDataNoArray().getEmail());
        // Arguments are positional and must match the NetworkService declaration: email, token and
        // user id number, then the question's type, category, text and view, then the action, "1"
        // and "android".
        apiService.sendQuestionToTheServer(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), userData.getDataNoArray().getUserIdNumber(), question.getQuestionType(), question.getQuestionCategoty(), question.getQuestion(), question.getView(), "add", "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<Question>() {

                    @Override
                    public void onNext(Question getResult) {
                        Log.d("List inst", "Question Id :" + getResult.getQuestionId());
                        // Only a success value of exactly "1" is accepted; "0", "true" or an empty
                        // string all go to onError with the generic message, and the server's own
                        // message is never shown.
                        if (getResult.getSuccess().equals("1")) {
                            // The id from the response is stored on the caller's own Question
                            // object, so the listener receives that same instance now carrying its
                            // server id, which the edit and delete calls later send.
                            question.setQuestionId(getResult.getQuestionId());
                            iParqNewFinishListener.onSucessfullyAddedAQuestionToServer(question);
                        } else {
                            iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    // A network or parsing failure is logged with its Throwable and then reported
                    // with the same generic text as a rejected response, so the listener cannot
                    // tell the two cases apart.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    // Completion only logs; the listener has already been given the outcome by
                    // onNext or onError.
                    @Override
                    public void onComplete() {
                        Log.v("app", "OnComplete");
                    }
                });
    }

    /**
     * Edits an existing question, addressed by question.getQuestionId(), with action "edit";
     * unlike the add call it sends no user id number. On success the listener gets the local
     * question object rather than the response, so the server's copy of the fields is never read
     * back.
     */
    @Override
    public void callApiToUpdateTheAddedQuestionOnServer(final IParqNewFinishListener iParqNewFinishListener, final Context context, final Question question, User userData) {
        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("account");
        apiService.updateQuestionOnTheServer(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), question.getQuestionId(), question.getQuestionType(), question.getQuestionCategoty(), question.getQuestion(), question.getView(), "edit", "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<Question>() {

                    @Override
                    public void onNext(Question getResult) {
                        Log.d("List inst", "value is list:" + getResult.getSuccess());
                        if (getResult.getSuccess().equals("1")) {
                            iParqNewFinishListener.onSucessfullyUpdatedAQuestionONServer(question);
                        } else {
                            iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v("app", "OnComplete");
                    }
                });
    }

    /**
     * Deletes one question by its id. The category argument is not sent to the server; it is only
     * carried through to onSucessfullyDeletedAQuestionFromServer together with the question.
     */
    @Override
    public void deleteQuestionFromTheServer(final IParqNewFinishListener iParqNewFinishListener, final Context context, final Question question, User userData, final String category) {
        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("account");
        // The fixed strings "1" and "0" and the view "parqView" come before the question id; the
        // category delete sends the same two positions as "0" and "1" with the same view.
        apiService.deleteQuestionOnTheServer(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), userData.getDataNoArray().getUserIdNumber(), "1", "0", "parqView", question.getQuestionId(), "delete", "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<Question>() {

                    @Override
                    public void onNext(Question getResult) {
                        Log.d("app", "question Deleted Successfully");
                        if (getResult.getSuccess().equals("1")) {
                            iParqNewFinishListener.onSucessfullyDeletedAQuestionFromServer(question, category);
                        } else {
                            iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v("app", "OnComplete");
                    }
                });
    }

    /**
     * Deletes a whole category by sending the category string where the question delete sends a
     * question id; on success only that category string is handed back to the listener.
     */
    @Override
    public void deleteCategoryFromTheServer(final IParqNewFinishListener iParqNewFinishListener, final Context context, User userData, final String category) {
        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("account");
        apiService.deleteCategoryOnTheServer(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), userData.getDataNoArray().getUserIdNumber(), "0", "1", "parqView", category, "delete", "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<Question>() {

                    @Override
                    public void onNext(Question getResult) {
                        Log.e("app", "question Deleted Successfully");
                        if (getResult.getSuccess().equals("1")) {
                            iParqNewFinishListener.onSucessfullyDeletedACategoryFromServer(category);
                        } else {
                            iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v("app", "OnComplete");
                    }
                });
    }

    /**
     * Adds a notice with action "addNotice".
     */
    @Override
    public void callApiToSendNoticeToServer(final IParqNewFinishListener iParqNewFinishListener, final Context context, final Notice notice, User userData) {
        // The request carries the user id number, the notice text and its view, with no type or
        // category as the question add has.
        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("account");
        Log.e("app", "Id : " + userData.getDataNoArray().getUserIdNumber());
        apiService.sendNoticeToTheServer(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), userData.getDataNoArray().getUserIdNumber(), notice.getNotice(), notice.getView(), "addNotice", "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<Notice>() {

                    @Override
                    public void onNext(Notice getResult) {
                        Log.e("List inst", "Notice added:" + getResult.getSuccess());
                        if (getResult.getSuccess().equals("1")) {
                            // The textId from the response is written onto the caller's Notice
                            // before the listener is told; the notice edit and delete calls below
                            // address the notice only by that textId.
                            notice.setTextId(getResult.getTextId());
                            iParqNewFinishListener.onSucessfullyAddedANoticeToServer(notice);
                        } else {
                            iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v("app", "OnComplete");
                    }
                });
    }

    /**
     * Edits a notice with action "editNotice", identifying it by notice.getTextId() together with
     * the email and token, and sends no user id number.
     */
    @Override
    public void callApiToUpdateNoticeOnServer(final IParqNewFinishListener iParqNewFinishListener, final Context context, final Notice notice, User userData) {
        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("account");
        apiService.updateNoticeOnTheServer(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), notice.getTextId(), notice.getNotice(), notice.getView(), "editNotice", "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<Notice>() {

                    @Override
                    public void onNext(Notice getResult) {
                        Log.e("List inst", "value is list:" + getResult.getSuccess());
                        if (getResult.getSuccess().equals("1")) {
                            // On success the listener receives the local Notice object that was
                            // passed in, not the parsed response.
                            iParqNewFinishListener.onSucessfullyUpdatedANoticeONServer(notice);
                        } else {
                            iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v("app", "OnComplete");
                    }
                });
    }

    /**
     * Deletes a notice by its textId and view with action "deleteNotice"; on success the same
     * Notice object is returned to the listener.
     */
    @Override
    public void callApiToDeleteNoticeOnServer(final IParqNewFinishListener iParqNewFinishListener, final Context context, final Notice notice, User userData) {
        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("account");
        apiService.deleteNoticeOnTheServer(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), notice.getTextId(), notice.getView(), "deleteNotice", "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<Notice>() {

                    @Override
                    public void onNext(Notice getResult) {
                        Log.e("List inst", "value is list:" + getResult.getSuccess());
                        if (getResult.getSuccess().equals("1")) {
                            iParqNewFinishListener.onSucessfullyDeletedANoticeONServer(notice);
                        } else {
                            iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v("app", "OnComplete");
                    }
                });
    }

    /**
     * Sends a new position for one item. The call carries only the position value, the id and the
     * action "updateQuestionPosition", without the email, token and "1"/"android" strings that
     * every other call here sends. Success produces a callback with no arguments, so the caller
     * must itself keep track of which item moved.
     */
    @Override
    public void callApiToChangeThePositionOfQuestionOrNotice(final IParqNewFinishListener iParqNewFinishListener, final Context context, String questPositionVal, String questionId, User userData) {
        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("account");
        // questPositionVal is passed on as the String given; no range or numeric check is made
        // here.
        apiService.changeQuestionPositionOnTheServer(questPositionVal, questionId, "updateQuestionPosition")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<Question>() {

                    @Override
                    public void onNext(Question getResult) {
                        Log.e("List inst", "value is list:" + getResult.getSuccess());
                        if (getResult.getSuccess().equals("1")) {
                            iParqNewFinishListener.onSuccessFullChangePositionOfQuetion();
                        } else {
                            iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iParqNewFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v("app", "OnComplete");
                    }
                });
    }
}
