/*
 * Declares picture detail actions: saving to disk, deleting, granting permission, and editing the
 * date and caption.
 */
package com.evberio.fitsw.presenters;

public interface IPictureDetailPresenter {

    void save_image_to_disk();

    void onDeleteClicked();

    void delete();

    void permission_granted();

    void updateProgressImage(String new_date,String new_caption);
}
