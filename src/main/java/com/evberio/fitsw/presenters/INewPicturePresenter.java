/*
 * Declares picture-adding steps: permission, choosing or retaking, a can-add check, and upload
 * with date, caption and type.
 */
package com.evberio.fitsw.presenters;

import java.io.File;

public interface INewPicturePresenter {


    void on_picture_selected(String path, File pictureFile);

    void upload_picture(String shortDate, String caption, int type, String otherType);

    void checkIfPicCanBeAdded();

    void permission_granted();

    void on_select_picture_click();

    void on_retake_clicked();
}
