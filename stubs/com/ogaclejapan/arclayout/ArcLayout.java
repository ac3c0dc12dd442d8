// Stand-in for ArcLayout (com.ogaclejapan.arclayout, not served here): a ViewGroup that centres
// each child on an arc of axisRadius px around the middle of its bottom edge, at the angle of the
// child's LayoutParams (degrees: 0 to the right, 90 straight up, 180 to the left), so children at
// 0..180 fan out above a button placed at the bottom centre.
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class ArcLayout extends ViewGroup {

    private static final float DEFAULT_RADIUS_DP = 144f;

    private int axisRadius;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub ignores the attributes, so the radius always starts at 144 dp until setAxisRadius
     * is called; the library's ArcLayout reads its radius and arc from its XML attributes.
     */
    public ArcLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        axisRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP,
                context.getResources().getDisplayMetrics());
    }

    public int getAxisRadius() {
        return axisRadius;
    }

    public void setAxisRadius(int radius) {
        axisRadius = radius;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildWidth = 0;
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // Wrapped, the layout holds the half circle and the children centred on it.
        int width = 2 * axisRadius + maxChildWidth + getPaddingLeft() + getPaddingRight();
        int height = axisRadius + maxChildHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int originX = getPaddingLeft() + (r - l - getPaddingLeft() - getPaddingRight()) / 2;
        int originY = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            float angle = ((LayoutParams) child.getLayoutParams()).angle;
            double radians = Math.toRadians(angle);
            int x = originX + (int) Math.round(axisRadius * Math.cos(radians));
            int y = originY - (int) Math.round(axisRadius * Math.sin(radians));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {

        /** Where on the arc the child goes, in degrees. */
        public float angle;

        public LayoutParams(Context c, AttributeSet attrs) {
            // Only layout_width and layout_height are read from XML here, so angle stays 0 until
            // it is set in code, unlike the library, whose layout params also read an angle
            // attribute.
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) angle = ((LayoutParams) source).angle;
        }
    }
}
