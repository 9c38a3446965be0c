/*
 * Supplies a stream and its content length for data behind an Android Uri, reading it through the
 * given Context.
 */
package unnamed

import android.content.Context
import android.net.Uri

import java.io.FileNotFoundException

class UriStreamFetcher(
	private val context: Context,
	private val uri: Uri,
) : StreamFetcher<Uri>() {

	@Throws(FileNotFoundException::class)
	override fun openStream(response: Response): SourceStream<Uri> {
		// Forwards whether the response is partial content to the opened stream.
		return SourceStream.open(context, uri, response.isPartialContent())
	}

	override fun getContentLength(): Long {
		return UriUtils.queryContentLength(uri, context)
	}
}
