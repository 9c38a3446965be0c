package unnamed;

import android.graphics.Paint;

/**
 * Sets a {@link PaintShader} on a paint.
 */
public final class PaintShaderUtils {

    private PaintShaderUtils() {
    }

    /**
     * Sets the shader of paint to that of shader, or clears it when shader is null, and says
     * whether a shader was set.
     */
    public static boolean applyShader(Paint paint, PaintShader shader) {
        if (shader == null) {
            paint.setShader(null);
            return false;
        }
        paint.setShader(shader.getShader());
        return true;
    }
}
