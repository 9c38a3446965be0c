/*
 * Handles the choice made in the unregister confirmation dialog. Position 1 starts the server
 * request, and the confirm button is re-enabled whatever the choice.
 */
package com.velvabex.logoai.aiui.activity.mine;

import com.velvabex.logoai.R;

import unnamed.OnItemsClickListener;

class UnregisterConfirmListener implements OnItemsClickListener {
    final UnregisterActivity activity;

    UnregisterConfirmListener(final UnregisterActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemsClick(int position) {
        if (position == 1) {
            this.activity.requestUnregister();

        }
        this.activity.findViewById(R.id.confirm).setClickable(true);
    }
}
