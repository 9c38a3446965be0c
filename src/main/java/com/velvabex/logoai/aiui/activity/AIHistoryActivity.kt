/*
 * Shows a history screen with one pager tab per entry in titles, each tab hosting a
 * VideoTaskFragment, and a title bar that switches between browsing and a multi-select delete
 * mode. initView wires up the pager, the tabs and the page-change callback. onClick drives the
 * mode state kept in currentType and selectMode, and switchMode redraws the title bar and delete
 * button for each mode. Every selection action goes to whichever VideoTaskFragment
 * getVisibleFragment finds, and that fragment reports its selected count back through
 * SelectCountListener to enable or disable delete.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import unnamed.ActivityAiHistoryBinding
import unnamed.AIHistoryHolder
import unnamed.TabsPagerAdapter
import unnamed.VideoTaskFragment

class AIHistoryActivity : BaseMvpActivity<AIHistoryHolder>() {

    override fun initView() {
        // 给标题栏应用状态栏适配，并将背景设置为透明
        initImmersionBar(activityHistoryBinding.titleLayout.rootLl, true)
        activityHistoryBinding.titleLayout.rootLl.setBackgroundColor(getColor(R.color.transparent))
        activityHistoryBinding.titleLayout.titleTv.text = "生成记录"
        activityHistoryBinding.titleLayout.rightTv.text = "管理"

        val adapter = TabsPagerAdapter(this, titles)
        activityHistoryBinding.viewPager.adapter = adapter

        // Tab labels are read as titles[position], so the adapter must never report more pages
        // than titles has entries.
        TabLayoutMediator(activityHistoryBinding.tabLayout, activityHistoryBinding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        activityHistoryBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // A page switch cancels any selection in progress. All fragments are cleared, the mode
            // returns to 1, and the count listener is attached to the fragment visible now so the
            // delete button follows that page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                refreshAllFragments()
                selectMode = false
                switchMode(1)
                getVisibleFragment()?.selectCountListener =
                    object : VideoTaskFragment.SelectCountListener {
                        override fun onSelectCountChanged(count: Int) {
                            // Enabled state and background always change together. Any positive
                            // count enables delete with rect_ceaaff_r15, while zero or less
                            // disables it with rect_ebddff_r15.
                            if (count > 0) {
                                activityHistoryBinding.deleteTv.isEnabled = true
                                activityHistoryBinding.deleteTv.background = getDrawable(R.drawable.rect_ceaaff_r15)
                            } else {
                                activityHistoryBinding.deleteTv.isEnabled = false
                                activityHistoryBinding.deleteTv.background = getDrawable(R.drawable.rect_ebddff_r15)
                            }
                        }
                    }
            }
        })


        setClickListeners(activityHistoryBinding.titleLayout.backIv, activityHistoryBinding.titleLayout.leftTv, activityHistoryBinding.titleLayout.rightTv, activityHistoryBinding.deleteTv)
        // Delete starts disabled so it can't be tapped before any fragment has reported a count.
        activityHistoryBinding.deleteTv.isEnabled = false
        activityHistoryBinding.deleteTv.background = getDrawable(R.drawable.rect_ebddff_r15)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            activityHistoryBinding.titleLayout.backIv -> {
                // 返回逻辑
                finish()
            }
            activityHistoryBinding.titleLayout.leftTv -> {
                // 点"取消"退出选择模式，返回普通模式
                selectMode = false
                setSelectAll(false)
                switchMode(1)
                resetVisibleFragment()
            }
            activityHistoryBinding.titleLayout.rightTv -> {
                // The right button cycles through the modes. From normal it enters mode 2. In mode
                // 2 it selects all and moves to mode 3. In mode 3 it deselects all and goes back
                // to mode 2.
                if (!selectMode) {
                    // 1. 进入编辑模式，标题栏变为"全选"+"取消"，底部出现删除按钮
                    selectMode = true
                    switchMode(2)
                    activityHistoryBinding.titleLayout.backIv.visibility = View.GONE
                    initSelectionMode()
                } else {
                    // 2. 如果已全选，点击后变为"反选"
                    if (currentType == 2) {
                        setSelectAll(true)
                        // 全选
                        switchMode(3)
                        setFragmentSelectAll(true)
                    } else if (currentType == 3) {
                        setSelectAll(false)
                        switchMode(2)
                        setFragmentSelectAll(false)
                    }
                }
            }
            activityHistoryBinding.deleteTv -> {
                // Once the visible fragment has submitted its own selection, the title bar is put
                // back into normal mode.
                deleteSelected()
                selectMode = false // 撤出选择模式，恢复普通
                switchMode(1)
            }
        }
    }

    override fun createBinding(): ViewBinding {
        // The binding is stored in the lateinit field here, and reading activityHistoryBinding
        // before this runs throws UninitializedPropertyAccessException.
        activityHistoryBinding = ActivityAiHistoryBinding.inflate(layoutInflater)
        return activityHistoryBinding
    }

    lateinit var activityHistoryBinding: ActivityAiHistoryBinding
    /**
     * selectMode records whether multi-select is on, while currentType records which of the three
     * title bar layouts is showing.
     */
    var selectMode = false
    fun setSelectAll(boolean: Boolean) {
        val fragment = getVisibleFragment()
        fragment?.selectAll(boolean)
    }


    var titles: List<String> = arrayListOf("AI舞蹈", "照片变活", "照片会唱歌")
    /**
     * 1. 普通模式
     * 2. 管理模式，右侧按钮为全选
     * 3. 已全选，右侧按钮为反选
     */
    var currentType = 1
    /**
     * Only 1, 2 and 3 change any views. Any other value is still stored in currentType but leaves
     * the layout as it was.
     */
    fun switchMode(type: Int) {
        currentType = type
        when (currentType) {
            1 -> {
                activityHistoryBinding.titleLayout.backIv.visibility = View.VISIBLE
                activityHistoryBinding.titleLayout.leftTv.text = ""
                activityHistoryBinding.titleLayout.leftTv.visibility = View.GONE
                activityHistoryBinding.titleLayout.rightTv.text = "管理"
                activityHistoryBinding.deleteTv.visibility = View.GONE
            }
            2 -> {
                activityHistoryBinding.titleLayout.backIv.visibility = View.GONE
                activityHistoryBinding.titleLayout.leftTv.text = "取消"
                activityHistoryBinding.titleLayout.leftTv.visibility = View.VISIBLE
                activityHistoryBinding.titleLayout.rightTv.text = "全选"
                activityHistoryBinding.deleteTv.visibility = View.VISIBLE
            }
            // Mode 3 differs from mode 2 only in the right button reading "反选" instead of "全选".
            // onClick tells the two apart through currentType.
            3 -> {
                activityHistoryBinding.deleteTv.visibility = View.VISIBLE
                activityHistoryBinding.titleLayout.backIv.visibility = View.GONE
                activityHistoryBinding.titleLayout.leftTv.text = "取消"
                activityHistoryBinding.titleLayout.leftTv.visibility = View.VISIBLE
                activityHistoryBinding.titleLayout.rightTv.text = "反选"
            }
        }
    }


    private fun initSelectionMode() {
        // 进入选择模式，并监听已选数量以更新删除按钮
        val f = getVisibleFragment()
        f?.let {
            it.enterSelectMode()
            // This replaces any listener set earlier by the page-change callback, with identical
            // button logic.
            it.selectCountListener = object : VideoTaskFragment.SelectCountListener {
                override fun onSelectCountChanged(count: Int) {
                    if (count > 0) {
                        activityHistoryBinding.deleteTv.isEnabled = true
                        activityHistoryBinding.deleteTv.background = getDrawable(R.drawable.rect_ceaaff_r15)
                    } else {
                        activityHistoryBinding.deleteTv.isEnabled = false
                        activityHistoryBinding.deleteTv.background = getDrawable(R.drawable.rect_ebddff_r15)
                    }
                }
            }
            // 重置计数并更新按钮状态
            it.selectCountListener?.onSelectCountChanged(0)
        }
    }

    private fun refreshAllFragments() {
        // 遍历当前 FragmentManager 里的 fragments，重置选择
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is VideoTaskFragment) {
                fragment.clearSelection()
            }
        }
    }

    /** 获取当前可见的 fragment */
    private fun getVisibleFragment(): VideoTaskFragment? {
        // Returns the first VideoTaskFragment whose isVisible is true, or null if there is none.
        // Every caller uses a safe call, so a null result turns the action into a no-op.
        supportFragmentManager.fragments.forEach { f ->
            if (f is VideoTaskFragment && f.isVisible) return f
        }
        return null
    }

    private fun resetVisibleFragment() {
        getVisibleFragment()?.clearSelection()
    }

    private fun setFragmentSelectAll(all: Boolean) {
        getVisibleFragment()?.selectAll(all)
    }

    private fun deleteSelected() {
        getVisibleFragment()?.submitSelected()
    }



}
