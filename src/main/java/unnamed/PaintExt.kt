/*
 * Lets any Paint take a possibly null PaintShader by handing both to PaintShaderUtils.
 */
package unnamed

import android.graphics.Paint

fun Paint.applyShader(shader: PaintShader?): Boolean {
    return PaintShaderUtils.applyShader(this, shader)
}
