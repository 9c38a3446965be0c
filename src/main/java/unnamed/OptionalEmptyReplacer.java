/*
 * Walks a list of serialized properties and, for each one typed as Optional or one of its
 * primitive variants, puts in a wrapper property carrying that type's empty value. Other
 * properties stay as they are, and the same list is changed in place and returned.
 */
package unnamed;

import java.util.List;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;

public class OptionalEmptyReplacer extends PropertyListModifier {
    // Wraps Optional-typed properties so they carry the matching empty value
    @Override
    public List<SerializedProperty> replaceEmptyOptionals(SerializerSettings deser, BeanMetadata beanDesc, List<SerializedProperty> props) {
        for (int i = 0; i < props.size(); ++i) {
            SerializedProperty prop = props.get(i);
            ValueType prop0type = prop.getType();
            Object replacement;
            
            // Optional also matches its subtypes, while the three primitive forms need an exact
            // raw class match.
            if (prop0type.isSubtypeOrSame(Optional.class))
                replacement = Optional.empty();
            else if (prop0type.matchesRawClass(OptionalLong.class))
                replacement = OptionalLong.empty();
            else if (prop0type.matchesRawClass(OptionalInt.class))
                replacement = OptionalInt.empty();
            else if (prop0type.matchesRawClass(OptionalDouble.class))
                replacement = OptionalDouble.empty();
            else continue;
            
            // Replacing by index keeps the list's size and order, so the loop index stays valid.
            props.set(i, new EmptyValueProperty(prop, replacement));
        }
        return props;
    }
}
