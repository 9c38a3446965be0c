package com.velvabex.logoai.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.google.gson.Gson
import com.velvabex.logoai.bean.ElementType
import com.velvabex.logoai.bean.LogoTemplateDetailBean
import org.json.JSONObject
import unnamed.AnimationParams
import unnamed.ImageElement
import unnamed.SvgLoader
import unnamed.TextElement
import unnamed.VerticalPosition
import java.io.File
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * 可编辑画布
 *
 * Draws a background and a stack of text and image elements, and lets the user select, move,
 * rotate, scale and delete them by touch. Elements keep the AnimationParams layout: startX and
 * scaleX are the left and top edges, scaleY and alpha the width and height, rotation is in degrees
 * about the box centre and offsetX is the opacity. Later elements are drawn above earlier ones.
 *
 * The history of edits is kept by the screen: gestures are reported through [ElementListener] with
 * the element serialised in the same JSON form the screen stores in its operation records.
 */
class EditableCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * How the background image is placed: FIT shows the whole image inside the canvas, FILL covers
     * the canvas and crops what overflows.
     */
    enum class ScaleMode { FIT, FILL }

    /**
     * Element changes made by touch. Each data string is the element serialised as JSON.
     */
    interface ElementListener {
        /** A copy of an element was placed on the canvas. */
        fun onElementSelected(elementId: Int, elementType: ElementType, elementData: String)

        /** The element was resized with the scale handle. */
        fun onElementStyleChanged(elementId: Int, elementType: ElementType, currentData: String, previousData: String)

        /** The element was shown (first flag true) or hidden (first flag false). */
        fun onElementToggled(elementId: Int, elementType: ElementType, startNot: Boolean, endNot: Boolean)

        /** A gesture on the element starts; the data is its state before the gesture. */
        fun onElementContentChanged(elementId: Int, elementType: ElementType, initialData: String)

        /** A drag of the element ended; the data is its state after the gesture. */
        fun onElementMoved(elementId: Int, elementType: ElementType, finalData: String)

        /** The element was turned with the rotate handle. */
        fun onElementUpdated(elementId: Int, elementType: ElementType, currentData: String, previousData: String)
    }

    private enum class TouchMode { NONE, DRAG, ROTATE, SCALE }

    private val elements = mutableListOf<AnimationParams>()
    private var selected: AnimationParams? = null
    private var nextId = 1

    private var operationListener: ElementListener? = null
    private var selectedListener: ((AnimationParams?) -> Unit)? = null
    private var changedListener: ((AnimationParams) -> Unit)? = null

    private var deleteIcon: Bitmap? = null
    private var rotateIcon: Bitmap? = null
    private var scaleIcon: Bitmap? = null

    // Confirmed background and the one being previewed until it is confirmed or cancelled.
    private var backgroundBitmap: Bitmap? = null
    private var backgroundPath: String? = null
    private var tempBackgroundBitmap: Bitmap? = null
    private var tempBackgroundPath: String? = null
    private var backgroundScaleMode = ScaleMode.FILL

    // Template JSON that arrived before the view had a size; applied in onSizeChanged.
    private var pendingTemplateJson: String? = null

    /**
     * True once a template has been laid out on the canvas.
     */
    var isContentLoaded: Boolean = false
        private set

    private val svgLoader = SvgLoader()
    // Rendered SVG stickers, keyed by element id; drawn in place of a bitmap.
    private val svgPictures = mutableMapOf<Int, SVG>()

    private val density = resources.displayMetrics.density
    private val textPadding = 6f * density
    private val handleRadius = 12f * density
    private val minElementSize = 24f * density

    private val elementPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x22000000 }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = 0xFF3366CC.toInt()
        pathEffect = DashPathEffect(floatArrayOf(8f * density, 4f * density), 0f)
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3366CC.toInt() }

    // Gesture state
    private var touchMode = TouchMode.NONE
    private var gestureElement: AnimationParams? = null
    private var gestureStartData: String? = null
    private var gestureMoved = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var startAngle = 0f
    private var startRotation = 0f
    private var startDistance = 1f
    private var startWidth = 0f
    private var startHeight = 0f
    private var startTextSize = 0f

    // ------------------------------------------------------------------ listeners and icons

    fun setOnElementOperationListener(listener: ElementListener?) {
        operationListener = listener
    }

    fun setOnElementSelectedListener(listener: ((AnimationParams?) -> Unit)?) {
        selectedListener = listener
    }

    fun setOnElementChangedListener(listener: ((AnimationParams) -> Unit)?) {
        changedListener = listener
    }

    /**
     * Icons drawn on the corners of the selection frame: delete top left, rotate top right and
     * scale bottom right. A null icon is drawn as a plain dot.
     */
    fun setIcons(deleteIcon: Bitmap?, rotateIcon: Bitmap?, scaleIcon: Bitmap?) {
        this.deleteIcon = deleteIcon
        this.rotateIcon = rotateIcon
        this.scaleIcon = scaleIcon
        invalidate()
    }

    // ------------------------------------------------------------------ elements

    fun findElementById(elementId: Int): AnimationParams? = elements.firstOrNull { it.index == elementId }

    /**
     * Adds an element that already has its id and geometry, e.g. one rebuilt from an operation
     * record. An element with the same id is replaced.
     */
    fun addElement(element: AnimationParams) {
        elements.removeAll { it.index == element.index }
        elements.add(element)
        nextId = max(nextId, element.index + 1)
        if (element is ImageElement) loadImage(element)
        if (element is TextElement && (element.scaleY <= 0f || element.alpha <= 0f)) refreshTextElement(element)
        invalidate()
    }

    /**
     * Adds an image (a file path or URL; an .svg address is drawn as a vector sticker) in the
     * middle of the canvas, selects it and returns its id.
     */
    fun addImageElement3(path: String): Int {
        val size = defaultElementSize()
        val element = ImageElement(
            nextId++, path, null,
            (width - size) / 2f, (height - size) / 2f, size, size
        )
        elements.add(element)
        loadImage(element)
        setSelectedElement(element)
        invalidate()
        return element.index
    }

    /**
     * Adds a text element in the middle of the canvas and selects it.
     */
    fun addNewTextElement(text: String) {
        val element = TextElement(nextId++, text, 0f, 0f, 0f, 0f)
        measureTextBox(element)
        element.startX = (width - element.scaleY) / 2f
        element.scaleX = (height - element.alpha) / 2f
        elements.add(element)
        setSelectedElement(element)
        invalidate()
    }

    fun removeElement2(elementId: Int) {
        val element = findElementById(elementId) ?: return
        elements.remove(element)
        svgPictures.remove(elementId)
        if (selected === element) setSelectedElement(null)
        invalidate()
    }

    fun deleteSelectedElement() {
        selected?.let { removeElement2(it.index) }
    }

    fun clearElements() {
        elements.clear()
        svgPictures.clear()
        setSelectedElement(null)
        invalidate()
    }

    /**
     * Shows or hides an element and reports the change. A hidden element cannot stay selected.
     */
    fun setElementVisible(elementId: Int, visible: Boolean) {
        val element = findElementById(elementId) ?: return
        if (element.enabled == visible) return
        element.setEnabledState(visible)
        if (!visible && selected === element) setSelectedElement(null)
        operationListener?.onElementToggled(elementId, typeOf(element), visible, !visible)
        invalidate()
    }

    // ------------------------------------------------------------------ selection

    fun getSelectedElement(): AnimationParams? = selected

    fun hasSelectedElement(): Boolean = selected != null

    fun setSelectedElement(element: AnimationParams?) {
        if (selected === element) return
        selected = element
        selectedListener?.invoke(element)
        invalidate()
    }

    fun selectElementById(elementId: Int) {
        findElementById(elementId)?.let { if (it.enabled) setSelectedElement(it) }
    }

    fun clearSelection() = setSelectedElement(null)

    /**
     * Ends a gesture that is still in progress, leaving the element where it is.
     */
    fun finishEditing() {
        touchMode = TouchMode.NONE
        gestureElement = null
        gestureStartData = null
        invalidate()
    }

    // ------------------------------------------------------------------ text editing

    private fun selectedText(): TextElement? = selected as? TextElement

    fun updateSelectedText(text: String) {
        val element = selectedText() ?: return
        if (element.textContent == text) return
        element.textContent = text
        refreshTextElement(element)
        changedListener?.invoke(element)
    }

    fun setSelectedTextColor(color: Int) {
        val element = selectedText() ?: return
        element.textColor = color
        invalidate()
        changedListener?.invoke(element)
    }

    fun setSelectedTextSize(size: Int) {
        val element = selectedText() ?: return
        element.textSize = size.toFloat()
        refreshTextElement(element)
        changedListener?.invoke(element)
    }

    /**
     * Letter spacing is in ems; line spacing is the multiplier of the font's line height. A null
     * argument keeps the current value.
     */
    fun setSelectedTextSpacing(letterSpacing: Float? = null, lineSpacing: Float? = null) {
        val element = selectedText() ?: return
        letterSpacing?.let { element.letterSpacing = it }
        lineSpacing?.let { element.lineSpacingMultiplier = it }
        refreshTextElement(element)
        changedListener?.invoke(element)
    }

    /**
     * Changes the given style flags of the selected text; null arguments are left as they are.
     */
    fun updateSelectedTextStyle(
        bold: Boolean? = null,
        italic: Boolean? = null,
        underline: Boolean? = null,
        strikeThrough: Boolean? = null,
        textAlign: Paint.Align? = null,
        verticalAlign: VerticalPosition? = null
    ) {
        val element = selectedText() ?: return
        var style = element.typefaceStyle
        bold?.let { style = if (it) style or Typeface.BOLD else style and Typeface.BOLD.inv() }
        italic?.let { style = if (it) style or Typeface.ITALIC else style and Typeface.ITALIC.inv() }
        element.typefaceStyle = style
        underline?.let { element.underline = it }
        strikeThrough?.let { element.strikeThrough = it }
        textAlign?.let { element.textAlign = it }
        verticalAlign?.let { element.verticalAlign = it }
        refreshTextElement(element)
        changedListener?.invoke(element)
    }

    /**
     * Sets the font of the selected text: a font file path, a font family name, or null for the
     * system font; style is a Typeface style (0 to 3).
     */
    fun applyFont(fontName: String?, style: Int) {
        val element = selectedText() ?: return
        element.typefaceName = fontName
        element.typefaceStyle = style
        refreshTextElement(element)
        changedListener?.invoke(element)
    }

    /**
     * Resizes the text box to its content, keeping its centre, and redraws.
     */
    fun refreshTextElement(element: TextElement) {
        val centerX = element.startX + element.scaleY / 2f
        val centerY = element.scaleX + element.alpha / 2f
        val hadSize = element.scaleY > 0f && element.alpha > 0f
        measureTextBox(element)
        if (hadSize) {
            element.startX = centerX - element.scaleY / 2f
            element.scaleX = centerY - element.alpha / 2f
        }
        invalidate()
    }

    // ------------------------------------------------------------------ background

    fun setBackgroundScaleMode(mode: ScaleMode) {
        backgroundScaleMode = mode
        invalidate()
    }

    /** Loads a confirmed background from a URL. */
    fun setBackground(url: String) {
        Glide.with(this).asBitmap().load(url)
            .into(BackgroundUrlTarget(targetWidth(), targetHeight(), url, false, this))
    }

    /** Loads a confirmed background from a local file. */
    fun setBackground(file: File) {
        Glide.with(this).asBitmap().load(file)
            .into(BackgroundFileTarget(targetWidth(), targetHeight(), file, false, this))
    }

    /** Previews a background from a URL until it is confirmed or cancelled. */
    fun setTemporaryBackground(url: String) {
        tempBackgroundPath = url
        Glide.with(this).asBitmap().load(url)
            .into(BackgroundUrlTarget(targetWidth(), targetHeight(), url, true, this))
    }

    /** Previews a background from a local file until it is confirmed or cancelled. */
    fun setTemporaryBackground(file: File) {
        tempBackgroundPath = file.absolutePath
        Glide.with(this).asBitmap().load(file)
            .into(BackgroundFileTarget(targetWidth(), targetHeight(), file, true, this))
    }

    /** Bitmap of the background preview. */
    fun setBackgroundBitmap(bitmap: Bitmap?) {
        tempBackgroundBitmap = bitmap
        invalidate()
    }

    /** Source of the background preview. */
    fun setBackgroundUrl(url: String?) {
        tempBackgroundPath = url
    }

    /** Bitmap of the confirmed background. */
    fun setBackgroundBitmap2(bitmap: Bitmap?) {
        backgroundBitmap = bitmap
        invalidate()
    }

    /** Source of the confirmed background. */
    fun setTemplateName(path: String?) {
        backgroundPath = path
    }

    fun hasTempBackground(): Boolean = tempBackgroundPath != null

    /** Source of the confirmed background, or null when there is none. */
    fun getBackgroundPath(): String? = backgroundPath

    fun confirmTempBackground() {
        if (tempBackgroundPath == null) return
        backgroundPath = tempBackgroundPath
        if (tempBackgroundBitmap != null) backgroundBitmap = tempBackgroundBitmap
        tempBackgroundPath = null
        tempBackgroundBitmap = null
        invalidate()
    }

    fun cancelTempBackground() {
        tempBackgroundPath = null
        tempBackgroundBitmap = null
        invalidate()
    }

    fun clearBackground() {
        backgroundBitmap = null
        backgroundPath = null
        cancelTempBackground()
    }

    private fun targetWidth() = if (width > 0) width else Target.SIZE_ORIGINAL

    private fun targetHeight() = if (height > 0) height else Target.SIZE_ORIGINAL

    // ------------------------------------------------------------------ templates

    /**
     * Replaces the elements with those of a template (the JSON of a LogoTemplateDetailBean:
     * {"list": [...]}). Element coordinates are the template's own; a template that reaches past
     * the canvas is scaled down to fit.
     */
    fun loadJson(json: String) {
        if (width == 0 || height == 0) {
            pendingTemplateJson = json
            return
        }
        pendingTemplateJson = null
        val template = Gson().fromJson(json, LogoTemplateDetailBean::class.java) ?: return
        val beans = template.list.orEmpty()
        clearElements()

        // Larger elements go below smaller ones, so a big shape never hides the text on it.
        val items = beans.mapIndexed { i, bean ->
            val scale = bean.scale ?: 1f
            val w = bean.width * scale
            val h = bean.height * scale
            LayoutItem(i, bean.type.orEmpty(), bean.x, bean.y, w, h, w * h)
        }.sortedWith(LayoutItemComparator())

        var right = 0f
        var bottom = 0f
        items.forEach {
            right = max(right, it.posX + it.effWidth)
            bottom = max(bottom, it.posY + it.effHeight)
        }
        val fit = min(1f, min(if (right > 0f) width / right else 1f, if (bottom > 0f) height / bottom else 1f))

        for (item in items) {
            val bean = beans[item.index]
            val x = item.posX * fit
            val y = item.posY * fit
            val w = item.effWidth * fit
            val h = item.effHeight * fit
            val opacity = templateOpacity(bean.opacity)
            val type = bean.type.orEmpty().lowercase()
            when {
                type == "background" || type == "bg" -> bean.url?.takeIf { it.isNotEmpty() }?.let { setBackground(it) }
                type == "text" || (bean.url.isNullOrEmpty() && bean.text != null) -> {
                    val size = (if (bean.fontSize > 0) bean.fontSize.toFloat() else 48f) * (bean.scale ?: 1f) * fit
                    val element = TextElement(
                        nextId++, bean.text.orEmpty(), x, y, w, h, bean.rotate, opacity,
                        textSize = size,
                        textColor = templateColor(bean),
                        typefaceName = bean.fontName?.takeIf { it.isNotEmpty() },
                        letterSpacing = bean.letterSpacing,
                        lineSpacingMultiplier = if (bean.lineSpace > 0f) bean.lineSpace else 1f,
                        vertical = bean.isVertical
                    )
                    if (w <= 0f || h <= 0f) {
                        measureTextBox(element)
                    }
                    elements.add(element)
                }
                !bean.url.isNullOrEmpty() -> {
                    val element = ImageElement(nextId++, bean.url, null, x, y, w, h, bean.rotate, opacity)
                    elements.add(element)
                    loadImage(element)
                }
            }
        }
        isContentLoaded = true
        invalidate()
    }

    // Opacity may come as 0..1 or 0..255; a missing (zero) value means fully opaque.
    private fun templateOpacity(value: Float): Float = when {
        value <= 0f -> 1f
        value > 1f -> (value / 255f).coerceAtMost(1f)
        else -> value
    }

    // The fill colour, else the first gradient stop, else black.
    private fun templateColor(bean: LogoTemplateDetailBean.ElementsBean): Int {
        val candidates = listOfNotNull(
            bean.fill,
            bean.gradientColors?.firstOrNull()?.hex,
            bean.gradientColors?.firstOrNull()?.color
        )
        for (c in candidates) {
            try {
                return Color.parseColor(if (c.startsWith("#")) c else "#$c")
            } catch (e: IllegalArgumentException) {
                // try the next one
            }
        }
        return Color.BLACK
    }

    // ------------------------------------------------------------------ export

    /**
     * The canvas as a bitmap: background and visible elements, without the selection frame. Null
     * before the view has a size.
     */
    fun exportBitmap(): Bitmap? {
        if (width <= 0 || height <= 0) return null
        return try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            drawContent(canvas)
            bitmap
        } catch (e: OutOfMemoryError) {
            Log.e(TAG, "导出画布失败: ${e.message}")
            null
        }
    }

    // ------------------------------------------------------------------ drawing

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        pendingTemplateJson?.let { if (w > 0 && h > 0) loadJson(it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawContent(canvas)
        selected?.let { if (it.enabled && !it.hidden) drawSelection(canvas, it) }
    }

    private fun drawContent(canvas: Canvas) {
        drawBackground(canvas)
        for (element in elements) {
            if (!element.enabled || element.hidden) continue
            canvas.save()
            canvas.rotate(element.rotation, centerX(element), centerY(element))
            when (element) {
                is TextElement -> drawText(canvas, element)
                is ImageElement -> drawImage(canvas, element)
            }
            canvas.restore()
        }
    }

    private fun drawBackground(canvas: Canvas) {
        val bitmap = (if (tempBackgroundPath != null) tempBackgroundBitmap else null) ?: backgroundBitmap ?: return
        if (bitmap.isRecycled || bitmap.width == 0 || bitmap.height == 0) return
        val sx = width / bitmap.width.toFloat()
        val sy = height / bitmap.height.toFloat()
        val scale = if (backgroundScaleMode == ScaleMode.FIT) min(sx, sy) else max(sx, sy)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        val dst = RectF((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        canvas.save()
        canvas.clipRect(0f, 0f, width.toFloat(), height.toFloat())
        elementPaint.alpha = 255
        canvas.drawBitmap(bitmap, null, dst, elementPaint)
        canvas.restore()
    }

    private fun drawImage(canvas: Canvas, element: ImageElement) {
        val box = boxOf(element)
        val alpha = (element.offsetX.coerceIn(0f, 1f) * 255).toInt()
        val svg = svgPictures[element.index]
        val bitmap = element.bitmap
        when {
            svg != null -> {
                canvas.saveLayerAlpha(box, alpha)
                svg.renderToCanvas(canvas, box)
                canvas.restore()
            }
            bitmap != null && !bitmap.isRecycled -> {
                // The bitmap keeps its aspect ratio inside the box.
                val scale = min(box.width() / bitmap.width, box.height() / bitmap.height)
                val w = bitmap.width * scale
                val h = bitmap.height * scale
                val dst = RectF(box.centerX() - w / 2f, box.centerY() - h / 2f, box.centerX() + w / 2f, box.centerY() + h / 2f)
                elementPaint.alpha = alpha
                canvas.drawBitmap(bitmap, null, dst, elementPaint)
            }
            else -> canvas.drawRect(box, placeholderPaint)
        }
    }

    private fun textPaint(element: TextElement): TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = element.textSize
        typeface = typefaceOf(element)
        letterSpacing = element.letterSpacing
        isUnderlineText = element.underline
        isStrikeThruText = element.strikeThrough
        color = element.textColor
    }

    private fun typefaceOf(element: TextElement): Typeface {
        val style = element.typefaceStyle.coerceIn(Typeface.NORMAL, Typeface.BOLD_ITALIC)
        val name = element.typefaceName
        if (name.isNullOrEmpty()) return Typeface.defaultFromStyle(style)
        val file = File(name)
        return try {
            if (file.isFile) Typeface.create(Typeface.createFromFile(file), style)
            else Typeface.create(name, style)
        } catch (e: RuntimeException) {
            Log.e(TAG, "字体加载失败: $name")
            Typeface.defaultFromStyle(style)
        }
    }

    private fun lineHeight(paint: Paint, element: TextElement): Float {
        val fm = paint.fontMetrics
        return (fm.descent - fm.ascent) * element.lineSpacingMultiplier.coerceAtLeast(0.2f)
    }

    private fun lines(element: TextElement): List<String> = element.textContent.split('\n')

    /**
     * Size of the text block without padding: horizontal lines, or for vertical text one column
     * per line with one character per row, read from right to left.
     */
    private fun contentSize(paint: TextPaint, element: TextElement): Pair<Float, Float> {
        val lineH = lineHeight(paint, element)
        val lines = lines(element)
        return if (element.vertical) {
            val rows = lines.maxOf { it.length }.coerceAtLeast(1)
            val charW = lines.flatMap { l -> l.map { paint.measureText(it.toString()) } }.maxOrNull() ?: paint.textSize
            Pair(lines.size * max(charW, lineH), rows * lineH)
        } else {
            val w = lines.maxOf { paint.measureText(it) }
            Pair(w, lines.size * lineH)
        }
    }

    private fun measureTextBox(element: TextElement) {
        val paint = textPaint(element)
        val (w, h) = contentSize(paint, element)
        element.scaleY = max(w, element.textSize * 0.5f) + textPadding * 2 + element.strokeWidth
        element.alpha = max(h, lineHeight(paint, element)) + textPadding * 2 + element.strokeWidth
    }

    private fun drawText(canvas: Canvas, element: TextElement) {
        val box = boxOf(element)
        val paint = textPaint(element)
        paint.alpha = (element.offsetX.coerceIn(0f, 1f) * Color.alpha(element.textColor)).toInt()
        val stroke = element.strokeColor?.takeIf { element.strokeWidth > 0f }?.let { color ->
            TextPaint(paint).apply {
                style = Paint.Style.STROKE
                strokeWidth = element.strokeWidth
                this.color = color
                alpha = (element.offsetX.coerceIn(0f, 1f) * Color.alpha(color)).toInt()
            }
        }
        val (contentW, contentH) = contentSize(paint, element)
        val lineH = lineHeight(paint, element)
        val ascent = -paint.fontMetrics.ascent
        val top = when (element.verticalAlign) {
            VerticalPosition.TOP -> box.top + textPadding
            VerticalPosition.MIDDLE -> box.centerY() - contentH / 2f
            VerticalPosition.BOTTOM -> box.bottom - textPadding - contentH
        }
        canvas.save()
        canvas.clipRect(box)
        val lines = lines(element)
        if (element.vertical) {
            val columnW = if (lines.isEmpty()) lineH else contentW / lines.size
            val blockLeft = when (element.textAlign) {
                Paint.Align.LEFT -> box.left + textPadding
                Paint.Align.CENTER -> box.centerX() - contentW / 2f
                Paint.Align.RIGHT -> box.right - textPadding - contentW
            }
            lines.forEachIndexed { col, line ->
                val columnLeft = blockLeft + contentW - (col + 1) * columnW
                line.forEachIndexed { row, ch ->
                    val s = ch.toString()
                    val x = columnLeft + (columnW - paint.measureText(s)) / 2f
                    val y = top + row * lineH + ascent
                    stroke?.let { canvas.drawText(s, x, y, it) }
                    canvas.drawText(s, x, y, paint)
                }
            }
        } else {
            lines.forEachIndexed { i, line ->
                val lineW = paint.measureText(line)
                val x = when (element.textAlign) {
                    Paint.Align.LEFT -> box.left + textPadding
                    Paint.Align.CENTER -> box.centerX() - lineW / 2f
                    Paint.Align.RIGHT -> box.right - textPadding - lineW
                }
                val y = top + i * lineH + ascent
                stroke?.let { canvas.drawText(line, x, y, it) }
                canvas.drawText(line, x, y, paint)
            }
        }
        canvas.restore()
    }

    private fun drawSelection(canvas: Canvas, element: AnimationParams) {
        val box = boxOf(element)
        canvas.save()
        canvas.rotate(element.rotation, box.centerX(), box.centerY())
        canvas.drawRect(box, framePaint)
        drawHandle(canvas, deleteIcon, box.left, box.top)
        drawHandle(canvas, rotateIcon, box.right, box.top)
        drawHandle(canvas, scaleIcon, box.right, box.bottom)
        canvas.restore()
    }

    private fun drawHandle(canvas: Canvas, icon: Bitmap?, cx: Float, cy: Float) {
        val dst = RectF(cx - handleRadius, cy - handleRadius, cx + handleRadius, cy + handleRadius)
        if (icon != null && !icon.isRecycled) {
            elementPaint.alpha = 255
            canvas.drawBitmap(icon, null, dst, elementPaint)
        } else {
            canvas.drawCircle(cx, cy, handleRadius / 2f, handlePaint)
        }
    }

    // ------------------------------------------------------------------ touch

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return onDown(event.x, event.y)
            MotionEvent.ACTION_MOVE -> onMove(event.x, event.y)
            MotionEvent.ACTION_UP -> onUp()
            MotionEvent.ACTION_CANCEL -> finishEditing()
        }
        return touchMode != TouchMode.NONE
    }

    private fun onDown(x: Float, y: Float): Boolean {
        gestureMoved = false
        lastTouchX = x
        lastTouchY = y
        val current = selected
        if (current != null) {
            val (lx, ly) = toLocal(current, x, y)
            val box = boxOf(current)
            when {
                near(lx, ly, box.left, box.top) -> {
                    removeElement2(current.index)
                    touchMode = TouchMode.NONE
                    return true
                }
                near(lx, ly, box.right, box.top) -> {
                    beginGesture(current, TouchMode.ROTATE, x, y)
                    return true
                }
                near(lx, ly, box.right, box.bottom) -> {
                    beginGesture(current, TouchMode.SCALE, x, y)
                    return true
                }
            }
        }
        val hit = elements.lastOrNull { it.enabled && !it.hidden && contains(it, x, y) }
        if (hit == null) {
            touchMode = TouchMode.NONE
            setSelectedElement(null)
            return false
        }
        setSelectedElement(hit)
        beginGesture(hit, TouchMode.DRAG, x, y)
        return true
    }

    private fun beginGesture(element: AnimationParams, mode: TouchMode, x: Float, y: Float) {
        touchMode = mode
        gestureElement = element
        val data = serializeElement(element)
        gestureStartData = data
        startRotation = element.rotation
        startAngle = angle(element, x, y)
        startDistance = max(1f, hypot(x - centerX(element), y - centerY(element)))
        startWidth = element.scaleY
        startHeight = element.alpha
        startTextSize = (element as? TextElement)?.textSize ?: 0f
        operationListener?.onElementContentChanged(element.index, typeOf(element), data)
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    private fun onMove(x: Float, y: Float) {
        val element = gestureElement ?: return
        when (touchMode) {
            TouchMode.DRAG -> {
                element.startX += x - lastTouchX
                element.scaleX += y - lastTouchY
            }
            TouchMode.ROTATE -> element.rotation = normalize(startRotation + angle(element, x, y) - startAngle)
            TouchMode.SCALE -> {
                val cx = centerX(element)
                val cy = centerY(element)
                val factor = hypot(x - cx, y - cy) / startDistance
                val w = max(minElementSize, startWidth * factor)
                val applied = w / startWidth
                element.scaleY = w
                element.alpha = max(minElementSize, startHeight * applied)
                element.startX = cx - element.scaleY / 2f
                element.scaleX = cy - element.alpha / 2f
                if (element is TextElement) element.textSize = max(1f, startTextSize * applied)
            }
            TouchMode.NONE -> return
        }
        gestureMoved = true
        lastTouchX = x
        lastTouchY = y
        invalidate()
    }

    private fun onUp() {
        val element = gestureElement
        val before = gestureStartData
        val mode = touchMode
        touchMode = TouchMode.NONE
        gestureElement = null
        gestureStartData = null
        if (element == null || before == null || !gestureMoved) return
        val after = serializeElement(element)
        val type = typeOf(element)
        when (mode) {
            TouchMode.DRAG -> operationListener?.onElementMoved(element.index, type, after)
            TouchMode.ROTATE -> operationListener?.onElementUpdated(element.index, type, after, before)
            TouchMode.SCALE -> operationListener?.onElementStyleChanged(element.index, type, after, before)
            TouchMode.NONE -> {}
        }
        changedListener?.invoke(element)
        invalidate()
    }

    private fun near(x: Float, y: Float, cx: Float, cy: Float) = hypot(x - cx, y - cy) <= handleRadius * 1.6f

    private fun contains(element: AnimationParams, x: Float, y: Float): Boolean {
        val (lx, ly) = toLocal(element, x, y)
        return boxOf(element).contains(lx, ly)
    }

    // The touch point in the element's unrotated frame.
    private fun toLocal(element: AnimationParams, x: Float, y: Float): Pair<Float, Float> {
        val m = Matrix()
        m.setRotate(-element.rotation, centerX(element), centerY(element))
        val pts = floatArrayOf(x, y)
        m.mapPoints(pts)
        return Pair(pts[0], pts[1])
    }

    private fun angle(element: AnimationParams, x: Float, y: Float): Float =
        Math.toDegrees(atan2((y - centerY(element)).toDouble(), (x - centerX(element)).toDouble())).toFloat()

    private fun normalize(degrees: Float): Float {
        var d = degrees % 360f
        if (d < 0f) d += 360f
        return d
    }

    // ------------------------------------------------------------------ helpers

    private fun boxOf(e: AnimationParams) = RectF(e.startX, e.scaleX, e.startX + e.scaleY, e.scaleX + e.alpha)

    private fun centerX(e: AnimationParams) = e.startX + e.scaleY / 2f

    private fun centerY(e: AnimationParams) = e.scaleX + e.alpha / 2f

    private fun defaultElementSize(): Float {
        val side = min(width, height).toFloat()
        return if (side > 0f) side / 3f else 120f * density
    }

    private fun isSvg(path: String?) = path != null && path.substringBefore('?').lowercase().endsWith(".svg")

    private fun typeOf(element: AnimationParams): ElementType = when {
        element is TextElement -> ElementType.TEXT
        element is ImageElement && (element.svgData != null || isSvg(element.imageUrl)) -> ElementType.MATERIAL
        else -> ElementType.IMAGE
    }

    /**
     * Starts loading the picture of an image element: SVG text is rendered as a vector, an .svg
     * address is downloaded first, anything else goes through Glide.
     */
    private fun loadImage(element: ImageElement) {
        val svgData = element.svgData
        val url = element.imageUrl
        when {
            !svgData.isNullOrEmpty() -> parseSvg(element, svgData)
            isSvg(url) -> {
                element.isLoading = true
                Thread {
                    val text = try {
                        svgLoader.readText(context, url!!)
                    } catch (e: Exception) {
                        Log.e(TAG, "SVG下载失败: $url, ${e.message}")
                        null
                    }
                    post {
                        element.isLoading = false
                        if (text != null && elements.contains(element)) {
                            element.svgData = text
                            parseSvg(element, text)
                        }
                    }
                }.start()
            }
            !url.isNullOrEmpty() && element.bitmap == null -> {
                element.isLoading = true
                Glide.with(this).asBitmap().load(url).into(ImageElementTarget(element, this))
            }
        }
    }

    private fun parseSvg(element: ImageElement, data: String) {
        try {
            val svg = SVG.getFromString(data)
            // Without a viewBox the document size is used, so scaling to the box still works.
            if (svg.documentViewBox == null && svg.documentWidth > 0 && svg.documentHeight > 0) {
                svg.setDocumentViewBox(0f, 0f, svg.documentWidth, svg.documentHeight)
            }
            svgPictures[element.index] = svg
        } catch (e: Exception) {
            Log.e(TAG, "SVG解析失败: elementId=${element.index}, ${e.message}")
        }
        invalidate()
    }

    /**
     * Same JSON form as the editor screen's own serialisation, key for key, so the strings of one
     * state compare equal.
     */
    private fun serializeElement(element: AnimationParams): String {
        val json = JSONObject()
        json.put("id", element.index)
        json.put("x", element.startX)
        json.put("y", element.scaleX)
        json.put("width", element.scaleY)
        json.put("height", element.alpha)
        json.put("rotation", element.rotation)
        json.put("opacity", element.offsetX)
        json.put("isVisible", element.enabled)
        json.put("type", element.getDescription())
        if (element is TextElement) {
            json.put("text", element.textContent)
            json.put("textSize", element.textSize)
            json.put("textColor", element.textColor)
            json.put("typefaceName", element.typefaceName ?: "")
            json.put("typefaceStyle", element.typefaceStyle)
            json.put("underline", element.underline)
            json.put("letterSpacing", element.letterSpacing)
            json.put("lineSpacingMultiplier", element.lineSpacingMultiplier)
            json.put("strikeThrough", element.strikeThrough)
            json.put("vertical", element.vertical)
            json.put("strokeColor", element.strokeColor ?: 0)
            json.put("strokeWidth", element.strokeWidth)
            json.put("textAlign", element.textAlign.name)
            json.put("verticalAlign", element.verticalAlign.name)
        } else if (element is ImageElement) {
            json.put("imageUrl", element.imageUrl ?: "")
            json.put("svgData", element.svgData ?: "")
        }
        return json.toString()
    }

    companion object {
        private const val TAG = "EditableCanvasView"
    }
}
