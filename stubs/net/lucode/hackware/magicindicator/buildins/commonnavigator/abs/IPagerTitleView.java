// Stand-in for MagicIndicator: a title of a CommonNavigator. Percent 1 on onEnter means fully selected,
// on onLeave fully unselected; leftToRight is true when the selection moves to a higher index.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
