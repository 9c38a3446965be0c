/*
 * Serves an in-memory byte array through the DataSource interface: each seek opens a fresh stream
 * over the array and skips ahead, and reads continue from that stream.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class ByteArrayDataSource implements DataSource {

  private final byte[] data;

  private ByteArrayInputStream stream;

  public ByteArrayDataSource(final byte[] data) {
    this.data = data;
  }

  @Override
  public void close() throws DataSourceException {}

  @Override
  public long length() throws DataSourceException {
    return data.length;
  }

  @Override
  public void seek(long i) throws DataSourceException {
    // seek must run before the first read, since the stream is created only here; every seek
    // restarts from offset zero.
    stream = new ByteArrayInputStream(data);
    stream.skip(i);
  }

  @Override
  public int read(byte[] buf) throws DataSourceException {
    return stream.read(buf, 0, buf.length);
  }
}
