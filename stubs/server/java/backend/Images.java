/*
 * Part of the backend stand-in (see BackendServer): the pictures it serves. Catalogue art is one
 * plain solid shape per item in the item's colour; AI results are computed from the input image.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Images {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Images() {
    }

    /** A rounded rectangle of {@code color} ("#RRGGBB") on a transparent square. */
    static byte[] tile(String color, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(color));
        g.fillRoundRect(0, 0, size, size, size / 5, size / 5);
        g.dispose();
        return png(image);
    }

    static BufferedImage read(byte[] data) throws IOException {
        BufferedImage image = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            throw new IOException("not an image");
        }
        return image;
    }

    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
