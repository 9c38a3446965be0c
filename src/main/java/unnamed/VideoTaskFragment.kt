/*
 * Shows the video tasks of one page type in a two-column staggered grid, pages them through the
 * presenter, and lets the user multi-select up to ten for deletion. Refresh and load-more change
 * page and then call initListeners, which asks the presenter for that page. onDataLoaded or
 * showEmptyState then receive the result and replace or append rows. Selection lives in each
 * item's isSelect flag plus the isSelectMode switch, which convert reads to draw icons. Every
 * change to the selected count is reported to selectCountListener.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.velvabex.logoai.R
import com.velvabex.logoai.aiui.activity.VideoDetailActivity
import com.velvabex.logoai.network.bean.VideoTaskBean
import com.velvabex.logoai.utils.NavigateUtils
import com.velvabex.logoai.utils.TimestampUtil

class VideoTaskFragment : BaseMvpFragment<VideoTaskPresenter>() {

    /**
     * Set only by getViewBinding; as a lateinit property, any access before that call throws.
     */
    lateinit var binding: HistoryBinding
    override fun getViewBinding(): ViewBinding {
        binding = HistoryBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * A tapped failed task opens the video guide for 0, the image guide for 1 and the digital
     * guide for 2; the value is also passed to the presenter for loading and deleting.
     */
    var pageType: Int = 0
    var adapter: BaseQuickAdapter<VideoTaskBean.VideoTaskListBean, BaseViewHolder>? = null
    /**
     * One-based page index: at 1 the next result replaces the list, and higher values append to
     * it.
     */
    var page: Int = 1
    /**
     * A page shorter than this is taken as the last one and turns off load-more.
     */
    var pageSize = 20
    /**
     * Holds all rows loaded so far and is rebuilt on each page; the adapter keeps its own list.
     */
    var dataList: List<VideoTaskBean.VideoTaskListBean>? = null

    /**
     * While true, taps toggle selection instead of retrying or opening a task.
     */
    private var isSelectMode = false

    companion object Factory {
        /**
         * Only pageType is read back in this class; title is only stored in the arguments.
         */
        fun newInstance(type: Int = 0, title: String): VideoTaskFragment {
            val args = Bundle()
            args.putInt("pageType", type)
            args.putString("title", title)
            val videoTaskFragment = VideoTaskFragment()
            videoTaskFragment.arguments = args
            return videoTaskFragment
        }
    }

    override fun initView(view: View) {
        // getInt falls back to 0 when the key is absent; the assertion fails only when no
        // arguments bundle was set.
        pageType = arguments?.getInt("pageType")!!
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Because page is now above 1, onDataLoaded appends this result.
                page += 1
                initListeners()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarts at the first page so the result replaces the list.
                page = 1
                initListeners()
            }

        })
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Corner radius in pixels, computed once and reused by every bound row.
        val defaultRadius = DensityUtils.dpToPx(context, 15f)
        adapter =
            object :
                BaseQuickAdapter<VideoTaskBean.VideoTaskListBean, BaseViewHolder>
                    (R.layout.item_task_rv, dataList) {
                @SuppressLint("SetTextI18n")
                override fun convert(helper: BaseViewHolder, item: VideoTaskBean.VideoTaskListBean?) {
                    context?.let {
                        helper.getView<ImageView>(R.id.bg_iv).loadImage(
                            item?.imgurl,
                            defaultRadius
                        )
                    }
                    helper.setText(R.id.name_tv, TimestampUtil.getTimeDisplay(item?.createtime))
                    val rlStatus = helper.getView<RelativeLayout>(R.id.rl_status)
                    val ivStatus = helper.getView<ImageView>(R.id.iv_status)
                    val tvStatus = helper.getView<TextView>(R.id.tv_status)
                    // Status picks the overlay: failed or unknown shows the failure icon and retry
                    // text, the four in-progress states show the animated loading GIF, and any
                    // other value hides the overlay.
                    val taskstatus = item!!.taskstatus
                    if (taskstatus.equals(TaskStatus.FAILED.value) ||
                        taskstatus.equals(TaskStatus.UNKNOWN.value)
                    ) {
                        rlStatus.visibility = View.VISIBLE
                        tvStatus.visibility = View.VISIBLE
                        ivStatus.visibility = View.VISIBLE
                        tvStatus.text =
                            "视频合成失败\n请重新上传"
                        ivStatus.setImageResource(R.mipmap.icon_status_fail)
                    } else if (taskstatus.equals(TaskStatus.INSERT_INTO_DB.value) ||
                        taskstatus.equals(TaskStatus.PENDING.value) ||
                        taskstatus.equals(TaskStatus.RUNNING.value) ||
                        taskstatus.equals(TaskStatus.SUSPENDED.value)
                    ) {
                        rlStatus.visibility = View.VISIBLE
                        tvStatus.visibility = View.VISIBLE
                        ivStatus.visibility = View.VISIBLE
                        tvStatus.text =
                            "视频合成中"
                        Glide.with(context!!)
                            .asGif()
                            .load(R.drawable.loading)
                            .into(ivStatus)
                    } else {
                        rlStatus.visibility = View.GONE
                        ivStatus.visibility = View.GONE
                        tvStatus.visibility = View.GONE
                    }

                    //更新选择图标
                    val ivSelect = helper.getView<ImageView>(R.id.iv_select)
                    // In select mode the overlay container is shown even for finished tasks
                    // because it holds the select icon, which follows the item's isSelect flag.
                    if (isSelectModeOn()) {
                        rlStatus.visibility = View.VISIBLE
                        ivSelect.visibility = View.VISIBLE
                        ivSelect.setImageResource(
                            if (item.isSelect == true) R.mipmap.icon_choice_purple
                            else R.mipmap.icon_unchoose_white
                        )
                    } else {
                        ivSelect.visibility = View.GONE
                    }
                }

            }
        binding.recyclerView.adapter = adapter

        //onItemClick事件
        adapter!!.setOnItemClickListener{adapter,view,position ->
            if (isSelectMode) {
                //当前条目选中状态
                val item = this.adapter!!.data[position]
                // Counted before the toggle, so with ten already chosen a further unselected item
                // is refused, while deselecting one of the ten is still allowed.
                val selectedCount = this.adapter!!.data.count { it.isSelect == true }
                if (!item.isSelect && selectedCount >= 10) {
                    ToastUtils.show(this@VideoTaskFragment.context, "最多只能选择10条")
                    return@setOnItemClickListener
                }
                this.adapter!!.data[position].isSelect = !this.adapter!!.data[position].isSelect
                this.adapter!!.notifyItemChanged(position)

                // Recounted after the toggle so the listener gets the new total, e.g. 3 becomes 4.
                selectCountListener?.let { listener ->
                    val selectedCount = this.adapter!!.data.count { it.isSelect == true }
                    listener.onSelectCountChanged(selectedCount)
                }

            } else {
                val dataList = this@VideoTaskFragment.adapter!!.data
                val videoTaskListBean = dataList[position]
                // Failed tasks open the guide for this page type so the user can upload again; a
                // pageType other than 0, 1 or 2 does nothing.
                if (videoTaskListBean.taskstatus.equals(TaskStatus.FAILED.value) ||
                    videoTaskListBean.taskstatus.equals(TaskStatus.UNKNOWN.value)
                ) {
                    //视频合成失败的情况下,按 pageType 跳转到对应的 AI 功能引导页,让用户重新上传
                    when(pageType){
                        0 -> {
                            NavigateUtils.gotoAiGuid(activity, AIFunctionType.VIDEO)
                        }
                        1 -> {
                            NavigateUtils.gotoAiGuid(activity, AIFunctionType.IMAGE)
                        }
                        2 -> {
                            NavigateUtils.gotoAiGuid(activity, AIFunctionType.DIGITAL)
                        }

                    }
                    return@setOnItemClickListener
                }
                // A task without a video URL does nothing when tapped.
                if (dataList[position].videoossurl != null) {
                    val intent = Intent(requireContext(), VideoDetailActivity::class.java)
                    intent.putExtra("videoUrl", dataList[position].videoossurl)
                    intent.putExtra("imgUrl", dataList[position].imgurl)
                    startActivity(intent)
                }
            }

        }
        // Initial load uses the page field, which starts at 1.
        initListeners()
    }


    /**
     * Sets page back to 1 and reloads, so the result replaces every row shown.
     */
    fun resetPaging() {
        page = 1
        initListeners()
    }

    interface SelectCountListener {
        fun onSelectCountChanged(selectedCount: Int)
    }

    /**
     * Only flips the flag: unlike enterSelectMode, it redraws no rows and does not notify the
     * listener.
     */
    fun setSelectMode(enabled: Boolean) {
        isSelectMode = enabled
    }

    /**
     * Redraws every row so the select icons appear, then reports the current count, which is above
     * zero if any flags are still set.
     */
    fun enterSelectMode() {
        isSelectMode = true
        adapter?.notifyDataSetChanged()
        selectCountListener?.let { listener ->
            val selectedCount = adapter?.data?.count { it.isSelect == true } ?: 0
            listener.onSelectCountChanged(selectedCount)
        }
    }

    /**
     * Receives each change to the selected count from taps, selectAll, enterSelectMode and
     * clearSelection.
     */
    internal var selectCountListener: SelectCountListener? = null
    fun setSelectCountListener(listener: SelectCountListener?) {
        selectCountListener = listener
    }

    fun getSelectCountListener(): SelectCountListener? = selectCountListener

    /**
     * Selects by position, capped at ten: with 15 rows, indices 0 to 9 become selected, 10 to 14
     * are cleared and the limit toast appears; passing false clears every row.
     */
    fun selectAll(selectAll: Boolean) {
        if (selectAll) {
            adapter?.data?.forEachIndexed { index, bean ->
                bean.isSelect = index < 10
            }

            if (adapter?.data != null && adapter!!.data.size > 10)
                ToastUtils.show(
                    this.context,
                    "最多只能选择10条"
                )

        } else {
            adapter?.data?.forEach {
                it.isSelect = false
            }
        }
        // Redraws all rows because any number of flags may have changed.
        adapter?.notifyDataSetChanged()

        //通知选中数量变化
        selectCountListener?.let { listener ->
            val selectedCount = adapter?.data?.count { it.isSelect == true } ?: 0
            listener.onSelectCountChanged(selectedCount)
        }
    }

    fun clearSelection() {
        // Leaves select mode and clears all flags, so rows redraw without select icons and the
        // listener is told the count is 0.
        isSelectMode = false

        adapter?.data?.forEach {
            it.isSelect = false
        }
        adapter?.notifyDataSetChanged()
        // 通知选中数量变为 0
        selectCountListener?.onSelectCountChanged(0)
    }

    fun isSelectModeOn() = isSelectMode

    override fun initListeners() {
        presenter.loadTasks(pageType, page, pageSize)
    }

    fun onDataLoaded(videoTaskList: List<VideoTaskBean.VideoTaskListBean>?) {
        // With pageSize 20, a page of 12 items or a null result disables load-more, while exactly
        // 20 keeps it on.
        if (videoTaskList == null || videoTaskList.size < pageSize) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
        // Page 1 comes from the initial load, a refresh or resetPaging, so it replaces the list; a
        // null result here is passed to setList as null.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            this.dataList = videoTaskList
            adapter?.setList(videoTaskList)
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.refreshLayout.finishLoadMore()
            if (videoTaskList != null) {
                // Later pages are appended to both dataList and the adapter; a null later page
                // only ends the load-more spinner.
                val list = this.dataList?.toMutableList() ?: mutableListOf()
                list.addAll(videoTaskList)
                this.dataList = list
                adapter?.addData(videoTaskList)
            }
        }
    }

    fun showEmptyState() {
        // Ends a refresh spinner and hides the grid; a running load-more is not finished here.
        binding.refreshLayout.finishRefresh()
        binding!!.recyclerView.visibility = View.GONE
        binding!!.emptyLayout.visibility = View.VISIBLE
    }

    fun submitSelected() {
        // The presenter identifies tasks by traceid.
        val list = adapter?.data?.filter { it.isSelect == true }
        if (!list.isNullOrEmpty()) {
            presenter.deleteTasks(pageType, list.map { it.traceid })
        }
        // Selection is cleared and select mode is left right after the delete request, whether or
        // not anything was selected.
        clearSelection()
    }
}
