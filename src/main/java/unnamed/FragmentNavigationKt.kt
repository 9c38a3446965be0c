/*
 * Adds Fragment destinations to a NavGraphBuilder DSL. Each overload creates a
 * FragmentNavigatorDestinationBuilder from the graph's FragmentNavigator, keyed by a route string
 * or a resource id, with the reified type giving the Fragment class. It then registers it through
 * destination. The id overloads are deprecated in favour of routes.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

/**
 * F must be reified, which needs inline, so that F::class can be read at the call site.
 */
inline fun <reified F : Fragment> NavGraphBuilder.fragment(
    route: String,
    builder: FragmentNavigatorDestinationBuilder.() -> Unit
) {
    // apply runs the builder lambda before destination() adds the result, so settings made in the
    // lambda are part of the registered destination.
    destination(
        FragmentNavigatorDestinationBuilder(
            provider[FragmentNavigator::class],
            route,
            F::class
        ).apply(builder)
    )
}

/**
 * @deprecated Use routes to create your FragmentDestination instead
 * @see fragment
 */
@Deprecated(
    "Use routes to create your FragmentDestination instead",
    ReplaceWith("fragment<F>(route = id.toString())")
)
inline fun <reified F : Fragment> NavGraphBuilder.fragment(@IdRes id: Int) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider[FragmentNavigator::class],
            id,
            F::class
        )
    )
}

/**
 * Registers by route with the builder's default settings, for callers with nothing to configure.
 */
inline fun <reified F : Fragment> NavGraphBuilder.fragment(route: String) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider[FragmentNavigator::class],
            route,
            F::class
        )
    )
}

/**
 * @deprecated Use routes to create your FragmentDestination instead
 * @see fragment
 */
@Deprecated(
    "Use routes to create your FragmentDestination instead",
    ReplaceWith("fragment<F>(route = id.toString()) { builder.invoke() }")
)
inline fun <reified F : Fragment> NavGraphBuilder.fragment(
    @IdRes id: Int,
    builder: FragmentNavigatorDestinationBuilder.() -> Unit
) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider[FragmentNavigator::class],
            id,
            F::class
        ).apply(builder)
    )
}
