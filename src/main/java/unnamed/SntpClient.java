/*
 * Makes one SNTP query over UDP port 123 and derives the offset between the server clock and the
 * local clock. The request stamps its send time into the packet, and the reply reuses the same
 * buffer. Elapsed time is measured with the monotonic elapsedRealtime. requestTime returns false
 * on any exception and leaves the previous offset unchanged, so getClockOffset reads 0 until one
 * request succeeds.
 */
package unnamed;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class SntpClient {
    private long clockOffset;

    // 2208988800 is the number of seconds between 1900 (NTP epoch) and 1970 (Unix epoch).
    private long readTimestamp(byte p[], int offset) {
        // The fraction is a 32-bit binary fraction of a second. For example, 0x80000000 gives 500
        // ms.
        long seconds = readUnsignedInt(p, offset);
        long fraction = readUnsignedInt(p, offset + 4);
        return ((seconds - 2208988800L) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    /**
     * Inverse of readTimestamp. For example, 250 ms becomes fraction 0x40000000. The lowest byte
     * is filled with a random value instead of the lowest fraction bits.
     */
    private void writeTimestamp(byte p[], int o, long t) {
        long seconds = t / 1000L;
        long milliseconds = t - seconds * 1000L;
        seconds += 2208988800L;

        p[o + 0] = (byte) (seconds >> 24);
        p[o + 1] = (byte) (seconds >> 16);
        p[o + 2] = (byte) (seconds >> 8);
        p[o + 3] = (byte) (seconds >> 0);
        long fraction = milliseconds * 0x100000000L / 1000L;
        p[o + 4] = (byte) (fraction >> 24);
        p[o + 5] = (byte) (fraction >> 16);
        p[o + 6] = (byte) (fraction >> 8);
        p[o + 7] = (byte) (Math.random() * 255.0);
    }

    /**
     * Reads four bytes big-endian, rebuilding each signed byte as 0 to 255. For example, byte -1
     * becomes 0x80 + 0x7f = 255.
     */
    private long readUnsignedInt(byte[] p, int o) {
        int b0 = p[o + 0];
        if ((b0 & 0x80) == 0x80) {
            b0 = 0x80 + (b0 & 0x7f);
        }
        int b1 = p[o + 1];
        if ((b1 & 0x80) == 0x80) {
            b1 = 0x80 + (b1 & 0x7f);
        }
        int b2 = p[o + 2];
        if ((b2 & 0x80) == 0x80) {
            b2 = 0x80 + (b2 & 0x7f);
        }
        int b3 = p[o + 3];
        if ((b3 & 0x80) == 0x80) {
            b3 = 0x80 + (b3 & 0x7f);
        }
        return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + (long) b3;
    }

    public boolean requestTime(String sntpServer, int timeOut) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeOut);
            InetAddress address = InetAddress.getByName(sntpServer);

            byte[] buf = new byte[48];
            DatagramPacket request = new DatagramPacket(buf, buf.length, address, 123);

            // NTP version 3, client mode
            buf[0] = 0x1B;

            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();

            // Offset 40 is the transmit timestamp field, which the server echoes back in the
            // originate field at offset 24.
            writeTimestamp(buf, 40, requestTime);

            socket.send(request);

            // Receives into the same buffer, so the request bytes are overwritten.
            DatagramPacket response = new DatagramPacket(buf, buf.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // Adds the monotonic tick delta to the send time, so a wall-clock change during the
            // exchange does not skew the arrival time.
            long responseTime = requestTime + (responseTicks - requestTicks);

            // Offsets 24, 32 and 40 are the originate, receive and transmit timestamps of the
            // reply.
            long originTime = readTimestamp(buf, 24);
            long ensureTime = readTimestamp(buf, 32);
            long destinationTime = readTimestamp(buf, 40);

            ensureTime -= originTime;
            destinationTime -= responseTime;
            // Standard offset formula ((receive - originate) + (transmit - arrival)) / 2. For
            // example, originate 1000, receive 1600, transmit 1610 and arrival 1100 give (600 +
            // 510) / 2 = 555.
            clockOffset = (ensureTime + destinationTime) / 2;
        } catch(Exception e) {
            return false;
        } finally {
            if(socket != null) {
                socket.close();
            }
        }

        return true;
    }

    public long getClockOffset() {
        return clockOffset;
    }
}
