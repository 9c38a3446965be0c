/*
 * Gives callers access to the RequestBuilder2 delegate an implementing object exposes.
 */
package unnamed;

public interface DelegateHolder {
    RequestBuilder2 getDelegate();
}
