package unnamed;

/**
 * A row of the linear solver: a pivot variable defined by the terms its variables hold.
 */
public class LinearRow {
    SolverVariable pivot;
    final RowVariables variables;

    public LinearRow(ResourcePools pools) {
        variables = new LinkedVariableRow(this, pools);
    }

    /** Counts one more use of the variable. */
    public void updateCount(SolverVariable var) {
        var.usageCount += 1;
    }

    /** The terms of a row: each variable with its coefficient. */
    public interface RowVariables {

        int getCount();

        SolverVariable getVariable(int index);

        float getValueAt(int index);

        boolean contains(SolverVariable variable);

        int indexOf(SolverVariable variable);

        float getValue(SolverVariable variable);

        void addVariable(SolverVariable variable, float value);

        /** Adds value to the variable's coefficient. */
        void updateVariable(SolverVariable variable, float value, boolean removeFromDefinition);

        float removeVariable(SolverVariable variable, boolean removeFromDefinition);

        /** Substitutes the other row's definition of its pivot and returns the pivot's coefficient. */
        float updateFromRow(LinearRow row, boolean removeFromDefinition);

        void invert();

        void divideByAmount(float amount);

        void clear();

        int sizeInBytes();

        void display();
    }
}
