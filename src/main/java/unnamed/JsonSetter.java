/*
 * Runtime-retained annotation carrying an optional name plus two NullHandling settings, one for a
 * value and one for its contents, both defaulting to DEFAULT. Its nested Value class holds the two
 * settings as an immutable, serializable pair. Factories turn null into DEFAULT and return the
 * shared EMPTY instance when both settings are DEFAULT. fromAnnotation reads an annotation into a
 * Value, and the with- and merge methods build new Values, returning the receiver when nothing
 * changes.
 */
package unnamed;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD,
        ElementType.METHOD, ElementType.PARAMETER})
@DocumentedMarker
public @interface JsonSetter {

    String value() default "";

    NullHandling contentNulls() default NullHandling.DEFAULT;

    NullHandling nulls() default NullHandling.DEFAULT;

    class Value
            implements AnnotationTypeProvider<JsonSetter>, Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Shared instance for the both-DEFAULT case; create and readResolve return it, so that
         * case is normally this single object.
         */
        protected final static Value EMPTY = new Value(NullHandling.DEFAULT, NullHandling.DEFAULT);

        private final NullHandling valueNulls;
        private final NullHandling contentNulls;

        protected Value(NullHandling vn,
                        NullHandling cn) {
            this.valueNulls = vn;
            this.contentNulls = cn;
        }

        /**
         * A null base returns overrides unchanged, possibly null; otherwise any non-DEFAULT
         * setting in overrides wins over base.
         */
        public static Value merge(Value base, Value overrides) {
            return (base == null) ? overrides : base.mergeWith(overrides);
        }

        public static Value getEmpty() {
            return EMPTY;
        }

        public static Value forContentNulls(NullHandling contentNulls) {
            return create(NullHandling.DEFAULT, contentNulls);
        }

        /**
         * Nulls become DEFAULT first, so Values built here never hold null; for example,
         * create(null, null) returns EMPTY rather than a new object.
         */
        public static Value create(NullHandling nonNullValueVal,
                                   NullHandling nonNullContentVal) {
            if (nonNullValueVal == null) {
                nonNullValueVal = NullHandling.DEFAULT;
            }
            if (nonNullContentVal == null) {
                nonNullContentVal = NullHandling.DEFAULT;
            }
            if (isDefault(nonNullValueVal, nonNullContentVal)) {
                return EMPTY;
            }
            return new Value(nonNullValueVal, nonNullContentVal);
        }

        public static Value of(NullHandling value,
                               NullHandling content) {
            return create(value, content);
        }

        private static boolean isDefault(NullHandling v,
                                         NullHandling c) {
            return (v == NullHandling.DEFAULT) && (c == NullHandling.DEFAULT);
        }

        public static Value forValueNulls(NullHandling forValues) {
            return create(forValues, NullHandling.DEFAULT);
        }

        public static Value fromAnnotation(JsonSetter src) {
            return (src == null) ? EMPTY : create(src.nulls(), src.contentNulls());
        }

        /**
         * Unlike mergeWith, both settings are replaced outright, and a null argument resets that
         * setting to DEFAULT instead of keeping the current one.
         */
        public Value withOverrides(NullHandling newVnulls, NullHandling newCnulls) {
            if (newVnulls == null) {
                newVnulls = NullHandling.DEFAULT;
            }
            if (newCnulls == null) {
                newCnulls = NullHandling.DEFAULT;
            }
            if ((newVnulls == valueNulls) && (newCnulls == contentNulls)) {
                return this;
            }
            return create(newVnulls, newCnulls);
        }

        @Override
        public Class<JsonSetter> getAnnotationType() {
            return JsonSetter.class;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (other == null) return false;
            // The exact class must match, so a subclass never equals a base Value; enum settings
            // are compared by identity.
            if (other.getClass() == getClass()) {
                Value s = (Value) other;
                return (s.valueNulls == valueNulls)
                        && (s.contentNulls == contentNulls);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Adds the value ordinal to the content ordinal shifted left two bits; pairs collide
            // once an ordinal reaches 4, for example value 4 with content 0 and value 0 with
            // content 1.
            return valueNulls.ordinal() + (contentNulls.ordinal() << 2);
        }

        public NullHandling getValueNulls() {
            return valueNulls;
        }

        /**
         * Maps DEFAULT to null so callers can tell an unset setting from an explicit one.
         */
        public NullHandling getValueNullsOrNull() {
            return (valueNulls == NullHandling.DEFAULT) ? null : valueNulls;
        }

        public Value withValueNulls(NullHandling n) {
            if (n == null) {
                n = NullHandling.DEFAULT;
            }
            if (n == valueNulls) {
                return this;
            }
            return create(n, contentNulls);
        }

        public NullHandling getContentNulls() {
            return contentNulls;
        }

        public NullHandling getContentNullsOrNull() {
            return (contentNulls == NullHandling.DEFAULT) ? null : contentNulls;
        }

        public Value withContentNulls(NullHandling n) {
            if (n == null) {
                n = NullHandling.DEFAULT;
            }
            if (n == contentNulls) {
                return this;
            }
            return create(valueNulls, n);
        }

        /**
         * Each of other's settings wins unless it is DEFAULT, in which case this one's is kept;
         * for example, (A,B) merged with (DEFAULT,C) gives (A,C), and this is returned when
         * nothing changes.
         */
        public Value mergeWith(Value other) {
            if ((other == null) || (other == EMPTY)) {
                return this;
            }
            NullHandling cn = other.valueNulls;
            NullHandling cnt = other.contentNulls;
            if (cn == NullHandling.DEFAULT) {
                cn = valueNulls;
            }
            if (cnt == NullHandling.DEFAULT) {
                cnt = contentNulls;
            }
            if ((cn == valueNulls) && (cnt == contentNulls)) {
                return this;
            }
            return create(cn, cnt);
        }

        /**
         * Runs on deserialization, so a both-DEFAULT Value read from a stream is replaced by the
         * shared EMPTY instance.
         */
        protected Object readResolve() {
            if (isDefault(valueNulls, contentNulls)) {
                return EMPTY;
            }
            return this;
        }

        @Override
        public String toString() {
            return String.format("JsonSetter.Value(valueNulls=%s,contentNulls=%s)",
                    valueNulls, contentNulls);
        }
    }
}
