/*
 * Adds a progress picture for a client. The view first asks whether a picture may be added, the
 * user then picks an image, and the presenter uploads it as a multipart form. checkIfPicCanBeAdded
 * creates the interactor that upload_picture later uses, so it has to run first. Between
 * on_picture_selected and upload_picture, the chosen file and its source are held in selectedImage
 * and selectedFrom, and on_retake_clicked clears them. Upload results arrive at finish_listener,
 * which hides the dialog and then either reports the picture added or shows the message as a
 * toast.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.INewPictureUploadInteractor;
import com.evberio.fitsw.interactors.NewPictureUploadInteractor;
import com.evberio.fitsw.listeners.IOnPictureAddedListener;
import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.OnNewPictureAddedResponse;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.INewPictureView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NewPicturePresenter implements INewPicturePresenter
{
    public final static String PICTURE_SELECTED_CAMERA = "Camera";
    public final static String PICTURE_SELECTED_IMAGE = "Image";

    private INewPictureView picView;
    private User user;
    private Context context;
    private INewPictureUploadInteractor interactor;

    /**
     * Set by on_picture_selected. It must be non-null when upload_picture runs, because its path
     * and name build the file part.
     */
    private File selectedImage = null;
    private String selectedFrom = "";
    private String clientId = "";
    private ListClientPicture.ClientPicture newPic = new ListClientPicture.ClientPicture();

    public NewPicturePresenter(INewPictureView v, Context c, User user,String clientId)
    {
        this.picView = v;
        this.user = user;
        this.clientId = clientId;
        this.context = c;
    }

    @Override
    public void on_select_picture_click()
    {

        // From API 23, storage access needs a runtime grant, so the view asks for it and calls
        // permission_granted to continue. Older versions go straight to the selection pop-up.
        if (Build.VERSION.SDK_INT >= 23)
        {
           if(picView != null)
           {
               picView.ask_storage_permission();
           }
        }
        else
        {
            picView.show_select_picture_pop_up();
        }

    }

    @Override
    public void permission_granted()
    {
        picView.show_select_picture_pop_up();
    }

    @Override
    public void on_picture_selected(String from, File imagePath)
    {
        this.selectedFrom = from;
        this.selectedImage = imagePath;
        picView.show_picture(this.selectedImage);

    }

    @Override
    public void on_retake_clicked()
    {
        if(picView != null)
        {
            selectedImage = null;
            // Both fields are cleared so an upload needs a fresh selection. selectedFrom becomes
            // null here, not the empty string it starts as.
            selectedFrom = null;
            picView.show_select_picture_container();
        }
    }

    @Override
    public void upload_picture(String shortDate, String caption, int type,String otherType)
    {
        if(selectedImage != null)
        {
            Log.d("NewPicturePresenter", "upload_picture: selectedImage="+selectedImage.getPath());
        }
        Log.d("NewPicturePresenter", "upload_picture: date="+shortDate+" caption="+caption+" type="+type+" otherType="+otherType);

        if (Utils.DETECT_INTERNET_CONNECTION(context))
        {

            // A null otherType becomes an empty string, so the form part always gets string
            // content.
            if(otherType == null){
                otherType = "";
            }

            picView.show_dialog();

            String email = user.getDataNoArray().getEmail();
            String api_token = user.getDataNoArray().getAccessToken();
            // The extension is the text after the last dot of the path: for example,
            // /sdcard/a/photo.jpg gives jpg and media type image/jpg. With no dot, lastIndexOf
            // returns -1 and the whole path is used.
            String file_extension = selectedImage.getPath().substring(selectedImage.getPath().lastIndexOf(".") + 1);

            RequestBody photo = RequestBody.create(MediaType.parse("image/"+file_extension),selectedImage);
            MultipartBody.Part image_part = MultipartBody.Part.createFormData("file",selectedImage.getName(),photo);

            // Fixed form values: action add, mobile 1, device android, an empty year and the name
            // TestName. The remaining parts come from the user, clientId and the method arguments.
            RequestBody action_part =RequestBody.create(MultipartBody.FORM,"add");
            RequestBody email_part =RequestBody.create(MultipartBody.FORM,email);
            RequestBody token1 =RequestBody.create(MultipartBody.FORM,api_token);
            RequestBody client_id_token =RequestBody.create(MultipartBody.FORM,clientId);
            RequestBody year =RequestBody.create(MultipartBody.FORM,"");
            RequestBody mobile_part =RequestBody.create(MultipartBody.FORM,"1");
            RequestBody device_type =RequestBody.create(MultipartBody.FORM,"android");
            RequestBody selected_image_name_part =RequestBody.create(MultipartBody.FORM,"TestName");

            RequestBody date_requestbody =RequestBody.create(MultipartBody.FORM,shortDate);
            RequestBody caption_requestbody =RequestBody.create(MultipartBody.FORM,caption);
            Log.d("NewPicturePresenter", "upload_picture: type = "+String.valueOf(type));
            // The int type is sent as its decimal text; for example, 3 becomes "3".
            RequestBody type_request_body =RequestBody.create(MultipartBody.FORM,String.valueOf(type));
            RequestBody other_request_body =RequestBody.create(MultipartBody.FORM,otherType);

            newPic.setCaption(caption);
            newPic.setShortDate(shortDate);
            newPic.setPictureName("TestName");

            // Uses the interactor created in checkIfPicCanBeAdded; the result comes back through
            // finish_listener.
            interactor.callWebServiceToUploadPicture(finish_listener,image_part,context,action_part,email_part,token1,client_id_token,mobile_part,device_type,year,selected_image_name_part,date_requestbody,caption_requestbody,type_request_body,other_request_body);
        }
        else
        {
            Utils.showSnackbar(context, ""+context.getResources().getString(R.string.no_internet_connection));

        }

    }

    @Override
    public void checkIfPicCanBeAdded()
    {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            picView.show_dialog();

            interactor = new NewPictureUploadInteractor();
            // Sends action checkIfOkToAddPic with the user's email, access token, clientId and the
            // value 1.
            interactor.callWebServiceIfProgressPicCanAdded(new IOnWebCallFinisListener() {
                @Override
                public void onSuccess(String msg) {
                    picView.hide_dialog();
                    // Every outcome passes true to the view; only the message differs. It is empty
                    // on success and the server text otherwise, and that text is also shown in a
                    // snackbar.
                    picView.can_be_added(true,"");
                }

                @Override
                public void onError(String msg) {
                    picView.hide_dialog();
                    Utils.showSnackbar(context,""+msg);
                    picView.can_be_added(true,msg);



                }

                @Override
                public void onInvalid(String msg) {
                    picView.hide_dialog();
                    Utils.showSnackbar(context,""+msg);
                    picView.can_be_added(true,msg);


                }
            },context,"checkIfOkToAddPic",user.getDataNoArray().getEmail(),user.getDataNoArray().getAccessToken(),clientId,"1");
        }
        else
        {
            Utils.showSnackbar(context, ""+context.getResources().getString(R.string.no_internet_connection));

        }
    }

    //--------------------------------------------------------------------------------
    // webservice call finished callback

    private IOnPictureAddedListener finish_listener = new IOnPictureAddedListener() {
        @Override
        public void onSuccess(OnNewPictureAddedResponse response) {
            // The local image file is deleted once the upload succeeds, and only then is the view
            // told the picture was added.
            selectedImage.delete();
            picView.hide_dialog();
            picView.onAdded();



        }

        @Override
        public void onError(String msg) {
            picView.hide_dialog();
            // An error only shows its message; the view is not closed.
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onInvalid(String msg) {
            // Same handling as onError, except the message is also logged.
            picView.hide_dialog();
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            Log.d("NewPicturePresenter", "onInvalid add operation with message: "+msg);
        }
    };
}
