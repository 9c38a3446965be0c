/*
 * Three vertical placements, with a cached Kotlin EnumEntries list built once from values() and
 * returned by getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VerticalPosition {
    TOP,
    MIDDLE,
    BOTTOM;

    private static final EnumEntries<VerticalPosition> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<VerticalPosition> getEntries() {
        return ENTRIES;
    }
}
