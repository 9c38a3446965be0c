/*
 * Shows a tabbed set of portrait categories, one photo-grid page per category. initView styles the
 * title bar and asks the presenter for the top list. When showTopPortraits receives that list, it
 * stores it in the companion cache and builds one tab title and one PhotoGridFragment per entry,
 * then links the magic indicator to the ViewPager. The companion cache outlives any single page,
 * so code holding only an index can call getPortrait; onDestroy empties it again.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dmcbig.mediapicker.entity.Media
import com.velvabex.logoai.R
import com.velvabex.logoai.aiui.adapter.PagerAdapter
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.AIPortraitBean
import com.velvabex.logoai.utils.MyCommonNavigator
import unnamed.AIIdentificationListPresenter
import unnamed.ActivityAiIdentificationListBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.PhotoGridFragment
import unnamed.SpeechTitleAdapter
import unnamed.TitledPagerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AIIdentificationListActivity : BaseMvpActivity<AIIdentificationListPresenter>() {

    /**
     * Both lists only grow and are filled in the same loop, so index i of each matches topList[i].
     */
    private val tabTitles = ArrayList<String>()
    private val fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var portraits: List<AIPortraitBean>

    var selectedMedia: ArrayList<Media>? = null
    var resultUrl: String? = null
    var listAdapter: BaseQuickAdapter<AIPortraitBean, BaseViewHolder>? = null

    lateinit var binding: ActivityAiIdentificationListBinding

    override fun initView() {
        applyStatusBar(binding.titleBar.titleLayout, true)
        loadData()

        // 设置标题栏
        binding.titleBar.titleLayout.setBackgroundColor(resources.getColor(R.color.white))
        binding.titleBar.titleTv.setText("AI证件照")
        binding.titleBar.titleTv.setTextColor(Color.parseColor("#333333"))
        binding.titleBar.backIv.setOnClickListener { view -> closeActivity(this, view) }
    }

    fun showTopPortraits(topList: List<AIPortraitBean>) {
        // The list is cached even when empty, in which case getPortrait returns null for every
        // index.
        PortraitCache.setPortraits(topList)
        // With an empty list no adapter or navigator is attached, so the pager stays blank.
        if (topList.isNotEmpty()) {
            val pagerAdapter = PagerAdapter(supportFragmentManager, 1)

            val len = topList.size
            for (i in 0 until len) {
                tabTitles.add(topList[i].name)
                // Each fragment receives its position i, the same index getPortrait(i) uses
                // against the cached list.
                fragments.add(PhotoGridFragment.newInstance(1, i))
            }

            pagerAdapter.setFragments(fragments)
            binding.viewPager.setAdapter(pagerAdapter)
            // A limit equal to the page count keeps every grid alive once created, e.g. with 5
            // categories all 5 fragments stay in memory while swiping.
            binding.viewPager.setOffscreenPageLimit(fragments.size)

            binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    binding.viewPager.setCurrentItem(position)
                }
            })

            val commonNavigator = MyCommonNavigator(baseContext)
            commonNavigator.isSkimOver = true
            val speechTitleAdapter: TitledPagerAdapter = SpeechTitleAdapter()
            speechTitleAdapter.setViewPager(binding.viewPager)
            speechTitleAdapter.addTitleList(tabTitles)
            commonNavigator.adapter = speechTitleAdapter
            binding.magicIndicator.navigator = commonNavigator
            // bind forwards the pager's scroll and selection events to the indicator, so the
            // highlighted tab follows swipes.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        }
    }

    fun loadData() {
        presenter.loadTopList()
    }

    /**
     * Companion state is static and shared by every instance of this activity, so clearing it from
     * one instance empties it for all.
     */
    companion object PortraitCache {
        private var cachedPortraits: List<AIPortraitBean>? = null

        private fun closeActivity(activity: AIIdentificationListActivity, view: View) {
            activity.finish()
        }

        fun setPortraits(portraits: List<AIPortraitBean>?) {
            cachedPortraits = portraits
        }

        fun clearPortraits() {
            cachedPortraits = null
        }

        fun getPortraits(): List<AIPortraitBean>? = cachedPortraits

        /**
         * Out-of-range indexes give null instead of throwing, e.g. with 3 cached entries both -1
         * and 3 return null.
         */
        fun getPortrait(index: Int): AIPortraitBean? {
            if (cachedPortraits == null || index < 0 || index >= cachedPortraits!!.size) {
                return null
            }
            return cachedPortraits!![index]
        }
    }

    /**
     * binding is lateinit and assigned only here, so this must run before initView or any other
     * use of binding.
     */
    override fun createBinding(): ViewBinding {
        binding = ActivityAiIdentificationListBinding.inflate(layoutInflater)
        return binding
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here drops the cached list, so getPortrait returns null after the page closes.
        PortraitCache.clearPortraits()
    }

}
