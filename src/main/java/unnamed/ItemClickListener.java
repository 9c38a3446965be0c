/*
 * Single-method callback taking a SwipeMenuBridge and an item position.
 */
package unnamed;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

public interface ItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
