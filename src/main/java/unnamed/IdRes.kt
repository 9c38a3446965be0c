package unnamed

/** The resource-id annotation the navigation DSL files name unqualified. */
typealias IdRes = androidx.annotation.IdRes
