/*
 * Scroll listener that asks a subclass for the next page when the list has scrolled to its end. On
 * each scroll it reads counts from the LinearLayoutManager given at construction. It calls
 * loadMoreItems only when the subclass reports it is neither loading nor on the last page.
 */
package com.evberio.fitsw.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    protected static final String TAG = "PaginationListener";

    private LinearLayoutManager layoutManager;

    /**
     * Page size and first page index shared with callers for building page requests.
     */
    public static final int PAGE_SIZE = 25;
    public static final int PAGE_START = 0;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Number of item views currently attached, roughly the visible rows.
        int visibleItemCount = layoutManager.getChildCount();
        // Total number of Items in the list
        int totalItemCount = layoutManager.getItemCount();
        // Position of the first visible item
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // loadMoreItems should set the loading state, or each further scroll event at the end
        // calls it again.
        if (!isLoading() && !isLastPage()) {
            // Example: 10 visible rows starting at position 15 with 25 items gives 25 >= 25, so a
            // load fires; the position check excludes the -1 returned for an empty list.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

    // Loads the next page once the end of the list is reached
    protected abstract void loadMoreItems();

    /**
     * Returning true stops all further load requests.
     */
    public abstract boolean isLastPage();

    /**
     * Must return true while a page request is in flight.
     */
    public abstract boolean isLoading();
}
