/*
 * Kotlin DSL helpers that add dialog destinations to a navigation graph being built. Each overload
 * creates a DialogFragmentNavigatorDestinationBuilder from the graph's DialogFragmentNavigator,
 * keyed by a route or a resource id, with the reified fragment class F. The overloads that take a
 * builder lambda run it before destination() adds the result, and the others add the destination
 * unconfigured. The id overloads are deprecated in favor of routes.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder

/**
 * Construct a nested [DialogFragmentNavigator.Destination]
 *
 * @param route the destination's unique route
 * @param builder the builder used to construct the destination
 */
inline fun <reified F : DialogFragment> NavGraphBuilder.dialog(
    route: String,
    builder: DialogFragmentNavigatorDestinationBuilder.() -> Unit
) {
    val dialog = DialogFragmentNavigatorDestinationBuilder(
        provider.getNavigator(DialogFragmentNavigator::class.java),
        route,
        F::class
    )
    // The lambda has to run before destination(), which receives this builder and adds what it
    // builds, so settings applied afterwards would not reach the graph.
    dialog.builder()
    destination(dialog)
}

@Suppress("DEPRECATION")
@Deprecated(
    "Use routes to create your DialogFragmentDestination instead",
    ReplaceWith("dialog<F>(route = id.toString())")
)
inline fun <reified F : DialogFragment> NavGraphBuilder.dialog(
    @IdRes id: Int
) {
    val dialog = DialogFragmentNavigatorDestinationBuilder(
        provider.getNavigator(DialogFragmentNavigator::class.java),
        id,
        F::class
    )
    destination(dialog)
}

inline fun <reified F : DialogFragment> NavGraphBuilder.dialog(
    route: String
) {
    val dialog = DialogFragmentNavigatorDestinationBuilder(
        provider.getNavigator(DialogFragmentNavigator::class.java),
        route,
        F::class
    )
    destination(dialog)
}

@Suppress("DEPRECATION")
@Deprecated(
    "Use routes to create your DialogFragmentDestination instead",
    ReplaceWith("dialog<F>(route = id.toString()) { builder.invoke() }")
)
inline fun <reified F : DialogFragment> NavGraphBuilder.dialog(
    @IdRes id: Int,
    builder: DialogFragmentNavigatorDestinationBuilder.() -> Unit
) {
    val dialog = DialogFragmentNavigatorDestinationBuilder(
        provider.getNavigator(DialogFragmentNavigator::class.java),
        id,
        F::class
    )
    dialog.builder()
    destination(dialog)
}
