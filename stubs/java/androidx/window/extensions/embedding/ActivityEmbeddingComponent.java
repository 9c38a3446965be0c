// Stand-in for androidx.window.extensions (embedding): not served by any registry (the served
// androidx.window:window has no such package; on devices the OEM supplies it).
package androidx.window.extensions.embedding;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public interface ActivityEmbeddingComponent {

    void setEmbeddingRules(Set<EmbeddingRule> splitRules);

    void setSplitInfoCallback(Consumer<List<SplitInfo>> consumer);
}
