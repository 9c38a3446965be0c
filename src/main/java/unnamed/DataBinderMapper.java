/*
 * Abstract contract that picks a data binding for a layout ID from one root view or several, maps
 * a tag to a layout ID, and turns a binding resource ID into a name. getDependencies lets a mapper
 * name other mappers and by default returns an empty list.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component,
                                                  View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component,
                                                  View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    @NonNull
    public List<DataBinderMapper> getDependencies() {
        return Collections.emptyList();
    }

}
