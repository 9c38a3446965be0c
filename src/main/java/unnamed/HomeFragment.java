/*
 * Builds the home screen: a list of categories with their templates that never scrolls on its own,
 * plus a list of function icons, and routes taps to other screens. initListeners asks the
 * presenter for categories and functions, and the presenter answers through showCategories and
 * showFunctionLayout. showCategories sets up the list once per view, binds click listeners to the
 * list it was given, then requests templates for each category over ApiClient and refreshes each
 * row on the UI thread as its reply arrives. Navigation builds explicit Intents whose extras the
 * target activities read, and several taps must pass the auth check first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvabex.logoai.aiui.activity.AIIdentificationListActivity;
import com.velvabex.logoai.aiui.activity.CanvasEditActivity;
import com.velvabex.logoai.aiui.activity.MagicPhotoActivity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.TemplateListActivity;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.aiui.activity.personal.LogoAITempListActivity;
import com.velvabex.logoai.bean.HomeLayoutBean;
import com.velvabex.logoai.network.bean.BaseNetBean;
import com.velvabex.logoai.network.bean.CategaryBean;
import com.velvabex.logoai.network.bean.TemplateBean;
import com.velvabex.logoai.utils.NavigateUtils;
import com.velvabex.logoai.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseMvpFragment<HomePresenter> {
/**
 * Set in getViewBinding; initView and both show methods read it, so they must run after it.
 */
private FragmentIndexBinding binding;
/**
 * Created by the first showCategories call and kept across calls and view recreation; its
 * listeners and data are replaced on each call.
 */
private CategoryAdapter adapter;

public static Map<Long, List<TemplateBean>> templateCache = new HashMap<>();

/**
 * Cast from getActivity in onAttach, so a host that is not a MainActivity makes attaching throw
 * ClassCastException.
 */
private MainActivity mainActivity;

/**
 * Guards the one-time layout manager and spacing setup in showCategories; onDestroyView resets it
 * so a new view gets them again.
 */
private boolean layoutInitialized = false;

/**
 * 跳转到列表页
 */
private void navigateToSeeAll(List<CategaryBean> categories, CategaryBean category) {
    Log.d("SeeAllClick", "点击查看全部: " + category.getClassificationName() +
            ", ID: " + category.getId());

    try {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TemplateListActivity.class);
        // The id is sent as a String here, while onCategoryClick puts it with its own type.
        intent.putExtra("categoryId", String.valueOf(category.getId()));
        intent.putExtra("categoryName", category.getClassificationName());

        // 计算tabIndex，找不到时为-1
        int tabIndex = -1;
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                CategaryBean cat = categories.get(i);
                // Both ids go through String.valueOf before equals, so they match by text; if the
                // tapped category is third in the list, tabIndex is 2.
                if (String.valueOf(cat.getId()).equals(String.valueOf(category.getId()))) {
                    tabIndex = i;
                    break;
                }
            }
        }

        intent.putExtra("tabIndex", tabIndex);

        startActivity(intent);
    } catch (Exception e) {
        // Any exception while building or starting the Intent is logged and shown as a short toast
        // instead of propagating.
        Log.e("SeeAllClick", "跳转失败", e);
        Toast.makeText(getActivity(), "跳转失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}

/**
 * 打开模板编辑
 */
private void openTemplate(List<CategaryBean> categories, TemplateBean template) {
    Log.d("TemplateClick", "点击模板: " + template.getTemplateLabel() +
            ", ID: " + template.getTemplateId());

    try {
        // 权限检查
        if (!AuthRightCache.getInstance().checkAuth(getActivity())) {
            // If the auth check fails, this method opens nothing and shows nothing itself.
            return;
        }

        Intent intent = new Intent();
        intent.setClass(getActivity(), CanvasEditActivity.class);
        intent.putExtra("templateId", template.getTemplateId());

        // 计算parentPosition
        int parentPosition = -1;
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                CategaryBean category = categories.get(i);
                // parentPosition is the index of the category whose id matches the template's
                // classification id as text, and stays -1 when there is none or categories is
                // null.
                if (String.valueOf(category.getId()).equals(String.valueOf(template.getTemplateClassificationId()))) {
                    parentPosition = i;
                    break;
                }
            }
        }
        intent.putExtra("parentPosition", parentPosition);
        // childPosition is the template's own index value, not a position looked up in any list
        // here.
        intent.putExtra("childPosition", template.getIndex());

        startActivity(intent);
    } catch (Exception e) {
        Log.e("TemplateClick", "跳转失败", e);
        Toast.makeText(getActivity(), "跳转失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}

private void onFunctionClick(List<HomeLayoutBean.AppLayoutContentDataVosBean> layoutBeans,
                             BaseQuickAdapter<?, ?> adapter, View view, int position) {

    // Every function tap needs the auth check; when it fails, the click is not tracked either.
    if (!AuthRightCache.getInstance().checkAuth(getActivity())) {
        return;
    }

    Intent intent = new Intent();
    long type = layoutBeans.get(position).getFunctionType();

    // The function type goes into "type" on every path, but only the identify and negative-type
    // paths start this Intent.
    intent.putExtra("type", layoutBeans.get(position).getFunctionType());

    // Branch order matters: the identify id wins even with a negative type, a negative type then
    // opens the template list before LOGO or LOVER are checked, and any other id goes to
    // NavigateUtils.gotoAiGuid.
    if (layoutBeans.get(position).getFunctionid() == AIFunctionType.IDENTIFY) {
        intent.setClass(getActivity(), AIIdentificationListActivity.class);
        startActivity(intent);
    }else if (type < 0) {
        intent.putExtra("contentTitle", layoutBeans.get(position).getContentTitle());
        intent.putExtra("functionType", type);
        intent.putExtra("tempTabIndex", layoutBeans.get(position).getTempTabIndex());
        intent.setClass(getActivity(), LogoAITempListActivity.class);
        startActivity(intent);
    } else if (layoutBeans.get(position).getFunctionid() == AIFunctionType.LOGO) {
        // LOGO and LOVER switch tabs in the host instead of starting a screen, using fixed tab
        // indexes 1 and 2.
        mainActivity.selectTab(1);
    } else if (layoutBeans.get(position).getFunctionid() == AIFunctionType.LOVER) {
        mainActivity.selectTab(2);
    } else {
        NavigateUtils.gotoAiGuid(getActivity(), layoutBeans.get(position).getFunctionid());
    }

    // Tracking runs after every branch, tab switches included, with the name looked up in
    // FUNCTION_NAMES by function id.
    int functionId = layoutBeans.get(position).getFunctionid();
    String functionName = AIFunctionType.FUNCTION_NAMES.get(functionId);
    GravityEngineHelper.trackAppClick(functionId, functionName, "PageView", "Home");
}

private void openVipCenter(View view) {
    Intent intent = new Intent();
    // Without a login the user is sent to the login flow and the Intent is never started.
    if (UserManager.getInstance().isLoggedIn()) {
        intent.setClass(getActivity(), VipCenterActivity.class);
        startActivity(intent);
    } else {
        Utils.goLogin(getActivity());
    }
}

/**
 * 点击分类
 */
private void onCategoryClick(List<CategaryBean> categaryList,
                             BaseQuickAdapter<?, ?> adapter, View view, int position) {

    // position indexes the list captured by the listener, which showCategories replaces on each
    // call along with the adapter data.
    CategaryBean category = categaryList.get(position);
    Log.d("CategoryClick", "点击分类: " + category.getClassificationName() +
            ", ID: " + category.getId());

    try {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MagicPhotoActivity.class);
        intent.putExtra("categoryId", category.getId());
        intent.putExtra("categoryName", category.getClassificationName());
        // tabType is fixed at 2 for every category tap.
        intent.putExtra("tabType", 2);
        startActivity(intent);
    } catch (Exception e) {
        Log.e("CategoryClick", "跳转失败", e);
        Toast.makeText(getActivity(), "跳转失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

}

/**
 * 新建画布
 */
private void onCreateCanvasClick(View view) {

    if (!AuthRightCache.getInstance().checkAuth(getActivity())) {
        return;
    }

    try {
        Intent intent = new Intent();
        // Started with no extras, unlike openTemplate, which passes the template id and both
        // positions.
        intent.setClass(getActivity(), CanvasEditActivity.class);
        startActivity(intent);
    } catch (Exception e) {
        Log.e("create canvas fail", "新建画布跳转失败", e);
        Toast.makeText(getActivity(), "跳转失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}

/**
 * Bound to the banner image, while onFooterTabClick is bound to the photo image; both select host
 * tab 2, as the LOVER function does.
 */
private void onLogoTabClick(View view){
    mainActivity.selectTab(2);
}

private void onFooterTabClick(View view){
    mainActivity.selectTab(2);
}

/**
 * 为所有分类加载模板数据
 */
private void loadTemplatesForCategories(List<CategaryBean> categories) {
    // A null or empty list starts no requests.
    if (categories == null || categories.isEmpty()) return;

    // A one-element array lets the anonymous callback and its helpers increment one shared count,
    // which a plain local int cannot allow.
    final int[] loadedCount = {0};
    int totalCount = categories.size();

    for (int i = 0; i < categories.size(); i++) {
        CategaryBean category = categories.get(i);

        // 已有模板数据则跳过
        if (category.getTemplates() != null) {
            // Any non-null list, even an empty one, counts as loaded and gets no request.
            loadedCount[0]++;
            continue;
        }

        // Giving the category an empty list before the request makes a second call during the
        // request skip this category too.
        category.setTemplates(new ArrayList<>());
        // The category's position in the list, captured as the adapter row to refresh.
        final int index = i;

        HashMap<String, Object> templateParams = new HashMap<>();
        templateParams.put("id", category.getId());
        // One request per category; the body is the Gson form of a map holding only the category
        // id.
        ApiClient.request(getContext(), "80208", "/ailogo/api/", new Gson().toJson(templateParams),
                new ApiCallback<BaseNetBean<List<TemplateBean>>>() {
                    @Override
                    public void onSuccess(BaseNetBean<List<TemplateBean>> data) {
                        // A null or empty payload still leaves an empty list, so getTemplates
                        // stays non-null.
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            category.setTemplates(data.getData());
                            Log.d("DataLoad", "分类[" + category.getClassificationName() +
                                    "]加载完成，模板数: " + data.getData().size());
                        } else {
                            category.setTemplates(new ArrayList<>());
                            Log.w("DataLoad", "分类[" + category.getClassificationName() + "]没有模板数据");
                        }

                        // 在主线程更新UI
                        if (getActivity() != null) {
                            // When the fragment is detached, getActivity is null, and both the row
                            // refresh and the count increment are skipped.
                            getActivity().runOnUiThread(() -> {
                                finishLoad(index, loadedCount, totalCount);
                            });
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        Log.e("NetworkError", "分类[" + category.getClassificationName() +
                                "]加载失败: " + errorMsg);
                        // A failure also leaves an empty list, so later calls do not request this
                        // category again.
                        category.setTemplates(new ArrayList<>());

                        // 在主线程更新UI
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                markFailed(index, loadedCount);
                            });
                        }
                    }

                    // The row is refreshed only while index is below the adapter's item count,
                    // which holds when a shorter list has been set since the request began.
                    private void finishLoad(int index, int[] loadedCount, int totalCount) {
                        // 通知这个分类的数据有更新
                        if (index < adapter.getItemCount()) {
                            adapter.notifyItemChanged(index);

                        }

                        loadedCount[0]++;

                        // 所有分类都已返回
                        if (loadedCount[0] >= totalCount) {

                            Log.d("DataLoad", "所有分类模板数据加载完成");
                        }
                    }

                    private void markFailed(int index, int[] loadedCount) {
                        // 通知这个分类的数据变化
                        if (index < adapter.getItemCount()) {
                            adapter.notifyItemChanged(index);
                        }

                        // Failures add to loadedCount but do not compare it with totalCount.
                        loadedCount[0]++;
                    }
                });
    }

}

@Override
public void initListeners() {
    super.initListeners();
    // 加载分类数据
    getPresenter().loadCategories();

    // Both requests go out here; their results come back through showCategories and
    // showFunctionLayout.
    getPresenter().loadFunctions();
}

@NonNull
@Override
public ViewBinding getViewBinding() {
    // Inflates a new binding on each call and stores it for initView and the show methods.
    binding = FragmentIndexBinding.inflate(getLayoutInflater());
    return binding;
}

@Override
public void initView(@NonNull View view) {
    // The click listeners below are method references, so each tap runs the matching handler in
    // this fragment.
    binding.rvIcons.setHasFixedSize(true);
    binding.rvIcons.setNestedScrollingEnabled(false); // 重要：禁用嵌套滚动

    binding.ivLogo.setOnClickListener(this::openVipCenter);
    binding.ivAiPhoto.setOnClickListener(this::onFooterTabClick);
    binding.ivCreateCanvos.setOnClickListener(this::onCreateCanvasClick);
    binding.ivBanner.setOnClickListener(this::onLogoTabClick);
}

// ========== 从Presenter调用的方法 ==========

public void showCategories(List<CategaryBean> categories) {
    // A null or empty list hides the section and leaves the adapter's data and any pending
    // requests as they are.
    if (categories == null || categories.isEmpty()) {
        binding.rvRecommendedSections.setVisibility(View.GONE);
        return;
    }
    binding.rvRecommendedSections.setVisibility(View.VISIBLE);

    // 1. 初始化RecyclerView（只执行一次）
    if (!layoutInitialized) {
        // This manager reports that it cannot scroll vertically, so the list never scrolls on its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                // 禁用纵向滚动
                return false;
            }
        };
        binding.rvRecommendedSections.setLayoutManager(layoutManager);
        // After view recreation the adapter survives but the RecyclerView is new, so the adapter
        // has to be attached again here.
        if (adapter != null) {
            binding.rvRecommendedSections.setAdapter(adapter);
        }

        // 2. 添加底部间距
        binding.rvRecommendedSections.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Adds 16 pixels below every row, the last one included.
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 底部间距
                outRect.bottom = 16;
            }
        });

        layoutInitialized = true;
    }

    // 3. 设置Adapter
    if (adapter == null) {
        // The adapter is created only on the first call. The listeners are set on every call, so
        // clicks resolve positions against the latest list.
        adapter = new CategoryAdapter();
        binding.rvRecommendedSections.setAdapter(adapter);
    }

    // 4. 设置事件处理
    adapter.setOnItemClickListener((adapter1, view, position) -> onCategoryClick(categories, adapter1, view, position));
    // The template and see-all callbacks get the tapped item itself; the list is passed only to
    // work out tab and parent indexes.
    adapter.setOnTemplateClickListener(template -> openTemplate(categories, template));
    adapter.setOnSeeAllClickListener(category -> navigateToSeeAll(categories, category));

    // 5. 设置数据
    adapter.setCategories(categories);

    // 6. 加载模板数据
    loadTemplatesForCategories(categories);
}

public void showFunctionLayout(List<HomeLayoutBean.AppLayoutContentDataVosBean> contentDataVos) {
    // A new adapter replaces the old one on each call, and its listener captures contentDataVos,
    // so position indexes the list just submitted.
    FunctionAdapter functionAdapter = new FunctionAdapter();
    binding.rvIcons.setAdapter(functionAdapter);
    functionAdapter.submitList(contentDataVos);
    functionAdapter.setOnItemClickListener((adapter1, view, position) -> onFunctionClick(contentDataVos, adapter1, view, position));
}

@Override
public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Read after super.onAttach, when the hosting activity is available.
    mainActivity = (MainActivity) getActivity();
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // Only the layout flag is reset; getViewBinding replaces binding and showCategories attaches
    // the kept adapter again.
    layoutInitialized = false;
}
}
