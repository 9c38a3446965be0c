/*
 * Adapts a legacy GpsStatus to an index-based satellite interface. The satellites are only
 * reachable through an iterator, so a cursor is kept for reuse: asking for increasing indexes
 * walks that one iterator forward, and asking for a lower index starts a fresh one. The satellite
 * count is computed once and then cached. All cursor and count state is read and changed while
 * holding the wrapped status as the lock.
 */
package unnamed;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.Iterator;

@RestrictScope(RestrictScope.Scope.LIBRARY)
class GpsStatusWrapper extends GnssStatusBase {

    private final GpsStatus status;

    @GuardedBy("mWrapped") private int satelliteCount;
    @GuardedBy("mWrapped") private Iterator<GpsSatellite> satelliteIterator;
    @GuardedBy("mWrapped") private int iteratorIndex;
    @GuardedBy("mWrapped") private GpsSatellite currentSatellite;

    GpsStatusWrapper(GpsStatus status) {
        this.status = ThreadSafeWrappers.requireNonNull(status);
        // -1 means the count has not been computed yet.
        this.satelliteCount = -1;
        this.satelliteIterator = this.status.getSatellites().iterator();
        this.iteratorIndex = -1;
        this.currentSatellite = null;
    }

    /**
     * Moves the shared iterator forward to the requested index, so ascending access costs one step
     * per index. Example with 3 satellites: asking for 5 moves the index to 3, finds no next
     * element, sets the satellite to null and stops with the index at 3. A later request for 1 is
     * below 3, so it starts a new iterator.
     */
    private GpsSatellite satelliteAt(int satteliteIndex) {
        final GpsSatellite out;
        synchronized (status) {
            if (satteliteIndex < iteratorIndex) {
                satelliteIterator = status.getSatellites().iterator();
                iteratorIndex = -1;
            }

            // Advance through until the requested satellite is reached.
            // Stop once the iterator returns no more elements (and currentSatellite = null).
            while (iteratorIndex < satteliteIndex) {
                iteratorIndex += 1;
                if (satelliteIterator.hasNext()) {
                    currentSatellite = satelliteIterator.next();
                } else {
                    currentSatellite = null;
                    break;
                }
            }

            out = currentSatellite;
        }
        // Past the end, out is null and that null is what gets passed here.
        return ThreadSafeWrappers.requireNonNull(out);
    }

    @Override
    public int getSatelliteCount() {
        synchronized (status) {
            // Example with 3 satellites: the loop takes -1 to 2 and the final step makes it 3.
            // With none, the result is 0, not -1, so an empty list is also counted only once.
            if (satelliteCount == -1) {
                for (GpsSatellite ignored : status.getSatellites()) {
                    satelliteCount += 1;
                }
                // Loop was 0-indexed, make this a 1-indexed count.
                satelliteCount += 1;
            }
            return satelliteCount;
        }
    }

    @Override
    public boolean hasEphemeris(int satelliteIndex) {
        return satelliteAt(satelliteIndex).hasEphemeris();
    }

    @Override
    public boolean hasAlmanac(int satelliteIndex) {
        return satelliteAt(satelliteIndex).hasAlmanac();
    }

    @Override
    public float getSnr(int satelliteIndex) {
        return satelliteAt(satelliteIndex).getSnr();
    }

    @Override
    public float getAzimuth(int satelliteIndex) {
        return satelliteAt(satelliteIndex).getAzimuth();
    }

    @Override
    public int getConstellation(int satelliteIndex) {
        GpsSatellite satellite = satelliteAt(satelliteIndex);
        // The constellation is worked out from the PRN alone, by its numeric range.
        return constellationOf(satellite.getPrn());
    }

    @Override
    public float getElevation(int satelliteIndex) {
        return satelliteAt(satelliteIndex).getElevation();
    }

    /**
     * Equality and hash use only the wrapped status, and ignore the cursor and the cached count.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsStatusWrapper)) {
            return false;
        }
        GpsStatusWrapper that = (GpsStatusWrapper) obj;
        return this.status.equals(that.status);
    }

    @Override
    public int hashCode() {
        return status.hashCode();
    }

    @Override
    public boolean usedInFix(int satelliteIndex) {
        return satelliteAt(satelliteIndex).usedInFix();
    }

    @Override
    public float getCarrierFrequency(int satelliteIndex) {
        // No carrier frequency is available from this source; hasCarrierFrequency reports false so
        // callers can check before calling this.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasCarrierFrequency(int satelliteIndex) {
        return false;
    }

    @Override
    public int getSvid(int satelliteIndex) {
        return toSvid(satelliteAt(satelliteIndex).getPrn());
    }

    @Override
    public float getBasebandCn0(int satelliteIndex) {
        // Same as the carrier frequency: hasBasebandCn0 returns false.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasBasebandCn0(int satelliteIndex) {
        return false;
    }

    /**
     * The ranges do not overlap, so the order of the checks does not change the result. Example:
     * PRN 70 falls in 65–88 and gives 3, while PRN 250 matches no range and gives 0.
     */
    private static int constellationOf(int prn) {
        if (prn > 0 && prn <= 32) {
            return 1; // GPS
        } else if (prn >= 33 && prn <= 64) {
            return 2; // SBAS
        } else if (prn > 64 && prn <= 88) {
            return 3; // GLONASS
        } else if (prn > 200 && prn <= 235) {
            return 5; // BeiDou
        } else if (prn >= 193 && prn <= 200) {
            return 4; // QZSS
        } else {
            return 0; // Unsupported/unknown system
        }
    }

    /**
     * Turns a PRN back into a number within its constellation. Examples: SBAS PRN 40 gives 127,
     * GLONASS PRN 70 gives 6, BeiDou PRN 210 gives 10, and GPS, QZSS and unknown PRNs are returned
     * unchanged.
     */
    private static int toSvid(int prn) {
        return switch (constellationOf(prn)) {
            case 2 -> prn + 87; // SBAS
            case 3 -> prn - 64; // GLONASS
            case 5 -> prn - 200; // BeiDou
            default -> prn;
        };
    }

}
