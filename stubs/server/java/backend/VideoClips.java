/*
 * Part of the backend stand-in (see BackendServer): the short clips it serves as AI video results.
 * Each clip is a real MP4 (ISO base media file, one H.264 Baseline video track) written here: the
 * input picture, scaled to 64x64, drifts sideways over a second (8 frames at 8 fps). The frames
 * are stored as uncompressed I_PCM macroblocks, so no encoder is needed.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class VideoClips {
    static final int SIZE = 64;
    static final int FRAMES = 8;
    static final int FPS = 8;

    private VideoClips() {
    }

    /** A one-second clip of {@code image} moving sideways. */
    static byte[] clip(BufferedImage image) {
        BufferedImage small = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        small.createGraphics().drawImage(image, 0, 0, SIZE, SIZE, null);
        List<byte[]> samples = new ArrayList<>();
        for (int f = 0; f < FRAMES; f++) {
            samples.add(sample(slice(small, f * SIZE / (2 * FRAMES), f)));
        }
        return mp4(samples);
    }

    // ---- H.264 ----

    private static byte[] sps() {
        Bits b = new Bits();
        b.u(8, 66).u(8, 0xC0).u(8, 20); // Baseline, constraint sets 0 and 1, level 2.0
        b.ue(0).ue(0).ue(2).ue(1).u(1, 0); // sps id, log2_max_frame_num-4, poc type 2, 1 ref frame, no gaps
        b.ue(SIZE / 16 - 1).ue(SIZE / 16 - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0);
        return nal(0x67, b.trailing());
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0);
        b.se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0);
        return nal(0x68, b.trailing());
    }

    /** One IDR picture of {@code image} shifted right by {@code shift} pixels (wrapping round). */
    private static byte[] slice(BufferedImage image, int shift, int idr) {
        Bits b = new Bits();
        b.ue(0).ue(7).ue(0).u(4, 0).ue(idr % 2); // first mb, I slice, pps, frame_num, idr_pic_id
        b.u(1, 0).u(1, 0).se(0); // dec_ref_pic_marking, slice_qp_delta
        int mbs = SIZE / 16;
        for (int my = 0; my < mbs; my++) {
            for (int mx = 0; mx < mbs; mx++) {
                b.ue(25).align(); // I_PCM
                int[][] yuv = new int[3][];
                yuv[0] = new int[256];
                yuv[1] = new int[64];
                yuv[2] = new int[64];
                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        int rgb = image.getRGB((mx * 16 + x - shift + SIZE) % SIZE, my * 16 + y);
                        int r = rgb >> 16 & 0xFF, g = rgb >> 8 & 0xFF, bl = rgb & 0xFF;
                        yuv[0][y * 16 + x] = clamp(16 + (66 * r + 129 * g + 25 * bl + 128 >> 8));
                        if (x % 2 == 0 && y % 2 == 0) {
                            yuv[1][y / 2 * 8 + x / 2] = clamp(128 + (-38 * r - 74 * g + 112 * bl + 128 >> 8));
                            yuv[2][y / 2 * 8 + x / 2] = clamp(128 + (112 * r - 94 * g - 18 * bl + 128 >> 8));
                        }
                    }
                }
                for (int[] plane : yuv) {
                    for (int v : plane) {
                        b.u(8, v);
                    }
                }
            }
        }
        return nal(0x65, b.trailing());
    }

    private static int clamp(int v) {
        return Math.max(16, Math.min(235, v));
    }

    /** A NAL unit with its header byte, emulation prevention applied. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte value : rbsp) {
            int v = value & 0xFF;
            if (zeros >= 2 && v <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** An MP4 sample: the NAL unit with a 4-byte length. */
    private static byte[] sample(byte[] nal) {
        Box b = new Box();
        b.u32(nal.length).bytes(nal);
        return b.toByteArray();
    }

    /** Writes bits, most significant first, with Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int v = value + 1;
            int len = 32 - Integer.numberOfLeadingZeros(v);
            u(len - 1, 0);
            return u(len, v);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            while (count != 0) {
                u(1, 0);
            }
            return this;
        }

        byte[] trailing() {
            u(1, 1);
            align();
            return out.toByteArray();
        }
    }

    // ---- MP4 ----

    private static byte[] mp4(List<byte[]> samples) {
        byte[] ftyp = new Box().str("isom").u32(512).str("isom").str("iso2").str("avc1").str("mp41").box("ftyp");
        Box data = new Box();
        for (byte[] s : samples) {
            data.bytes(s);
        }
        byte[] mdat = data.box("mdat");
        int durationMs = samples.size() * 1000 / FPS;
        byte[] sps = sps();
        byte[] pps = pps();

        byte[] mvhd = new Box().u32(0).u32(0).u32(1000).u32(durationMs).u32(0x00010000).u16(0x0100).zeros(10)
                .matrix().zeros(24).u32(2).full("mvhd", 0, 0);
        byte[] tkhd = new Box().u32(0).u32(0).u32(1).u32(0).u32(durationMs).zeros(8).u16(0).u16(0).u16(0).u16(0)
                .matrix().u32(SIZE << 16).u32(SIZE << 16).full("tkhd", 0, 3);
        byte[] mdhd = new Box().u32(0).u32(0).u32(FPS * 100).u32(samples.size() * 100).u16(0x55C4).u16(0).full("mdhd", 0, 0);
        byte[] hdlr = new Box().u32(0).str("vide").zeros(12).str("VideoHandler").zeros(1).full("hdlr", 0, 0);
        byte[] vmhd = new Box().u16(0).zeros(6).full("vmhd", 0, 1);
        byte[] dinf = new Box().bytes(new Box().u32(1).bytes(new Box().full("url ", 0, 1)).full("dref", 0, 0)).box("dinf");
        byte[] avcC = new Box().u8(1).u8(66).u8(0xC0).u8(20).u8(0xFF).u8(0xE1).u16(sps.length).bytes(sps)
                .u8(1).u16(pps.length).bytes(pps).box("avcC");
        byte[] avc1 = new Box().zeros(6).u16(1).zeros(16).u16(SIZE).u16(SIZE).u32(0x00480000).u32(0x00480000).u32(0)
                .u16(1).zeros(32).u16(0x18).u16(0xFFFF).bytes(avcC).box("avc1");
        byte[] stsd = new Box().u32(1).bytes(avc1).full("stsd", 0, 0);
        byte[] stts = new Box().u32(1).u32(samples.size()).u32(100).full("stts", 0, 0);
        byte[] stsc = new Box().u32(1).u32(1).u32(samples.size()).u32(1).full("stsc", 0, 0);
        Box sizes = new Box().u32(0).u32(samples.size());
        for (byte[] s : samples) {
            sizes.u32(s.length);
        }
        byte[] stsz = sizes.full("stsz", 0, 0);
        byte[] stco = new Box().u32(1).u32(ftyp.length + 8).full("stco", 0, 0);
        byte[] stbl = new Box().bytes(stsd).bytes(stts).bytes(stsc).bytes(stsz).bytes(stco).box("stbl");
        byte[] minf = new Box().bytes(vmhd).bytes(dinf).bytes(stbl).box("minf");
        byte[] mdia = new Box().bytes(mdhd).bytes(hdlr).bytes(minf).box("mdia");
        byte[] trak = new Box().bytes(tkhd).bytes(mdia).box("trak");
        byte[] moov = new Box().bytes(mvhd).bytes(trak).box("moov");
        return new Box().bytes(ftyp).bytes(mdat).bytes(moov).toByteArray();
    }

    /** Big-endian fields of one box. */
    private static final class Box {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Box u8(int v) {
            out.write(v);
            return this;
        }

        Box u16(int v) {
            return u8(v >> 8 & 0xFF).u8(v & 0xFF);
        }

        Box u32(int v) {
            return u16(v >>> 16).u16(v & 0xFFFF);
        }

        Box zeros(int n) {
            return bytes(new byte[n]);
        }

        Box str(String s) {
            return bytes(s.getBytes(StandardCharsets.US_ASCII));
        }

        Box bytes(byte[] b) {
            out.write(b, 0, b.length);
            return this;
        }

        /** The unity matrix of mvhd and tkhd. */
        Box matrix() {
            return u32(0x00010000).u32(0).u32(0).u32(0).u32(0x00010000).u32(0).u32(0).u32(0).u32(0x40000000);
        }

        byte[] toByteArray() {
            return out.toByteArray();
        }

        byte[] box(String type) {
            byte[] body = out.toByteArray();
            return new Box().u32(body.length + 8).str(type).bytes(body).toByteArray();
        }

        /** A full box: version and flags before the fields. */
        byte[] full(String type, int version, int flags) {
            byte[] body = out.toByteArray();
            return new Box().u32(body.length + 12).str(type).u8(version).u16(flags >> 8).u8(flags & 0xFF).bytes(body).toByteArray();
        }
    }
}
