package unnamed

/** What a view-model initializer runs on: the creation extras of the request. */
typealias ViewModelInitializerScope = androidx.lifecycle.viewmodel.CreationExtras
