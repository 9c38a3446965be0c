/*
 * Shows one page of templates in a two-column staggered grid and opens the editor when one is
 * tapped. Arguments written by newInstance2 are read into fields in initListeners. The presenter's
 * loadTemplates is asked for data by key, and setupList takes a loaded list, builds the adapter
 * and marks the page as loaded. Loading waits until the page is both resumed and visible. When it
 * is not, onRefresh, refreshIfVisible and the static RefreshState flag set needsRefresh, and
 * onResume acts on that flag.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.velvabex.logoai.aiui.activity.CanvasEditActivity;
import com.velvabex.logoai.network.bean.TemplateBean;

import java.util.List;

public class TemplateListFragment2 extends BaseMvpFragment<TemplatePagePresenter> {
    TemplateAdapter adapter;
    private FragmentTemplateListBinding binding;
    private int key;
    private int parentPosition;
    private int tabType;
    private boolean isFromList = false;
    private boolean dataLoaded = false; // 标记数据是否已加载
    private boolean needsRefresh = false; // 标记是否需要在onResume时刷新数据

    /**
     * The keys "key", "position", "pageType" and "isFromList" must match the ones initListeners
     * reads back.
     */
    public static TemplateListFragment2 newInstance2(int key, int position,boolean isFromList, int pageType) {
        Bundle args = new Bundle();
        args.putInt("key", key);
        args.putInt("position", position);
        args.putInt("pageType", pageType);
        args.putBoolean("isFromList",isFromList);
        TemplateListFragment2 instance = new TemplateListFragment2();
        instance.setArguments(args);
        return instance;
    }

    @NonNull
    @Override
    public ViewBinding getViewBinding() {
        // Inflates a new binding on each call and keeps it in the field that setupList and
        // initView use.
        binding = FragmentTemplateListBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void setupList(List<TemplateBean> dataBean) {
        // Set first, so later onResume and setUserVisibleHint calls stop starting the first load,
        // even for an empty list.
        dataLoaded = true; // 标记数据已加载
        // Each reload replaces the previous adapter with a new one built for the current tabType.
        adapter = new TemplateAdapter(tabType);
        adapter.submitList(dataBean);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<TemplateBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<TemplateBean, ?> adapter, @NonNull View view, int position) {
                if (!AuthRightCache.getInstance().checkRight(getActivity())) {
                    return;
                }
                //跳转编辑页面，带上之前的参数抽屉的数据
                TemplateBean templateBean = TemplateListFragment2.this.adapter.getItem(position);
                // Carries the grid positions, the tapped item's fields and the whole TemplateBean
                // to the editor.
                Intent intent = new Intent(requireActivity(), CanvasEditActivity.class);
                intent.putExtra("parentPosition", parentPosition);
                intent.putExtra("childPosition", position);
                intent.putExtra("collectionStatus", templateBean.isCollect());
                intent.putExtra("templateName", NullSafeStrings.nullToEmpty(templateBean.getTemplateLabel()));
                intent.putExtra("templateid", templateBean.getTemplateId());
                intent.putExtra("templateUrl", templateBean.getTemplateUrl());
                intent.putExtra("filterImgUrl", templateBean.getFilterImgUrl());
                intent.putExtra("tabType", tabType);
                intent.putExtra("templateBean", templateBean);
                // When not opened from the list, the page acts as a picker: it returns the intent
                // as an OK result from the host activity and then closes that activity.
                if (!isFromList) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    key = getArguments().getInt("key");
                    startActivity(intent);
                }
            }
        });

        // 将数据设置给适配器，并设置瀑布流布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The binding must already exist here, so setupList can only run after getViewBinding.
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread for events tagged "refresh". Only the type "refresh_home" acts, and
     * a null type would throw a NullPointerException.
     */
    @ExecutionTarget(tags = {@RxBusSubscribe("refresh"),}, thread = ThreadMode.MAIN_THREAD)
    public void onRefresh(CouponEvent event) {
        if (event.type.equals("refresh_home")) {
            // 检查Fragment是否可见
            if (getUserVisibleHint() && isResumed()) {
                // 刷新数据
                getPresenter().loadTemplates(key + "");
            } else {
                // 标记需要在onResume时刷新数据
                needsRefresh = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Takes over a refresh request from the shared static flag and clears it, so only the
        // first fragment resumed after the request sees it.
        if (RefreshState.pendingRefresh) {
            needsRefresh = true; // 需要刷新
            RefreshState.pendingRefresh = false; // 重置标记
        }

        // 检查Fragment是否可见
        if (needsRefresh || (getUserVisibleHint() && !dataLoaded)) {
            // 刷新数据
            getPresenter().loadTemplates(key + "");
            // Cleared only after a load is requested. For example, a visible page with dataLoaded
            // false and needsRefresh false still loads.
            needsRefresh = false; // 重置标记
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only tunes the RecyclerView; no layout manager or items are set until setupList.
     */
    @Override
    public void initView(@NonNull View view) {
        // 优化RecyclerView性能
        // 1. 设置固定大小，避免频繁测量
        binding.recyclerView.setHasFixedSize(true);
        // 2. 设置缓存大小
        binding.recyclerView.setItemViewCacheSize(20);
        // 3. 设置绘制缓存
        binding.recyclerView.setDrawingCacheEnabled(true);
        // 4. 设置绘制缓存质量
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        
        // 当Fragment变为可见时刷新数据
        if (isVisibleToUser && !dataLoaded && isResumed()) {
            // Loads on first becoming visible only if the page is already resumed; otherwise
            // onResume covers the same case.
            getPresenter().loadTemplates(key + "");
        }
    }
    
    /**
     * 检查Fragment是否可见，如果可见则刷新数据
     * 这个方法用于确保在Fragment可见时刷新数据，避免无效刷新
     */
    public void refreshIfVisible() {
        // 检查Fragment是否可见
        if (isResumed() && getUserVisibleHint()) {
            // 刷新数据
            getPresenter().loadTemplates(key + "");
        } else {
            // 标记需要在onResume时刷新数据
            needsRefresh = true;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Until this runs, key keeps its default, so any earlier load would request "0".
        key = getArguments().getInt("key");
        parentPosition = getArguments().getInt("position");
        tabType = getArguments().getInt("pageType");
        isFromList = getArguments().getBoolean("isFromList");
    }
}
