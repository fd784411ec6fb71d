// Stand-in for ChatKit's MessagesListAdapter (ChatKit is not served): holds the messages, newest
// first (the list is drawn bottom-up), puts a date header above each day's messages, binds items
// through the holders of its MessageHolders, and handles clicks, selection and load-more.
package com.stfalcon.chatkit.messages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<ViewHolder> {
    private final MessageHolders holders;
    private final String senderId;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> messages = new ArrayList<>();
    private final Set<MESSAGE> selected = new HashSet<>();
    /** The rows: messages (newest first) and, after each day's oldest message, that day's Date. */
    private final List<Object> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private SelectionListener selectionListener;
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private OnLoadMoreListener loadMoreListener;
    private DateFormatter.Formatter dateHeadersFormatter;

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this(senderId, new MessageHolders(), imageLoader);
    }

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.getHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Object item = items.get(position);
        if (holder instanceof MessageHolders.DateHeaderViewHolder) {
            ((MessageHolders.DateHeaderViewHolder) holder).formatter = dateHeadersFormatter;
            holder.onBind(item);
            return;
        }
        final MESSAGE message = (MESSAGE) item;
        if (holder instanceof MessageHolders.BaseMessageViewHolder) {
            MessageHolders.BaseMessageViewHolder base = (MessageHolders.BaseMessageViewHolder) holder;
            base.imageLoader = imageLoader;
            base.selected = selected.contains(message);
            base.selectionMode = isSelectionModeEnabled();
        }
        holder.itemView.setSelected(selected.contains(message));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectionModeEnabled()) {
                    toggleSelection(message);
                } else if (onMessageClickListener != null) {
                    onMessageClickListener.onMessageClick(message);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a selection listener this returns false; ChatKit instead reports the
                // long click to its long-click listener and consumes it.
                if (selectionListener == null) {
                    return false;
                }
                if (!isSelectionModeEnabled()) {
                    toggleSelection(message);
                }
                return true;
            }
        });
        holder.onBind(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position), senderId);
    }

    /** Adds the newest message at the bottom of the list. */
    public void addToStart(MESSAGE message, boolean scroll) {
        messages.add(0, message);
        refresh();
        if (scroll && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /** Adds older messages above the ones shown; reverse when they come oldest first. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        // The caller's list is copied before reversing; ChatKit reverses the passed list in place.
        List<MESSAGE> older = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(older);
        }
        this.messages.addAll(older);
        refresh();
    }

    public void clear() {
        messages.clear();
        selected.clear();
        refresh();
    }

    public void enableSelectionMode(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public ArrayList<MESSAGE> getSelectedMessages() {
        ArrayList<MESSAGE> result = new ArrayList<>();
        for (MESSAGE message : messages) {
            if (selected.contains(message)) {
                result.add(message);
            }
        }
        return result;
    }

    public void unselectAllItems() {
        selected.clear();
        refresh();
        notifySelectionChanged();
    }

    public void deleteSelectedMessages() {
        messages.removeAll(selected);
        selected.clear();
        refresh();
        notifySelectionChanged();
    }

    /** Copies the selected messages, each through formatter, to the clipboard; returns the text. */
    public String copySelectedMessagesText(Context context, Formatter<MESSAGE> formatter, boolean reverse) {
        List<MESSAGE> selection = getSelectedMessages();
        if (reverse) {
            Collections.reverse(selection);
        }
        StringBuilder builder = new StringBuilder();
        for (MESSAGE message : selection) {
            if (builder.length() > 0) {
                builder.append("\n\n");
            }
            // With no formatter the text is getText() here; ChatKit uses the message's toString()
            // instead.
            builder.append(formatter == null ? message.getText() : formatter.format(message));
        }
        String text = builder.toString();
        if (context != null) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
            }
        }
        unselectAllItems();
        return text;
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
        notifyDataSetChanged();
    }

    void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    void onLoadMore(int page, int totalItemsCount) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(page, totalItemsCount);
        }
    }

    private boolean isSelectionModeEnabled() {
        return selectionListener != null && !selected.isEmpty();
    }

    private void toggleSelection(MESSAGE message) {
        if (!selected.remove(message)) {
            selected.add(message);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selected.size());
        }
    }

    private void refresh() {
        selected.retainAll(messages);
        items.clear();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            items.add(message);
            Date day = message.getCreatedAt();
            Date olderDay = i + 1 < messages.size() ? messages.get(i + 1).getCreatedAt() : null;
            if (day != null && (olderDay == null || !sameDay(day, olderDay))) {
                items.add(day);
            }
        }
        // Every change redraws the whole list here; ChatKit notifies the inserted or removed
        // ranges instead.
        notifyDataSetChanged();
    }

    private static boolean sameDay(Date day, Date other) {
        Calendar first = Calendar.getInstance();
        first.setTime(day);
        Calendar second = Calendar.getInstance();
        second.setTime(other);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    /** Turns a message into the text copied for it. */
    public interface Formatter<MESSAGE> {
        String format(MESSAGE message);
    }
}
