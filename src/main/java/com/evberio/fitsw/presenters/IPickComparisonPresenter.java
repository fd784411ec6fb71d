/*
 * Declares loading client pictures and handling the choice of two of them for comparison.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.ListClientPicture;

import java.util.List;

public interface IPickComparisonPresenter {

    void loadImagesFromServer(List<ListClientPicture.ClientPicture> clientPicturesList);
    void onTwoImagesSelected(List<ListClientPicture.ClientPicture> clientPicturesList);
}
