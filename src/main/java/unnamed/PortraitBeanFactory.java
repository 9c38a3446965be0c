/*
 * Fragment that shows the AI portrait catalogue as swipeable tabs. onViewCreated first shows any
 * stored copy, then loadPortraits requests catalogue "11002" and, on a good reply, saves it and
 * rebuilds the tabs. showPortraits records the list in the static field that getPortraitBean
 * reads. That is how each PhotoGridFragment page finds its group by position.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.adapter.PagerAdapter;
import com.velvabex.logoai.bean.AIPortraitBean;
import com.velvabex.logoai.network.bean.BaseNetBean;
import com.velvabex.logoai.utils.AIPortraitDataManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * AI portrait tab of MainActivity. The portrait catalogue (11002) is shown as one tab per
 * top-level group, each page a PhotoGridFragment (pageType 0) that asks getPortraitBean for its
 * group by index. The last list is kept in memory and in AIPortraitDataManager.
 */
public class PortraitBeanFactory extends Fragment {

    /**
     * This is static, so it is shared by all instances and outlives the view. It stays null in a
     * process until showPortraits first runs, and while it is null, getPortraitBean reads the
     * stored copy instead.
     */
    private static List<AIPortraitBean> portraits;

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * Returns the group at index from the loaded list, or from the stored copy when this process
     * has not loaded it yet. Null for an index out of range.
     */
    @Nullable
    public static AIPortraitBean getPortraitBean(int index) {
        // With three groups loaded, index 0 to 2 returns a group, while -1 or 3 returns null.
        if (portraits != null) {
            return index >= 0 && index < portraits.size() ? portraits.get(index) : null;
        }
        Context context = BaseApplication.getAppContext();
        return context == null ? null : AIPortraitDataManager.INSTANCE.getPortraitByIndex(context, index);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ai_portraint, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.viewPager);

        // The stored list is shown first so tabs appear before the network answers. The request
        // below still runs and replaces them.
        List<AIPortraitBean> cached = AIPortraitDataManager.INSTANCE.getPortraitData(requireContext());
        if (cached != null && !cached.isEmpty()) {
            showPortraits(cached);
        }
        loadPortraits();
    }

    private void loadPortraits() {
        ApiClient.getDanceTemplates(getActivity(), "11002", "", new TypeReference<BaseNetBean<List<AIPortraitBean>>>() {
            @Override
            public void onSuccess(BaseNetBean<List<AIPortraitBean>> bean) {
                // A non-zero code, missing data or a detached fragment is ignored, which leaves
                // whatever tabs are already shown.
                if (bean == null || bean.getCode() != 0 || bean.getData() == null || getContext() == null) {
                    return;
                }
                AIPortraitDataManager.INSTANCE.savePortraitData(getContext(), bean.getData());
                showPortraits(bean.getData());
            }

            @Override
            public void onFailure(String code, String message) {
                // The toast appears only when no list has been shown in this process, so a failure
                // behind the stored tabs stays silent.
                if (getContext() != null && portraits == null) {
                    ToastUtils.show(getContext(), message);
                }
            }
        });
    }

    private void showPortraits(List<AIPortraitBean> list) {
        // The list is assigned before the attachment check, so getPortraitBean sees the newest
        // list even when this view is gone.
        portraits = list;
        if (!isAdded() || viewPager == null) {
            return;
        }
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getName());
            // Page i gets pageType 0 and index i, which is the same index its group has in the
            // list getPortraitBean reads.
            fragments.add(PhotoGridFragment.Companion.newInstance(0, i));
        }
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Every page is kept alive. Math.max keeps the limit at 1 or more when the list is empty.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        TitledPagerAdapter titleAdapter = new SpeechTitleAdapter();
        titleAdapter.setViewPager(viewPager);
        titleAdapter.addTitleList(titles);
        commonNavigator.setAdapter(titleAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the tab indicator follow page swipes and scroll offsets.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
