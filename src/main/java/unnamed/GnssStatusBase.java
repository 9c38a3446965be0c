/*
 * Declares, without implementing, per-satellite readings of one status snapshot: a count, then
 * getters each addressed by an index, covering identity, signal strength, position in the sky and
 * use in the fix.
 */
package unnamed;

/**
 * The satellites a location fix sees, each by its index, with what is known of it.
 */
public abstract class GnssStatusBase {
    /**
     * Indexes passed to the getters below run from 0 to this count minus 1.
     */
    public abstract int getSatelliteCount();

    public abstract int getConstellation(int satelliteIndex);

    public abstract int getSvid(int satelliteIndex);

    public abstract float getSnr(int satelliteIndex);

    public abstract float getElevation(int satelliteIndex);

    public abstract float getAzimuth(int satelliteIndex);

    public abstract boolean hasEphemeris(int satelliteIndex);

    public abstract boolean hasAlmanac(int satelliteIndex);

    public abstract boolean usedInFix(int satelliteIndex);

    public abstract boolean hasCarrierFrequency(int satelliteIndex);

    public abstract float getCarrierFrequency(int satelliteIndex);

    public abstract boolean hasBasebandCn0(int satelliteIndex);

    public abstract float getBasebandCn0(int satelliteIndex);
}
