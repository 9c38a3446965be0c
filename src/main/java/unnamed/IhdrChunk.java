/*
 * Reads an IHDR chunk body as width, then height, then the five remaining header bytes kept
 * unparsed.
 */
package unnamed;

import java.io.IOException;

class IhdrChunk extends Chunk {
	static final int IHDR_TYPE = Chunk.toType("IHDR");

	int width;
	int height;
	byte[] ihdrTail = new byte[5];

	@Override
	void readChunk(DataReader stream) throws IOException {
		this.width = stream.readInt();
		this.height = stream.readInt();
		stream.read(ihdrTail, 0, ihdrTail.length);
	}
}
