/*
 * Shows a result image passed as the "resultUri" string extra and confirms with a success toast.
 * It also lets the user pick another photo: the picker result returns under request code 66, the
 * first picked item's path is passed to MagicPhotoActivity as "photoPath", and this screen then
 * closes.
 */
package com.velvabex.logoai.aiui.activity

import android.content.Intent
import android.net.Uri
import com.dmcbig.mediapicker.entity.Media
import com.velvabex.logoai.R
import unnamed.ActivityIvResultBinding
import unnamed.ToastData
import unnamed.ToastUtils
import unnamed.ToastViewFactory
import unnamed.pickWithManageStorage

class IvResultActivity : BaseVBActivity<ActivityIvResultBinding>() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Must match the request code passed to pickWithManageStorage below.
            66 -> {
                if (data != null) {
                    val result = data.getParcelableArrayListExtra<Media>("select_result")
                    // An empty selection leaves the screen open and shows no message; the toast
                    // appears only when no data comes back.
                    if (result != null && result.size > 0) {
                        val media = result[0]
                        val photoPath = media.path
                        val inputIntent = Intent(this, MagicPhotoActivity::class.java)
                        inputIntent.putExtra("photoPath", photoPath)
                        startActivity(inputIntent)
                        finish()
                    }
                } else {
                    ToastUtils.show(this, "视频文件出错，请重新选择文件！")
                }
            }

            else -> {}
        }
    }

    override fun initViews() {
        setImmersiveTitleBarDarkMode(binding.titleBar.titleLayout)
        binding.titleBar.titleLayout.setBackgroundColor(getColor(R.color.transparent))
        val resultUri = intent.getStringExtra("resultUri")
        // Without the extra, the image view keeps its layout default.
        if (resultUri != null) {
            val ivUri = Uri.parse(resultUri)
            binding.resultIv.setImageURI(ivUri)
        }

        val alertTip = ToastData().apply {
            this.message = "已保存至相册"
            this.viewFactory = ToastViewFactory(R.layout.toast_success)
        }
        // Shown every time the views are set up, whether or not resultUri was present.
        ToastUtils.show(alertTip)

        binding.reselectBtn.setOnClickListener {
            pickWithManageStorage(this, 66, 1)
        }
    }
}
