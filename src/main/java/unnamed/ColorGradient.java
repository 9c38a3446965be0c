/*
 * Holds matching arrays of gradient stop positions and ARGB colors, and can overwrite them in
 * place with a blend of two other gradients.
 */
package unnamed;

public class ColorGradient {
    private final float[] positions;
    private final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Writes into this gradient's own arrays stop by stop. Only the two inputs' color counts are
     * compared; this gradient's arrays and both inputs' position arrays must be at least that
     * long, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public void interpolate(ColorGradient gradient1, ColorGradient gradient2, float progress) {
        if (gradient1.colors.length != gradient2.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" +
                    gradient1.colors.length + " vs " + gradient2.colors.length + ")");
        }

        for (int i = 0; i < gradient1.colors.length; i++) {
            positions[i] = LerpUtils.lerp(gradient1.positions[i], gradient2.positions[i], progress);
            colors[i] = ColorInterpolator.interpolate(progress, gradient1.colors[i], gradient2.colors[i]);
        }
    }

    /**
     * Returns the live array, so a later interpolate changes values callers already hold.
     */
    public int[] getColors() {
        return colors;
    }

    public int getColorCount() {
        return colors.length;
    }

    public float[] getPositions() {
        return positions;
    }
}
