package unnamed

/**
 * Creates a new empty list.
 *
 * @return A list which supports adding elements.
 */
fun <T> newList(): GrowableList<T> {
    return GrowableList()
}

/**
 * Creates a new list which contains only the [values].
 *
 * @return A list which has content [values] and which supports adding elements.
 */
fun <T> newListOf(vararg values: T): GrowableList<T> {
    // Values are added in argument order, so an empty call yields an empty list.
    val list = GrowableList<T>(values.size)
    for (value in values)
        list.add(value)
    return list
}
