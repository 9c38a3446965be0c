package unnamed;

import java.io.IOException;

/**
 * The {@code AnimationControlChunk} is the animated PNG chunk {@code acTL},
 * which stores the animation control data.
 */
class AnimationControlChunk extends Chunk {

	/** The {@code acTL} chunk type. */
	final static int ANIMATION_CONTROL_CHUNK_ID = toFourCC( "acTL" );

	/** The number of frames. */
	int numFrames;

	/** The number of plays. */
	int numPlays;

	@Override
	void readPayload( DataReader reader ) throws IOException {
		// Read order follows the acTL layout: frame count first, then play count, where 0 plays
		// means loop indefinitely.
		numFrames = reader.readInt();
		numPlays = reader.readInt();
	}
}
