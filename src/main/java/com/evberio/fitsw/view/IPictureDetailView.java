/*
 * Declares void callbacks for a picture detail screen: delete confirmation and result, saving with
 * a storage permission prompt, updating and closing.
 */
package com.evberio.fitsw.view;

public interface IPictureDetailView {

    void showDeleteConfirmation();

    void onDeleted(String fromScreen);

    void showProgress();

    void hideProgress();

    /**
     * Both the invalid and error callbacks name the request as well as the message, so one
     * implementation can tell failing calls apart.
     */
    void onInvalidResponse(String request, String message);

    void onError(String request, String message);

    void ask_storage_permission();

    void on_picture_saved();

    void close();

    void onPictureUpdated(String fromScreen);
}
