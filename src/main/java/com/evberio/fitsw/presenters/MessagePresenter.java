/*
 * Fetches the latest messages through MessagesInteractor and relays each result to the messages
 * view. getLatestMessages checks connectivity, creates a new interactor and registers this
 * presenter as its listener; with no connection it only reports the no_internet_connection text.
 * Every listener callback hides progress on the view and then forwards its arguments unchanged,
 * including the sent and not-sent outcomes for outgoing messages.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IMessagesInteractor;
import com.evberio.fitsw.interactors.MessagesInteractor;
import com.evberio.fitsw.listeners.IMessageFinishListener;
import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.ChatData;
import com.evberio.fitsw.model.revamped.RecipientsData;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IMessagesView;

import java.util.List;

public class MessagePresenter implements IMessagesPresenter,IMessageFinishListener {

    Context context;
    IMessagesView messagesView;
    IMessagesInteractor messages_interactor;

    public MessagePresenter(IMessagesView messagesView,Context context)
    {
        this.context = context;
        this.messagesView = messagesView;
    }


    @Override
    public void getLatestMessages(User user) {

        if (Utils.DETECT_INTERNET_CONNECTION(context))
        {
            messages_interactor = new MessagesInteractor();
            messages_interactor.callWebserviceToGetLastestMessages(this, user, context);
        }
        else
        {
            messagesView.noInternetConnection(""+context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onError(String message) {
        messagesView.hideProgress();
        messagesView.onError(message);

    }

    /**
     * This is one of two overloads: this one carries a list of chats and the other carries a
     * LastMessageData. request_type is passed through with both so the view receives the same
     * value the request produced.
     */
    @Override
    public void onValidMessages(ApiResponse<List<ChatData>> apiResponse, String request_type) {

        messagesView.hideProgress();
        messagesView.onValidMessages(apiResponse,request_type);
    }

    @Override
    public void onValidMessages(LastMessageData last_message_data, String request_type) {
        messagesView.hideProgress();
        messagesView.onValidMessages(last_message_data,request_type);
    }

    @Override
    public void onInvalidMessages(String message) {
        messagesView.hideProgress();
        messagesView.onInvalidMessages(message);
    }

    /**
     * This overload passes the LastMessageData along with the failure message instead of the
     * message alone.
     */
    @Override
    public void onInvalidMessages(LastMessageData messageData, String message) {
        messagesView.hideProgress();
        messagesView.onInvalidMessages(messageData,message);
    }

    @Override
    public void onMessageSent(ApiResponse<RecipientsData> apiResponse) {

        messagesView.hideProgress();
        messagesView.onMessageSent(apiResponse);
    }

    @Override
    public void onMessageNotSent(ApiResponse<RecipientsData> apiResponse) {
        messagesView.hideProgress();
        messagesView.onMessageNotSent(apiResponse);
    }
}
