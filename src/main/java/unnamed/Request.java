package unnamed;

/**
 * Definition of one SDK call that takes a ReqT and answers a ResT: its name, HTTP method and URI.
 * The image-loading files hold it raw, as the request a target keeps, and call none of its
 * members.
 */
public interface Request<ReqT, ResT> {
    String getName();

    HttpMethod getMethod();

    String getUri();
}
