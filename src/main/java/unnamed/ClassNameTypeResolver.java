/*
 * Configures polymorphic type handling so class-based type ids write nested-class '$' separators
 * as '..' and turn them back into '$' when read. Both typeProperty and init pass the type property
 * name through NameUtil.normalize. idResolver prefers a custom resolver, then picks one of two
 * nested resolvers for CLASS and MINIMAL_CLASS ids, and otherwise defers to the base builder. The
 * nested resolvers only wrap the inherited id conversion, calling dotsToDollars on read and
 * dollarsToDots on write.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public class ClassNameTypeResolver extends TypeResolverBuilderBase {

    /**
     * A null or empty name falls back to the id type's default property name, and the result is
     * normalized in both cases.
     */
    @Override
    public TypeResolverBuilderBase typeProperty(String propName) {
        typeProperty = NameUtil.normalize((propName == null || propName.length() == 0)
                ? idType.getDefaultPropertyName() : propName);
        return this;
    }

    @Override
    protected KeyConverter idResolver(TypeInfo<?> config,
                                              JavaType baseType, PolymorphicTypeValidator subtypeValidator,
                                              Collection<NamedType> subtypes, boolean forSer, boolean forDeser)
    {
        // A resolver passed in through init takes precedence over whatever the id type would
        // choose.
        if (customIdResolver != null) {
            return customIdResolver;
        }
        // Any other id type falls through to the base implementation.
        switch (idType) {
            case CLASS:
                return new ClassTypeSerializer(baseType, config.getTypeFactory(), subtypeValidator(config));
            case MINIMAL_CLASS:
                return new MinimalClassTypeSerializer(baseType, config.getTypeFactory(), subtypeValidator(config));
        }
        return super.idResolver(config, baseType, subtypeValidator, subtypes, forSer, forDeser);
    }

    @Override
    public TypeResolverBuilderBase init(JsonTypeInfoAs.Id idType, KeyConverter idRes)
    {
        // Runs the base init first, then normalizes whatever typeProperty holds at that point; a
        // null property is left as null.
        super.init(idType, idRes);

        if (typeProperty != null) {
            typeProperty = NameUtil.normalize(typeProperty);
        }

        return this;
    }

    /*
    /**********************************************************
    /* Type id resolvers
    /**********************************************************
     */

    protected static class ClassTypeSerializer
            extends ClassNameIdResolver
    {
        public ClassTypeSerializer(JavaType baseType, TypeFactory typeFactory, PolymorphicTypeValidator ptv) {
            super(baseType, typeFactory, ptv);
        }

        @Override
        public JavaType typeFromId(DatabindContext ctxt, String id) throws IOException {
            // Turns '..' back into '$' before the base lookup, so an id written as
            // 'a.Outer..Inner' is resolved as 'a.Outer$Inner'.
            return super.typeFromId(ctxt, dotsToDollars(id));
        }

        @Override
        public String idFromValue(Object value) {
            // Every '$' in the base id becomes '..', so 'a.Outer$Inner' is written as
            // 'a.Outer..Inner'.
            return dollarsToDots(super.idFromValue(value));
        }
    }

    protected static class MinimalClassTypeSerializer
            extends BaseClassNameIdResolver
    {
        public MinimalClassTypeSerializer(JavaType baseType, TypeFactory typeFactory, PolymorphicTypeValidator ptv) {
            super(baseType, typeFactory, ptv);
        }

        @Override
        public JavaType typeFromId(DatabindContext ctxt, String id) throws IOException {
            // Same read conversion as ClassTypeSerializer, applied to the minimal class-name form
            // of the id.
            return super.typeFromId(ctxt, dotsToDollars(id));
        }

        @Override
        public String idFromValue(Object value) {
            // Same write conversion as ClassTypeSerializer, applied to the minimal id.
            return dollarsToDots(super.idFromValue(value));
        }
    }

    /*
    /**********************************************************
    /* Helper methods
    /**********************************************************
     */

    /**
     * Helper method for replace all double dots in a String with dollars
     *
     * @return String with dollars
     */
    protected static String dotsToDollars(String className) {
        // Works from right to left so that each replacement only changes text after the next match
        // being searched. For "a..b..c", the first match at index 4 gives "a..b$c", and searching
        // from index 3 then finds index 1, which gives "a$b$c". A null name throws
        // NullPointerException.
        int offset = className.lastIndexOf("..");
        if (offset >= 0) {
            StringBuilder sb = new StringBuilder(className);
            do {
                sb.replace(offset, offset+2, "$");
                offset = className.lastIndexOf("..", --offset);
            } while (offset >= 0);
            className = sb.toString();
        }
        return className;
    }

    /**
     * Helper method for replace all single dollars in a String with dots
     *
     * @return String with dots
     */
    protected static String dollarsToDots(final String className) {
        // Also works from right to left, so lengthening the text never shifts a position still to
        // be replaced. For "a$b$c", index 3 gives "a$b..c", and index 1 then gives "a..b..c". A
        // string without '$' is returned unchanged.
        int offset = className.lastIndexOf('$');
        if (offset >= 0) {
            StringBuilder sb = new StringBuilder(className);
            do {
                sb.replace(offset, offset+1, "..");
                offset = className.lastIndexOf('$', --offset);
            } while (offset >= 0);
            return sb.toString();
        }
        return className;
    }
}
