/*
 * Lets the user pick one image, load it into a smearing canvas and view the smeared region cut
 * from that image. A pick started from onClick with request code 66 comes back through
 * onActivityResult. That method swaps the placeholder and pick button for eliminateView and hands
 * it the decoded bitmap once the view is laid out. The seek bar, undo, reset and save controls all
 * act on that same eliminateView.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import androidx.core.view.doOnLayout
import com.dmcbig.mediapicker.entity.Media
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.base.BaseMvpActivity
import unnamed.AIEliminateBinding
import unnamed.AIEliminatePresenter
import unnamed.ToastUtils
import unnamed.pickWithManageStorage
import java.io.File

class AIEliminateActivity : BaseMvpActivity<AIEliminatePresenter>() {
    /**
     * Filled from the picker's "select_result" extra; only the first entry is ever read.
     */
    var selectedMedia: ArrayList<Media>? = null
    var imagePath: String? = null
    lateinit var binding: AIEliminateBinding


    /**
     * 导出涂抹结果，并将基于原图的涂抹区域展示到 resultImage。
     */
    private fun showSmearedResult() {
        binding.eliminateView.getFlattenedBitmap()

        binding.eliminateView.getMaskBitmap()

        // 生成基于原图的涂抹结果并展示到 resultImage
        val smearedOnBase = binding.eliminateView.getSmearedRegionFromBaseImage()
        binding.resultImage.setImageBitmap(smearedOnBase)
    }

    override fun initView() {
        initImmersionBar(binding.titleBar.rootLl, true)
        setClickListeners(binding.titleBar.backIv, binding.undoButton, binding.resetButton, binding.pickButton, binding.saveButton)
        binding.brushSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // onProgressChanged also fires for programmatic changes, so only user drags reach
                // the view. Progress maps one to one onto brush size: progress 24 becomes 24f.
                if (fromUser) {
                    binding.eliminateView.setBrushSize(progress.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 66 is the same code that onClick passes to pickWithManageStorage, so only that pick's
        // result is handled here.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result")
                // A missing extra or an empty list leaves the screen unchanged.
                if (selectedMedia == null) return
                if (selectedMedia!!.size > 0) {
                    imagePath = selectedMedia!![0].path
                    val path = Uri.fromFile(File(imagePath))
                    if (path != null) {
                        binding.placeholderView.visibility = View.GONE
                        binding.pickButton.visibility = View.GONE
                        binding.eliminateView.visibility = View.VISIBLE
                        // The bitmap is decoded here, before layout; only handing it to the view
                        // waits for layout.
                        val bitmap = MediaStore.Images.Media.getBitmap(BaseApplication.appContext.contentResolver, path)
                        // The view was hidden until now; the image is cropped to its size, so it
                        // is set once the view has been laid out.
                        binding.eliminateView.doOnLayout { binding.eliminateView.setImage(bitmap) }
                    }
                }
            } else {
                ToastUtils.showToast(this, "视频文件出错，请重新选择文件！")
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.titleBar.backIv) {
            finish()
        } else if (v == binding.undoButton) {
            binding.eliminateView.undo()
        } else if (v == binding.resetButton) {
            binding.eliminateView.clear()
        } else if (v == binding.pickButton) {
            pickWithManageStorage(66, 1)
        } else if (v == binding.saveButton) {
            // Save only renders the smeared region into resultImage; nothing is written to storage
            // here.
            showSmearedResult()
        }
    }

    override fun createBinding(): ViewBinding {
        binding = AIEliminateBinding.inflate(
            layoutInflater
        )
        return binding!!
    }
}
