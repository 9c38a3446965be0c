package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses CSS-like style text into a {@link RuleSet}: rules of the form
 * {@code selector { declarations }}.
 */
public class StyleParser {
    private final Source source;

    /** Where the style text comes from. */
    public enum Source {
        RenderOptions
    }

    public StyleParser(Source source) {
        this.source = source;
    }

    /** Returns the rules of the text; a null text gives an empty rule set. */
    public RuleSet parse(String text) {
        RuleSet ruleSet = new RuleSet();
        if (text == null) {
            return ruleSet;
        }
        int start = 0;
        while (start < text.length()) {
            int open = text.indexOf('{', start);
            if (open < 0) {
                break;
            }
            int close = text.indexOf('}', open + 1);
            if (close < 0) {
                break;
            }
            String selector = text.substring(start, open).trim();
            String declarations = text.substring(open + 1, close).trim();
            if (!selector.isEmpty()) {
                ruleSet.rules.add(new Rule(selector, declarations));
            }
            start = close + 1;
        }
        return ruleSet;
    }

    /** One rule: a selector and its declarations, as written. */
    public static final class Rule {
        public final String selector;
        public final String declarations;

        Rule(String selector, String declarations) {
            this.selector = selector;
            this.declarations = declarations;
        }
    }

    /** The parsed rules, in text order. */
    public static final class RuleSet {
        final List<Rule> rules = new ArrayList<>();

        public int ruleCount() {
            return rules.size();
        }
    }
}
