/*
 * Lets the user pick two of a client's pictures to compare. It loads the client's pictures into
 * the view, and once two are selected it uploads them to the server as a comparison. Both requests
 * check connectivity, show progress and call a new PickComparisonInteractor with one of two
 * anonymous listeners. Each listener hides progress and routes the outcome to the view. The user
 * and client id given at construction supply the credentials and the target client for both calls.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IPickComparisonInteractor;
import com.evberio.fitsw.interactors.PickComparisonInteractor;
import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPickComparisonView;

import java.util.List;

public class PickComparsionPresenter implements IPickComparisonPresenter {
    private Context context;
    private IPickComparisonView comparison_view;
    private User user;
    private String clientId;

    public PickComparsionPresenter(IPickComparisonView comparison_view, Context context, User user, String clientId) {
        this.comparison_view = comparison_view;
        this.context = context;
        this.user = user;
        this.clientId = clientId;
    }


    /**
     * Receives the picture list. A null response, null data or data of size 0 shows the no-data
     * container instead of loading a list; a list with one or more pictures goes to loadList.
     */
    private IUserPictureFinishListener pictureFinishLoading = new IUserPictureFinishListener() {
        @Override
        public void onError(String error) {
            comparison_view.hideProgress();
            comparison_view.onPictureError(error);
        }

        @Override
        public void onValidDetails(ListClientPicture pictures) {
            comparison_view.hideProgress();
            if (comparison_view != null) {
                if (pictures != null && pictures.getData() != null && pictures.getData().size() > 0) {
                    comparison_view.loadList(pictures.getData());

                } else {
                    comparison_view.showNoDataContainer();
                }
            }
        }

        @Override
        public void onInvalidDetails(String message) {
            comparison_view.hideProgress();
            comparison_view.onInvalidPictureDetails(message);
        }
    };

    /**
     * Receives the comparison upload reply. Error and invalid replies both end in
     * onPictureSendError, so the view cannot tell them apart by callback.
     */
    private IOnWebCallFinisListener listener = new IOnWebCallFinisListener() {
        @Override
        public void onSuccess(String message) {
            comparison_view.hideProgress();
            comparison_view.onPicturesSentSuccess();
        }

        @Override
        public void onError(String message) {
            comparison_view.hideProgress();
            comparison_view.onPictureSendError(message);
        }

        @Override
        public void onInvalid(String message) {
            comparison_view.hideProgress();
            comparison_view.onPictureSendError(message);
        }
    };

    @Override
    public void loadImagesFromServer(List<ListClientPicture.ClientPicture> data) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            comparison_view.showProgress();
            IPickComparisonInteractor interactor = new PickComparisonInteractor();
            interactor.callWebserviceToGetClientPicture(pictureFinishLoading, user, clientId, context);
        } else {
            // Offline, the message is shown in a snackbar rather than sent through the view, and
            // no progress is shown.
            Utils.showSnackbar(context, "" + context.getResources().getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void onTwoImagesSelected(List<ListClientPicture.ClientPicture> selected_pictures) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            comparison_view.showProgress();
            // Only the first two entries are sent. For example, a list of three pictures sends
            // indexes 0 and 1 and ignores the third.
            if (selected_pictures != null && selected_pictures.size() > 1) {

                IPickComparisonInteractor interactor = new PickComparisonInteractor();

                // Email and access token are read from the stored user on each upload.
                String email = user.getDataNoArray().getEmail();
                String accessToken = user.getDataNoArray().getAccessToken();

                ListClientPicture.ClientPicture firstPic = selected_pictures.get(0);
                ListClientPicture.ClientPicture secondPic = selected_pictures.get(1);

                // Each picture is sent as its id, a full URL built by prefixing its stored file
                // name, its long-form date and its caption.
                interactor.callWebServiceUploadComparisonImages(listener, context, email, accessToken, "1", clientId,
                        firstPic.getPictureID(), "https://www.fitness-app.example/upload/" + firstPic.getPictureName(), firstPic.getLongDate(),firstPic.getCaption(),
                        secondPic.getPictureID(), "https://www.fitness-app.example/upload/" + secondPic.getPictureName(), secondPic.getLongDate(),secondPic.getCaption());

            }
        } else {
            Utils.showSnackbar(context, "" + context.getResources().getString(R.string.no_internet_connection));
        }

    }

}
