package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Categories of values; {@link #classify} maps a class to one of them.
 */
public enum ValueCategory
{
    /*
    /**********************************************************************
    /* Structured types
    /**********************************************************************
     */

    /**
     * Arrays other than byte arrays.
     */
    Array,

    /**
     * Collection types.
     */
    Collection,

    /**
     * Map types.
     */
    Map,

    POJO,

    Untyped,

    /*
    /**********************************************************************
    /* Scalar types
    /**********************************************************************
     */

    Integer,
    Float,

    Boolean,

    /**
     * Enum types.
     */
    Enum,

    /**
     * Strings.
     */
    Textual,

    /**
     * Byte arrays.
     */
    Binary,

    DateTime,

    OtherScalar;

    /**
     * Returns the category of {@code raw}: Enum, Binary for byte arrays, Array,
     * Collection, Map or Textual for String; otherwise {@code baseDefault}.
     */
    public static ValueCategory classify(Class<?> raw, ValueCategory baseDefault) {
        // Order matters: byte[] must be tested before other arrays to yield Binary. classify never
        // returns Integer, Float, Boolean, DateTime, OtherScalar, POJO or Untyped unless given as
        // baseDefault. Example: int[] gives Array, ArrayList gives Collection, Integer gives
        // baseDefault.
        if (raw.isEnum()) {
            return Enum;
        }
        if (raw.isArray()) {
            if (raw == byte[].class) {
                return Binary;
            }
            return Array;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            return Collection;
        }
        if (Map.class.isAssignableFrom(raw)) {
            return Map;
        }
        if (raw == String.class) {
            return Textual;
        }
        return baseDefault;
    }
}
