// Stand-in for EasyImage's DefaultCallback (pl.aprilapps.easyphotopicker, not served): callbacks with
// nothing to do on an error or a cancel; the caller handles the picked image.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
