package com.velvabex.logoai.aiui.activity

import android.view.View
import unnamed.AuthRightCache

class HideToolsOnConfirmListener(
    private val activity: CanvasEditActivity
) : AuthRightCache.Callback {

    override fun onConfirmed(confirmed: Boolean) {
        // A declined confirmation leaves every panel as it is.
        if (!confirmed) {
            return
        }
        activity.hideToolPanels()
        activity.binding().toolsPanel.visibility = View.GONE
        activity.binding().colorPanel.visibility = View.GONE
        activity.binding().fontPanel.visibility = View.GONE
        activity.binding().sizePanel.visibility = View.GONE
        activity.binding().layerPanel.visibility = View.GONE
        // The content container is the only view made visible here.
        activity.binding().contentContainer.visibility = View.VISIBLE

        activity.binding().alignPanel.visibility = View.GONE
        activity.binding().opacityPanel.visibility = View.GONE
        // The right check runs only after all panels are hidden.
        AuthRightCache.getInstance().checkRight(activity.baseContext, 1015, null)
    }
}
