/*
 * Lists six places where a request parameter can go.
 */
package unnamed;

public enum ParamLocation {
    Header,
    Path,
    Query,
    Body,
    Cname,
    TransientInternal
}
