package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What parsing an animation builds up; here, the warnings the parsers add.
 */
public class LottieComposition {
    private final List<String> warnings = new ArrayList<>();

    public void addWarning(String warning) {
        warnings.add(warning);
    }

    public List<String> getWarnings() {
        return warnings;
    }
}
