package unnamed;

import android.graphics.Shader;

/**
 * A shader to paint with; {@code Paint.applyShader} sets it on a paint.
 */
public interface PaintShader {

    Shader getShader();
}
