package unnamed;

/**
 * A curve through given points: values and slopes at any x, for each of its dimensions.
 */
public abstract class CurveFit {

    /** Writes the value of every dimension at x into y. */
    public abstract void interpolate(double x, double[] y);

    public abstract void interpolateFloat(double x, float[] y);

    /** The value of dimension j at x. */
    public abstract double value(double x, int j);

    /** The slope of dimension j at x. */
    public abstract double slope(double x, int j);

    /** Writes the slope of every dimension at x into slope. */
    public abstract void slopeInto(double x, double[] slope);

    public abstract double[] getXValues();
}
