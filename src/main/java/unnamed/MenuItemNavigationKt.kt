/*
 * An extension that hands a menu item selection to NavigationUI and returns whether navigation to
 * the item's destination succeeded.
 */
package unnamed

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

fun MenuItem.onNavDestinationSelected(navController: NavController): Boolean {
    return NavigationUI.onNavDestinationSelected(this, navController)
}
