/*
 * Login-prompt listener for the feedback screen: position 1 starts login there, and any other
 * position does nothing.
 */
package com.velvabex.logoai.aiui.activity.mine;

import com.velvabex.logoai.utils.Utils;

import unnamed.OnItemsClickListener;

class ItemLoginPromptListener implements OnItemsClickListener {
    final FeedBackActivity this$0;

    ItemLoginPromptListener(final FeedBackActivity this$0) {
        this.this$0=this$0;
    }



    @Override
    public void onItemsClick(int pos) {
        if (pos == 1) {
            Utils.goLogin(this$0);
        }
    }
}
