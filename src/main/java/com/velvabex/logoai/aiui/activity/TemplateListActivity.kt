/*
 * Shows template categories as swipeable pages with a tab indicator on top. initView styles the
 * status bar and asks the presenter to load categories with defaultTabIndex. setCategories then
 * turns the list into one TemplateListFragment2 and one cleaned title per category, wires the
 * pager, navigator adapter and MagicIndicator together, and finally jumps to the tab given by the
 * "tabIndex" extra. A null or empty list leaves the pager without an adapter.
 */
package com.velvabex.logoai.aiui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.velvabex.logoai.aiui.adapter.PagerAdapter
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.utils.MyCommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import unnamed.ActivityTemplateListBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import unnamed.NullSafeStrings
import unnamed.TemplateListFragment2
import unnamed.TemplateListPresenter
import unnamed.TemplateNavigatorAdapter
import unnamed.TitledPagerAdapter

class TemplateListActivity : BaseMvpActivity<TemplateListPresenter>() {

    lateinit var binding: ActivityTemplateListBinding
    var magicIndicator: MagicIndicator? = null
    var defaultTabIndex: Int = 5
    var selectedCategory: String? = null

    // 标题标题列表
    private var tabTitles: MutableList<String> = arrayListOf()

    // 页面
    private val fragments: ArrayList<Fragment> = arrayListOf()
    private var pagerAdapter: PagerAdapter? = null

    override fun createBinding(): ViewBinding {
        binding = ActivityTemplateListBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        presenter.loadCategories(defaultTabIndex)
    }

    // 设置页面标签
    fun setCategories(categoryList: List<CategaryBean>?) {
        magicIndicator = binding.magicIndicator
        // tabTitles and fragments are only appended to, so each call adds to what earlier calls
        // put there.
        if (!categoryList.isNullOrEmpty()) {
            // 逐一添加标签
            pagerAdapter = PagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            val listSize = categoryList.size
            for (i in 0 until listSize) {
                tabTitles.add(NullSafeStrings.cleanDisplayText(categoryList[i].classificationName))
                // Each page gets its category id, its index in the list and defaultTabIndex.
                var fragment: Fragment = TemplateListFragment2.newInstance2(
                    categoryList[i].id,
                    i,
                    true,
                    defaultTabIndex
                )

                fragments.add(fragment)
            }
            pagerAdapter!!.fragments = fragments
            binding.viewPager.adapter = pagerAdapter
            // A limit equal to the page count keeps every page's fragment alive once created; with
            // 4 categories the limit is 4.
            binding.viewPager.offscreenPageLimit = fragments.size
            // Defaults to 5 when the extra is missing; ViewPager clamps currentItem to the last
            // page, so with 3 categories 5 becomes page 2.
            val tabIndex = intent.getIntExtra("tabIndex", 5)
            binding.viewPager.addOnPageChangeListener(pageChangeListener)
            val commonNavigator = MyCommonNavigator(baseContext)
            commonNavigator.isSkimOver = true
            val navigatorAdapter: TitledPagerAdapter = TemplateNavigatorAdapter()
            navigatorAdapter.setViewPager(binding.viewPager)
            navigatorAdapter.addTitleList(tabTitles)
            commonNavigator.adapter = navigatorAdapter
            magicIndicator!!.navigator = commonNavigator
            ViewPagerHelper.bind(magicIndicator, binding.viewPager)


            // 在适配器初始化完成后再设置第一次tab
            binding.viewPager.currentItem = tabIndex
        }
    }

    // 页面选中监听
    private val pageChangeListener: ViewPager.SimpleOnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            // Runs when a page becomes selected and assigns that same position back to
            // currentItem.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.viewPager.currentItem = position
            }
        }
}
