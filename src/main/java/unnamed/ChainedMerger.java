/*
 * Merges two child keys: a null former yields the latter unchanged, and otherwise both go through
 * KeyCombiner.Default.
 */
package unnamed;

public class ChainedMerger extends BaseMerger{
    @Override
    protected BaseKey combineChild(BaseKey former, BaseKey latter) {
        if (former == null)
            return latter;
        return KeyCombiner.Default.combine(former, latter);
    }
}
