/*
 * Pairs a navigation argument with its name, exposed through plain getters.
 */
package unnamed

class NamedNavArgument(
    val name: String,
    val argument: androidx.navigation.NavArgument
) {
    fun getNameValue(): String = name
    fun getArgumentValue(): androidx.navigation.NavArgument = argument
}
