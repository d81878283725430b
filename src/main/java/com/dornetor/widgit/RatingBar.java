/*
 * star holds the rating, and setStar clamps it and redraws. onMeasure asks for five cells with
 * gaps between them. onDraw splits the actual width into five equal cells and builds each star in
 * the one shared path. A touch maps its x position to a star number through setStar.
 */
package com.dornetor.widgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars, the first getStar() of them filled. Clickable by default: touching a star
 * sets the rating to it; setClickable(false) makes it read-only.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    /**
     * Declared as a float, but only ever set from an int and kept within 0 to 5.
     */
    private float star;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0xFFFFB400);
        emptyPaint.setColor(0xFFDDDDDD);
        setClickable(true);
    }

    public void setStar(int star) {
        // For example, setStar(7) stores 5 and setStar(-1) stores 0.
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = DensityUtil.dip2px(getContext(), 18);
        int gap = DensityUtil.dip2px(getContext(), 4);
        // The wanted width is 5 × 18 + 4 × 4 = 106 dp and the height is 18 dp, each converted to
        // px; resolveSize lets the parent's spec limit both.
        setMeasuredDimension(resolveSize(COUNT * size + (COUNT - 1) * gap, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing has no gaps: five equal cells span the width, and radius is half the smaller of
        // cell width and view height, so each star fits in its cell.
        float cell = (float) getWidth() / COUNT;
        float radius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            starPath(cell * i + cell / 2f, getHeight() / 2f, radius);
            // Index i is filled while i < star; a rating of 3 fills indexes 0, 1 and 2.
            canvas.drawPath(path, i < star ? fillPaint : emptyPaint);
        }
    }

    private void starPath(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        path.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points at 36° steps, starting straight up at −90°, alternate between outer tips
            // (even i) and inner corners at 0.4 of the radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            // When not clickable, the touch is not consumed and passes on.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // For example, width 100 and x 45 give 2.25, cut to 2, plus 1 = 3 stars. A touch at
            // the right edge gives 6, which setStar clamps to 5.
            setStar((int) (event.getX() / getWidth() * COUNT) + 1);
        }
        // Returning true keeps the later MOVE events coming to this view.
        return true;
    }
}
