package unnamed;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding that a screen names as a type argument of its base class, such as
 * FeedBackTypeBinding in {@code BaseVBActivity<FeedBackTypeBinding>}.
 */
public final class ViewBindingInflater {

    private ViewBindingInflater() {
    }

    /**
     * Walks up from the class of owner to the first generic superclass with a ViewBinding type
     * argument, and calls that binding's static inflate(LayoutInflater).
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflate(Object owner, LayoutInflater inflater) throws Exception {
        Class<?> bindingClass = findBindingClass(owner.getClass());
        if (bindingClass == null) {
            throw new IllegalStateException("No ViewBinding type argument on " + owner.getClass().getName());
        }
        Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
        return (VB) inflate.invoke(null, inflater);
    }

    private static Class<?> findBindingClass(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }
}
