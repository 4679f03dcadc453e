// Stand-in for FlycoRoundView (its RoundViewDelegate): draws the rounded solid background of the Round* views.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

class RoundViewDelegate {

    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private float cornerRadius;
    private float strokeWidth;
    private boolean isRadiusHalfHeight;

    RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) {
            return;
        }
        TypedArray a = obtain(context, attrs, "rv_backgroundColor");
        backgroundColor = a == null ? 0 : a.getColor(0, 0);
        recycle(a);
        a = obtain(context, attrs, "rv_strokeColor");
        strokeColor = a == null ? 0 : a.getColor(0, 0);
        recycle(a);
        a = obtain(context, attrs, "rv_cornerRadius");
        cornerRadius = a == null ? 0 : a.getDimension(0, 0);
        recycle(a);
        a = obtain(context, attrs, "rv_strokeWidth");
        strokeWidth = a == null ? 0 : a.getDimension(0, 0);
        recycle(a);
        a = obtain(context, attrs, "rv_isRadiusHalfHeight");
        isRadiusHalfHeight = a != null && a.getBoolean(0, false);
        recycle(a);
    }

    /** The app's attrs.xml declares the rv_* attributes; they are found by name. Null when absent. */
    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static void recycle(TypedArray a) {
        if (a != null) {
            a.recycle();
        }
    }

    void setBgSelector() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        drawable.setStroke((int) strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
