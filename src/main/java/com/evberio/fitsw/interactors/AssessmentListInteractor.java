/*
 * Sends list, add, edit, delete and submit requests for one client's assessments and reports back
 * to an AssessmentListViewPresenter. Each call creates a NetworkService and sends the user's email
 * and access token with the client id and the fixed "1" and "android" fields. It runs on the
 * application's default scheduler and delivers callbacks on the Android main thread. List, add,
 * edit and delete all answer with an AssessmentView and share onValidAssessment. Submit uses the
 * "general" service key, answers with an EnterAssessment and reports through
 * onValidAssessment_submitt. A rejected response forwards the server's message to
 * onInvalidAssessment, while a thrown error is reduced to the generic something_went_wrong text.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.EnterAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.AssessmentListViewPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * Holds no state, so each method stands alone and reports to the presenter passed into that call.
 */
public class AssessmentListInteractor implements IAssessmentListInteractor{

    /**
     * Asks for the assessments of clientID with action "list". clientID and param3 are forwarded
     * as given; nothing here checks them for null or empty values.
     */
    @Override
    public void callWebserviceToListAssessments(final AssessmentListViewPresenter assessment_list_view_presenter,
                                                User user, String clientID, String param3,final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService  = NetworkService.Factory.create("account");
        // The list request sends clientID before the fixed "1", "android" and "list" fields,
        // with param3 last.
        Observable<AssessmentView> view = networkService.assessmentList(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),clientID,"1","android"
                ,"list",param3);
        // The request runs on the application's default scheduler while the callbacks land on the
        // main thread.
        view.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<AssessmentView>() {
                    @Override
                    public void onNext(AssessmentView assessment_list) {
                        // Logs the raw success field before branching, so an unexpected value
                        // shows in the log even when the presenter shows only the message.
                        Log.d("Task Instructor", "value is list:" + assessment_list.getSuccess());
                        // Only "1" is success. Anything else forwards the server's getMessage()
                        // text to onInvalidAssessment, unlike the food interactors, which
                        // substitute a generic string.
                        if (assessment_list.getSuccess().equals("1")) {
                            assessment_list_view_presenter.onValidAssessment(assessment_list);
                        } else {
                            assessment_list_view_presenter.onInvalidAssessment(assessment_list.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The presenter is told before the error is logged, and the throwable
                        // itself never reaches the presenter.
                        assessment_list_view_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }

    /**
     * Edits one assessment row.
     */
    @Override
    public void callWebserviceToGetListAssessment_edit(final AssessmentListViewPresenter assessment_list_view_presenter,
                                                       User user, String clientID, String param3,
                                                       String itemDbName, String param2, String itemDbId, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService  = NetworkService.Factory.create("account");
        // Argument order must match assessmentListEdit: clientID and itemDbName come before the two
        // values, and param3 comes last.
        Observable<AssessmentView> view = networkService.assessmentListEdit(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),clientID,itemDbName,param2,itemDbId,"1",
                "android","edit", param3);
        // The edit call's response is handled exactly as the list call's, with the same result
        // type and the same presenter callbacks.
        view.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<AssessmentView>() {
                    @Override
                    public void onNext(AssessmentView assessment_list) {
                        // This branch logs at error level, while the other methods log the same
                        // value at debug level.
                        Log.e("Task Instructor", "value is list:" + assessment_list.getSuccess());
                        if (assessment_list.getSuccess().equals("1")) {
                            // A successful edit reports through the same onValidAssessment
                            // callback as list. The presenter therefore cannot tell from the
                            // callback which action finished.
                            assessment_list_view_presenter.onValidAssessment(assessment_list);
                        } else {
                            assessment_list_view_presenter.onInvalidAssessment(assessment_list.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        assessment_list_view_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }

    /**
     * Sends param2 for itemDbName on clientID's assessment with action "add". No itemDbId is sent,
     * so nothing in the request points at an existing row.
     */
    @Override
    public void callWebserviceToGetListAssessment_add(final AssessmentListViewPresenter assessment_list_view_presenter,
                                                      User user, String clientID, String param3, String itemDbName,
                                                      String param2, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService  = NetworkService.Factory.create("account");
        // The add request has the same field order as edit, minus itemDbId, with action "add".
        Observable<AssessmentView> view = networkService.assessmentListAdd(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),clientID, itemDbName,param2, "1","android",
                "add", param3);
        view.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<AssessmentView>() {
                    @Override
                    public void onNext(AssessmentView assessment_list) {
                        Log.d("Task Instructor", "value is list:" + assessment_list.getSuccess());
                        // Success and failure are routed the same way as in the list and edit
                        // calls.
                        if (assessment_list.getSuccess().equals("1")) {
                            assessment_list_view_presenter.onValidAssessment(assessment_list);
                        } else {
                            assessment_list_view_presenter.onInvalidAssessment(assessment_list.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        assessment_list_view_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }

    /**
     * Submits date, dataString and notes for clientID together in one request. Unlike the other
     * methods it sends no action field and no param3, and only the email, token and these values
     * precede the fixed "1" and "android".
     */
    @Override
    public void callWebserviceToGetListAssessment_submit(final AssessmentListViewPresenter assessment_list_view_presenter,
                                                         User user, String clientID, String date, String dataString, String notes, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService  = NetworkService.Factory.create("general");
        Observable<EnterAssessment> view = networkService.assessmentListSubmit(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),clientID,date,dataString,notes,"1","android");
        view.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<EnterAssessment>() {
                    @Override
                    public void onNext(EnterAssessment enterAssessment) {
                        Log.d("Task Instructor", "value is list:" + enterAssessment.getSuccess());
                        // Success needs its own callback because the result type is
                        // EnterAssessment rather than AssessmentView. Failure still shares
                        // onInvalidAssessment with the other calls.
                        if (enterAssessment.getSuccess().equals("1")) {
                            assessment_list_view_presenter.onValidAssessment_submitt(enterAssessment);
                        } else {
                            assessment_list_view_presenter.onInvalidAssessment(enterAssessment.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        assessment_list_view_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }

    /**
     * Removes the assessment identified by assessmentID for clientID with action "delete", again
     * with param3 last. A success returns an AssessmentView to onValidAssessment, just as list
     * does.
     */
    @Override
    public void callWebserviceToDeleteAssessment(final AssessmentListViewPresenter assessment_list_view_presenter,
                                                 User user, String clientID, String assessmentID,String param3, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService  = NetworkService.Factory.create("account");
        Observable<AssessmentView> view = networkService.assessmentListDelete(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),clientID, assessmentID,"1","android",
                "delete",param3);
        view.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<AssessmentView>() {
                    @Override
                    public void onNext(AssessmentView assessment_list) {
                        Log.d("Task Instructor", "value is list:" + assessment_list.getSuccess());
                        if (assessment_list.getSuccess().equals("1")) {
                            assessment_list_view_presenter.onValidAssessment(assessment_list);
                        } else {
                            assessment_list_view_presenter.onInvalidAssessment(assessment_list.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Like every other error path in this class, only the generic text reaches
                        // the presenter.
                        assessment_list_view_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }
}
