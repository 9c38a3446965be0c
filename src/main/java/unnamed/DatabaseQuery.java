package unnamed;

/**
 * A query that a {@link SqliteDatabase} runs.
 */
public interface DatabaseQuery {
}
