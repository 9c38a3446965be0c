package unnamed;

/**
 * The HTTP method a request is sent with.
 */
public enum ReflectMethod {
    GET,
    HEAD,
    POST,
    PUT,
    PATCH,
    DELETE
}
