/*
 * Fetches and updates a client's PARQ data through PARQInteractor on behalf of a fragment view.
 * Each request method checks connectivity with the Context passed to that call rather than the
 * constructor's, then creates a new interactor and passes this presenter as the listener. Only
 * getPARQDataUser shows progress, but all three result callbacks hide it before forwarding the
 * data or message to the view.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IPARQDataInteractor;
import com.evberio.fitsw.interactors.PARQInteractor;
import com.evberio.fitsw.listeners.IPARQDataFinishListener;
import com.evberio.fitsw.model.PARQData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPARQDataFragmentView;

public class PARQDataPresenter implements IPARQDataPresenter,IPARQDataFinishListener
{
    /**
     * Stored by the constructor, but every request method takes its own context parameter, which
     * shadows this field.
     */
    private Context context;
    private IPARQDataFragmentView parqFragmentView;
    /**
     * Replaced on every request, so it only refers to the latest call.
     */
    private IPARQDataInteractor iparqDataInteractor;



    public PARQDataPresenter(IPARQDataFragmentView iparqFragmentview,Context context) {
        this.parqFragmentView = iparqFragmentview;
        this.context = context;
    }

    @Override
    public void onError(String message) {

        parqFragmentView.hideProgress();
        parqFragmentView.onError(message);

    }

    @Override
    public void onValidDetails(PARQData parqData) {

        parqFragmentView.hideProgress();
        parqFragmentView.validData(parqData);

    }

    @Override
    public void onInvalidDetails(String message) {

      parqFragmentView.hideProgress();
      parqFragmentView.invalidData(message);

    }

    @Override
    public void getPARQDataUser(User user, Context context, String clientId, String getData) {
        // Progress is shown only for this read request; getData is forwarded as given.
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            parqFragmentView.showProgress();
            iparqDataInteractor = new PARQInteractor();
            iparqDataInteractor.callWebserviceToGetPARQData(this, user, context, clientId, getData);
        } else {
            parqFragmentView.noInternetConnection(""+context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void sendPARQDataField(User user, Context context,String clientId,String field, String value, String db) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iparqDataInteractor = new PARQInteractor();
            iparqDataInteractor.callWebserviceToSendPARQData(this, user, context, clientId, field, value, db);
        } else {
            parqFragmentView.noInternetConnection(""+context.getResources().getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void updateParqCustomQuestion(User user, Context context, String clientId, String questionType, String answer, String integerAnswer, String answerFieldId) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iparqDataInteractor = new PARQInteractor();
            iparqDataInteractor.callWebserviceToUpdateParqCustomData(this, user, context, clientId, questionType, answer, integerAnswer, answerFieldId);
        } else {
            parqFragmentView.noInternetConnection(""+context.getResources().getString(R.string.no_internet_connection));
        }
    }
}
