/*
 * Declares void callbacks for messaging. onValidMessages has two overloads, one for a chat list
 * wrapped in ApiResponse and one for LastMessageData, and onInvalidMessages has a text-only form
 * and a LastMessageData form. Sending a message reports success or failure with the same
 * ApiResponse of RecipientsData.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.ChatData;
import com.evberio.fitsw.model.revamped.RecipientsData;

import java.util.List;

public interface IMessagesView {

    void onValidMessages(ApiResponse<List<ChatData>> resp, String st_Res);

    void onInvalidMessages(String st_Res);

    void onValidMessages(LastMessageData resp, String st_Res);

    void onInvalidMessages(LastMessageData resp, String st_Res);

    void onError(String errorDetails);

    void onMessageSent(ApiResponse<RecipientsData> resp);

    /**
     * The failure callback still receives the full response object rather than a message string.
     */
    void onMessageNotSent(ApiResponse<RecipientsData> resp);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
