// Stand-in for the MagicIndicator SDK (net.lucode.hackware.magicindicator), written because no Maven registry serves it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** An indicator drawn under the titles; a CommonNavigator passes the pager events to it. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
