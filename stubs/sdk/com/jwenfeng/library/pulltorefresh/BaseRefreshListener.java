// Stand-in for the PullToRefreshLayout library's listener (com.jwenfeng.library.pulltorefresh):
// told when the user pulls down to refresh or up to load more.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
