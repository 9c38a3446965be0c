/*
 * Declares getter and setter pairs for a background tint color list and a PorterDuff tint mode,
 * and each of these values may be null.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableBackground {

    void setSupportBackgroundTintList(@Nullable ColorStateList tintList);

    @Nullable
    ColorStateList getSupportBackgroundTintList();

    void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode tintMode);

    @Nullable
    PorterDuff.Mode getSupportBackgroundTintMode();
}
