package unnamed;

/**
 * The listener a refresh layout calls on refresh and on load-more: the refresh library's listener.
 */
public interface OnRefreshLoadMoreListener
    extends com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
