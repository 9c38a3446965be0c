/*
 * Base navigator adapter that keeps tab titles and an optional ViewPager for subclasses, with a
 * count equal to the number of titles. Both add methods append to the list, so repeated calls
 * duplicate titles.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TitledPagerAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    protected final List<String> titles = new ArrayList<>();
    /**
     * Stays null until setViewPager is called.
     */
    protected ViewPager viewPager = null;

    public void addTitles(String[] navigatorTitles) {
        this.titles.addAll(Arrays.asList(navigatorTitles));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    public void addTitleList(List<String> navigatorTitles) {
        this.titles.addAll(navigatorTitles);
    }
}
