package unnamed

/** What the view-model DSL builds its factory with: the lifecycle library's initializer builder. */
typealias ViewModelBuilder = androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
