/*
 * Shows one template's image and title from the intent extras, lets the user toggle its favourite
 * state, and starts the build flow. The build button checks authorization and then opens a media
 * picker under request code 66. onActivityResult takes the first picked item's path and hands it,
 * with the template and position extras, to MagicPhotoActivity before closing this screen. Tapping
 * the favourite icon flips collectionStatus and asks the presenter to change it, while the icon's
 * selected look and the home refresh event come from updateCollectionStatus.
 */
package com.velvabex.logoai.aiui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dmcbig.mediapicker.entity.Media
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import java.io.File
import unnamed.AuthRightCache
import unnamed.ActivityTemplateDetailBinding
import unnamed.EventBusHolder
import unnamed.CouponEvent
import unnamed.TemplateDetailPresenter
import unnamed.ToastUtils
import unnamed.loadImage
import unnamed.pickWithManageStorage

/**
 * 模板详情页
 */
class TemplateDetailActivity : BaseMvpActivity<TemplateDetailPresenter>() {

    lateinit var binding: ActivityTemplateDetailBinding

    // 收藏状态
    var collectionStatus: Boolean = false

    private val pickRequestCode = 1001
    private var photoFile: File? = null
    private var photoUri: Uri? = null
    var parentPosition: Int = 0
    var childPosition: Int = -1
    var categoryId: String? = ""
    var templateId: String? = ""
    var templateUrl: String? = ""
    var templateName: String? = ""

    override fun createBinding(): ViewBinding {
        binding = ActivityTemplateDetailBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        initImmersionBar(binding.layoutTitle.rootLl, true)
        binding.layoutTitle.rootLl.setBackgroundColor(
            getColor(
                R.color.transparent
            )
        )
        // Extras are read here; the template id key is the lowercase "templateid", the same key
        // forwarded to MagicPhotoActivity, so callers must use that spelling.
        collectionStatus = intent.getBooleanExtra("collectionStatus", false)
        parentPosition = intent.getIntExtra("parentPosition", 0)
        childPosition = intent.getIntExtra("childPosition", 0)
        categoryId = intent.getStringExtra("categoryId")
        templateId = intent.getStringExtra("templateid")
        templateUrl = intent.getStringExtra("templateUrl")
        templateName = intent.getStringExtra("templateName")
        initBackButton()
        setClickListeners(binding.tvGotoBuild, binding.ivCollection)
        binding.ivCollection.isSelected = collectionStatus
        binding.ivDetail.loadImage(templateUrl)
        binding.tvTitle.text=templateName

    }

    //刷新收藏状态
    fun updateCollectionStatus(status: Boolean) {
        // Stores the new state, mirrors it on the icon, and posts a "refresh" event carrying
        // "refresh_home" so other listeners can reload.
        this.collectionStatus = status
        binding.ivCollection.isSelected = collectionStatus
        EventBusHolder.getInstance().post("refresh", CouponEvent("refresh_home"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 66 is the request code passed to pickWithManageStorage in onClick; null data shows an
        // error toast, while an empty selection does nothing and leaves this screen open.
        if (requestCode == 66) {
            if (data != null) {
                val selectedList =
                    data.getParcelableArrayListExtra<Media>("select_result")
                if (selectedList != null && selectedList.size > 0) {
                    val photoDirPath: String? = selectedList[0].path

                    val intent = Intent(this, MagicPhotoActivity::class.java)
                    intent.putExtra("parentPosition", parentPosition)
                    intent.putExtra("childPosition", childPosition)
                    intent.putExtra("categoryId", categoryId)
                    intent.putExtra("photoPath", photoDirPath)
                    intent.putExtra("templateid", templateId)
                    startActivity(intent)
                    // Finishing removes the detail screen, so backing out of MagicPhotoActivity
                    // skips it.
                    finish()
                }
            } else {
                ToastUtils.show(this, "视频文件出错，请重新选择文件！")
            }
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)

        if (v == binding.tvGotoBuild) {
            if (!AuthRightCache.getInstance().checkAuth(this)) {
                return
            }

            pickWithManageStorage(this, 66, 1)

        } else if (v == binding.ivCollection) {
            // The flag flips before the call, so the code sent is for the new state: a collected
            // template (true) becomes false and sends 2, an uncollected one sends 1; the icon
            // itself is not changed here.
            collectionStatus = !collectionStatus
            presenter.changeCollection(if (!collectionStatus) 2 else 1, arrayListOf(templateId))
        }
    }
}
