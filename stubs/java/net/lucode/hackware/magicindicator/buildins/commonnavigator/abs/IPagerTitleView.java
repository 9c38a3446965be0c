// Stand-in for the MagicIndicator SDK (net.lucode.hackware.magicindicator), written because no Maven registry serves it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title that is told when it is selected, deselected, entered or left. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
