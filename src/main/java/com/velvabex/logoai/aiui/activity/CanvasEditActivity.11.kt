package com.velvabex.logoai.aiui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.SvgLoader
import unnamed.TemplateCategoryLoader

class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {

    /**
     * 素材列表适配器
     */
    inner class SvgThumbnailAdapter(private val items: List<MaterialItem>) :
        RecyclerView.Adapter<SvgThumbnailAdapter.ThumbnailViewHolder>() {

        private var selectedPosition = RecyclerView.NO_POSITION
        private val svgLoader by lazy { SvgLoader() }
        /**
         * Jobs launched here resume on the main thread, so the drawable can be set on the view
         * straight after load returns.
         */
        private val scope = CoroutineScope(Dispatchers.Main)

        inner class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconView: ImageView = view.findViewById(R.id.ivIcon)
            val nameView: TextView = view.findViewById(R.id.tvName)
            var job: Job? = null
        }

        /**
         * A row is refreshed only if one was actually selected.
         */
        fun clearSelection() {
            val prev = selectedPosition
            selectedPosition = RecyclerView.NO_POSITION
            if (prev != RecyclerView.NO_POSITION) notifyItemChanged(prev)
        }

        /**
         * Both branches set every styled property because holders are reused; setting only the
         * selected look would carry it over to other rows.
         */
        private fun updateSelection(holder: ThumbnailViewHolder, isSelected: Boolean) {
            if (isSelected) {
                holder.itemView.background = null
                holder.iconView.setBackgroundResource(R.drawable.bg_material_selected)
                holder.iconView.alpha = 1f
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.c_BD8DFF))
            } else {
                holder.itemView.background = null
                holder.iconView.background = null
                holder.iconView.alpha = 0.8f
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.c_333))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_material, parent, false)
            return ThumbnailViewHolder(view)
        }

        override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
            val item = items[position]
            holder.nameView.text = item.title
            // Cancel any SVG load still running from this holder's previous binding before it can
            // overwrite the new icon.
            holder.job?.cancel()
            // A placeholder is shown first, so a recycled view never briefly shows the previous
            // item's icon while an SVG loads.
            holder.iconView.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
            updateSelection(holder, position == selectedPosition)

            when (val icon = item.icon) {
                is Int -> holder.iconView.setImageResource(icon)
                is String -> {
                    // The match ignores case, so "A.SVG" also goes through SvgLoader; any other
                    // string goes to Glide.
                    if (icon.lowercase(Locale.ROOT).endsWith(".svg")) {
                        holder.iconView.tag = icon
                        // The tag records which SVG this view now expects, so the check inside the
                        // coroutine can drop a result that arrives after the holder was rebound to
                        // another item.
                        holder.iconView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        holder.job = scope.launch {
                            val drawable = svgLoader.load(holder.iconView.context, icon)
                            // 仅在视图仍对应该图标时设置，避免复用后错位
                            if (holder.iconView.tag == icon) {
                                holder.iconView.setImageDrawable(drawable)
                            }
                        }
                    } else {
                        Glide.with(holder.itemView).load(icon).into(holder.iconView)
                    }
                }
                else -> holder.iconView.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
            }

            holder.itemView.setOnClickListener {
                val prev = selectedPosition
                // The click uses the position captured at bind time. The old and new rows are both
                // refreshed so each redraws its selection style; re-clicking the selected row
                // notifies nothing.
                selectedPosition = position
                if (prev != RecyclerView.NO_POSITION && prev != position) notifyItemChanged(prev)
                if (prev != position) notifyItemChanged(position)

                // An item with isMore set opens panel 2 and ignores its icon.
                if (item.isMore) {
                    openPanel(2)
                } else {
                    when (val icon = item.icon) {
                        is String -> {
                            val idx = binding.elementIds.findIndex(icon)
                            PendingTextState.instance.addPendingId(idx)
                            refreshUndoState()
                        }
                        is Int -> {
                            // 资源图标无需处理
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Stop a pending SVG load and drop the bitmap so a recycled view holds no stale image.
         */
        override fun onViewRecycled(holder: ThumbnailViewHolder) {
            super.onViewRecycled(holder)
            holder.job?.cancel()
            holder.iconView.setImageDrawable(null)
        }
    }

    /**
     * 图片项数据类（用于元素列表适配器）
     */
    data class ImageItem(
        val id: String = "",
        val title: String,
        val icon: Any? = null,
        val isCamera: Boolean = false,
        val isGallery: Boolean = false
    )

    /**
     * 画布元素列表适配器
     */
    inner class ElementListAdapter(private val items: List<ImageItem>) :
        RecyclerView.Adapter<ElementListAdapter.ImageViewHolder>() {

        inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconView: ImageView = view.findViewById(R.id.ivIcon)
            val nameView: TextView = view.findViewById(R.id.tvName)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_material, parent, false)
            return ImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val item = items[position]
            holder.nameView.text = item.title

            when (val icon = item.icon) {
                is Int -> holder.iconView.setImageResource(icon)
                is String -> {
                    if (icon.isNotEmpty()) {
                        Glide.with(holder.itemView).load(icon).into(holder.iconView)
                    }
                }
                else -> holder.iconView.setImageResource(R.mipmap.icon_canvas_pic_nosel)
            }

            holder.itemView.setOnClickListener {
                handleClick(item)
            }
        }

        private fun handleClick(item: ImageItem) {
            // Camera is checked before gallery, so an item with both flags reloads the canvas.
            when {
                item.isCamera -> reloadCanvas()
                item.isGallery -> runDeferredAction()
                else -> {
                    when (val icon = item.icon) {
                        is String -> {
                            val idx = binding.elementIds.findIndex(icon)
                            PendingTextState.instance.addActiveId(idx)
                            refreshUndoState()
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * 素材项数据类
     */
    data class MaterialItem(
        val id: String? = null,
        val title: String,
        val icon: Any? = null,
        val isMore: Boolean = false
    )
}
