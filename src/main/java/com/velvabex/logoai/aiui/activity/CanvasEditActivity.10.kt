package com.velvabex.logoai.aiui.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.network.bean.TemplateBean
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.HttpClient
import unnamed.Request
import unnamed.Response
import unnamed.ResponseBody
import unnamed.TemplateCategoryLoader

class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {
    private val lazyAdapterHolder: Lazy<Any> = lazy { Any() }

    companion object {

        private const val TAG: String = "CanvasEditActivity"
    }

    inner class FontListAdapter(
        private val templates: List<TemplateBean>
    ) : RecyclerView.Adapter<FontListAdapter.TemplateViewHolder>() {

        private val client: HttpClient by lazy { HttpClient() }
        private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
        /**
         * This set is only touched on the main thread, by the click listener and by the
         * Main-dispatched coroutine, so a plain set is enough.
         */
        private val loadingUrls: MutableSet<String> = mutableSetOf()

        private fun getFontFile(templateUrl: String): File {
            val cacheDir: File = File(this@CanvasEditActivity.cacheDir, "fonts")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // A URL ending in /fonts/Roboto?v=2 gives "Roboto" here, and the check below turns it
            // into "Roboto.ttf".
            val rawName: String = templateUrl.substringAfterLast('/').substringBefore('?')
            // A URL ending in '/' gets a timestamp name, which differs on every call, so it is
            // never found as already downloaded.
            val fileName: String = if (rawName.isNotEmpty()) rawName else "font_${System.currentTimeMillis()}"
            // Any other extension is kept and ".ttf" is appended, e.g. "a.woff" becomes
            // "a.woff.ttf".
            val safeName: String = if (fileName.endsWith(".ttf", ignoreCase = true) || fileName.endsWith(".otf", ignoreCase = true)) {
                fileName
            } else {
                "$fileName.ttf"
            }
            return File(cacheDir, safeName)
        }

        // Returns the cached font file, otherwise takes it from Glide's cache or downloads it directly.
        private fun downloadFont(templateUrl: String): File? {
            val dest: File = getFontFile(templateUrl)
            // A zero-length file counts as missing, so a write that stopped partway through is
            // fetched again instead of being used.
            if (dest.exists() && dest.length() > 0L) {
                return dest
            }

            try {
                // submit().get() blocks until Glide finishes, so this must run off the main
                // thread. The click handler calls it inside Dispatchers.IO.
                val glideFile: File = Glide.with(this@CanvasEditActivity)
                    .downloadOnly()
                    .load(templateUrl)
                    .submit()
                    .get()
                if (glideFile.exists() && glideFile.length() > 0L) {
                    // The file is copied under our own name, so later lookups find it without
                    // going through Glide.
                    glideFile.copyTo(dest, overwrite = true)
                    return dest
                }
            } catch (e: Exception) {
            }

            return try {
                val request: Request = Request.Builder()
                    .url(templateUrl)
                    .addHeader("Accept", "*/*")
                    .addHeader("Connection", "close")
                    .addHeader("User-Agent", "Android-Glide-Font/1.0")
                    .build()

                val response: Response = client.newCall(request).execute()

                response.use { response ->
                    if (!response.isSuccessful()) return null
                    val body: ResponseBody = response.body() ?: return null
                    body.byteStream().use { inStream ->
                        FileOutputStream(dest).use { out ->
                            inStream.copyTo(out)
                        }
                    }
                    // An empty body leaves a zero-length file and returns null, so the next call
                    // tries again.
                    if (dest.length() > 0L) dest else null
                }
            } catch (e: Exception) {
                // Network and I/O errors return null. The click handler then leaves the canvas
                // unchanged.
                null
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_material, parent, false)
            view.findViewById<TextView>(R.id.tvName).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.ivIcon).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                adjustViewBounds = false
            }
            return TemplateViewHolder(view)
        }

        override fun getItemCount(): Int = templates.size

        override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
            val bean: TemplateBean = templates[position]
            val url: String = bean.templateUrl ?: ""
            // The downloaded state is read from disk on every bind rather than kept in memory.
            val isDownloaded: Boolean = url.isNotEmpty() && getFontFile(url).let { it.exists() && it.length() > 0L }
            val isDownloading: Boolean = url.isNotEmpty() && loadingUrls.contains(url)

            holder.icon.visibility = View.VISIBLE
            holder.label.visibility = View.VISIBLE
            holder.label.text = buildString {
                append(bean.templateLabel.orEmpty())
                when {
                    isDownloading -> append("（下载中）")
                    isDownloaded -> append("（已下载）")
                }
            }

            val iconUrl: String? = bean.templateUrl
            if (!iconUrl.isNullOrEmpty()) {
                holder.icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Glide.with(holder.itemView)
                    .load(iconUrl)
                    .centerInside()
                    .into(holder.icon)
            } else {
                holder.icon.setImageResource(R.mipmap.icon_canvas_text_nosel)
            }

            holder.itemView.isEnabled = !isDownloading
            holder.icon.alpha = if (isDownloading) 0.4f else 1f
            holder.job?.cancel()

            holder.itemView.setOnClickListener {
                refreshOperationPanel()
                if (url.isEmpty() || loadingUrls.contains(url)) {
                    return@setOnClickListener
                }
                // The URL is marked before the rebind, so the row shows the downloading state and
                // further taps are ignored until the finally block runs.
                loadingUrls.add(url)
                notifyItemChanged(position)
                holder.job = scope.launch {
                    try {
                        val dest: File? = withContext(Dispatchers.IO) {
                            downloadFont(url)
                        }

                        // Canvas and panel changes happen only after a non-empty file arrives. On
                        // failure the row just returns to its normal state.
                        if (dest != null && dest.exists() && dest.length() > 0) {
                            binding.materialView.visibility = View.GONE
                            binding.imageViewAdd.visibility = View.VISIBLE
                            binding.imageViewInputArea.visibility = View.VISIBLE
                            clearSelectionState(false)
                            binding.canvasView.setTextFont(bean, dest)
                            refreshUndoState()
                        }
                    } finally {
                        // This also runs on failure and on cancellation, so a URL never stays
                        // marked as downloading.
                        loadingUrls.remove(url)
                        notifyItemChanged(position)
                    }
                }
            }
        }

        inner class TemplateViewHolder(
            v: View
        ) : RecyclerView.ViewHolder(v) {
            val label: TextView = v.findViewById(R.id.tvName)
            val icon: ImageView = v.findViewById(R.id.ivIcon)
            var job: Job? = null
        }
    }

    data class FontItem(
        val name: String?,
        val style: Int,
        val display: String
    )

    inner class BackgroundAdapter(
        private val items: List<BackgroundItem>
    ) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_material, parent, false)
            return BackgroundViewHolder(view)
        }

        override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
            val item: BackgroundItem = items[position]
            holder.label.text = item.title

            when (val iconValue: Any? = item.icon) {
                is Int -> holder.icon.setImageResource(iconValue)
                is String -> {
                    // An empty string leaves the icon view unchanged.
                    if (iconValue.isNotEmpty()) {
                        Glide.with(holder.itemView)
                            .load(iconValue)
                            .into(holder.icon)
                    }
                }
                else -> holder.icon.setImageResource(R.mipmap.icon_canvas_bg_nosel)
            }

            holder.itemView.setOnClickListener {
                // isCamera is checked first, so it wins when both flags are set.
                if (item.isCamera) {
                    runPendingRefresh()
                } else if (item.isGallery) {
                    launchGalleryFromActivity()
                } else {
                    val iconValue: Any? = item.icon
                    // Only string icons are applied as backgrounds. Resource-id icons do nothing
                    // here.
                    if (iconValue is String) {
                        Log.d(TAG, "选择背景图片: $iconValue")
                        binding.canvasView.setTemporaryBackground(iconValue)
                        PendingTextState.instance.updateEditingText(iconValue)
                        refreshUndoState()
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size

        inner class BackgroundViewHolder(
            view: View
        ) : RecyclerView.ViewHolder(view) {
            val label: TextView = view.findViewById(R.id.tvName)
            val icon: ImageView = view.findViewById(R.id.ivIcon)
        }
    }

    data class BackgroundItem(
        val id: String = "",
        val title: String,
        val icon: Any? = null,
        val isCamera: Boolean = false,
        val isGallery: Boolean = false
    )
}
