/*
 * Bottom navigation menu view whose items are BottomNavItemLayout views. onMeasure computes one
 * width per child into itemWidths, measures each visible child to exactly that width and sizes
 * itself to their sum. onLayout then places children side by side by measured width, mirrored
 * under RTL. The selected item may get a wider share when shifting mode and horizontal translation
 * are both on. Width limits come from dimension resources read once in the constructor.
 */
package app.ui.bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fentario.ilias.R;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import java.util.ArrayList;

public final class BottomNavMenuView extends NavigationBarMenuView {
    public final int minItemWidth;
    public final int maxItemWidth;
    public final int minActiveItemWidth;
    public final int maxActiveItemWidth;
    public boolean itemHorizontalTranslationEnabled;
    /**
     * One entry per child in child order, 0 for GONE children; cleared and refilled on every
     * measure.
     */
    public final ArrayList<Integer> itemWidths;

    public BottomNavMenuView(Context context) {
        super(context);
        itemWidths = new ArrayList<>();

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Wrap-content width centred in the parent, so the bar is only as wide as its items and
        // sits in the middle.
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        Resources resources = getResources();
        maxItemWidth =
                resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        minItemWidth =
                resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        maxActiveItemWidth =
                resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        minActiveItemWidth =
                resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context) {
        return new BottomNavItemLayout(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        // The full width is needed to mirror positions under RTL; every child gets the full
        // height.
        int width = right - left;
        int height = bottom - top;
        int used = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
                    // With width 300 and two 100-pixel children under RTL, the first spans 200 to
                    // 300 and the second 100 to 200.
                    child.layout(width - used - child.getMeasuredWidth(), 0, width - used, height);
                } else {
                    child.layout(used, 0, child.getMeasuredWidth() + used, height);
                }
                used += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        MenuBuilder menu = getMenu();
        int width = View.MeasureSpec.getSize(widthSpec);
        // visibleCount comes from the menu's visible items, while totalVisibleCount counts every
        // child including GONE ones; the loops below walk children.
        int visibleCount = menu.getVisibleItems().size();
        int totalVisibleCount = getChildCount();
        itemWidths.clear();

        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Every child is forced to exactly the bar's height.
        int heightSpecOfChild = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
        int labelVisibilityMode = getLabelVisibilityMode();
        // -1 means automatic (shift when more than three items), 0 means always shift
        boolean shifting =
                (labelVisibilityMode == -1 && visibleCount > 3)
                        || labelVisibilityMode == 0;
        // Without translation enabled, shifting still falls to the equal-width branch.
        if (shifting && itemHorizontalTranslationEnabled) {
            // The selected child is first measured up to maxActiveItemWidth to find its natural
            // width, floored at minActiveItemWidth.
            final View activeChild = getChildAt(getSelectedItemPosition());
            int activeItemMinWidth = minActiveItemWidth;
            if (activeChild.getVisibility() != View.GONE) {
                activeChild.measure(View.MeasureSpec.makeMeasureSpec(maxActiveItemWidth, View.MeasureSpec.AT_MOST),
                        heightSpecOfChild);
                activeItemMinWidth = Math.max(activeItemMinWidth, activeChild.getMeasuredWidth());
            }
            // If the selected child is GONE, all visible items count as inactive.
            int visibleChildCount = visibleCount - (activeChild.getVisibility() != View.GONE ? 1 : 0);
            // The active item takes its natural width, capped so every other visible item can
            // still get minItemWidth.
            int activeItemSize =
                    Math.min(width - (minItemWidth * visibleChildCount), Math.min(activeItemMinWidth, maxActiveItemWidth));
            // Avoids dividing by zero when the selected item is the only visible one.
            int inactiveCount = visibleChildCount != 0 ? visibleChildCount : 1;
            int inactiveItemSize = Math.min((width - activeItemSize) / inactiveCount, maxItemWidth);
            // Integer-division remainder handed out one pixel each from the first visible item.
            // Width 400, active 168, three inactive gives 77 each and extra 1, so the first
            // visible item gets one more pixel.
            int extra = width - activeItemSize - inactiveItemSize * visibleChildCount;
            for (int i = 0; i < totalVisibleCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    int position;
                    if (i == getSelectedItemPosition()) {
                        position = activeItemSize;
                    } else {
                        position = inactiveItemSize;
                    }
                    // Each item gains at most one pixel, so a remainder larger than the item count
                    // stays unassigned.
                    if (extra > 0) {
                        position++;
                        extra--;
                    }
                    itemWidths.add(position);
                } else {
                    itemWidths.add(0);
                }
            }
        } else {
            // Guards the division when no items are visible; extra still uses the unguarded count.
            int visibleCount2 = visibleCount != 0 ? visibleCount : 1;
            // Width 361 over three items gives 120 each and extra 1, so the first visible item is
            // 121. With width 1000 the cap 168 applies and each item gets at most 169.
            int size = Math.min(width / visibleCount2, maxActiveItemWidth);
            int extra = width - (size * visibleCount);
            for (int i = 0; i < totalVisibleCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    int position = size;
                    if (extra > 0) {
                        position++;
                        extra--;
                    }
                    itemWidths.add(position);
                } else {
                    itemWidths.add(0);
                }
            }
        }
        int totalWidth = 0;
        for (int i = 0; i < totalVisibleCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                child.measure(
                        View.MeasureSpec.makeMeasureSpec(itemWidths.get(i), View.MeasureSpec.EXACTLY),
                        heightSpecOfChild);
                // The layout params are overwritten so the child keeps its assigned width.
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }

        // The bar reports the sum of child widths, not the width offered by the spec.
        setMeasuredDimension(totalWidth, heightSize);
    }

    /**
     * Takes effect at the next measure pass; no relayout is requested here.
     */
    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }
}
