package unnamed;

import java.util.regex.Pattern;

/**
 * Matches a type name against the given text read as a regular expression.
 */
public class PatternNameResolver implements NameResolver {

    private final Pattern pattern;

    public PatternNameResolver(String text) {
        this.pattern = Pattern.compile(text);
    }

    @Override
    public NameMatch resolve(String typeName) {
        return pattern.matcher(typeName).matches() ? new NameMatch(typeName) : null;
    }
}
