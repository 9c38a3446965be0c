/*
 * Piecewise linear curve through sample points. xValues holds the sample positions, and each row
 * of yValues holds one point's coordinates. value, interpolate and interpolateFloat find the
 * segment around x with a linear scan and blend its two end rows, while slope and slopeInto return
 * that segment's difference quotient. Positions outside the sampled range clamp to the first or
 * last row. The search assumes xValues ascend and that yValues has one row per position.
 */
package unnamed;

public class LinearCurveFit
        extends CurveFit {

    private static final java.lang.String NAME = "LinearCurveFit";
    /**
     * Kept by reference from the constructor and returned as-is by getXValues, so later writes to
     * the caller's array change the curve.
     */
    private double[] xValues;
    private double[][] yValues;
    /**
     * Stays NaN unless rows have more than two coordinates, in which case the constructor sets it
     * to 0.0; arcLengthAt returns 0 while it is NaN.
     */
    private double totalLength = Double.NaN;

    public LinearCurveFit(double[] x, double[][] y) {
        int n = x.length;
        // Reading y[0] needs at least one row, so an empty y array throws
        // ArrayIndexOutOfBoundsException here.
        int dim = y[0].length;
        this.xValues = x;
        this.yValues = y;
        if (dim > 2) {
            this.totalLength = 0.0;
            double lastx = 0.0;
            double lasty = 0.0;
            for (int i = 0; i < x.length; ++i) {
                double px = y[i][0];
                double py = y[i][0];
                if (i > 0) {
                    // the segment length is computed but not accumulated; the total stays 0
                    Math.hypot(px - lastx, py - lasty);
                }
                lastx = px;
                lasty = py;
            }
        }
    }

    /**
     * Gives the distance along the polyline of each row's first two coordinates up to position v.
     * It sums the segments already passed, then adds the distance from the current point to the
     * point interpolated at v. Index 1 is always present here because the NaN check returns early
     * unless rows have more than two coordinates.
     */
    private double arcLengthAt(double v) {
        if (Double.isNaN(this.totalLength)) {
            return 0.0;
        }
        double[] arrd = this.xValues;
        int n = arrd.length;
        if (v <= arrd[0]) {
            return 0.0;
        }
        if (v >= arrd[n - 1]) {
            return this.totalLength;
        }
        double currentLength = 0.0;
        double lastx = 0.0;
        double lasty = 0.0;
        for (int i = 0; i < n - 1; ++i) {
            double px = this.yValues[i][0];
            double py = this.yValues[i][1];
            if (i > 0) {
                currentLength += Math.hypot(px - lastx, py - lasty);
            }
            if (v == this.xValues[i]) {
                return currentLength;
            }
            if (v < this.xValues[i + 1]) {
                double p = (v - this.xValues[i]) / (this.xValues[i + 1] - this.xValues[i]);
                double xkk = (1.0 - p) * this.yValues[i][0] + p * this.yValues[i + 1][0];
                double ykk = (1.0 - p) * this.yValues[i][1] + p * this.yValues[i + 1][1];
                return currentLength + Math.hypot(py - ykk, px - xkk);
            }
            lastx = px;
            lasty = py;
        }
        return 0.0;
    }

    @Override
    public void interpolate(double x, double[] y) {
        int n = this.xValues.length;
        int dim = this.yValues[0].length;
        if (x <= this.xValues[0]) {
            for (int j = 0; j < dim; ++j) {
                y[j] = this.yValues[0][j];
            }
            return;
        }
        if (x >= this.xValues[n - 1]) {
            for (int j = 0; j < dim; ++j) {
                y[j] = this.yValues[n - 1][j];
            }
            return;
        }
        for (int i = 0; i < n - 1; ++i) {
            // An exact match copies its row without returning; the check below still holds, and p
            // = 0 writes the same values again.
            if (x == this.xValues[i]) {
                for (int j = 0; j < dim; ++j) {
                    y[j] = this.yValues[i][j];
                }
            }
            if (!(x < this.xValues[i + 1])) continue;
            // This is the first segment whose right end exceeds x, and x is above xValues[0], so
            // with ascending positions the denominator is positive.
            double p = (x - this.xValues[i]) / (this.xValues[i + 1] - this.xValues[i]);
            for (int j = 0; j < dim; ++j) {
                y[j] = (1.0 - p) * this.yValues[i][j] + p * this.yValues[i + 1][j];
            }
            return;
        }
        return;
    }

    @Override
    public void interpolateFloat(double x, float[] y) {
        int n = this.xValues.length;
        int dim = this.yValues[0].length;
        if (x <= this.xValues[0]) {
            for (int j = 0; j < dim; ++j) {
                y[j] = (float) this.yValues[0][j];
            }
            return;
        }
        if (x >= this.xValues[n - 1]) {
            for (int j = 0; j < dim; ++j) {
                y[j] = (float) this.yValues[n - 1][j];
            }
            return;
        }
        for (int i = 0; i < n - 1; ++i) {
            if (x == this.xValues[i]) {
                for (int j = 0; j < dim; ++j) {
                    y[j] = (float) this.yValues[i][j];
                }
            }
            if (!(x < this.xValues[i + 1])) continue;
            double p = (x - this.xValues[i]) / (this.xValues[i + 1] - this.xValues[i]);
            for (int j = 0; j < dim; ++j) {
                y[j] = (float) ((1.0 - p) * this.yValues[i][j] + p * this.yValues[i + 1][j]);
            }
            return;
        }
        return;
    }

    @Override
    public double slope(double v, int j) {
        int n = this.xValues.length;
        double x = v;
        double y1 = 0.0;
        double y2 = 0.0;
        double x1 = 0.0;
        double x2 = 0.0;
        // Clamps v into the sampled range, so a position outside it takes the slope of the end
        // segment.
        x = v < this.xValues[0] ? this.xValues[0] : v >= this.xValues[n - 1] ? (x = this.xValues[n - 1]) : v;
        for (int i = 0; i < n - 1; ++i) {
            // Uses <=, so at an interior sample the segment ending there wins: with x {0,2,4} and
            // rows {0},{10},{20}, slope(2, 0) takes i = 0 and gives (10 - 0) / (2 - 0) = 5.
            if (!(x <= this.xValues[i + 1])) continue;
            x1 = this.xValues[i];
            x2 = this.xValues[i + 1];
            y1 = this.yValues[i][j];
            y2 = this.yValues[i + 1][j];
            return (y2 - y1) / (x2 - x1);
        }
        // Reached with fewer than two samples or a NaN position.
        return 0.0;
    }

    @Override
    public double value(double x, int j) {
        int n = this.xValues.length;
        if (x <= this.xValues[0]) {
            return this.yValues[0][j];
        }
        if (x >= this.xValues[n - 1]) {
            return this.yValues[n - 1][j];
        }
        for (int i = 0; i < n - 1; ++i) {
            if (x == this.xValues[i]) {
                return this.yValues[i][j];
            }
            if (!(x < this.xValues[i + 1])) continue;
            double p = (x - this.xValues[i]) / (this.xValues[i + 1] - this.xValues[i]);
            double y = (1.0 - p) * this.yValues[i][j] + p * this.yValues[i + 1][j];
            return y;
        }
        return 0.0;
    }

    @Override
    public double[] getXValues() {
        return this.xValues;
    }

    @Override
    public void slopeInto(double v, double[] slope) {
        int n = this.xValues.length;
        int dim = this.yValues[0].length;
        double x = v;
        double y1 = 0.0;
        double y2 = 0.0;
        double x1 = 0.0;
        double x2 = 0.0;
        x = v <= this.xValues[0] ? this.xValues[0] : v >= this.xValues[n - 1] ? (x = this.xValues[n - 1]) : v;
        for (int i = 0; i < n - 1; ++i) {
            if (!(x <= this.xValues[i + 1])) continue;
            x1 = this.xValues[i];
            x2 = this.xValues[i + 1];
            for (int j = 0; j < dim; ++j) {
                y1 = this.yValues[i][j];
                y2 = this.yValues[i + 1][j];
                slope[j] = (y2 - y1) / (x2 - x1);
            }
            return;
        }
    }
}
