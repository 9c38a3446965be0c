/*
 * Registers ViewModel initializers keyed by their reified class and builds them into a
 * ViewModelProvider.Factory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ViewModelBuilder.registerViewModel(
    noinline initializer: ViewModelInitializerScope.() -> VM
) {
    this.addInitializer(VM::class, initializer)
}

fun buildViewModels(builder: ViewModelBuilder.() -> Unit): ViewModelProvider.Factory {
    return ViewModelBuilder().apply(builder).build()
}
