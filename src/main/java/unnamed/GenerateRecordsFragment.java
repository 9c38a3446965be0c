/*
 * Shows the user's generation records as a paged two-column grid, fetched through the presenter
 * with pageNum and pageSize, while pull-to-refresh and load-more change pageNum before calling
 * initListeners. The presenter reports back through showLoading, showRecords, showEmptyState and
 * onDeleteSuccess. In manage mode the operation bar appears and selectMode flips. The adapter
 * reads selectMode on each bind to show checkboxes, and an item tap then toggles the record's
 * select flag instead of opening LogoDownloadActivity. Delete gathers the flagged ids for the
 * presenter, and success clears the selection and reloads page one. binding is assigned only in
 * getViewBinding, so every view access depends on that having run.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.personal.LogoDownloadActivity;
import com.velvabex.logoai.network.bean.GenerateRecordBean;
import com.velvabex.logoai.utils.StringUtil;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 生成记录页面
 */
public class GenerateRecordsFragment extends BaseMvpFragment<GenerateRecordsPresenter> {


    /**
     * 1-based page index; reload sets it to 1 and onLoadMore increments it before requesting, and
     * showRecords reads it when results arrive to choose between replacing and appending.
     */
    Integer pageNum = 1;
    /**
     * Sent with each request and compared in showRecords: a returned page of, say, 13 items is
     * below 20, so load-more is switched off.
     */
    Integer pageSize = 20;

    /**
     * Read by the adapter's convert on every bind, so a change shows only after the adapter is
     * notified.
     */
    Boolean selectMode = false;
    /**
     * Tracks only the select-all text toggle; tapping single items does not update it.
     */
    Boolean allSelected = false;
    Boolean manageMode = false;

    /**
     * Replaced by showRecords for the first page and appended to for later pages; the selection
     * flags live on these elements.
     */
    List<GenerateRecordBean.RecordsBean> records = null;

    /**
     * Created in setupList; showRecords hands it data through setNewData or notifyDataSetChanged.
     */
    BaseQuickAdapter<GenerateRecordBean.RecordsBean, BaseViewHolder> adapter = null;

    private GenerateRecordsBinding binding;

    /**
     * 通过presenter加载记录数据
     */
    @Override
    public void initListeners() {
        super.initListeners();
        // Doubles as the fetch call: reload and onLoadMore set pageNum and then call this method
        // to request that page.
        getPresenter().loadRecords(getContext(), pageNum, pageSize);
    }

    /**
     * 显示记录数据到界面
     * @param recordsBeans 记录数据列表
     * 该方法会更新UI显示，并处理分页刷新逻辑
     */
    public void showRecords(List<GenerateRecordBean.RecordsBean> recordsBeans) {
        // 显示列表和操作按钮
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Re-enabled on every result; the page-size check below can switch it off again for a
        // short page.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.manageButton.setVisibility(View.VISIBLE);
        
        // 隐藏加载状态和空状态视图
        binding.loading.loadingView.setVisibility(View.GONE);
        binding.emptyState.emptyView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);

        // 根据当前页码结束刷新或加载动作
        if (pageNum == 1) {
            // Ends the animation matching how the request began: page 1 comes from refresh or
            // reload, later pages from load-more.
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }

        // 如果返回的记录数小于每页大小，表示已加载全部数据
        if (recordsBeans.size() < pageSize) {
            // A full page of exactly 20 keeps load-more on, so the next request may return fewer
            // items, including zero, and only then turns it off.
            binding.refreshLayout.setEnableLoadMore(false);
        }

        // 更新数据并刷新适配器
        if (pageNum == 1 || records == null) {
            // On the first page records becomes the returned list itself, so later pages are added
            // into it and any earlier selection flags are gone.
            records = recordsBeans;
            adapter.setNewData(records);
        } else {
            records.addAll(recordsBeans);
            // Full redraw, since the appended range is not tracked.
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 显示空状态界面
     * 当没有记录可显示时调用，展示空数据提示
     */
    public void showEmptyState() {
        binding.loading.loadingView.setVisibility(View.GONE);
        binding.emptyState.emptyView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        // With load-more off and the list hidden, only a pull-to-refresh can request data again.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.manageButton.setVisibility(View.GONE);
    }


    /**
     * 获取ViewBinding对象
     * @return 返回视图绑定对象
     */
    @NonNull
    @Override
    public ViewBinding getViewBinding() {
        // The only place binding is assigned.
        binding = GenerateRecordsBinding.inflate(getLayoutInflater());
        return binding;
    }



    /**
     * 重新加载数据
     * 重置页码为1并重新请求数据
     */
    public void reload() {
        // Resetting to 1 makes showRecords replace the list instead of appending to it.
        this.pageNum = 1;
        initListeners();
    }


    /**
     * Fragment与Activity建立关联时调用
     * @param context 上下文对象
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    /**
     * Fragment视图被销毁时调用
     * 执行父类的销毁逻辑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 执行删除操作
     * 获取选中的记录ID列表并发送删除请求
     */
    private void onDeleteClick(View view) {
        // 过滤出选中的记录并提取ID
        List<Long> selectedIds = records != null ?
                records.stream()
                        .filter(record -> isRecordSelected(record))
                        .map(record -> getRecordId(record))
                        .collect(Collectors.toList()) : null;

        // 如果没有选中的记录，显示提示信息
        if (selectedIds == null || selectedIds.isEmpty()) {
            // Shown both when nothing has been loaded (records is null) and when no record carries
            // the select flag.
            ToastUtils.show(getContext(), "请选择需要删除的作品");
            return;
        }

        // 确保有选中记录后再执行删除操作
        if (!selectedIds.isEmpty()) {
            // selectedIds holds only non-null records whose flag is set, because isRecordSelected
            // filters before getRecordId reads the id; 2 is passed through to the presenter
            // unchanged.
            getPresenter().deleteRecords(2, selectedIds);
        }
    }

    /**
     * 删除操作成功后的处理
     * 显示成功提示，重置UI状态，并触发数据刷新
     */
    public void onDeleteSuccess() {
        // 显示删除成功提示
        ToastUtils.show(getContext(), "删除成功");

        // 重置UI状态到初始状态
        binding.manageButton.setVisibility(View.VISIBLE);
        // Returns the bar to normal mode, matching what onCancelClick does.
        binding.operationBar.setVisibility(View.GONE);
        binding.selectAllText.setText("");

        // 重置选择状态
        selectAllRecords(false);
        // The flags are cleared on the current elements first, then reload fetches page 1, which
        // replaces the list.
        selectMode = false;
        allSelected = false;

        // 重新加载数据
        reload();

        // 发送事件通知其他组件刷新
        EventBusHolder.getInstance().post("refresh", new CouponEvent("refresh_home"));
    }

    /**
     * 直接设置记录选择状态
     * @param isSelected 是否选中
     */
    public void selectAllRecords(Boolean isSelected) {
        // Does nothing while no page has loaded; null elements are skipped.
        if (records != null) {
            // 遍历所有记录并更新选择状态
            for (GenerateRecordBean.RecordsBean record : records) {
                if (record != null) {
                    record.setSelect(isSelected);
                }
            }
            // 通知适配器数据已更改
            if (adapter != null) {
                // Full redraw so every visible checkbox icon matches the new flag.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 取消操作处理
     * 重置所有模式和选择状态
     */
    private void onCancelClick(View view) {
        // 重置所有状态标志
        selectMode = false;
        allSelected = false;

        // 恢复UI元素
        binding.manageButton.setVisibility(View.VISIBLE);
        binding.operationBar.setVisibility(View.GONE);
        binding.selectAllText.setText("");

        // 清除所有选择状态
        selectAllRecords(false);
        // Rebinding after selectMode is cleared hides the checkboxes and restores the tap that
        // opens the download screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取记录ID
     * @param record 记录对象
     * @return 记录的ID
     */
    private static Long getRecordId(GenerateRecordBean.RecordsBean record) {
        // Called only for records that passed isRecordSelected, so record is non-null here.
        return record.getId();
    }

    /**
     * 检查记录是否被选中
     * @param record 记录对象
     * @return 如果记录被选中返回true，否则返回false
     */
    private static boolean isRecordSelected(GenerateRecordBean.RecordsBean record) {
        return record != null && record.isSelect();
    }

    /**
     * 进入管理模式
     * 显示操作栏并让列表进入选择状态
     */
    private void onManageClick(View view) {
        // 隐藏管理按钮和其他相关UI元素，切换到管理模式
        binding.manageButton.setVisibility(View.GONE);
        binding.operationBar.setVisibility(View.VISIBLE);
        // The label resets on every entry, but allSelected is cleared only by cancel and delete
        // success.
        binding.selectAllText.setText("全选");

        // 进入管理模式并刷新适配器
        if (!selectMode) {
            selectMode = true;
            // The redraw makes convert show checkboxes and swap each item's tap handler.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化Fragment视图
     * 设置初始按钮文本、列表布局和监听器
     * @param root 根视图
     */
    @Override
    public void initView(@NonNull View root) {
        // 设置管理按钮文本
        binding.manageButton.setText("管理");

        // 初始化列表布局
        setupList();

        // 设置点击监听器
        setOnClickListeners(binding.manageButton, binding.selectAllText, binding.cancelButton, binding.deleteButton);

        // 设置下拉刷新和上拉加载更多监听器
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // 上拉加载更多时增加页码并重新加载数据
                pageNum++;
                // Incrementing first makes showRecords see a page above 1 and append; for example
                // page 1 then load-more requests page 2.
                initListeners();
            }

            // Pull-to-refresh goes through reload, so it restarts from page 1.
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // 下拉刷新时重置页码
                reload();
            }
        });

        // 设置各按钮的点击事件
        binding.cancelButton.setOnClickListener(v -> onCancelClick(v));
        // A view holds one click listener, so these assignments replace any that
        // setOnClickListeners set on the same four views.
        binding.deleteButton.setOnClickListener(v -> onDeleteClick(v));
        binding.selectAllText.setOnClickListener(v -> onSelectAllClick(v));
        binding.manageButton.setOnClickListener(v -> onManageClick(v));
    }

    /**
     * 切换全选状态
     * 根据全选文本点击事件更新所有项目选择状态
     * @param view 点击的视图
     */
    private void onSelectAllClick(View view) {
        // 切换全选状态
        if (allSelected) {
            allSelected = false;
        }else {
            // Example: the first tap after entering manage mode turns false into true and flags
            // every record.
            allSelected = true;
        }

        if (allSelected) {
            // While labelled "反选", the next tap clears every flag, even if some items were
            // deselected one by one meanwhile.
            binding.selectAllText.setText("反选");

            // 执行全选操作
            selectAllRecords(true);
            allSelected = true;
        } else {
            binding.selectAllText.setText("全选");

            // 取消全选操作
            selectAllRecords(false);
            allSelected = false;
        }
    }

    /**
     * 显示加载状态
     * 显示加载动画并隐藏其他UI元素
     */
    public void showLoading() {
        // 结束刷新和加载动画
        binding.refreshLayout.finishLoadMore();
        // Both are finished because the caller may have been a refresh or a load-more.
        binding.refreshLayout.finishRefresh();

        // 显示加载状态，隐藏其他UI元素
        binding.loading.loadingView.setVisibility(View.VISIBLE);
        binding.emptyState.emptyView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        // Prevents load-more requests while the list is hidden.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.manageButton.setVisibility(View.GONE);
    }

    /**
     * 设置列表布局
     * 初始化RecyclerView并设置适配器
     */
    public void setupList() {
        // 设置两列瀑布流布局管理器
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Built with the current records, which is null on first setup; data arrives later through
        // showRecords.
        adapter = new BaseQuickAdapter<GenerateRecordBean.RecordsBean, BaseViewHolder>(R.layout.item_generate, records) {
            Float cornerRadius = (float) DensityUtils.dpToPx(GenerateRecordsFragment.this.getContext(), 15f);

            @Override
            protected void convert(BaseViewHolder helper, GenerateRecordBean.RecordsBean item) {
                DensityUtils.dpToPx(GenerateRecordsFragment.this.getContext(), 12f);
                String resultCode = item.getResultCode();
                
                // 设置图片和状态显示
                ImageView imageView = (ImageView) helper.getView(com.velvabex.logoai.R.id.bg_iv);
                TextView statusTextView = (TextView) helper.getView(com.velvabex.logoai.R.id.tv_status);
                // Result code "0" loads the generated image with Glide; any other code shows the
                // failure icon and text.
                if (resultCode.equals("0")) {
                    Glide.with(imageView)
                            .load(item.getGenerateResultUrl())
                            .into(imageView);
                    statusTextView.setText("");
                } else {
                    imageView.setImageResource(R.mipmap.icon_status_fail);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    statusTextView.setText("生成失败");
                }

                ImageView ivSelect = (ImageView) helper.getView(com.velvabex.logoai.R.id.iv_select);
                ImageView ivSelectBg = (ImageView) helper.getView(com.velvabex.logoai.R.id.bg_iv2);
                // The item's click listener is replaced on every bind, so a mode change applies
                // once the adapter is notified.
                if (selectMode) {
                    // 进入选择模式，显示选择按钮和背景
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelectBg.setVisibility(View.VISIBLE);
                    // The selection lives on the bean, so it survives view recycling and is what
                    // onDeleteClick reads.
                    if (item.isSelect) {
                        ivSelect.setImageResource(R.mipmap.icon_choice_purple);
                    } else {
                        ivSelect.setImageResource(R.mipmap.icon_unchoose_white);
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 实现选择状态切换
                            if (item != null) {
                                item.setSelect(!item.isSelect());
                                // Redraws only this item to swap its checkbox icon.
                                notifyItemChanged(helper.getAdapterPosition());
                            }
                        }
                    });
                } else {
                    // 非选择模式，隐藏选择按钮和背景
                    ivSelect.setVisibility(View.GONE);
                    ivSelectBg.setVisibility(View.GONE);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only records with an empty status or status "2" open the download
                            // screen; taps on others do nothing.
                            if (StringUtil.isEmpty(item.getStatus()) || item.getStatus().equals("2")) {
                                Intent intent = new Intent();
                                intent.putExtra("generateResultUrl", item.getGenerateResultUrl());
                                // Sent with the image URL to LogoDownloadActivity as a boolean
                                // extra set to true.
                                intent.putExtra("goneIvYjsc", true);
                                intent.setClass(GenerateRecordsFragment.this.getActivity(), LogoDownloadActivity.class);
                                GenerateRecordsFragment.this.startActivity(intent);
                            }
                        }
                    });
                }
            }
        };
        // 设置适配器
        binding.recyclerView.setAdapter(adapter);
    }

}
