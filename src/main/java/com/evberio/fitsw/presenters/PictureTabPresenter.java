/*
 * Loads a client's pictures for one tab. init checks connectivity, shows progress and, for the
 * comparison tab type, asks a new PictureTabInteractor for the client's comparisons. The reply
 * comes back through the anonymous listener, which hides progress and then shows either the list
 * or an empty-state container on the view.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IPictureTabInteractor;
import com.evberio.fitsw.interactors.PictureTabInteractor;
import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPictureTabView;

public class PictureTabPresenter implements IPictureTabPresenter{

    private IPictureTabView picTabView;
    private IPictureTabInteractor iPicInteractor;
    private Context context;
    private User user;
    /**
     * Tab type keys compared in init; tabType must not be null there, since equals is called on
     * it.
     */
    public static final String TAB_TYPE_PICTURE = "RecentPics";
    public static final String TAB_TYPE_COMPARISON = "comparison";

    public static final String TAG = "PictureTabPresenter";

    public PictureTabPresenter(IPictureTabView view, Context context,User user) {
        this.picTabView = view;
        this.context = context;
        this.user=user;

    }

    @Override
    public void init(String clientId, String tabType) {

        if(Utils.DETECT_INTERNET_CONNECTION(context))
        {
            picTabView.showProgress();
            iPicInteractor=new PictureTabInteractor();
            if (tabType.equals(TAB_TYPE_PICTURE)) {
            }

            else if (tabType.equals(TAB_TYPE_COMPARISON)) {
                // Sends the stored user and the given clientId; the result arrives in
                // pictureFinishLoading.
                iPicInteractor.callWebserviceToGetClientComparison(pictureFinishLoading, user, clientId,context);
            }


        }
        else {
            // Offline, only a snackbar is shown and the view's progress is untouched.
            Utils.showSnackbar(context,""+context.getResources().getString(R.string.no_internet_connection));
        }
    }

    private IUserPictureFinishListener pictureFinishLoading = new IUserPictureFinishListener() {
        @Override
        public void onError(String error) {
            picTabView.hideProgress();
            picTabView.onError(error);
        }

        @Override
        public void onValidDetails(ListClientPicture pictures) {
            picTabView.hideProgress();
            if (picTabView != null) {
                // A null response, null data or an empty list shows the no-data container;
                // otherwise the data container is made visible before the pictures are loaded into
                // it.
                if (pictures != null && pictures.getData() != null && pictures.getData().size() > 0) {
                    picTabView.showDataContainer();
                    picTabView.loadPicturesList(pictures);
                } else {
                    picTabView.showNoDataContainer();
                }
            }
        }

        @Override
        public void onInvalidDetails(String message) {
            picTabView.hideProgress();
            // Invalid replies go to inValidDetails, separate from the onError path above.
            picTabView.inValidDetails(message);
        }
    };
}
