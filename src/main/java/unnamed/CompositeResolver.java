/*
 * Chains name resolvers and returns the first non-null match, trying them in array order.
 */
package unnamed;

import java.util.Objects;

public class CompositeResolver implements NameResolver {
    private final NameResolver[] resolvers;
    public CompositeResolver(NameResolver[] resolvers) {
        this.resolvers = resolvers;
    }

    /**
     * The exact-name resolver is tried before the pattern resolver built from the same text.
     */
    public static CompositeResolver create(String text) {
        return new CompositeResolver(new NameResolver[] {
                new ExactNameResolver(text),
                new PatternNameResolver(text)
        });
    }

    @Override
    public NameMatch resolve(String typeName) {
        // Returns null when no resolver matches or when the array is empty.
        for(NameResolver resolver : resolvers) {
            NameMatch match = resolver.resolve(typeName);
            if(Objects.nonNull(match)) {
                return match;
            }
        }
        return null;
    }
}
