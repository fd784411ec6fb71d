/*
 * Background job that asks a MessagePresenter for the user's latest messages, with the job itself
 * acting as the presenter's view. The presenter reports back through the view callbacks. Two of
 * them write the shared field success: onValidMessages with LastMessageData and onInvalidMessages
 * with a String. onRunJob then returns whatever that field holds when getLatestMessages returns.
 * The other view callbacks are empty, so progress, sending and error events have no effect on the
 * result.
 */
package com.evberio.fitsw.jobs;

import com.evernote.android.job.Job;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.ChatData;
import com.evberio.fitsw.model.revamped.RecipientsData;
import com.evberio.fitsw.presenters.IMessagesPresenter;
import com.evberio.fitsw.presenters.MessagePresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.view.IMessagesView;

import java.util.List;

public class MessageSyncJob extends Job implements IMessagesView {

    public static final String TAG = "message_sync_job";
    /**
     * Created on the first run and reused on later runs of this same job object.
     */
    IMessagesPresenter messagesPresenter;
    /**
     * Job result written by the view callbacks and read by onRunJob; it stays null until a
     * callback sets it.
     */
    private Result success;

    @Override
    protected Result onRunJob(Params params) {
        // The user stored in preferences is passed unchanged to the presenter.
        User user = PrefManager.getInstance(getContext()).getUser();

        if (messagesPresenter == null) {
            // Passes this job as the view, so the presenter's results come back to the callbacks
            // below.
            messagesPresenter = new MessagePresenter(this, getContext());
        }
        messagesPresenter.getLatestMessages(user);
        // Returns the value held at this point: SUCCESS or RESCHEDULE if a callback already ran,
        // otherwise the previous value, which starts as null.
        return success;

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onValidMessages(ApiResponse<List<ChatData>> responce, String message) {
    }

    @Override
    public void onInvalidMessages(String message) {
        // A failed message fetch asks the job scheduler to run this job again later.
        success = Result.RESCHEDULE;
    }

    @Override
    public void noInternetConnection(String message) {

    }

    @Override
    public void onMessageSent(ApiResponse<RecipientsData> responce) {

    }

    @Override
    public void onMessageNotSent(ApiResponse<RecipientsData> response) {

    }

    @Override
    public void onInvalidMessages(LastMessageData response,
                                  String message) {
    }

    @Override
    public void onValidMessages(LastMessageData response,
                                String message) {
        FitswApplication.get(getContext());
        // Null data means nothing could be read, so the job is rescheduled instead of marked
        // successful.
        if (response.getData() != null) {
            Integer newMessages = 0;
            for (int i = 0; i < response.getData().size(); i++) {
                // Each data element must itself be a List whose first item is a MessageDetails; an
                // empty inner list throws IndexOutOfBoundsException and any other type throws
                // ClassCastException.
                LastMessageData.MessageDetails messageDetails =
                        (LastMessageData.MessageDetails) ((List) response.getData().get(i)).get(0);
                String newMessageValue = messageDetails.getNewMessageFlag();
                // Messages whose sender id is the literal "self" are skipped and do not add to the
                // count.
                if (!messageDetails.getSenderIDNumber().equals("self")) {
                    if (!newMessageValue.equals("self")) {
                        // Numeric flags accumulate: flags "2" and "3" from two other senders give
                        // 5; a flag that is not numeric throws NumberFormatException.
                        newMessages = newMessages + Integer.valueOf(newMessageValue);
                    } else {
                        // A flag of "self" replaces the running total with the flag from
                        // getDataNoArray instead of adding to it.
                        newMessages = Integer.valueOf(response.getDataNoArray().getNewMessageFlag());
                    }
                    if (newMessages != null && newMessages > 0) {
                        LastMessageData.MessageDetails messageDetails1 =
                                (LastMessageData.MessageDetails) ((List) response.getData().get(i)).get(0);
                    }
                }
            }
            // Any non-null data list counts as success, including an empty one, whatever the
            // computed count.
            success = Result.SUCCESS;
        } else {
            success = Result.RESCHEDULE;
        }
    }

    @Override
    public void onError(String message) {

    }
}
