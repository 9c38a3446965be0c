package com.velvabex.logoai.aiui.activity

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import unnamed.TemplateCategoryPresenter
import unnamed.VerticalPosition

// Nested helper types of CanvasEditActivity: the colour and text list adapters, the text
// element snapshot, and the shared state of tracked text element ids.
class CanvasEditActivity : BaseMvpActivity<TemplateCategoryPresenter>() {
    private data class TextElementSnapshot(
        val id: Int,
        val text: String,
        val textColor: Int,
        val typefaceName: String?,
        val typefaceStyle: Int,
        val textAlign: Paint.Align,
        val underline: Boolean,
        val strikeThrough: Boolean,
        val textSize: Float,
        val letterSpacing: Float,
        val lineSpacingMultiplier: Float,
        val opacity: Float,
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float,
        val rotation: Float,
        val isVisible: Boolean,
        val verticalAlign: VerticalPosition,
        val vertical: Boolean,
        val strokeColor: Int?,
        val strokeWidth: Float
    )

    /**
     * A single instance for the whole process, so ids and texts outlive any one activity until
     * reset() is called.
     */
    private object PendingTextState {
        private val pendingIds = mutableListOf<Int>()
        private val activeIds = mutableListOf<Int>()
        private var selectedId: Int? = null
        private var editingText: String? = null
        private val textByElementId = mutableMapOf<Int, String>()

        fun reset() {
            pendingIds.clear()
            activeIds.clear()
            selectedId = null
            editingText = null
            textByElementId.clear()
        }

        fun addPendingId(id: Int) {
            // Each id is kept at most once, in insertion order.
            if (!pendingIds.contains(id)) {
                pendingIds.add(id)
            }
        }

        fun addActiveId(id: Int) {
            if (!activeIds.contains(id)) {
                activeIds.add(id)
            }
        }

        /**
         * Texts of the cleared ids stay in textByElementId until removeText() or reset().
         */
        fun clearPendingIds() {
            pendingIds.clear()
        }

        fun clearActiveIds() {
            activeIds.clear()
        }

        /**
         * Returns the backing list itself, so later adds or clears show through a list fetched
         * earlier.
         */
        fun getPendingIds(): List<Int> = pendingIds

        /**
         * Same backing-list behaviour as getPendingIds().
         */
        fun getActiveIds(): List<Int> = activeIds

        /**
         * Order is pending, then active, then selected. An id held in more than one place appears
         * more than once, e.g. id 5 both pending and selected gives [5, 5].
         */
        fun getAllIds(): List<Int> {
            val ids = mutableListOf<Int>()
            ids.addAll(pendingIds)
            ids.addAll(activeIds)
            selectedId?.let { ids.add(it) }
            return ids
        }

        fun isTracked(id: Int): Boolean {
            return pendingIds.contains(id) || activeIds.contains(id) || selectedId == id
        }

        fun assignSelectedId(id: Int?) {
            selectedId = id
        }

        fun updateSelectedId(id: Int?) {
            selectedId = id
        }

        fun updateEditingText(text: String?) {
            editingText = text
        }

        fun setEditingText(text: String?) {
            editingText = text
        }

        fun clearEditingText() {
            editingText = null
        }

        fun clearSelectedId() {
            selectedId = null
        }

        // Only texts of tracked element ids are stored
        fun putText(id: Int, initialData: String) {
            // An id must first be added as pending or active, or be selected; otherwise the text
            // is silently dropped.
            if (isTracked(id)) {
                textByElementId[id] = initialData
            }
        }

        /**
         * Only drops the text; the id stays tracked.
         */
        fun removeText(id: Int) {
            textByElementId.remove(id)
        }

        fun getTextByElementId(): Map<Int, String> = textByElementId

        fun getTextFor(id: Int): String? = textByElementId[id]

        fun getEditingText(): String? = editingText

        fun getSelectedId(): Int? = selectedId
    }

    inner class ColorAdapter(
        private val colors: List<Int>,
        private val onClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

        inner class ColorViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val icon: ImageView = v.findViewById(R.id.ivIcon)
        }

        override fun getItemCount(): Int = colors.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val v = layoutInflater
                .inflate(R.layout.item_material, parent, false)
            // Colour cells show no label.
            v.findViewById<TextView>(R.id.tvName).visibility = View.GONE
            return ColorViewHolder(v)
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            val color = colors[position]
            // A recycled holder may still carry an icon, so it is cleared to leave only the
            // colour.
            holder.icon.setImageDrawable(null)
            holder.icon.setBackgroundColor(color)
            // This callback gets the colour value, while StyleAdapter's gets the position.
            holder.itemView.setOnClickListener { onClick(color) }
        }
    }

    inner class StyleAdapter(
        private val texts: List<String>,
        private val onClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<StyleAdapter.TextViewHolder>() {

        inner class TextViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val label: TextView = v.findViewById(R.id.tvName)
        }

        override fun getItemCount(): Int = texts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
            val v = layoutInflater
                .inflate(R.layout.item_material, parent, false)
            v.findViewById<ImageView>(R.id.ivIcon).visibility = View.GONE
            return TextViewHolder(v)
        }

        override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
            holder.label.text = texts[position]
            holder.itemView.setOnClickListener { onClick(position) }
        }
    }
}
