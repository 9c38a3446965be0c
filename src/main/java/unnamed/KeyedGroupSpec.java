/*
 * Describes a keyed group: its ValueListener spec, a static flag and key paths.
 */
package unnamed;

import java.util.List;

public interface KeyedGroupSpec<K, A> {
    ValueListener<K, A> getSpec();
    boolean isStatic();
    List<KeyPath<K>> getKeyPaths();
}
