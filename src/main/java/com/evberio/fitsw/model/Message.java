/*
 * Chat message model for the ChatKit message list. It carries a fixed id and author, text and
 * creation time that can be changed later, optional image and audio URLs, display flags, and
 * reactions. The two shorter constructors stamp the current time and pass fixed flag values to the
 * full constructor.
 */
package com.evberio.fitsw.model;

import com.evberio.fitsw.model.revamped.Reaction;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Message implements IMessage, MessageContentType.Image, MessageContentType {

    private String id;
    private String text;
    private Date createdAt;
    private Author user;
    private String imageUrl;
    private String audioUrl;
    private boolean showAvatar;
    private boolean showUsername;
    private boolean mediaRemoved;
    /**
     * Keyed by Integer. The map passed to the constructor is stored as given, not copied.
     */
    private Map<Integer,Reaction> reactions;
    @Nullable
    private Reaction userReaction;
    /**
     * Text-only message: no media, all three flags false, an empty reactions map and no reaction
     * from the user.
     */
    public Message(String id, Author user, String text) {
        this(id, user, text, new Date(), null,null,false,false,false,new HashMap<>(0),null);
    }

    /**
     * Media message: showUsername is set to true, while showAvatar and mediaRemoved stay false.
     */
    public Message(String id, Author user, String text, String imageUrl, String audioUrl, Map<Integer,Reaction> reactions, Reaction userReaction) {
        this(id, user, text, new Date(), imageUrl, audioUrl,false,true,false,reactions,userReaction);
    }

    public Message(String id, Author user, String text, Date createdAt, String imageUrl, String audioUrl, boolean showAvatar, boolean showUsername, boolean mediaRemoved, Map<Integer,Reaction> reactions,Reaction userReaction){
        this.id = id;
        this.text = text;
        this.user = user;
        this.createdAt = createdAt;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.showAvatar = showAvatar;
        this.showUsername = showUsername;
        this.mediaRemoved = mediaRemoved;
        this.reactions = reactions;
        this.userReaction = userReaction;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public Author getUser() {
        return user;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Empty or whitespace-only URLs come back as null, so a single null check tells whether the
     * message has an image; for example, "  " gives null.
     */
    @Override
    public String getImageUrl() {
        if(imageUrl == null || imageUrl.trim().isEmpty())
            return null;
        return imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public boolean isShowUsername() {
        return showUsername;
    }

    public boolean isMediaRemoved() {
        return mediaRemoved;
    }

    public Map<Integer, Reaction> getReactions() {
        return reactions;
    }

    @Nullable
    public Reaction getUserReaction() {
        return userReaction;
    }

    /**
     * Always returns "Sent"; no per-message state backs this value.
     */
    public String getStatus() {
        return "Sent";
    }
}
