/*
 * Stand-in for libpag's PAGFile (org.libpag). The served libpag AAR renders PAG animations through
 * native code that only loads on a device, and a renderer is not rebuilt here: this stand-in only
 * reads the file, so loading answers as libpag does (null for a missing or empty file).
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private final byte[] data;

    private PAGFile(byte[] data) {
        this.data = data;
    }

    /** The file at {@code path}, or null when it can't be read or is empty. */
    public static PAGFile Load(String path) {
        try (InputStream in = new FileInputStream(new File(path))) {
            return of(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The asset {@code name}, or null when it can't be read or is empty. */
    public static PAGFile Load(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            return of(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static PAGFile of(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.size() == 0 ? null : new PAGFile(out.toByteArray());
    }
}
