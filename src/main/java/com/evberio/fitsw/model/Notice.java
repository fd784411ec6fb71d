package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A PAR-Q safety notice. The same class reads the server's reply to the notice calls, whose
 * textId is the id the server gave the notice.
 */
public class Notice {
    /**
     * Only replies fill success; with no setter, a notice built in the app leaves it null.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("textId")
    @Expose
    private String textId;
    @SerializedName("notice")
    @Expose
    private String notice;
    @SerializedName("view")
    @Expose
    private String view;

    public Notice() {
    }

    public String getSuccess() {
        return success;
    }

    public String getTextId() {
        return textId;
    }

    /**
     * textId holds the server's id for the notice, taken from a reply.
     */
    public void setTextId(String textId) {
        this.textId = textId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
