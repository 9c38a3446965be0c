package com.velvabex.logoai.aiui.activity

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.ElementType
import com.velvabex.logoai.bean.OperationType
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import unnamed.AIFunctionType
import unnamed.GravityEngineHelper
import unnamed.ImageElement
import unnamed.OperationRecordManager
import unnamed.TemplateCategoryLoader
import unnamed.TextElement
import unnamed.ValueSink2
import unnamed.VerticalPosition

/**
 * 画布编辑页面Activity
 */
class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {

    // 从AI结果返回画布时恢复的工具面板索引
    private var currentResultId = 0
    private lateinit var pendingImagePath: String

    // 相机图片路径（用于处理相机回调）
    private var cameraImagePath: String? = null
    private var cameraImageUri: Uri? = null
    // 标记相机图片是否正在等待添加到画布
    private var cameraImagePending: Boolean = false

    // 操作记录管理器
    private lateinit var operationManager: OperationRecordManager

    // 相机相关启动器
    private lateinit var cameraLauncher: ValueSink2<Uri?>
    private lateinit var cameraPermissionLauncher: ValueSink2<String>

    // 循环保护标记：更新编辑栏控件期间为 true
    private var elementMoveInProgress = false

    /**
     * 根据选中元素更新编辑栏显示
     */
    private fun updateEditControls() {
        val element = binding.canvasView.selectedElement
        val textElement = element as? TextElement

        // The flag is raised for the whole refresh and lowered in finally, so it cannot stay true
        // if any setter throws.
        elementMoveInProgress = true
        try {
            val textToSet = textElement?.textContent.orEmpty()
            // Text is replaced only when it differs, so an unchanged field keeps its cursor. After
            // a replace, the cursor moves to the end.
            if (binding.textInput.text?.toString() != textToSet) {
                binding.textInput.setText(textToSet)
                binding.textInput.setSelection(textToSet.length)
            }

            // With no text element this shows 48. Sizes are clamped, so 200f shows 120 and 4f
            // shows 8.
            val fontSize = (textElement?.textSize ?: 48f).toInt().coerceIn(8, 120)
            binding.fontSizeSeekBar.progress = fontSize
            binding.fontSizeValue.text = fontSize.toString()

            // Opacity 0..1 becomes a percentage, so 0.75 shows 75.
            val opacity = ((textElement?.elementOpacity ?: 1f) * 100f).toInt().coerceIn(0, 100)
            binding.opacitySeekBar.progress = opacity
            binding.opacityValue.text = opacity.toString()

            // Spacing is scaled by 200, so 0.1 gives 20, then it is clamped to the bar's max.
            val letterSpacingProgress = ((textElement?.letterSpacing ?: 0f) * 200f).toInt()
                .coerceIn(0, binding.letterSpacingSeekBar.max)
            binding.letterSpacingSeekBar.progress = letterSpacingProgress
            binding.letterSpacingValue.text = letterSpacingProgress.toString()

            // The multiplier is scaled by 50, so the default 1.0 gives 50 and 1.2 gives 60.
            val lineSpacingProgress = ((textElement?.lineSpacingMultiplier ?: 1f) * 50f).toInt()
                .coerceIn(0, binding.lineSpacingSeekBar.max)
            binding.lineSpacingSeekBar.progress = lineSpacingProgress
            binding.lineSpacingValue.text = lineSpacingProgress.toString()

            val typefaceStyle = textElement?.typefaceStyle ?: Typeface.NORMAL
            // Style is a bit mask, so BOLD_ITALIC selects both buttons.
            val isBold = (typefaceStyle and Typeface.BOLD) != 0
            val isItalic = (typefaceStyle and Typeface.ITALIC) != 0
            val isUnderline = textElement?.hasUnderline() ?: false
            val isStrikeThrough = textElement?.hasStrikeThrough() ?: false

            setTabSelected(binding.btnBold, isBold)
            setTabSelected(binding.btnItalic, isItalic)
            setTabSelected(binding.btnUnderline, isUnderline)
            setTabSelected(binding.btnStrike, isStrikeThrough)

            val currentAlign = textElement?.textAlign ?: Paint.Align.LEFT
            setTabSelected(binding.btnAlignLeft, currentAlign == Paint.Align.LEFT)
            setTabSelected(binding.btnAlignCenter, currentAlign == Paint.Align.CENTER)
            setTabSelected(binding.btnAlignRight, currentAlign == Paint.Align.RIGHT)

            val currentVerticalAlign = textElement?.verticalAlignValue ?: VerticalPosition.TOP
            setTabSelected(
                binding.btnAlignTop,
                currentVerticalAlign == VerticalPosition.TOP
            )
            setTabSelected(
                binding.btnAlignMiddle,
                currentVerticalAlign == VerticalPosition.MIDDLE
            )
            setTabSelected(
                binding.btnAlignBottom,
                currentVerticalAlign == VerticalPosition.BOTTOM
            )
        } finally {
            elementMoveInProgress = false
        }
    }

    /**
     * Every field from "id" to "textColor" is required, and a missing one throws JSONException.
     * Unknown "textAlign" or "verticalAlign" names make valueOf throw. Either way the catch
     * returns null for the whole element.
     */
    private fun parseTextElement(requestedId: Int, data: String): TextElement? {
        return try {
            val s = JSONObject(data)
            val id = s.getInt("id")
            val textContent = s.getString("text")
            val x = s.getDouble("x").toFloat()
            val y = s.getDouble("y").toFloat()
            val width = s.getDouble("width").toFloat()
            val height = s.getDouble("height").toFloat()
            val rotation = s.getDouble("rotation").toFloat()
            val alpha = s.getDouble("opacity").toFloat()
            val textSize = s.getDouble("textSize").toFloat()
            val textColor = s.getInt("textColor")
            val typefaceName = if (s.has("typefaceName")) s.getString("typefaceName") else null
            val typefaceStyle = if (s.has("typefaceStyle")) s.getInt("typefaceStyle") else Typeface.NORMAL
            val hasUnderline = if (s.has("underline")) s.getBoolean("underline") else false
            val letterSpacing = if (s.has("letterSpacing")) s.getDouble("letterSpacing").toFloat() else 0f
            val lineSpacingMultiplier = if (s.has("lineSpacingMultiplier")) s.getDouble("lineSpacingMultiplier").toFloat() else 1f
            val hasStrikeThrough = if (s.has("strikeThrough")) s.getBoolean("strikeThrough") else false
            val vertical = if (s.has("vertical")) s.getBoolean("vertical") else false
            // 描边颜色为 0 时视为无描边
            val strokeColor = if (s.has("strokeColor")) s.getInt("strokeColor").takeIf { it != 0 } else null
            val strokeWidth = if (s.has("strokeWidth")) s.getDouble("strokeWidth").toFloat() else 0f

            // 未列出的参数使用默认值
            val textElement = TextElement(id, textContent, x, y, width, height, rotation, alpha, textSize, textColor,
                typefaceName, typefaceStyle, underline = hasUnderline, letterSpacing = letterSpacing,
                lineSpacingMultiplier = lineSpacingMultiplier, strikeThrough = hasStrikeThrough, vertical = vertical,
                strokeColor = strokeColor, strokeWidth = strokeWidth)

            if (s.has("textAlign")) {
                val textAlignStr = s.getString("textAlign")
                textElement.textAlign = Paint.Align.valueOf(textAlignStr)
            }

            if (s.has("verticalAlign")) {
                val verticalAlignStr = s.getString("verticalAlign")
                textElement.verticalAlign = VerticalPosition.valueOf(verticalAlignStr)
            }

            // When the key is absent, the element is always made visible, whatever the constructor
            // default is.
            if (s.has("isVisible")) {
                textElement.isVisible = s.getBoolean("isVisible")
            } else {
                textElement.isVisible = true
            }

            textElement
        } catch (e: Exception) {
            Log.e("CanvasEditActivity", "反序列化文本元素失败: ${e.message}")
            null
        }
    }

    private fun onPanelButtonClick(activity: CanvasEditActivity, view: View) {
        activity.setToolsStatus(3)
        activity.binding.toolsPanel.visibility = View.VISIBLE
    }
    /**
     * createBitmap throws when the view has zero width or height. The catch turns that into a
     * failure toast.
     */
    private fun saveCanvasImage(outputFormat: String) {
        try {
            val canvasView = binding.canvasView
            // 获取画布 bitmap
            val bitmap: Bitmap = when (outputFormat) {
                "TRANSPARENT_PNG" -> {
                    // 透明PNG：不填充背景
                    Bitmap.createBitmap(canvasView.width, canvasView.height, Bitmap.Config.ARGB_8888)
                }
                "JPG" -> {
                    // JPG：需要白色背景
                    val width = canvasView.width
                    val height = canvasView.height
                    val jpgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // JPEG stores no alpha, so the bitmap is filled white before the view is drawn
                    // over it.
                    jpgBitmap.eraseColor(android.graphics.Color.WHITE)
                    jpgBitmap
                }
                else -> {
                    // PNG：白色背景
                    val width = canvasView.width
                    val height = canvasView.height
                    val pngBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    pngBitmap.eraseColor(android.graphics.Color.WHITE)
                    pngBitmap
                }
            }
            // 绘制 View 内容到 bitmap
            canvasView.draw(Canvas(bitmap))

            // 生成文件名
            val fileName = when (outputFormat) {
                "JPG" -> "AI_Logo_${System.currentTimeMillis()}.jpg"
                "TRANSPARENT_PNG" -> "AI_Logo_Transparent_${System.currentTimeMillis()}.png"
                else -> "AI_Logo_${System.currentTimeMillis()}.png"
            }

            // Only "JPG" produces JPEG. "TRANSPARENT_PNG" and any other value produce PNG.
            val compressFormat = if (outputFormat == "JPG") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG

            // 使用 MediaStore API 保存到相册
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, if (outputFormat == "JPG") "image/jpeg" else "image/png")

                // Android 10 及以上版本，先标记为待处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // While IS_PENDING is 1, other apps do not see the item. It is reset to 0
                    // after writing.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }

            // insert returns null when the row cannot be created, and that path shows the failure
            // toast.
            val uri = contentResolver.insert(collection, contentValues)
            if (uri != null) {
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    // 保存图片
                    bitmap.compress(compressFormat, 100, outputStream)
                }

                // Android 10 及以上版本，更新文件状态
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(uri, contentValues, null, null)
                }

                Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
            }

            // The bitmap is unusable after recycle, so this must stay after compress.
            bitmap.recycle()
        } catch (e: Exception) {
            Log.e("CanvasEditActivity", "保存图片失败: ${e.message}")
            Toast.makeText(this, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // 检查权限
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // Without permission this only requests it and returns, so the camera is not launched in
        // this call.
        if (!hasCameraPermission) {
            cameraPermissionLauncher.submit(Manifest.permission.CAMERA)
            return
        }

        // 创建图片文件
        val photoFile = createImageFile()
        if (photoFile != null) {
            // The path is stored before launch because the result callbacks read it. Both
            // callbacks clear it afterwards.
            cameraImagePath = photoFile.absolutePath
            // 获取 Uri
            cameraImageUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                photoFile
            )
            cameraImagePending = false
            // 启动相机
            cameraLauncher.submit(cameraImageUri)
        } else {
            Toast.makeText(this, "创建图片文件失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onAiResultClick(activity: CanvasEditActivity, view: View) {
        // 清除当前选中状态
        activity.binding.canvasView.clearSelection()
        // The selection is cleared first because saveCanvasImage draws the view as it currently
        // appears.
        activity.saveCanvasImage("PNG")
        //重新显示画布编辑区域
        activity.binding.aiPlaceholder.visibility = View.GONE
        activity.binding.editorContainer.visibility = View.VISIBLE
        activity.binding.bottomPanel.visibility = View.VISIBLE
        // This restores the tool panel index kept in currentResultId.
        activity.setToolsStatus(activity.currentResultId)
        GravityEngineHelper.trackAppClick(1015, AIFunctionType.functionNames[1015], "AIResult", "Result")
    }
    /**
     * 相机回调（用于设置画布背景）
     */
    private fun onCameraBackgroundResult(success: Boolean) {
        val photoPath = cameraImagePath

        // A successful result with no stored path shows nothing. Only a cancel shows a toast.
        if (success && photoPath != null) {
            val photoFile = File(photoPath)
            if (photoFile.exists()) {
                // 将拍摄的照片设置为画布背景
                binding.canvasView.setTemporaryBackground(photoFile)
                PendingTextState.updateEditingText(photoPath)
                updateUndoRedoButtons()
                Toast.makeText(this, "照片已设置为背景", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "拍摄的照片文件不存在", Toast.LENGTH_SHORT).show()
            }
        } else if (!success) {
            Toast.makeText(this, "拍照取消", Toast.LENGTH_SHORT).show()
        }

        // 清理临时变量
        cameraImagePath = null
        cameraImageUri = null
    }

    /**
     * 相机回调（用于添加图片到画布）
     */
    private fun onCameraImageResult(success: Boolean) {
        val photoPath = cameraImagePath

        if (success && photoPath != null) {
            val photoFile = File(photoPath)
            if (photoFile.exists()) {
                // 将照片添加到画布
                val canvasView = binding.canvasView
                // The new element's id is registered as active so later steps can find it.
                val id = canvasView.addImageElement3(photoPath)
                PendingTextState.addActiveId(id)
                updateUndoRedoButtons()
            } else {
                Toast.makeText(this, "拍摄的照片文件不存在", Toast.LENGTH_SHORT).show()
            }
        } else if (!success) {
            Toast.makeText(this, "拍照取消", Toast.LENGTH_SHORT).show()
        }

        // 清理临时变量
        cameraImagePath = null
        cameraImageUri = null
    }

    private fun onTabSelected2(fragments: List<Fragment>, activity: CanvasEditActivity, item: MenuItem): Boolean {
        // Unknown item ids fall back to index 0, the template page.
        val index = when (item.itemId) {
            R.id.tab_template -> 0
            R.id.tab_text -> 1
            R.id.tab_sucai -> 2
            R.id.tab_addimage -> 3
            R.id.tab_backgroud -> 4
            else -> 0
        }

        //当前标记页，切换编辑界面
        if (index >= 0 && index < fragments.size) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragments[index])
                .commit()
        } else {
            // 默认显示模板页面
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragments[0])
                .commit()
        }

        // Returning true accepts the selection for every item.
        return true
    }



    /**
     * All records from this loop go into one batch, so they are committed as a single history
     * entry. An empty pending list only hides the loading view.
     */
    private fun commitPendingMaterials() {
        // 如果没有待提交的元素，隐藏全屏加载视图并返回
        if (PendingTextState.pendingIds.isEmpty()) {
            hideLoadingView()
            return
        }

        // 开始批量操作
        operationManager.beginBatch()

        // 遍历所有待提交的元素，记录到操作管理器（ADD_MATERIAL 和 MOVE_ELEMENT）
        for (elementId in PendingTextState.pendingIds) {
            val id = elementId.toInt()
            val element = binding.canvasView.findElementById(id)
            // Ids that resolve to no element, or to a non-image element, get no record and keep
            // their PendingTextState entry.
            if (element is ImageElement) {
                // 记录添加操作（初始位置）
                val serializedData = serializeElement(element)
                operationManager.addRecord(
                    element.elementId,
                    OperationType.ADD_MATERIAL,
                    ElementType.MATERIAL,
                    "添加素材",
                    serializedData
                )

                // 检查是否有记录的初始位置，如果有则记录移动操作
                val recordedPosition = PendingTextState.getTextFor(id)
                // A move is recorded only when a starting snapshot exists and differs from the
                // element's current serialization. An unchanged element gets just the add record.
                if (recordedPosition != null && recordedPosition != serializedData) {
                    // 记录移动操作（从记录的初始位置到添加后的位置）
                    operationManager.addRecord(
                        id,
                        OperationType.MOVE_ELEMENT,
                        ElementType.MATERIAL,
                        "移动素材",
                        serializedData,
                        recordedPosition
                    )
                }

                // 清理该元素的状态
                PendingTextState.removeText(id)
            }
        }

        // 结束批量操作并提交到操作历史
        val description = if (PendingTextState.pendingIds.size == 1) {
            "添加素材"
        } else {
            "批量添加 ${PendingTextState.pendingIds.size} 个素材"
        }
        // The description reads the pending count before clearPendingIds empties it. That count
        // includes ids that produced no record because they were not ImageElements.
        operationManager.commitBatch(OperationType.BATCH_ADD_MATERIALS, description)

        // 清空待提交列表
        PendingTextState.clearPendingIds()

        // 重置 adapter 选中状态
        adapter.clearSelection()

        // 隐藏全屏加载视图
        hideLoadingView()

        // 返回到模板面板
        setToolsStatus(0)

        // 清除选中状态
        binding.canvasView.clearSelection()

        // 更新撤销/重做按钮状态
        updateUndoRedoButtons()
    }


    /**
     * 创建图片文件
     */
    private fun createImageFile(): File? {
        return try {
            // Names have one-second resolution. createTempFile adds a unique suffix, so calls
            // within the same second do not collide.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "JPEG_${timeStamp}_"
            val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (storageDir != null && !storageDir.exists()) {
                storageDir.mkdirs()
            }
            // If storageDir is null, createTempFile uses the default temporary directory.
            File.createTempFile(imageFileName, ".jpg", storageDir)
        } catch (e: IOException) {
            // Only IOException is caught. The null result makes openCamera show its failure toast.
            e.printStackTrace()
            null
        }
    }
}
