// Replacement for the MagicIndicator library, written from the app's calls: a title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * While the pager scrolls from page i to i + 1, title i leaves and title i + 1 enters by the same
 * percent; every other title has fully left.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
