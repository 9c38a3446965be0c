package unnamed;

/**
 * Enum of three constants, FILE, URL and PDF, carrying no extra data.
 */
public enum SourceType {
    FILE,

    URL,

    PDF
}
