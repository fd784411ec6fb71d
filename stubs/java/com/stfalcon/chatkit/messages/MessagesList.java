// Stand-in for ChatKit's MessagesList (ChatKit is not served): a RecyclerView drawn bottom-up (newest
// message at the bottom) that asks its adapter for older messages when scrolled near the top.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

public class MessagesList extends RecyclerView {
    private static final int LOAD_MORE_THRESHOLD = 5;

    public MessagesList(Context context) {
        super(context);
    }

    /**
     * Attributes go only to RecyclerView here; ChatKit reads its MessagesListStyle from them.
     */
    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <MESSAGE extends IMessage> void setAdapter(final MessagesListAdapter<MESSAGE> adapter) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        clearOnScrollListeners();
        addOnScrollListener(new OnScrollListener() {
            private int requestedAtCount = -1;
            private int page = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int count = adapter.getItemCount();
                if (dy == 0 || count == 0 || count <= requestedAtCount) {
                    return;
                }
                if (layoutManager.findLastVisibleItemPosition() + LOAD_MORE_THRESHOLD >= count) {
                    requestedAtCount = count;
                    adapter.onLoadMore(++page, count);
                }
            }
        });
        super.setAdapter(adapter);
    }
}
