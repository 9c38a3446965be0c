package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A view holder over a view binding, inflated into the parent (not attached) through the binding
 * class's static {@code inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public class BindingViewHolderFactory<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    @NonNull
    public final VB binding;

    public BindingViewHolderFactory(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Inflates a binding of the given class into parent. */
    @NonNull
    public static <VB extends ViewBinding> BindingViewHolderFactory<VB> create(@NonNull Class<VB> bindingClass, @NonNull ViewGroup parent) {
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            VB binding = bindingClass.cast(inflate.invoke(null, LayoutInflater.from(parent.getContext()), parent, false));
            return new BindingViewHolderFactory<>(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot inflate " + bindingClass, e);
        }
    }

    /**
     * Inflates a binding of the class that owner's class gives as a type argument to its generic
     * superclass (the first argument that is a {@link ViewBinding} class).
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> BindingViewHolderFactory<VB> create(@NonNull Object owner, @NonNull ViewGroup parent) {
        Type superclass = owner.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) superclass).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    return create((Class<VB>) argument, parent);
                }
            }
        }
        throw new IllegalArgumentException("No view binding type argument on " + owner.getClass());
    }
}
