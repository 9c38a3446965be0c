/*
 * Paint subclass that can set a PorterDuff transfer mode when constructed. It ignores
 * setTextLocales calls and passes alpha through MathUtils.clamp with bounds 0 and 255.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int a) {
        // Before API 30, alpha is applied by rewriting the colour: the bounded value goes into
        // bits 24-31 and the low 24 RGB bits are kept.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            setColor((MathUtils.clamp(a, 0, 255) << 24) | (color & 0xffffff));
        } else {
            super.setAlpha(MathUtils.clamp(a, 0, 255));
        }
    }
}
