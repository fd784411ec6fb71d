// Stand-in for ChatKit's IMessage (ChatKit is not served): what the message list needs of a message.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
