// Stand-in for the AVLoadingIndicatorView library's view: shows the project's BouncingDotsDrawable
// over the whole view and animates it while the view is attached and visible.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BouncingDotsDrawable;

public class AVLoadingIndicatorView extends View {
    private final BouncingDotsDrawable dots = new BouncingDotsDrawable();

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ignores attrs, so the library's indicator name and colour attributes have no effect.
        dots.setCallback(this);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == dots || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fills the whole view, while the library insets the indicator by the view's padding.
        dots.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dots.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE)
            dots.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        dots.stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && isAttachedToWindow())
            dots.start();
        else
            dots.stop();
    }
}
