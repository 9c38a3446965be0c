/*
 * Holds one view reference for a presenter and runs the presenter's coroutines on the main
 * dispatcher. setView replaces the stored view and getView returns it, which is null until a view
 * is set.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BasePresenter<V extends MvpView<? extends BasePresenter<? extends V>>> implements CoroutineScope {
   @Nullable
   private V view;

   @Nullable
   public final V getView() {
      return view;
   }

   @Override
   @NotNull
   public CoroutineContext getCoroutineContext() {
      return Dispatchers.getMain();
   }

   @SuppressWarnings("unchecked")
   public final void setView(@Nullable MvpView<?> v) {
      view = (V) v;
   }
}
