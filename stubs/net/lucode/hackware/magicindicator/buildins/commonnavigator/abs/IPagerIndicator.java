// Replacement for the MagicIndicator library, written from the app's calls: an indicator drawn under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * The bounds of the titles, one per page, in the navigator's coordinates.
     */
    void onPositionDataProvide(List<Rect> positions);
}
