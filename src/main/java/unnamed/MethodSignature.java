/*
 * Identifies a method or constructor by its name and exact parameter types, without the declaring
 * class, so it can serve as a lookup key. Every constructor gets the interned empty name. equals
 * compares the name and then each parameter class by reference, and hashCode adds the parameter
 * count to the name's hash.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Key identifying a method or constructor by name and parameter types.
 */
public final class MethodSignature
{
    /**
     * Shared zero-length array that replaces a null parameter list, so parameterTypes is never
     * null.
     */
    static final Class<?>[] EMPTY_TYPES = new Class<?>[0];
    
    final String name;
    final Class<?>[] parameterTypes;

    public MethodSignature(Method key) {
        this(key.getName(), key.getParameterTypes());
    }

    public int parameterCount() { return parameterTypes.length; }
    
    /*
    /**********************************************************************
    /* Standard Object methods
    /**********************************************************************
     */
    
    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        // An exact class check instead of instanceof, so only MethodSignature objects can be
        // equal.
        if (o.getClass() != MethodSignature.class) return false;
        MethodSignature other = (MethodSignature) o;

        if (!name.equals(other.name)) return false;
        Class<?>[] otherParams = other.parameterTypes;
        int count = parameterTypes.length;
        if (otherParams.length != count) return false;
        for (int i = 0; i < count; ++i) {
            // Parameter classes are compared by reference, in order.
            if (otherParams[i] != parameterTypes[i]) return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Consistent with equals. Overloads with the same name and arity collide: foo(int) and
        // foo(String) both hash to the hash of "foo" plus 1.
        return name.hashCode() + parameterTypes.length;
    }

    @Override public String toString() {
        // Shows only the count, for example run(2-args), not the types.
        return name+"("+parameterTypes.length+"-args)";
    }

    public String getName() {
        return name;
    }

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public MethodSignature(Constructor<?> key) {
        // Two constructors with the same parameter types are equal even in different classes,
        // because the name is always empty and no class is recorded.
        this("".intern(), key.getParameterTypes());
    }

    public MethodSignature(String name, Class<?>[] parameterTypes) {
        this.name = name;
        this.parameterTypes = (parameterTypes == null) ? EMPTY_TYPES : parameterTypes;
    }
}
