package unnamed;

import androidx.annotation.Nullable;

/**
 * A layer's name, matte mode and hidden flag.
 */
public class LayerMetadata {
    private final String name;
    @Nullable
    private final Mode matteMode;
    private final boolean hidden;

    public LayerMetadata(String name, @Nullable Mode matteMode, boolean hidden) {
        this.name = name;
        this.matteMode = matteMode;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public Mode getMatteMode() {
        return matteMode;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * A matte mode, known by the id the data gives it. The files name no mode, so none is
     * listed and {@link #forId} finds none.
     */
    public enum Mode {
        ;

        @Nullable
        public static Mode forId(int id) {
            Mode[] modes = values();
            return id >= 0 && id < modes.length ? modes[id] : null;
        }
    }
}
