package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value of a widget run that others depend on; once resolved, it updates its dependencies.
 */
public class DependencyNode {
    final WidgetRun run;
    Type type;
    public int value;
    public boolean resolved;
    final List<Dependency> dependencies = new ArrayList<>();

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    /** Resolves the node to the value and updates what depends on it. */
    public void update(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Dependency node : dependencies) {
            node.update(node);
        }
    }
}
