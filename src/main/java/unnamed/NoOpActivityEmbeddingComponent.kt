/*
 * Implements ActivityEmbeddingComponent with empty methods, so any embedding rules passed in are
 * discarded.
 */
package unnamed

import androidx.window.extensions.embedding.ActivityEmbeddingComponent
import androidx.window.extensions.embedding.EmbeddingRule
import androidx.window.extensions.embedding.SplitInfo
import java.util.function.Consumer

/**
 * The no-op implementation of ActivityEmbeddingComponent.
 */
internal class NoOpActivityEmbeddingComponent : ActivityEmbeddingComponent {
    override fun setEmbeddingRules(splitRules: Set<EmbeddingRule?>) {
        // noOps
    }

    /**
     * The consumer is not kept, so it never receives a SplitInfo list.
     */
    override fun setSplitInfoCallback(consumer: Consumer<List<SplitInfo>>) {
        // noOps
    }
}
