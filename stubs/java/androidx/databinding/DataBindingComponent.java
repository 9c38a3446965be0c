// Stand-in for androidx.databinding.DataBindingComponent: the databinding compiler generates it per
// app, so no registry serves it. The app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
