/*
 * Callback that does nothing unless the result is confirmed. When it is confirmed, it hides the
 * keyboard, the fragment container, the material, image, background, layer and text panels, and
 * the bottom tools. It then calls AuthRightCache's checkRight with code 1015 and the activity's
 * base context.
 */
package com.velvabex.logoai.aiui.activity

import android.view.View
import unnamed.AuthRightCache

class HideToolsOnConfirmListener(
    private val activity: CanvasEditActivity
) : AuthRightCache.Callback {

    override fun onResult(confirmed: Boolean) {
        if (!confirmed) {
            return
        }
        activity.hideKeyboard()
        activity.binding.fragmentContainer.visibility = View.GONE
        activity.binding.llMaterialPanel.visibility = View.GONE
        activity.binding.llImagePanel.visibility = View.GONE
        activity.binding.llBackgroundPanel.visibility = View.GONE
        activity.binding.llLayerPanel.visibility = View.GONE
        // The download panel is the only view made visible here.
        activity.binding.llDownloadPanel.visibility = View.VISIBLE

        activity.binding.llTextPanel.visibility = View.GONE
        activity.binding.llBottomTools.visibility = View.GONE
        AuthRightCache.getInstance().checkRight(activity.baseContext, 1015, null)
    }
}
