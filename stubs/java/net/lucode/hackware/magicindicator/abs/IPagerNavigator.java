// Stand-in for the MagicIndicator SDK (net.lucode.hackware.magicindicator), written because no Maven registry serves it.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator hands the pager events to. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
