package unnamed;

/**
 * How the paths before it are merged, under a name, and whether the merge is hidden.
 */
public class MergePathsModel {
    private final String name;
    private final MergeMode mode;
    private final boolean hidden;

    /** The ways paths are merged. */
    public enum MergeMode {
        MERGE,
        ADD,
        SUBTRACT,
        INTERSECT,
        EXCLUDE_INTERSECTIONS
    }

    public MergePathsModel(String name, MergeMode mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public MergeMode getMode() {
        return mode;
    }

    public boolean isHidden() {
        return hidden;
    }
}
