/*
 * Groups a sent count, a list of recipient strings and a ChatData message. It is a plain holder
 * with no defaults for null fields and no Parcel support, unlike the other models here.
 */
package com.evberio.fitsw.model.revamped;

import java.util.List;

public class RecipientsData {
    private Integer sentCount;
    private List<String> recipients;
    private ChatData messageData;

    public RecipientsData(Integer sentCount, List<String> recipients, ChatData messageData) {
        this.sentCount = sentCount;
        this.recipients = recipients;
        this.messageData = messageData;
    }

    public Integer getSentCount() {
        return sentCount;
    }

    public void setSentCount(Integer sentCount) {
        this.sentCount = sentCount;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<String> recipients) {
        this.recipients = recipients;
    }

    public ChatData getMessageData() {
        return messageData;
    }

    public void setMessageData(ChatData messageData) {
        this.messageData = messageData;
    }

    @Override
    public String toString() {
        // Relies on the toString of the list and of ChatData, so a null field prints as "null".
        return "RecipientsData{" +
                "sentCount=" + sentCount +
                ", recipients=" + recipients +
                ", messageData=" + messageData +
                '}';
    }
}
