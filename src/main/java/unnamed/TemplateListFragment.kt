package unnamed

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.R
import com.velvabex.logoai.aiui.activity.CanvasEditActivity
import com.velvabex.logoai.bean.LogoTemplateDetailBean
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.network.bean.TemplateBean

/**
 * Must be hosted by CanvasEditActivity, because several handlers cast activity to that class and
 * would throw otherwise.
 */
class TemplateListFragment : BaseMvpFragment<TemplatePresenter2>() {
    /**
     * Mode value read from the arguments; only 5 causes a template's detail to be loaded when an
     * item is picked or restored.
     */
    private var type: Int = 2
    /**
     * Index of the category tab in which childPosition was chosen; clicking an item resets it to
     * the current tab.
     */
    private var parentPosition = 0
    private var childPosition = -1 // 创建后需要选中的特定项
    /**
     * Index of the tab now shown; an item is highlighted only while this equals parentPosition.
     */
    private var selectedPosition = -1
    private var adapter: BaseQuickAdapter<TemplateBean, BaseViewHolder>? = null

    var categories: List<CategaryBean>? = null
    /**
     * Last list passed to setTemplates, also used as the adapter's initial data.
     */
    private var templates: List<TemplateBean>? = null

    /**
     * Rebuilds the tab row, giving each tab its category id so the listener can pass tab.id to the
     * presenter.
     */
    fun setTabData(tabData: List<CategaryBean>) {
        this.categories = tabData
        binding.tabLayout.removeAllTabs()
        tabData.forEach { item ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(item.classificationName).setId(item.id))
        }
        if (tabData.isEmpty()) return
        //当有暗箱位置，应该已选中对应的类目
        val defaultCategoryIndex =
            if (parentPosition < 0 || parentPosition >= (tabData.size)) 0
            else parentPosition
        // An out-of-range parentPosition falls back to the first tab, so with 3 categories and
        // parentPosition 5 the index is 0.
        val defaultCategory = categories!!.get(defaultCategoryIndex)
        val tab = binding.tabLayout.getTabAt(defaultCategoryIndex)
        // The tab is selected before the listener below is attached, so the first load is
        // requested explicitly here rather than through onTabSelected.
        tab?.select()
        selectedPosition = defaultCategoryIndex
        presenter.loadTemplates(defaultCategory.id.toString())
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedPosition = tab.position
                presenter.loadTemplates(tab.id.toString())
                templates?.let {
                    adapter?.setNewData(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    override fun getViewBinding(): ViewBinding {
        // binding is assigned only here, so this must run before setTabData, setTemplates or
        // initView use the lateinit field.
        binding = TemplateListBinding.inflate(layoutInflater)
        return binding
    }

    lateinit var binding: TemplateListBinding
    fun setTemplates(shapes: List<TemplateBean>) {
        this.templates = shapes
        adapter?.setNewData(shapes)
        adapter?.notifyDataSetChanged()
        // Restores the saved choice only for type 5, a childPosition inside the list, and the
        // category it was chosen in; e.g. childPosition 3, 10 templates, and parentPosition and
        // selectedPosition both 1 scrolls to item 3, loads its detail and reports the position to
        // the activity.
        if (childPosition in 0 until shapes.size && type == 5) {
            if (parentPosition == selectedPosition) {
                val bean = shapes.get(childPosition)
                selectedPosition = parentPosition
                adapter?.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(childPosition)
                //需要主动去加载对应模型
                presenter.loadTemplateDetail(bean.templateId)
                (activity as CanvasEditActivity).updateTemplatePosition(type, selectedPosition, childPosition)
            }
        } else {
            // Other cases only scroll; position 0 is skipped because it is already the first row.
            if (childPosition > 0) {
                binding.recyclerView.scrollToPosition(childPosition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 for a missing key, so the fallbacks after ?: apply only when
        // there are no arguments; newInstance always writes all three keys.
        type = arguments?.getInt("type") ?: 2
        parentPosition = arguments?.getInt("parentPosition") ?: 0
        childPosition = arguments?.getInt("childPosition") ?: -1
    }


    fun setupAdapter() {
        adapter = object :
            BaseQuickAdapter<TemplateBean, BaseViewHolder>(R.layout.item_temple_img, templates) {
            override fun convert(helper: BaseViewHolder, bean: TemplateBean?) {
                DensityUtils.dp2px(activity, 8f)
                val img = helper.getView<ImageView>(R.id.iv_modle)
                val card = helper.getView<CardView>(R.id.card_temp)
                Glide.with(BaseApplication.appContext).load(bean?.templateUrl).into(img)
                // The highlight appears only inside the category where the item was picked, so the
                // same index in other tabs stays gray.
                if (parentPosition == selectedPosition && helper.adapterPosition == childPosition) { //之前选择的
                    helper.itemView.setBackgroundResource(R.drawable.stoke_bd8dff_r8)
                } else {
                    helper.itemView.setBackgroundResource(R.drawable.rect_gray_8)
                }
            }
        }
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter?.getItem(position)
            bean?.let {
                // A click records the current tab as the category of the choice, then redraws both
                // the old and the new item so only one highlight remains.
                parentPosition = selectedPosition
                val oldPos = childPosition
                childPosition = position
                adapter?.notifyItemChanged(oldPos)
                adapter?.notifyItemChanged(childPosition)
                if (type == 5) {
                    presenter.loadTemplateDetail(it.templateId)
                }
                (activity as CanvasEditActivity).updateTemplatePosition(type, binding.tabLayout.selectedTabPosition, position)

            }
        }
    }

    override fun initView(view: View) {
        setupAdapter()
        // Apply hands the type and the category index of the last choice to the activity.
        binding.applyButton.setOnClickListener { // 通过Activity去应用
            (activity as CanvasEditActivity).openTemplateList(type, parentPosition)
        }
        binding.editButton.setOnClickListener {
            (activity as CanvasEditActivity).setToolsStatus(1)

        }
    }

    companion object {
        fun newInstance(
            type: Int,
            parentPosition: Int = 0,
            childPosition: Int = -1
        ): TemplateListFragment {
            val fragment = TemplateListFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("parentPosition", parentPosition)
            args.putInt("childPosition", childPosition)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Passes a loaded template detail on to the hosting activity.
     */
    fun openTemplateDetail(templateDetail: LogoTemplateDetailBean) {
        //打开详情
        (activity as CanvasEditActivity).onTemplateDetailLoaded(templateDetail)
    }

    override fun initListeners() {
        super.initListeners()
        // Categories for this fragment's type are requested once the listeners are set up.
        presenter.loadCategories(type)
    }

    /**
     * Builds 20 labels numbered 0 to 19, each joining both arguments with the index.
     */
    private fun buildDummyItems(type: String, tab: String): List<String> {
        val list: MutableList<String> = ArrayList(20)
        for (i in 0..19) {
            list.add("$type - $tab - Item #$i")
        }
        return list
    }
}
