/*
 * Sends assessment requests from the assessment screens to AssessmentListInteractor and relays its
 * answers to IAssessmentView. Each request method checks connectivity, shows progress, creates a
 * fresh interactor in list_interactor and passes this presenter as listener. Without a connection
 * the view receives the no-internet string. The callbacks hide the progress, then forward an
 * error, a listing, a submission result or an invalid-data message.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.progress.AddEditAssessmentItemActivity;
import com.evberio.fitsw.activity.progress.EnterProgressActivity;
import com.evberio.fitsw.interactors.AssessmentListInteractor;
import com.evberio.fitsw.interactors.IAssessmentListInteractor;
import com.evberio.fitsw.listeners.IAssessmentListListener;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.EnterAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAssessmentView;

public class AssessmentListViewPresenter implements IAssessmentListViewPresenter, IAssessmentListListener {

    /**
     * The view for every request and callback; no method here checks it for null.
     */
    IAssessmentView assessment;

    IAssessmentListInteractor list_interactor;

    Context context;

    /**
     * Each constructor stores the view and context the same way. The overloads for
     * EnterProgressActivity and AddEditAssessmentItemActivity compile only because those classes
     * implement IAssessmentView.
     */
    public AssessmentListViewPresenter(IAssessmentView assessmentview, Context context) {
        this.context = context;
        assessment = assessmentview;
    }

    public AssessmentListViewPresenter(EnterProgressActivity assessmentview, Context context) {
        this.context = context;
        assessment = assessmentview;
    }

    public AssessmentListViewPresenter(AddEditAssessmentItemActivity assessmentview, Context context) {
        this.context = context;
        assessment = assessmentview;
    }

    /**
     * "0" asks for the user's assessments for the client in clientID.
     */
    @Override
    public void listDetailofAssessment(User user, String clientID) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            // Each request replaces list_interactor with a new instance, so the field holds only
            // the latest one.
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToListAssessments(this, user, clientID, "0", context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * "1" asks for the default assessments; the client argument is empty because it does not apply.
     */
    @Override
    public void listDefaultAssessments(User user) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToListAssessments(this, user, "", "1", context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * The edit call carries itemDbId in addition to the add call's fields.
     */
    @Override
    public void send_value_of_assessment_edit(User user, String clientID, String param3, String itemDbName, String param2, String itemDbId) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToGetListAssessment_edit(this, user, clientID, param3, itemDbName, param2, itemDbId, context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * param3 goes before itemDbName and param2, the order the interactor method takes.
     */
    @Override
    public void send_value_of_assessment(User user, String clientID, String param3, String itemDbName, String param2) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToGetListAssessment_add(this, user, clientID, param3, itemDbName, param2, context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * clientID, date, dataString and notes pass to the interactor unchanged.
     */
    @Override
    public void submitdata(User user, String clientID, String date, String dataString, String notes) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToGetListAssessment_submit(this, user, clientID, date, dataString, notes, context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Deletes a user assessment of clientID. deleteDefaultAssessment sends an empty client id with
     * flag "1" to the same endpoint.
     */
    @Override
    public void deleteAssessment(User user, String clientID, String assessmentID) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToDeleteAssessment(this, user, clientID, assessmentID, "0", context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void deleteDefaultAssessment(User user, String assessmentID) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToDeleteAssessment(this, user, "", assessmentID, "1", context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Every callback hides progress first, pairing with the showProgress of whichever request ran.
     */
    @Override
    public void onError(String errormsg) {
        assessment.hideProgress();
        assessment.onError(errormsg);

    }


    @Override
    public void onValidAssessment(AssessmentView assessmentView) {
        assessment.hideProgress();
        assessment.ValidDetails(assessmentView);
    }


    /**
     * Submission results carry an EnterAssessment rather than an AssessmentView, so they have
     * their own callback and view method.
     */
    @Override
    public void onValidAssessment_submitt(EnterAssessment assessmentView) {
        assessment.hideProgress();
        assessment.ValidAssessment_submitt(assessmentView);
    }


    /**
     * An invalid-data message goes to inValidData, separate from the onError path.
     */
    @Override
    public void onInvalidAssessment(String errorMsg) {
        assessment.hideProgress();
        assessment.inValidData(errorMsg);
    }


}
