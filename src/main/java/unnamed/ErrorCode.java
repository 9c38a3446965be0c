package unnamed;

/**
 * Error codes carried by {@link CodedException} and its subtypes. Only the codes the SDK files
 * raise are listed.
 */
public enum ErrorCode {
    E10200,
    E10400,
    E10403,
    E10406,
    E10415,
    E10416,
    E10417
}
