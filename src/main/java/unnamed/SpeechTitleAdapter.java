/*
 * Builds the tab title views for a pager indicator. Each title inflates its own layout and shows
 * the inherited title text for its index. Selection only switches between two styles: selected is
 * darker text at 16 with a bold face and a visible underline view, and deselected is grey text at
 * 14 with a normal face and the underline hidden. The swipe callbacks are empty, so the style
 * changes only when a title is selected or deselected. Tapping a title moves the inherited
 * viewPager to that index. getIndicator returns null, so no separate indicator is drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.velvabex.logoai.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SpeechTitleAdapter extends TitledPagerAdapter {
    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_indicator_speech_generator_zjz);
        // Both views are final locals, so the listener below restyles this title's own views.
        final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.indicator_text);
        final View indicatorLine = commonPagerTitleView.findViewById(R.id.indicator_text1);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int selectedIndex, int totalCount) {
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTextSize(14.0f);
                textView.setTypeface(Typeface.defaultFromStyle(0));
                indicatorLine.setVisibility(View.GONE);
            }

            @Override
            public void onEnter(int selectedIndex, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onLeave(int selectedIndex, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onSelected(int selectedIndex, int totalCount) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(16.0f);
                textView.setTypeface(Typeface.defaultFromStyle(1));
                indicatorLine.setVisibility(View.VISIBLE);
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is captured per title, so each tap goes to the page that title was built
                // for.
                SpeechTitleAdapter.this.viewPager.setCurrentItem(index);
            }
        });
        textView.setText(this.titles.get(index));
        return commonPagerTitleView;
    }
}
