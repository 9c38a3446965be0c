package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A variable of the linear solver: its id (its index in the pools' variable table), how often it
 * is used, and the rows it stands in.
 */
public class SolverVariable {
    public int id = -1;
    public int usageCount;
    public int usageInRowCount;
    final List<LinearRow> rows = new ArrayList<>();

    /** Notes that the row holds this variable; a row is noted once. */
    public void addToRow(LinearRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public void removeFromRow(LinearRow row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
