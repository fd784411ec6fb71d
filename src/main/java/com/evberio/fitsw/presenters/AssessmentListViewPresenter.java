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

/**
 * One presenter serves several screens through overloads that all store the view as
 * IAssessmentView. The fourth interactor argument chooses between user ("0") and default ("1")
 * assessments.
 */
public class AssessmentListViewPresenter implements IAssessmentListViewPresenter, IAssessmentListListener {

    IAssessmentView assessment;

    IAssessmentListInteractor list_interactor;

    Context context;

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
     * "0" asks for the user's assessments for the group in para1.
     */
    @Override
    public void listDetailofAssessment(User user, String para1) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToListAssessments(this, user, para1, "0", context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * "1" asks for the default assessments; the group argument is empty because it does not apply.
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
     * The edit call carries item_id in addition to the add call's fields. Note the argument order:
     * title, value, unit, date, which differs from the para numbering.
     */
    @Override
    public void send_value_of_assessment_edit(User user, String item_id, String para1_title, String para3_value, String para2_unit, String para4_date) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToGetListAssessment_edit(this, user, item_id, para1_title, para3_value, para2_unit, para4_date, context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void send_value_of_assessment(User user, String para1_title, String para3_value, String para2_unit, String para4_date) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToGetListAssessment_add(this, user, para1_title, para3_value, para2_unit, para4_date, context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void submitdata(User user, String value, String para2, String para3, String para4) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToGetListAssessment_submit(this, user, value, para2, para3, para4, context);
        } else {
            assessment.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Deletes a user assessment inside groupID. deleteDefaultAssessment sends an empty group with
     * flag "1" to the same endpoint.
     */
    @Override
    public void deleteAssessment(User user, String groupID, String assessmentID) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            assessment.showProgress();
            list_interactor = new AssessmentListInteractor();
            list_interactor.callWebserviceToDeleteAssessment(this, user, groupID, assessmentID, "0", context);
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
     * Every callback hides progress first, so each request started with showProgress ends with
     * exactly one hide, whatever the outcome.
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


    @Override
    public void onValidAssessment_submitt(EnterAssessment assessmentView) {
        assessment.hideProgress();
        assessment.ValidAssessment_submitt(assessmentView);
    }


    @Override
    public void onInvalidAssessment(String errorMsg) {
        assessment.hideProgress();
        assessment.inValidData(errorMsg);
    }


}
