// Stand-in for androidx.window.extensions (embedding): not served by any registry (the served
// androidx.window:window has no such package; on devices the OEM supplies it).
package androidx.window.extensions.embedding;

public abstract class EmbeddingRule {
}
