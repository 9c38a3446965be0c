package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Fetches SVG stickers and turns them into drawables. http(s) addresses are downloaded with
 * OkHttp, content:// addresses are read through the content resolver, anything else is read as a
 * local file.
 */
class SvgLoader {

    fun client(): OkHttpClient = sharedClient

    /**
     * The SVG at url rendered as a PictureDrawable, or null when it cannot be read or parsed.
     */
    suspend fun load(context: Context, url: String): Drawable? = withContext(Dispatchers.IO) {
        try {
            readText(context, url)?.let { PictureDrawable(SVG.getFromString(it).renderToPicture()) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Blocking read of the SVG text; null when the server answers with an error or no body.
     */
    fun readText(context: Context, url: String): String? = when {
        url.startsWith("http://") || url.startsWith("https://") ->
            client().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        url.startsWith("content://") ->
            context.contentResolver.openInputStream(Uri.parse(url))?.use { it.reader().readText() }
        else -> File(url).takeIf { it.isFile }?.readText()
    }

    companion object {
        // One client for all loaders, so connections and threads are shared.
        private val sharedClient: OkHttpClient by lazy { OkHttpClient() }
    }
}
