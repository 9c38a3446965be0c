/*
 * Holds a shared static cache that maps argument classes to reflective Method objects, plus a
 * parameter-type array holding only Bundle. Both getters return these same instances, so all
 * callers share and mutate one map.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.Method;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class FragmentArgsCache {

    @NotNull private static final Class<Bundle>[] PARAM_TYPES = new Class[] { Bundle.class };
    @NotNull private static final ArrayMap<KClass<? extends FragmentArgs>,
            Method> METHOD_CACHE = new ArrayMap<>();

    @NotNull public static final ArrayMap<KClass<? extends FragmentArgs>, Method> getMethodCache() {
        return METHOD_CACHE;
    }

    @NotNull public static final Class<Bundle>[] getParamTypes() {
        return PARAM_TYPES;
    }
}
