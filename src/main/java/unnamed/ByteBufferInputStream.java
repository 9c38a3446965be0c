/*
 * Exposes a ByteBuffer as a PeekableInput, using the buffer's own position as the one read cursor
 * that peek, read, skip and reset move and that position2 and available report.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferInputStream implements PeekableInput
{
	protected final ByteBuffer buffer;

	/**
	 * Rewinds the given buffer to position 0, so reading starts at its beginning even if the
	 * caller had already advanced it.
	 */
	public ByteBufferInputStream(ByteBuffer buffer)
	{
		this.buffer = buffer;
		((Buffer) buffer).position(0);
	}

	@Override
	public int position2()
	{
		return this.buffer.position();
	}

	@Override
	public int available()
			throws IOException
	{
		return this.buffer.limit() - this.buffer.position();
	}

	@Override
	public void close()
			throws IOException
	{
	}

	/**
	 * Wraps the whole backing array from index 0, ignoring the current position and limit.
	 */
	@Override
	public InputStream toInputStream()
			throws IOException
	{
		return new ByteArrayInputStream(this.buffer.array());
	}

	// Reads the next byte and advances the position.
	@Override
	public byte peek()
			throws IOException
	{
		return this.buffer.get();
	}

	@Override
	public int read(byte[] bytes, int offset, int length)
			throws IOException
	{
		this.buffer.get(bytes, offset, length);
		return length;
	}

	@Override
	public void reset()
			throws IOException
	{
		((Buffer) this.buffer).position(0);
	}

	@Override
	public long skip(long count)
			throws IOException
	{
		((Buffer) this.buffer).position((int) (this.buffer.position() + count));
		return count;
	}

	public ByteBuffer getBuffer()
	{
		return this.buffer;
	}
}
