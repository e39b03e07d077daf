/*
 * Item decoration that draws a vertical line for each entry in debugItems, for a RecyclerView laid
 * out by a CarouselLayoutManager. onDraw takes the stroke width from a dimension resource and sets
 * a blended color. Each line runs from the layout's top padding down to its height minus the
 * bottom padding. debugItems starts as an empty unmodifiable list, so nothing is drawn until the
 * list is replaced.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.fentario.ilias.R;
import com.google.android.material.carousel.CarouselLayoutManager;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    /**
     * Replaced as a whole rather than changed in place; onDraw casts its entries to KeylineEntry.
     */
    public List debugItems = Collections.unmodifiableList(new ArrayList());
    public final Paint paint = new Paint();

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // The resource width replaces the constructor's 5 on every draw.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (KeylineEntry keyline : (List<KeylineEntry>) this.debugItems) {
            keyline.getClass();
            // blend magenta towards blue with a fraction of 0
            float f = 1.0f - 0.0f;
            float alpha = Color.alpha(-65281) * f;
            float f2 = Color.alpha(-16776961) * 0.0f + alpha;
            float red = Color.red(-65281) * f;
            float red2 = Color.red(-16776961) * 0.0f + red;
            float green = Color.green(-65281) * f;
            float green2 = Color.green(-16776961) * 0.0f + green;
            float blue = Color.blue(-65281) * f;
            this.paint.setColor(Color.argb((int) f2, (int) red2, (int) green2, (int) (Color.blue(-16776961) * 0.0f + blue)));
            keyline.getClass();
            // The layout manager is cast to CarouselLayoutManager, so any other layout manager
            // throws ClassCastException here.
            float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).getPaddingTop();
            keyline.getClass();
            RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // Both ends have x 0, so the line is vertical at the left edge.
            canvas.drawLine(0.0f, top, 0.0f, layoutManager.getHeight() - layoutManager.getPaddingBottom(), this.paint);
        }
    }
}
