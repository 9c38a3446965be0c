package unnamed;

/**
 * The header a refresh layout shows while it is pulled: the refresh library's header.
 */
public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
