package unnamed

import androidx.navigation.NavGraph
import androidx.navigation.NavigatorProvider

/**
 * DSL for constructing a nested [NavGraph]
 *
 * @param startDestination the starting destination's route for this NavGraph
 * @param route the destination's unique route
 * @param builder the builder used to construct the graph
 */
inline fun NavGraphBuilder.addNestedGraph(
    startDestination: String,
    route: String,
    builder: NavGraphBuilder.() -> Unit
) {
    // Passes the unbuilt child builder with this graph's provider; destination() builds it and
    // adds it to this graph.
    destination(
        NavGraphBuilder(provider, startDestination, route).apply(
            builder
        )
    )
}

/**
 * Construct a [NavGraph]
 *
 * @param id the destination's unique id
 * @param startDestinationId the starting destination for this NavGraph
 * @param builder the builder used to construct the graph
 */
@Deprecated("Use routes to build your NavGraph instead", ReplaceWith("navigation(startDestination = startDestination.toString(), route = id.toString()) { builder.invoke() }"))
inline fun NavigatorProvider.buildGraphById(
    @IdRes id: Int = 0,
    @IdRes startDestinationId: Int,
    builder: NavGraphBuilder.() -> Unit
): NavGraph = NavGraphBuilder(
    this,
    id,
    startDestinationId
).apply(builder).build()

/**
 * DSL for constructing a nested [NavGraph]
 *
 * @param id the destination's unique id
 * @param startDestinationId the starting destination for this NavGraph
 * @param builder the builder used to construct the graph
 */
@Deprecated("Use routes to build your nested NavGraph instead", ReplaceWith("navigation(startDestination = startDestination.toString(), route = id.toString()) { builder.invoke() }"))
inline fun NavGraphBuilder.addNestedGraphById(
    @IdRes id: Int,
    @IdRes startDestinationId: Int,
    builder: NavGraphBuilder.() -> Unit
) {
    // This is the id-based form of addNestedGraph. The child shares this provider and is built
    // only when destination() adds it to the parent graph.
    destination(
        NavGraphBuilder(
            provider,
            id,
            startDestinationId
        ).apply(builder)
    )
}

/**
 * Construct a [NavGraph]
 *
 * @param startDestination the starting destination's route for this NavGraph
 * @param route the destination's unique route
 * @param builder the builder used to construct the graph
 */
inline fun NavigatorProvider.buildGraph(
    startDestination: String,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
): NavGraph = NavGraphBuilder(
    this,
    startDestination,
    route
).apply(builder).build()
