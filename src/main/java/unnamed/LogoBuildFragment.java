/*
 * Collects a brand name, an industry picked from a spinner and a slogan, then sends them to the
 * presenter's sign request and opens the download screen on success. initListeners asks the
 * presenter for industry types, which come back through setIndustryTypes to fill both the spinner
 * and a parallel list; choosing a position stores that item's dictionary value. submitBuild
 * validates the input, checks the cached right, shows the host's loading overlay and calls the
 * presenter. onSignResult or onSignError then hides the overlay and either navigates, or
 * re-enables the build button and shows a toast.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.VideoPlayerActivity;
import com.velvabex.logoai.aiui.activity.personal.LogoDownloadActivity;
import com.velvabex.logoai.bean.IndustryTypeBean;
import com.velvabex.logoai.bean.LogoSignBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * logo构建片段
 */
public class LogoBuildFragment extends BaseMvpFragment<LogoSignPresenter> {
    /**
     * Assigned only in getViewBinding; every handler here assumes that has already run.
     */
    private FragmentOneTouchGenerateBinding binding;
    /**
     * Kept in the same order as the spinner's adapter, so a selected position indexes the matching
     * item; setIndustryTypes replaces its contents.
     */
    private List<IndustryTypeBean> industryTypes = new ArrayList<>();
    /**
     * -1 means no selection.
     */
    private int selectedPosition = -1;
    /**
     * Null until a selection is made. onNothingSelected resets only selectedPosition, so this
     * keeps the last chosen value.
     */
    private String industryValue;
    /**
     * Set from a successful sign result and passed to the download screen.
     */
    private String generateResultUrl = "";


    /**
     * 初始化视图。
     *
     * @param view 传入的视图。
     */
    @Override
    public void initView(@NonNull View view) {
        binding.industryTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 处理选择事件
                selectedPosition = position;
                // The size check covers a selection event that arrives before the list holds that
                // position; for example, position 3 with only 2 items leaves industryValue
                // unchanged.
                IndustryTypeBean industryTypeBean = null;
                if (industryTypes.size() > position)
                    industryTypeBean = industryTypes.get(position);

                if (industryTypeBean != null) {
                    industryValue = industryTypeBean.getDictValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // 处理未选择事件
                selectedPosition = -1;
            }
        });
        ((View) binding.industryTypeSpinner.getParent()).setOnClickListener(this::triggerGenerate);
        binding.video.setOnClickListener(this::openVideoPlayer);
        binding.yjscGradient.setOnClickListener(this::submitBuild);
    }

    /**
     * 执行提交
     * @param view 传入的视图。
     */
    private void submitBuild(View view) {
        // Checks run in order (brand, industry, right) and the first failure returns without
        // calling the presenter. A 16-character name is rejected and a 15-character name is
        // accepted.
        String brandName = binding.brandInput.getText().toString();
        // 判断品牌字校验
        if (StringUtils.isEmpty(brandName) || brandName.length() > 15) {
            ToastUtils.show(getContext(), "品牌名称不能为空且不能超过15字");
            return;
        }

        // 判断行业字校验
        if (StringUtils.isEmpty(industryValue) || industryValue.equals("请选择")) {
            // An industry whose value is the "请选择" placeholder counts as no choice.
            ToastUtils.show(getContext(), "请选择行业类型");
            return;
        }
        // 获取slogan
        String slogan = binding.sloganInput.getText().toString();

        // When the cached right check fails this method returns without a toast of its own.
        if (!AuthRightCache.getInstance().hasAuthRight(getActivity())) {
            return;
        }
        //隐藏弹出面板
        hideActivityPanel();
        //请求接口
        getPresenter().requestLogoSign(getActivity(), brandName, industryValue, slogan);
        // 14312 is the feature code used for both the click and the result events, and the same
        // code looks up the function name.
        GravityEngineHelper.trackAppClick(14312, AIFunctionType.functionNames.get(14312), "AIBuild", "Build");
        GravityEngineHelper.trackAiFunctionCount("ai_function_click_count");
    }

    /**
     * 隐藏面板
     */
    private void hideActivityPanel(){
        // Only a MainActivity host gets the overlay; in any other host this does nothing, and
        // hideLoading uses the same check.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.showLoadingOverlay();
        }
    }

    /**
     * 打开视频播放器
     * @param view 传入的视图。
     */
    private void openVideoPlayer(View view) {
        startActivity(new Intent(getActivity(), VideoPlayerActivity.class));
    }

    /**
     * 触发生成
     * @param view 传入的视图。
     */
    private void triggerGenerate(View view) {
        // performClick opens the spinner's selection UI, so a tap on the surrounding container
        // acts like a tap on the spinner.
        binding.industryTypeSpinner.performClick();
    }

    /**
     * 设置行业类型数据
     * @param dataList 数据
     */
    public void setIndustryTypes(List<IndustryTypeBean> dataList) {
        // A null list leaves the stored list and the adapter unchanged; an empty list clears the
        // items and installs an empty adapter.
        if (dataList == null) return;;
        industryTypes.clear();
        industryTypes.addAll(dataList);
        // 创建适配器
        List<String> industrys = new ArrayList<>();
        // Labels follow the order of industryTypes, which keeps adapter positions aligned with the
        // lookup in onItemSelected.
        for (IndustryTypeBean dataItem : dataList) {
            industrys.add(dataItem.getDictValue());
        }
        // requireContext throws if the fragment is not attached, so results must arrive while it
        // is attached.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, industrys);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.industryTypeSpinner.setAdapter(adapter);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListeners() {
        // The industry request starts once listeners are set up, and its result arrives through
        // setIndustryTypes.
        super.initListeners();
        //获取行业类型标签接口
        getPresenter().loadIndustryTypes();
    }

    /**
     * 将ViewBinding与Fragment绑定，因此可以直接使用binding对象中的控件。
     * @return 返回创建的ViewBinding实例
     */
    @Override
    public ViewBinding getViewBinding() {
        // The new binding is stored in the field as it is returned, so every handler uses the same
        // instance.
        return binding = FragmentOneTouchGenerateBinding.inflate(getLayoutInflater());
    }

    /**
     * 签订结果
     * @param logoSignBean LOGO签名
     */
    public void onSignResult(LogoSignBean logoSignBean) {
        hideLoading();
        // Only a result code of "0" counts as success; null, empty or any other code takes the
        // failure branch and toasts the result message.
        String resultCode = logoSignBean.getResultCode();
        if (!StringUtils.isEmpty(resultCode) && "0".equals(resultCode)) {
            generateResultUrl = logoSignBean.getGenerateResultUrl();
            Intent intent = new Intent();
            intent.putExtra("generateResultUrl", generateResultUrl);
            intent.putExtra("goneIvYjsc", false);
            intent.setClass(getActivity(), LogoDownloadActivity.class);
            startActivity(intent);
        } else {
            // On failure the button's background and clickability are restored so the user can
            // submit again.
            binding.yjscGradient.setBackgroundResource(R.mipmap.icon_yjsc_click);
            binding.yjscGradient.setClickable(true);
            ToastUtils.show(getContext(), logoSignBean.getResultMsg());
        }
        // The result event is tracked for both outcomes.
        GravityEngineHelper.trackAppClick(14312, AIFunctionType.functionNames.get(14312), "AIResult", "Result");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * 错误签订
     * @param message 消息
     */
    public void onSignError(String message) {
        hideLoading();
        binding.yjscGradient.setBackgroundResource(R.mipmap.icon_yjsc_click);
        binding.yjscGradient.setClickable(true);
        // A null or empty message falls back to a generic failure text.
        ToastUtils.show(getContext(), StringUtils.isEmpty(message) ? "生成失败，请稍候再试" : message);
    }

    /**
     * Counterpart to hideActivityPanel; it does nothing unless the host is a MainActivity.
     */
    public void hideLoading() {
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.hideLoadingOverlay();
        }
    }
}
