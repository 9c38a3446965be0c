package unnamed

import android.view.View

import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Finds the [NavController] associated with this view.
 */
fun View.findNavController(): NavController = Navigation.findNavController(this)
