/*
 * Builds one title view for each entry of the inherited titles list for a MagicIndicator common
 * navigator, each inflated from the same layout that holds a text view and an underline view. The
 * navigator calls each title's change listener as the selection moves, and the listener restyles
 * the text and shows or hides the underline. No separate indicator is drawn. A click on a title
 * sets the inherited viewPager to that title's index.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.velvabex.logoai.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Category tabs of the template list. The selected tab is bold 16sp #333333 with its underline
 * shown; the others are 14sp #999999 without it. Tapping a tab moves the pager to it.
 */
public class TemplateNavigatorAdapter extends TitledPagerAdapter {

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The underline is part of each title view, so the navigator draws no indicator.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Each call makes a new view, and its listeners capture this index and these two child
        // views, so a title restyles only itself.
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.layout_indicator_speech_generator);
        final TextView textView = titleView.findViewById(R.id.indicator_text);
        final View underline = titleView.findViewById(R.id.indicator_text1);
        // titles and viewPager are inherited from TitledPagerAdapter, and index must lie within
        // titles.
        textView.setText(titles.get(index));
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int selectedIndex, int totalCount) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(16f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                underline.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int selectedIndex, int totalCount) {
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setTextSize(14f);
                textView.setTypeface(Typeface.DEFAULT);
                underline.setVisibility(View.GONE);
            }

            // Left empty, so the style changes all at once on selection and not gradually while
            // the page scrolls.
            @Override
            public void onLeave(int selectedIndex, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int selectedIndex, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
        return titleView;
    }
}
