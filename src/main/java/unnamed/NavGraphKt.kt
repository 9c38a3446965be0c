package unnamed

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/**
 * Gets the destination with id [id].
 *
 * @see NavGraph.findNode
 * @throws IllegalArgumentException if no destination is found with that id
 */
fun NavGraph.getDestination(@IdRes id: Int): NavDestination {
    // findNode returns null when the id is absent; this turns that into an exception naming both
    // the id and the graph.
    return findNode(id)
        ?: throw IllegalArgumentException("No destination for $id was found in $this")
}

/**
 * Returns `true` if the NavGraph contains a destination with
 * the given ID.
 *
 * @see NavGraph.findNode
 */
fun NavGraph.hasDestination(@IdRes id: Int) = findNode(id) != null

/**
 * Add a destination to this navigation graph.
 *
 * @see NavGraph.addDestination
 */
fun NavGraph.addDestination(node: NavDestination) {
    // Member functions take precedence over extensions, so this calls NavGraph's own
    // addDestination rather than recursing.
    addDestination(node)
}

/**
 * Removes a destination from this navigation graph.
 *
 * @see NavGraph.remove
 */
fun NavGraph.removeDestination(node: NavDestination) {
    remove(node)
}

/**
 * Gets the destination associated with [route].
 *
 * @see NavGraph.findNode
 * @throws IllegalArgumentException if no destination is found with that route
 *
 */
fun NavGraph.getDestination(route: String): NavDestination {
    // This has the same contract as the id overload, keyed by the route string instead.
    return findNode(route)
        ?: throw IllegalArgumentException("No destination for $route was found in $this")
}

/**
 * Returns `true` if the NavGraph contains a destination with
 * the given route.
 *
 * @see NavGraph.findNode
 */
fun NavGraph.hasDestination(route: String) = findNode(route) != null

/**
 * Add all destinations from the given navigation graph to this navigation graph.
 *
 * @see NavGraph.addAll
 */
fun NavGraph.include(other: NavGraph) {
    addAll(other)
}
