package com.evberio.fitsw.view;

/**
 * Callbacks for deleting, saving and updating one picture.
 */
public interface IPictureDetailView {

    void showDeleteConfirmation();

    void onDeleted(String fromScreen);

    void showProgress();

    void hideProgress();

    /**
     * Failure callbacks also get the picture URL so the screen can keep showing it.
     */
    void onInvalidResponse(String request, String message);

    void onError(String request, String message);

    void ask_storage_permission();

    void on_picture_saved();

    void close();

    void onPictureUpdated(String fromScreen);
}
