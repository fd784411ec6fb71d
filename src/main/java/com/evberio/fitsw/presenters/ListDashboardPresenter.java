/*
 * Drives a client list screen. Each request checks connectivity, shows the view's progress
 * indicator, creates a new ListInteractor and passes this presenter as the listener. Results
 * return through onValidDetails, onInvalidDetails or onError, and each of these hides the
 * indicator before handing data or a message to the view. The list, delete and client detail
 * requests all share these callbacks, so the view cannot tell from the callback which request
 * finished. Offline, the view gets the localized no-connection text and no request starts.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IListDashboardInteractor;
import com.evberio.fitsw.interactors.ListInteractor;
import com.evberio.fitsw.listeners.IListDashboardFinshListner;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;

public class ListDashboardPresenter implements IListDashboardPresenter, IListDashboardFinshListner {

    private Context context;
    private IListDashboardfragmentView listDashboardfragmentView;
    /**
     * Holds nothing before the first online request, and a new ListInteractor replaces it on each
     * request.
     */
    private IListDashboardInteractor iListDashboardInteractor;

    /**
     * Only stores the view and context, and no network work happens until a request method runs.
     */
    public ListDashboardPresenter(IListDashboardfragmentView ListDashboardfragmentView, Context context) {
        this.context = context;
        this.listDashboardfragmentView = ListDashboardfragmentView;
    }

    @Override
    public void onError(String message) {
        listDashboardfragmentView.hideProgress();
        listDashboardfragmentView.onError(message);
    }

    @Override
    public void onValidDetails(ListDashboard exericseList) {
        listDashboardfragmentView.hideProgress();
        listDashboardfragmentView.validDetailsList(exericseList);
    }

    @Override
    public void onInvalidDetails(String message) {
        listDashboardfragmentView.hideProgress();
        listDashboardfragmentView.inValidDetails(message);
    }

    @Override
    public void listDetailofUser(User user, String includeFavorites, String includeAllClients, String excludeID, String getMessages, String additionalData) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            listDashboardfragmentView.showProgress();
            iListDashboardInteractor = new ListInteractor();

            // The filter arguments are forwarded unchanged, with a fixed "0" inserted after
            // includeAllClients.
            iListDashboardInteractor.callWebserviceToGetUserListDetail(this, user, context, includeFavorites, includeAllClients, "0", excludeID, getMessages, additionalData);
        } else {
            listDashboardfragmentView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        }
    }

    @Override
    public void listAssessmentListUsers(User user) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            listDashboardfragmentView.showProgress();
            iListDashboardInteractor = new ListInteractor();
            // Passes fixed values instead of caller input, mapped by position onto
            // listDetailofUser's order: includeFavorites "0", includeAllClients "0", the third
            // slot "1" where listDetailofUser always sends "0", excludeID "0", getMessages "1" and
            // additionalData "0".
            iListDashboardInteractor.callWebserviceToGetUserListDetail(this, user, context, "0", "0", "1", "0", "1", "0");
        } else {
            listDashboardfragmentView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        }
    }

    @Override
    public void deleteUser(User user, String clientId) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            listDashboardfragmentView.showProgress();
            iListDashboardInteractor = new ListInteractor();
            // The outcome comes back through this presenter's shared callbacks, the same way as
            // the list calls.
            iListDashboardInteractor.callWebserviceToGetUserItemDelete(this, user, context, clientId);
        } else {
            listDashboardfragmentView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        }
    }

    @Override
    public void getClientDetails(User user, String clientId) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            listDashboardfragmentView.showProgress();
            iListDashboardInteractor = new ListInteractor();
            // Client details also arrive through onValidDetails, onInvalidDetails or onError.
            iListDashboardInteractor.callWebserviceToGetClientDetails(this, user, context, clientId);
        } else {
            listDashboardfragmentView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        }
    }


}
