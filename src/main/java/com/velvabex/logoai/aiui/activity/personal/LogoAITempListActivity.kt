/*
 * Shows templates in a two-column grid, titled from the contentTitle extra, and on start reads the
 * function type and parent tab index from the launching Intent before asking the presenter for
 * templates. A list passed to showTemplateList replaces templateList and rebuilds the adapter.
 * showEmpty swaps the grid and loading view for the empty view. Tapping a cell opens
 * CanvasEditActivity with parentPosition and that template's index.
 */
package com.velvabex.logoai.aiui.activity.personal

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.velvabex.logoai.R
import com.velvabex.logoai.aiui.activity.CanvasEditActivity
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.network.bean.TemplateBean
import com.velvabex.logoai.utils.Utils
import unnamed.CommonTitleBinding
import unnamed.DensityUtils
import unnamed.NullSafeStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.TempListBinding
import unnamed.TempListPresenter
import unnamed.UserManager
import unnamed.loadImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 模板列表页：以两列网格展示模板，点击条目进入 [CanvasEditActivity]。
 */
class LogoAITempListActivity : BaseMvpActivity<TempListPresenter>() {

    /**
     * Assigned only in createBinding; reading it before then throws, since it is lateinit.
     */
    lateinit var binding: TempListBinding

    /**
     * Backs the adapter and is indexed by click position; it stays null until showTemplateList
     * runs.
     */
    var templateList: List<TemplateBean>? = null
    var adapter: BaseQuickAdapter<TemplateBean, BaseViewHolder>? = null

    /** 父 Tab 位置，跳转 CanvasEditActivity 时作为 parentPosition 透传。 */
    var parentPosition = -1

    override fun initView() {
        applyStatusBar(binding.includeTitle.rootLl, true)
        // A missing contentTitle extra gives null, which leaves the title text empty.
        val stringExtra = intent.getStringExtra("contentTitle")
        binding.includeTitle.titleTv.text = stringExtra
        binding.includeTitle.rightIv.visibility = View.VISIBLE
        binding.includeTitle.rightIv.setImageResource(R.mipmap.icon_rm_watermark_top)
        val titleBinding: CommonTitleBinding = binding.includeTitle

        readIntentExtras()
        setClickListeners(binding.includeTitle.backIv, binding.includeTitle.leftTv, binding.includeTitle.rightIv)
    }

    /**
     * 注入模板列表并重建网格适配器。
     */
    fun showTemplateList(templateList: List<TemplateBean>) {
        this.templateList = templateList
        setupAdapter()
    }

    fun showEmpty() {
        binding.emptyLayout.emptyView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
    }

    /**
     * 读取 ``functionType`` 与 ``tempTabIndex``（父 Tab 索引），并按 functionType 请求模板列表。
     */
    fun readIntentExtras() {
        val functionType = intent.getLongExtra("functionType", 0L)

        // Defaults to -1 when the extra is absent, and is forwarded unchanged as parentPosition on
        // item click.
        parentPosition = intent.getIntExtra("tempTabIndex", -1)

        // The presenter receives the negated type, so a type of 3 is requested as -3, and a
        // missing extra requests 0.
        presenter.loadTemplateList(-functionType)
    }

    /**
     * 网格条目：
     * - 图片走 ``templateUrl``，顶部两角 12dp 圆角；
     * - name_tv 展示 ``templateLabel``；
     * - 选中态隐藏，点击直接进入 [CanvasEditActivity]。
     */
    fun setupAdapter() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        adapter = object : BaseQuickAdapter<TemplateBean, BaseViewHolder>(R.layout.item_collection, templateList) {
            override fun convert(helper: BaseViewHolder, item: TemplateBean?) {
                // Converted on each bind so the corner size follows screen density; only the top
                // two corners get it, and the bottom two stay square (0f).
                val radius = DensityUtils.dpToPx(this@LogoAITempListActivity, 12f)

                val bgIv = helper.getView<ImageView>(R.id.bg_iv)!!
                bgIv.loadImage(item?.templateUrl, radius, radius, 0f, 0f)

                val selectIv = helper.getView<ImageView>(R.id.iv_select)

                // A null template or null label shows as empty text.
                helper.setText(R.id.name_tv, NullSafeStrings.nullToEmpty(item?.templateLabel))
                // The shared item layout carries a selection mark that this list never shows.
                selectIv.visibility = View.GONE
            }
        }
        binding.recyclerView.adapter = adapter
        // Position i can index templateList directly because the adapter was built on that same
        // list.
        adapter!!.setOnItemClickListener { _, _, i ->
            val intent = Intent(this@LogoAITempListActivity, CanvasEditActivity::class.java)
            intent.putExtra("parentPosition", parentPosition)
            // Sends the template's own index field rather than the grid position, so childPosition
            // can differ from i.
            intent.putExtra("childPosition", templateList!![i].index)
            startActivity(intent)
        }
    }

    /**
     * The back arrow and the left text both close the page, while the right icon opens the VIP
     * page when logged in and the login flow otherwise.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.includeTitle.backIv) {
            finish()
        } else if (v == binding.includeTitle.leftTv) {
            finish()
        } else if (v == binding.includeTitle.rightIv) {
            val intent2 = Intent()
            if (UserManager.getInstance().isLogin) {
                intent2.setClass(this, VipCenterActivity::class.java)
                startActivity(intent2)
            } else {
                Utils.goLogin(this)
            }
        }
    }

    override fun createBinding(): ViewBinding {
        binding = TempListBinding.inflate(layoutInflater)
        return binding
    }
}
