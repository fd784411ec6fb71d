/*
 * Holds one chat message as a mutable bean: sender details, display strings, text, media links,
 * reactions and display flags. All of it is filled through the large constructor or the setters.
 * Identity is narrower than the state: equals and hashCode look only at dateTime, message, type,
 * message_id, client_id and trainer_id. So two objects that differ only in sender, reactions or
 * flags are equal. The nested MessageType enum maps numeric ids and names to a fixed set of
 * message kinds, and falls back to UNKNOWN for anything it cannot match.
 */
package com.evberio.fitsw.model.revamped;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

public class ChatData {
    /**
     * Each of these strings is kept exactly as passed in. No method here parses or checks
     * dateTime, longDate, align or newMessageFlag, so their formats are set wholly by the code
     * that fills them.
     */
    private String sender, senderIDNumber, senderProfilePic, newMessageFlag, dateTime, longDate, align, message;
    /**
     * The map is stored by reference, so changes a caller makes to it after the constructor or
     * setReactions are visible through getReactions.
     */
    private Map<Integer, Reaction> reactions;
    private String url, voiceUrl;
    private MessageType type;
    private String message_id;
    private String client_id, trainer_id;
    private boolean showAvatar, showUsername, mediaRemoved;

    @Nullable
    Reaction userReaction;

    /**
     * Leaves every object field null and the three flags false, so an instance built this way must
     * be filled through setters.
     */
    public ChatData(){

    }

    /**
     * Sets only message; type, ids, urls and reactions stay null and the flags stay false.
     */
    public ChatData(String message){
        this.message = message;
    }

    /**
     * Copies all nineteen arguments straight into fields, with no checks or defaults. The booleans
     * come in the order mediaRemoved, showAvatar, showUsername, which differs from their field
     * order, so pass them by position with care.
     */
    public ChatData(String sender, String senderIDNumber, String senderProfilePic, String newMessageFlag, String dateTime, String longDate, String align, String message, MessageType type, String url, String voiceUrl, String message_id, String client_id, String trainer_id, boolean mediaRemoved, boolean showAvatar, boolean showUsername, Map<Integer, Reaction> reactions, @Nullable Reaction userReaction) {
        this.sender = sender;
        this.senderIDNumber = senderIDNumber;
        this.senderProfilePic = senderProfilePic;
        this.newMessageFlag = newMessageFlag;
        this.dateTime = dateTime;
        this.longDate = longDate;
        this.align = align;
        this.message = message;
        this.type = type;
        this.url = url;
        this.voiceUrl = voiceUrl;
        this.message_id = message_id;
        this.client_id = client_id;
        this.trainer_id = trainer_id;
        this.showAvatar = showAvatar;
        this.showUsername = showUsername;
        this.mediaRemoved = mediaRemoved;
        this.reactions = reactions;
        this.userReaction = userReaction;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getTrainer_id() {
        return trainer_id;
    }

    public void setTrainer_id(String trainer_id) {
        this.trainer_id = trainer_id;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderIDNumber() {
        return senderIDNumber;
    }

    public void setSenderIDNumber(String senderIDNumber) {
        this.senderIDNumber = senderIDNumber;
    }

    public String getSenderProfilePic() {
        return senderProfilePic;
    }

    public void setSenderProfilePic(String senderProfilePic) {
        this.senderProfilePic = senderProfilePic;
    }

    public String getNewMessageFlag() {
        return newMessageFlag;
    }

    public void setNewMessageFlag(String newMessageFlag) {
        this.newMessageFlag = newMessageFlag;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getLongDate() {
        return longDate;
    }

    public void setLongDate(String longDate) {
        this.longDate = longDate;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<Integer, Reaction> getReactions() {
        return reactions;
    }

    public void setReactions(Map<Integer, Reaction> reactions) {
        this.reactions = reactions;
    }

    @Nullable
    public Reaction getUserReaction() {
        return userReaction;
    }

    /**
     * Accepts null as well, which makes getUserReaction report no reaction.
     */
    public void setUserReaction(Reaction userReaction) {
        this.userReaction = userReaction;
    }

    public boolean isMediaRemoved() {
        return mediaRemoved;
    }

    public void setMediaRemoved(boolean mediaRemoved) {
        this.mediaRemoved = mediaRemoved;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public boolean isShowUsername() {
        return showUsername;
    }

    public void setShowUsername(boolean showUsername) {
        this.showUsername = showUsername;
    }

    /**
     * Compares the same six fields that hashCode uses. The getClass check, rather than instanceof,
     * means a subclass instance never equals a plain ChatData. For example, two messages with
     * equal message_id, text, dateTime, type and both ids but different senders compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatData chatData = (ChatData) o;
        return Objects.equals(dateTime, chatData.dateTime) && Objects.equals(message, chatData.message) && Objects.equals(type, chatData.type) && Objects.equals(message_id, chatData.message_id) && Objects.equals(client_id, chatData.client_id) && Objects.equals(trainer_id, chatData.trainer_id);
    }

    /**
     * Hashes dateTime, message, type, message_id, client_id and trainer_id, the same fields that
     * equals compares, so two objects that are equal hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(dateTime, message, type, message_id, client_id, trainer_id);
    }

    /**
     * Prints only the eight leading string fields and starts with a newline, so each entry of a
     * printed list begins on its own line; type, ids, urls, reactions and flags are left out.
     */
    @Override
    public String toString() {
        return "\nChatData{" +
                "sender='" + sender + '\'' +
                ", senderIDNumber='" + senderIDNumber + '\'' +
                ", senderProfilePic='" + senderProfilePic + '\'' +
                ", newMessageFlag='" + newMessageFlag + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", longDate='" + longDate + '\'' +
                ", align='" + align + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * Each kind carries a distinct numeric id, 0 to 4, used by from(int) and getMediaTypeId, plus
     * a mime type string.
     */
    public enum MessageType{
        UNKNOWN(0, ""),
        VIDEO(1,"video/mp4"),
        IMAGE(2,"image/jpg"),
        GIF(3, ""),
        AUDIO(4,"audio/mp4");
        private final int typeId;
        private final String mimeType;

        MessageType(int typeId, String mimeType){
            this.typeId = typeId;
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }

        public int getMediaTypeId(){
            return typeId;
        }

        /**
         * Scans values() in declaration order and returns the kind whose id matches; any other id
         * falls through to UNKNOWN. For example, from(2) gives IMAGE and from(9) gives UNKNOWN.
         */
        public static MessageType from(int id){
            for (MessageType messageType: MessageType.values()) {
                if(messageType.typeId == id)
                    return messageType;
            }
            return MessageType.UNKNOWN;
        }

        /**
         * Upper-cases the name before valueOf, so matching ignores case: from("video") gives
         * VIDEO. A name matching no constant makes valueOf throw IllegalArgumentException, which
         * becomes UNKNOWN. A null name is not caught, since calling toUpperCase on null throws
         * NullPointerException.
         */
        public static MessageType from(String name){
            MessageType messageType;
            try {
                messageType = MessageType.valueOf(name.toUpperCase());
            } catch (IllegalArgumentException e) {
                messageType = MessageType.UNKNOWN;
            }
            return messageType;
        }
    }
}
