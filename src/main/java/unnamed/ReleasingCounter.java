/*
 * LinearRow variant that lowers a variable's usageCount by one after the parent's count update.
 */
package unnamed;

public class ReleasingCounter extends LinearRow {

    public ReleasingCounter(ResourcePools pool) {
        super(pool);
    }

    @Override
    public void updateCount(SolverVariable var) {
        super.updateCount(var);
        var.usageCount -= 1;
    }
}
