// Stand-in for ChatKit's MessageHolders (ChatKit is not served): which holder class and layout show
// each kind of item (incoming/outcoming text, image, the app's registered content types, date
// headers), and the base holders the app's own holders extend. Holders are made through their
// (View, Object payload) constructor; the base holders find their views by the ids bubble,
// messageText, messageTime, messageUserAvatar, image and imageOverlay. The default layouts are in
// stubs/res, which is linked into the app's resources, so their ids are in the app's R.
package com.stfalcon.chatkit.messages;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the library's view type numbers and its rule that an outcoming message's type is negated.
 * Unlike the library, no holder here applies a MessagesListStyle, and the date header is a plain
 * TextView made in code rather than an inflated layout.
 */
public class MessageHolders {
    static final int VIEW_TYPE_DATE_HEADER = 130;
    static final int VIEW_TYPE_TEXT_MESSAGE = 131;
    static final int VIEW_TYPE_IMAGE_MESSAGE = 132;

    private final HolderConfig incomingText = new HolderConfig(IncomingTextMessageViewHolder.class, R.layout.item_incoming_text_message);
    private final HolderConfig outcomingText = new HolderConfig(OutcomingTextMessageViewHolder.class, R.layout.item_outcoming_text_message);
    private final HolderConfig incomingImage = new HolderConfig(IncomingImageMessageViewHolder.class, R.layout.item_incoming_image_message);
    private final HolderConfig outcomingImage = new HolderConfig(OutcomingImageMessageViewHolder.class, R.layout.item_outcoming_image_message);
    private final List<ContentTypeConfig> contentTypes = new ArrayList<>();

    public MessageHolders() {
    }

    public MessageHolders setIncomingTextHolder(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, Object payload) {
        incomingText.set(holder, payload);
        return this;
    }

    public MessageHolders setIncomingTextLayout(int layout) {
        incomingText.layout = layout;
        return this;
    }

    public MessageHolders setOutcomingTextHolder(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, Object payload) {
        outcomingText.set(holder, payload);
        return this;
    }

    public MessageHolders setOutcomingTextLayout(int layout) {
        outcomingText.layout = layout;
        return this;
    }

    public MessageHolders setIncomingImageHolder(Class<? extends BaseMessageViewHolder<? extends MessageContentType.Image>> holder, Object payload) {
        incomingImage.set(holder, payload);
        return this;
    }

    public MessageHolders setIncomingImageLayout(int layout) {
        incomingImage.layout = layout;
        return this;
    }

    public MessageHolders setOutcomingImageHolder(Class<? extends BaseMessageViewHolder<? extends MessageContentType.Image>> holder, Object payload) {
        outcomingImage.set(holder, payload);
        return this;
    }

    public MessageHolders setOutcomingImageLayout(int layout) {
        outcomingImage.layout = layout;
        return this;
    }

    /** Messages for which contentChecker answers true for type are shown with these holders. */
    public <TYPE extends MessageContentType> MessageHolders registerContentType(byte type,
            Class<? extends BaseMessageViewHolder<TYPE>> incomingHolder, Object incomingPayload, int incomingLayout,
            Class<? extends BaseMessageViewHolder<TYPE>> outcomingHolder, Object outcomingPayload, int outcomingLayout,
            ContentChecker contentChecker) {
        HolderConfig incoming = new HolderConfig(incomingHolder, incomingLayout);
        incoming.payload = incomingPayload;
        HolderConfig outcoming = new HolderConfig(outcomingHolder, outcomingLayout);
        outcoming.payload = outcomingPayload;
        contentTypes.add(new ContentTypeConfig(type, incoming, outcoming, contentChecker));
        return this;
    }

    /** The view type of an item: date header, or a message type, negative when outcoming. */
    @SuppressWarnings("unchecked")
    int getViewType(Object item, String senderId) {
        if (item instanceof Date) {
            return VIEW_TYPE_DATE_HEADER;
        }
        IMessage message = (IMessage) item;
        boolean outcoming = message.getUser() != null && senderId != null
                && senderId.equals(message.getUser().getId());
        int type = VIEW_TYPE_TEXT_MESSAGE;
        boolean custom = false;
        for (ContentTypeConfig config : contentTypes) {
            if (config.checker != null && config.checker.hasContentFor(message, config.type)) {
                type = config.type;
                custom = true;
                break;
            }
        }
        if (!custom && message instanceof MessageContentType.Image
                && ((MessageContentType.Image) message).getImageUrl() != null) {
            type = VIEW_TYPE_IMAGE_MESSAGE;
        }
        return outcoming ? -type : type;
    }

    ViewHolder<?> getHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            return DateHeaderViewHolder.create(parent);
        }
        HolderConfig config = configFor(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            // Only the (View, Object) constructor is tried, whereas the library falls back to a
            // (View) constructor when that one is missing.
            Constructor<?> constructor = config.holder.getDeclaredConstructor(View.class, Object.class);
            constructor.setAccessible(true);
            return (ViewHolder<?>) constructor.newInstance(view, config.payload);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create holder " + config.holder.getName(), e);
        }
    }

    private HolderConfig configFor(int viewType) {
        boolean outcoming = viewType < 0;
        int type = Math.abs(viewType);
        if (type == VIEW_TYPE_TEXT_MESSAGE) {
            return outcoming ? outcomingText : incomingText;
        }
        if (type == VIEW_TYPE_IMAGE_MESSAGE) {
            return outcoming ? outcomingImage : incomingImage;
        }
        for (ContentTypeConfig config : contentTypes) {
            if (config.type == type) {
                return outcoming ? config.outcoming : config.incoming;
            }
        }
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    private static class HolderConfig {
        Class<?> holder;
        int layout;
        Object payload;

        HolderConfig(Class<?> holder, int layout) {
            this.holder = holder;
            this.layout = layout;
        }

        void set(Class<?> holder, Object payload) {
            this.holder = holder;
            this.payload = payload;
        }
    }

    private static class ContentTypeConfig {
        final byte type;
        final HolderConfig incoming;
        final HolderConfig outcoming;
        final ContentChecker checker;

        ContentTypeConfig(byte type, HolderConfig incoming, HolderConfig outcoming, ContentChecker checker) {
            this.type = type;
            this.incoming = incoming;
            this.outcoming = outcoming;
            this.checker = checker;
        }
    }

    /** Tells whether a message has the content of a registered type. */
    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    /** Base of the message holders: the payload, the image loader and the selection state. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {
        protected Object payload;
        protected ImageLoader imageLoader;
        boolean selected;
        boolean selectionMode;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isSelectionModeEnabled() {
            return selectionMode;
        }

        protected void configureLinksBehavior(TextView text) {
            if (text == null) {
                return;
            }
            text.setLinksClickable(true);
            Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }

        void bindTime(TextView time, IMessage message) {
            if (time != null) {
                time.setText(DateFormatter.format(message.getCreatedAt(), "HH:mm"));
            }
        }

        void bindAvatar(ImageView userAvatar, IMessage message) {
            if (userAvatar == null) {
                return;
            }
            String avatar = message.getUser() == null ? null : message.getUser().getAvatar();
            boolean show = imageLoader != null && avatar != null && !avatar.isEmpty();
            userAvatar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                imageLoader.loadImage(userAvatar, avatar, null);
            }
        }

        void bindImage(ImageView image, View imageOverlay, MessageContentType.Image message) {
            if (image != null && imageLoader != null) {
                imageLoader.loadImage(image, message.getImageUrl(), null);
            }
            if (imageOverlay != null) {
                imageOverlay.setSelected(selected);
            }
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;
        protected TextView text;
        protected TextView time;
        protected ImageView userAvatar;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (bubble != null) {
                bubble.setSelected(isSelected());
            }
            if (text != null) {
                text.setText(message.getText());
                configureLinksBehavior(text);
            }
            bindTime(time, message);
            bindAvatar(userAvatar, message);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;
        protected TextView text;
        protected TextView time;

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (bubble != null) {
                bubble.setSelected(isSelected());
            }
            if (text != null) {
                text.setText(message.getText());
                configureLinksBehavior(text);
            }
            bindTime(time, message);
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView image;
        protected View imageOverlay;
        protected TextView time;
        protected ImageView userAvatar;

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = itemView.findViewById(R.id.image);
            imageOverlay = itemView.findViewById(R.id.imageOverlay);
            time = itemView.findViewById(R.id.messageTime);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindImage(image, imageOverlay, message);
            bindTime(time, message);
            bindAvatar(userAvatar, message);
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView image;
        protected View imageOverlay;
        protected TextView time;

        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = itemView.findViewById(R.id.image);
            imageOverlay = itemView.findViewById(R.id.imageOverlay);
            time = itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindImage(image, imageOverlay, message);
            bindTime(time, message);
        }
    }

    /** A centred line with the day of the messages below it. */
    static class DateHeaderViewHolder extends ViewHolder<Date> {
        private final TextView text;
        DateFormatter.Formatter formatter;

        private DateHeaderViewHolder(TextView text) {
            super(text);
            this.text = text;
        }

        static DateHeaderViewHolder create(ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setGravity(android.view.Gravity.CENTER);
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            return new DateHeaderViewHolder(text);
        }

        @Override
        public void onBind(Date date) {
            String formatted = formatter == null ? null : formatter.format(date);
            text.setText(formatted == null ? DateFormatter.format(date, "d MMMM yyyy") : formatted);
        }
    }
}
