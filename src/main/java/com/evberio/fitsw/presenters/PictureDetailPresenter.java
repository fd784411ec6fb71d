/*
 * Backs a single picture's detail screen: deleting the picture, changing its date and caption, and
 * saving it to device storage. Server calls go through one PictureDetailInteractor created in the
 * constructor and report back through two anonymous listeners. These listeners hide progress and
 * notify the view, tagging errors with a request name so update failures can be told apart from
 * delete failures. hostScreen decides which delete action is sent and which screen identifier the
 * view receives after an update or a delete.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IPictureDetailInteractor;
import com.evberio.fitsw.interactors.PictureDetailInteractor;
import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.listeners.IPictureDetailFinishListener;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPictureDetailView;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PictureDetailPresenter implements IPictureDetailPresenter
{
    /**
     * Tags passed along with error callbacks so the view knows which request failed.
     */
    private static final String REQUEST_UPDATE_PICTURE = "PictureUpdate";
    private static final String REQUEST_DELETE_PICTURE = "DeletePicture";
    private IPictureDetailInteractor interactor;
    private IPictureDetailView view;
    private ListClientPicture.ClientPicture picture;
    /**
     * hostScreen is compared with "progressPicture" and "comparisonPic". For any other value,
     * delete sends no request and the delete success callback reports nothing.
     */
    private String clientId, hostScreen;
    private Context context;
    private User user;


    public PictureDetailPresenter(IPictureDetailView view, Context context, User user, ListClientPicture.ClientPicture picture, String clientId, String hostScreen) {
        this.view = view;
        this.interactor = new PictureDetailInteractor();
        this.picture = picture;
        this.clientId = clientId;
        this.user = user;
        this.context = context;
        this.hostScreen = hostScreen;
    }

    /**
     * Only asks for confirmation; the request itself is made by delete.
     */
    @Override
    public void onDeleteClicked() {
        if (view != null)
            view.showDeleteConfirmation();
    }

    @Override
    public void delete() {
        User.UserData data = user.getDataNoArray();
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.showProgress();
            // A progress picture is removed with the deleteImage action and a comparison picture
            // with deleteCompare; both pass the picture's full upload URL.
            if (hostScreen.equals("progressPicture")) {
                interactor.callWebServiceDeleteImage(updateListener, context, "deleteImage", data.getEmail(), data.getAccessToken(), clientId, "1",
                        picture.getPictureID(), "https://www.fitness-app.example/upload/" + picture.getPictureName());
            } else if (hostScreen.equals("comparisonPic")) {
                interactor.callWebServiceDeleteImage(updateListener, context, "deleteCompare", data.getEmail(), data.getAccessToken(), clientId, "1",
                        picture.getPictureID(), "https://www.fitness-app.example/upload/" + picture.getPictureName());
            }
        } else
            Toast.makeText(context, "No Internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateProgressImage(String new_date, String new_caption) {
        // An update is sent only when the date or the caption differs from the stored value; if a
        // stored value is null, that field counts as unchanged. For example, an unchanged date
        // with caption "Front" against a stored "Side" fails the first test, passes the second and
        // sends both values. With no change the view just closes.
        if ((new_date != null && picture != null && picture.getShortDate() != null && !new_date.equals(picture.getShortDate())))
            updateImageData(new_date, new_caption);
        else if ((new_caption != null && picture != null && picture.getCaption() != null && !new_caption.equals(picture.getCaption())))
            updateImageData(new_date, new_caption);
        else
            view.close();
    }

    @Override
    public void save_image_to_disk() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Saving continues in permission_granted() once the user allows storage access
            if(view != null) {
                view.ask_storage_permission();
                return;
            }
        }
        else {
            save_image(picture);
            return;
        }

        // Below M the image is saved once in the else branch; on M and up
        // with a null view it is saved once here without asking.
        save_image(picture);
    }

    /**
     * Finishes the save that save_image_to_disk deferred while storage permission was requested.
     */
    @Override
    public void permission_granted() {
        save_image(picture);
    }

    /**
     * The picture is identified here by its bare file name rather than a full URL. Both the new
     * date and the new caption are sent, even if only one of them changed.
     */
    private void updateImageData(String new_date, String new_caption) {
        User.UserData data = user.getDataNoArray();
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.showProgress();
            interactor.callWebServiceUpdateImage(pic_update_listener, context, "edit", data.getEmail(), data.getAccessToken(), clientId, "1", picture.getPictureID(),
                    picture.getPictureName(), new_date, new_caption);
        } else
            Toast.makeText(context, "No Internet connection", Toast.LENGTH_SHORT).show();

    }

    /**
     * Handles update replies. On success the view gets "com.fitsw.comparison" when hostScreen is
     * "comparisonPic", and "com.fitsw.progress" for any other value.
     */
    private IOnWebCallFinisListener pic_update_listener = new IOnWebCallFinisListener() {
        @Override
        public void onSuccess(String response) {
            view.hideProgress();
            String fromScreen = hostScreen.equals("comparisonPic") ? "com.fitsw.comparison" : "com.fitsw.progress";
            view.onPictureUpdated(fromScreen);
        }

        @Override
        public void onError(String message) {
            view.hideProgress();
            // The server's message is replaced by the generic something_went_wrong string; invalid
            // replies below pass their message through instead.
            view.onError(REQUEST_UPDATE_PICTURE, context.getResources().getString(R.string.something_went_wrong));
        }

        @Override
        public void onInvalid(String message) {
            view.hideProgress();
            view.onInvalidResponse(REQUEST_UPDATE_PICTURE, message);
        }
    };

    /**
     * Handles the replies to delete, sending the view the screen identifier that matches
     * hostScreen.
     */
    private IPictureDetailFinishListener updateListener = new IPictureDetailFinishListener() {
        @Override
        public void onSuccess(String status) {
            if (view != null) {
                view.hideProgress();
                if (hostScreen.equals("comparisonPic")) {
                    view.onDeleted("com.fitsw.comparison");
                } else if (hostScreen.equals("progressPicture")) {
                    view.onDeleted("com.fitsw.progress");
                }
            }
        }

        @Override
        public void onError(String message) {
            view.hideProgress();
            view.onError(REQUEST_DELETE_PICTURE, context.getResources().getString(R.string.something_went_wrong));
        }

        @Override
        public void onInvalid(String message) {
            view.hideProgress();
            view.onInvalidResponse(REQUEST_DELETE_PICTURE, message);
        }
    };

    /**
     * Does nothing unless the picture directory already exists. Picasso loads the image
     * asynchronously into the target built for that directory and file name, so on_picture_saved
     * runs as soon as the load has started.
     */
    private void save_image(ListClientPicture.ClientPicture progressPicture) {
        if(Constants.PICTURE_PATH.exists()) {
            Picasso.get().load(progressPicture.getUrl()).into(Utils.picassoImageTarget(context, Constants.PICTURE_PATH, "" + progressPicture.getPictureName()));
            Log.i("Test321","File path = "+new File(Constants.PICTURE_PATH.getPath()+"/"+progressPicture.getPictureName()).getPath());
            view.on_picture_saved();
        }
    }
}
