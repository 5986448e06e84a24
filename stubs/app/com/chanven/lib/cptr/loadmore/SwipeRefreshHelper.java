/*
 * Stand-in for the cptr library's SwipeRefreshHelper (the library is not served by the registries
 * this project builds from). It does the real work on a support SwipeRefreshLayout: the swipe
 * calls the listener's onfresh(), refreshComplete() stops the spinner, and the load-more flag is
 * kept.
 */
package com.chanven.lib.cptr.loadmore;

import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshHelper {

    public interface OnSwipeRefreshListener {
        void onfresh();
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean mLoadMoreEnable;

    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    public void setOnSwipeRefreshListener(final OnSwipeRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onfresh();
            }
        });
    }

    public void refreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
    }
}
