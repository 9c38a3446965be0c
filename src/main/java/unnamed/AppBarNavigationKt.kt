/*
 * Extension functions that send a NavController's up-navigation through NavigationUI, either with
 * an app bar configuration built on the fly from the controller's graph and an optional drawer, or
 * with one the caller supplies.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

fun NavController.navigateUpWithDrawer(drawerLayout: OpenableLayout?): Boolean {
    // Builds a configuration from the current graph whose fallback never handles navigate-up
    val appBarConfiguration =
        AppBarConfiguration.Builder(graph).setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
    return NavigationUI.navigateUp(this, appBarConfiguration)
}

fun NavController.navigateUp(
    appBarConfiguration: AppBarConfiguration
): Boolean {
    return NavigationUI.navigateUp(this, appBarConfiguration)
}
