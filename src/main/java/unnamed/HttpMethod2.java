package unnamed;

/**
 * HTTP method of a RequestBuilder.
 */
public enum HttpMethod2 {
    POST
}
