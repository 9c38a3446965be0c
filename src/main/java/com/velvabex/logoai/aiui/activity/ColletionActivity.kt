/*
 * Shows the user's collection records as a paged two-column grid with pull-to-refresh and
 * load-more, plus a management mode for selecting and deleting items. loadRecords asks the
 * presenter for the current page. showRecords takes a page of results: page 1 replaces the grid
 * and later pages are appended, and records is then pointed at the adapter's own list, so
 * selection flags and the delete filter work on exactly what is shown. The title bar's right
 * button first enters select mode, then switches between select-all and clear-all, while the left
 * button cancels. Each arriving page resets the screen to normal mode.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.network.bean.CollectionBean
import unnamed.ActivityCollectionBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.CollectionPresenter
import unnamed.CouponEvent
import unnamed.DensityUtils
import unnamed.EventBusHolder
import unnamed.NullSafeStrings
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.loadImage

class ColletionActivity : BaseMvpActivity<CollectionPresenter>() {

    lateinit var binding: ActivityCollectionBinding

    var selectMode = false
    /**
     * Holds the last argument given to setMode. In select mode, 2 means the next right-button tap
     * selects everything and 3 means it clears everything.
     */
    var listType = 1 // 1:正常模式 2:全选模式 3:反选模式(取消)
    /**
     * Null until the first non-null page arrives in showRecords. After that it refers to the
     * adapter's data list, so changing isSelect here shows up on the next bind.
     */
    var records: List<CollectionBean.RecordsBean?>? = null
    var adapter: BaseQuickAdapter<CollectionBean.RecordsBean, BaseViewHolder>? = null

    /**
     * Page numbers start at 1. The page is incremented before each load-more and reset by refresh.
     */
    var page = 1
    /**
     * A page with fewer items than this turns off load-more.
     */
    var pageSize = 20

    override fun initView() {
        applyStatusBar(binding.titleBar.titleLayout, true)
        binding.titleBar.titleTv.text = "收藏记录"
        binding.titleBar.rightTv.text = "管理"
        setupRecyclerView()
        loadRecords()
        setClickListeners(binding.titleBar.backIv, binding.titleBar.leftTv, binding.titleBar.rightTv, binding.deleteBtn)
        
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadRecords()
            }
        })
        // The delete button stays hidden until setMode(2) or setMode(3).
        binding.deleteBtn.visibility = View.GONE
    }

    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // records is still null here because loading starts only after this method; rows arrive
        // later through setNewData.
        adapter = object : BaseQuickAdapter<CollectionBean.RecordsBean, BaseViewHolder>(R.layout.item_collection, records) {
            override fun convert(helper: BaseViewHolder, item: CollectionBean.RecordsBean?) {
                val radius = DensityUtils.dpToPx(this@ColletionActivity, 12.0f)
                val ivTemplate = helper.getView<ImageView>(R.id.bg_iv)
                // The same radius is passed for the first two corner arguments and zero for the
                // last two.
                ivTemplate.loadImage(item?.templateUrl, radius, radius, 0f, 0f)
                val ivSelect = helper.getView<ImageView>(R.id.iv_select)
                helper.setText(R.id.name_tv, NullSafeStrings.orEmpty(item?.templateLabel))

                // The click behaviour is chosen each time a row is bound. When selectMode changes,
                // existing rows need notifyDataSetChanged before they show the marker and use the
                // matching listener.
                if (selectMode) {
                    ivSelect.visibility = View.VISIBLE
                    ivSelect.setImageResource(if (item?.isSelect == true) R.mipmap.icon_choice_purple else R.mipmap.icon_unchoose_white)
                    helper.itemView.setOnClickListener { _ ->
                        item?.isSelect = !(item?.isSelect ?: false)
                        notifyItemChanged(helper.adapterPosition)
                    }
                } else {
                    ivSelect.visibility = View.GONE
                    helper.itemView.setOnClickListener { this@ColletionActivity.startActivity(Intent(this@ColletionActivity, MagicPhotoActivity::class.java)) }
                }
            }
        }
        binding.recyclerView.adapter = adapter

        adapter!!.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@ColletionActivity, MagicPhotoActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Updates only the title bar and the delete button, so callers set selectMode themselves. A
     * value other than 1 to 3 changes only listType.
     */
    fun setMode(type: Int) {
        listType = type
        when (type) {
            1 -> { // 正常模式
                binding.titleBar.backIv.visibility = View.VISIBLE
                binding.titleBar.leftTv.text = ""
                binding.titleBar.leftTv.visibility = View.GONE
                binding.titleBar.rightTv.text = "管理"
                binding.deleteBtn.visibility = View.GONE
            }

            2 -> { // 选择模式(全选)
                binding.titleBar.backIv.visibility = View.GONE
                binding.titleBar.leftTv.text = "取消"
                binding.titleBar.leftTv.visibility = View.VISIBLE
                binding.titleBar.rightTv.text = "全选"
                binding.deleteBtn.visibility = View.VISIBLE
            }

            3 -> { // 反选
                binding.deleteBtn.visibility = View.VISIBLE
                binding.titleBar.backIv.visibility = View.GONE
                binding.titleBar.leftTv.text = "取消"
                binding.titleBar.leftTv.visibility = View.VISIBLE
                binding.titleBar.rightTv.text = "反选"
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.titleBar.backIv -> finish()
            binding.titleBar.leftTv -> {
                selectMode = false
                setAllSelected(false)
                setMode(1)
            }

            binding.titleBar.rightTv -> {
                // Example: tapping "管理" gives mode 2, showing "全选". The next tap selects
                // everything and gives mode 3, showing "反选". The tap after that clears everything
                // and returns to mode 2.
                if (!selectMode) {
                    selectMode = true
                    setMode(2)
                    binding.titleBar.backIv.visibility = View.GONE
                    // Rebinding makes every row show its selection marker and switch to the toggle
                    // listener.
                    adapter?.notifyDataSetChanged()
                } else when (listType) {
                    2 -> {
                        setAllSelected(true)
                        setMode(3)
                    }
                    3 -> {
                        setAllSelected(false)
                        setMode(2)
                    }
                }
            }

            binding.deleteBtn -> {
                // Null records drop out because null?.isSelect is not true. A selected record with
                // a null recordId still adds a null id.
                val ids: List<String?>? = records
                    ?.filter { it?.isSelect == true }
                    ?.map { it?.recordId }
                if (!ids.isNullOrEmpty()) {
                    // Operation code 2 is sent with the ids, then an event is posted on the
                    // "refresh" channel; both are skipped when nothing is selected.
                    presenter.operateCollection(2, ids)
                    EventBusHolder.getInstance().post("refresh", CouponEvent("refresh_home"))
                }
                // The screen leaves select mode even if nothing was selected.
                selectMode = false
                setMode(1)
            }
        }
    }

    fun setAllSelected(selected: Boolean) {
        // Does nothing, not even a rebind, while records is null. Null entries are skipped.
        records?.let { list ->
            list.filterNotNull().forEach { it.isSelect = selected }
            adapter?.notifyDataSetChanged()
        }
    }

    fun refresh() {
        page = 1
        // A short page may have turned off load-more earlier, so refresh turns it back on.
        binding.refreshLayout.setEnableLoadMore(true)
        loadRecords()
    }

    fun loadRecords() {
        presenter.loadCollectionPage(page)
    }

    fun showRecords(records: List<CollectionBean.RecordsBean?>?) {
        binding.emptyLayout.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        selectMode = false
        setMode(1)
        // The page number decides which indicator to stop: page 1 ends the refresh, any other page
        // ends the load-more.
        if (page == 1) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore()

        // With null records only the indicator and the mode are reset, and the grid stays as it
        // was.
        if (records != null) {
            if (records.size < pageSize) binding.refreshLayout.setEnableLoadMore(false)
            // Example: 20 rows are shown and page 2 brings 7 more. The grid then holds 27 rows,
            // and because 7 < 20, load-more is turned off.
            val shown = if (page == 1) records.filterNotNull() else adapter?.data.orEmpty() + records.filterNotNull()
            adapter?.setNewData(shown.toMutableList())
            this.records = adapter?.data
        }
    }

    /**
     * Hides the grid and turns off load-more. The refresh indicator is not stopped here.
     */
    fun showEmpty() {
        binding.emptyLayout.emptyView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun createBinding(): ViewBinding {
        // binding is lateinit and is assigned only here, so initView and the click handling depend
        // on this having run first.
        binding = ActivityCollectionBinding.inflate(layoutInflater)
        return binding
    }
}
