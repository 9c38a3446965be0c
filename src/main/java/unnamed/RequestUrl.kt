package unnamed

/** The address cookie jars are handed: the same type as [ExecutableHandle]. */
typealias RequestUrl = ExecutableHandle
