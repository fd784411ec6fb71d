// Stand-in for ChatKit's MessageContentType (ChatKit is not served): marks messages with special
// content; Image messages are shown by the image holders.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {

    interface Image extends IMessage {
        String getImageUrl();
    }
}
