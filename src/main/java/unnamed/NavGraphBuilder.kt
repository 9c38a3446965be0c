package unnamed

/** The graph builder the navigation DSL files name unqualified: the navigation library's. */
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder
