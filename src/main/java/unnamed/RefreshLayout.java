package unnamed;

/**
 * A pull-to-refresh layout: the refresh library's layout.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
