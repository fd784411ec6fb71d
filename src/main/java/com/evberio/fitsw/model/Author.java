/*
 * Plain holder handed to ChatKit, which reads the sender through the three IUser getters; the
 * constructor sets every value once and no setter changes them afterwards.
 */
package com.evberio.fitsw.model;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * The sender of a chat message as ChatKit shows it.
 */
public class Author implements IUser {
    private String id;
    private String name;
    private String avatar;
    private boolean online;

    public Author(String id, String name, String avatar, boolean online) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.online = online;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
