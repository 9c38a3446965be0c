/*
 * Holds one font's family, style, file name and size as fixed values, plus a typeface that starts
 * null and is filled in or cleared later through setTypeface.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.graphics.Typeface;

@RestrictedApi(RestrictedApi.Scope.LIBRARY)
public class FontSpec {
    private final String family;
    private final String style;
    private final String fileName;
    private final float size;
    @Nullable
    private Typeface typeface;
    public FontSpec(String family, String style, String fileName, float size) {
        this.family = family;
        this.style = style;
        this.fileName = fileName;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Unlike the other getters, size is package-private, so only code in this package reads it.
     */
    float getSize() {
        return size;
    }

    @Nullable
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
    }

    public String getStyle() {
        return style;
    }

    public String getFamily() {
        return family;
    }
}
