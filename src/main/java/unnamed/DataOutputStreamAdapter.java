/*
 * Passes every byte written to this OutputStream straight to a DataOutput; flush and close keep
 * OutputStream's defaults, which do nothing.
 */
package unnamed;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An OutputStream that writes to a {@link DataOutput}.
 */
public class DataOutputStreamAdapter extends OutputStream {
    private final DataOutput out;

    public DataOutputStreamAdapter(DataOutput out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }
}
