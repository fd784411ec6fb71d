/*
 * Declares void callbacks for adding a picture. They cover showing a chosen File, prompting for
 * selection or storage permission, toggling a dialog, reporting whether adding is allowed, and the
 * add outcomes.
 */
package com.evberio.fitsw.view;

import java.io.File;

public interface INewPictureView {

    void show_picture(File file);

    void show_select_picture_container();

    void ask_storage_permission();

    void show_select_picture_pop_up();

    void show_dialog();

    void hide_dialog();

    /**
     * The flag says whether a picture may be added, and the string comes with it as a validity
     * value.
     */
    void can_be_added(boolean can_be_added, String valid_until);

    void onInvalid(String message);

    void onAddError(String error);

    void onAdded();
}
