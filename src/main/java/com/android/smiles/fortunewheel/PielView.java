/*
 * Custom view that draws a circular wheel of equal slices, one per IconInfo. onMeasure forces a
 * square size and derives the inset and the side of the wheel's bounding square. onDraw then
 * paints each slice as a filled, outlined wedge, and when labels are on it adds either text lines
 * laid along the slice's arc or the slice's icon turned to its angle. setFirstSelectedItem rotates
 * the whole view so a chosen slice sits at the top. Drawing and selecting need a non-empty list
 * from setData, except in the layout editor, which draws a built-in sample set.
 */
package com.android.smiles.fortunewheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.drawable.IconInfo;
import app.fonts.FontLoader;

import com.smilesbitcoin.smiles.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PielView extends View
{
    public static final int DEFAULT_INDEX = 0;
    public Paint paint;
    public RectF bounds;
    public TextPaint textPaint;
    /**
     * Side of the square that bounds the wheel (the measured size minus twice innerLeft), so in
     * effect the wheel's diameter; set in onMeasure.
     */
    public int radius;
    public int rounds;
    /**
     * Inset from the view's top-left to the wheel bounds: the left padding, or 10 px when that
     * padding is 0.
     */
    public int innerLeft;
    public PieRotateListener rotateListener;
    public boolean predetermined;
    public List<IconInfo> items;
    /**
     * Pixel offset that pushes text lines and icons inward from the rim; reloaded from resources
     * on each draw.
     */
    public int marginTop;
    public ValueAnimator animator;
    /**
     * Boxed flag that onDraw unboxes, so it must not be null; when false, slices show colour only.
     */
    public Boolean labelsEnabled;
    public final Rect textBounds;
    
    public PielView(final Context context, final AttributeSet set) {
        super(context, set);
        this.bounds = new RectF();
        this.rounds = 4;
        this.predetermined = false;
        this.labelsEnabled = false;
        this.textBounds = new Rect();
    }
    
    private int getFallBackRandomIndex() {
        return new Random().nextInt(this.items.size() - 1) + 0;
    }

    public int getLuckyItemListSize() {
        return this.items.size();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Outside the layout editor nothing is drawn until setData supplies a list.
        if (this.items == null && !this.isInEditMode()) {
            return;
        }
        // Editor preview only: fills a fixed sample set so the wheel renders without data.
        if (this.isInEditMode() && this.items == null) {
            (this.items = new ArrayList<IconInfo>()).add(new IconInfo(this.getContext().getDrawable(R.drawable.ic_bitcoin_icon)));
            this.items.add(new IconInfo("21\n\ud83d\udcb0", Color.parseColor("#0773ED")));
            this.items.add(new IconInfo("0\n\ud83d\ude44", Color.parseColor("#0773ED")));
            this.items.add(new IconInfo("10,000\n\ud83d\ude80", Color.parseColor("#0773ED")));
            this.items.add(new IconInfo("100\n\ud83d\ude04", Color.parseColor("#0773ED")));
            this.items.add(new IconInfo("50\n\ud83e\udd11", Color.parseColor("#0773ED")));
            this.items.add(new IconInfo("21\n\ud83d\ude03", Color.parseColor("#0773ED")));
            this.items.add(new IconInfo("2X\n\ud83d\udcaa", Color.parseColor("#F99F32")));
        }
        (this.paint = new Paint()).setAntiAlias(true);
        this.paint.setDither(true);
        this.marginTop = this.getContext().getResources().getDimensionPixelSize(R.dimen.fortune_wheel_circle_margin_top);
        (this.textPaint = new TextPaint()).setAntiAlias(true);
        if (!this.isInEditMode()) {
            this.textPaint.setTypeface(FontLoader.loadFont(R.font.sf_pro_display_black, this.getContext()));
        }
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTextSize(this.getContext().getResources().getDimension(R.dimen.text_16));
        // Bounds span innerLeft to innerLeft+radius on both axes; a 300 px view with no padding
        // gives (10,10)-(290,290).
        final float left = this.innerLeft;
        this.bounds = new RectF(left, left, left + this.radius, left + this.radius);
        // Angles follow Canvas.drawArc: 0 points to 3 o'clock and angles grow clockwise, so 8
        // items give 45-degree slices.
        float startAngle = 0.0f;
        final float sweepAngle = 360.0f / this.items.size();
        for (int i = 0; i < this.items.size(); ++i) {
            final IconInfo iconInfo = this.items.get(i);
            final Integer color = iconInfo.placeholder;
            int intValue;
            // A slice without a placeholder colour uses -1, which as an ARGB int is opaque white.
            if (color == null) {
                intValue = -1;
            }
            else {
                intValue = color.intValue();
            }
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(intValue);
            // The same wedge is drawn twice: first filled with the slice colour, then outlined
            // with a fixed stroke colour and width.
            canvas.drawArc(this.bounds, startAngle, sweepAngle, true, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(this.getContext().getResources().getDimension(R.dimen.fortune_wheel_pie_stroke_width));
            this.paint.setColor(Color.parseColor("#C6DCFB"));
            canvas.drawArc(this.bounds, startAngle, sweepAngle, true, this.paint);
            // Slices without an icon get text; with labels off the text is empty, and its split
            // yields one empty line that draws nothing visible.
            if (iconInfo.icon == null) {
                final boolean showLabels = this.labelsEnabled;
                String text = "";
                if (showLabels) {
                    // The label text is the mode value followed by label; any newlines in it
                    // become separate stacked lines.
                    text = new StringBuilder("" + iconInfo.mode).append(iconInfo.label).toString();
                }
                final Path path = new Path();
                path.addArc(this.bounds, startAngle, sweepAngle);
                this.textPaint.setColor(iconInfo.count);
                final String[] split = text.split("\n");
                int line = 0;
                for (final String s : split) {
                    // The path is the slice's own arc, and the horizontal offset is half that
                    // arc's length, radius*pi/size/2, minus half the text width. Radius 280 with 8
                    // items gives about 54.98, so text 40 px wide starts about 34.98 along,
                    // truncated to 34. The textBounds height sets the line spacing.
                    this.textPaint.getTextBounds(s, 0, s.length(), this.textBounds);
                    // each line is centred on the slice's arc and stacked below the previous one
                    canvas.drawTextOnPath(s, path, (int)(this.radius * 3.141592653589793 / this.items.size() / 2.0 - this.textPaint.measureText(s) / 2.0f), (float)(this.textBounds.height() * line + this.marginTop), this.textPaint);
                    ++line;
                }
            }
            else if (this.labelsEnabled) {
                // With a 300 px canvas, radius 280 and marginTop 20, the anchor is 120 px from the
                // canvas centre; for the first of 8 slices (middle angle 22.5 degrees) that is
                // about (260.9, 195.9).
                final Drawable icon = iconInfo.icon;
                final int intrinsicWidth = icon.getIntrinsicWidth();
                final int intrinsicHeight = icon.getIntrinsicHeight();
                // point on the slice's middle angle, marginTop inside the wheel's edge
                final double iconX = Math.cos(Math.toRadians(sweepAngle / 2.0f + startAngle)) * (this.radius / 2.0f - this.marginTop) + canvas.getWidth() / 2.0f;
                final double iconY = Math.sin(Math.toRadians(sweepAngle / 2.0f + startAngle)) * (this.radius / 2.0f - this.marginTop) + canvas.getHeight() / 2.0f;
                icon.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                canvas.save();
                // The icon's top edge is centred horizontally on the anchor; save and restore keep
                // this translate and rotation from carrying into later slices.
                canvas.translate((float)iconX - intrinsicWidth / 2.0f, (float)iconY);
                // The rotation pivots on the icon's top centre and grows with startAngle, so each
                // icon turns with its slice.
                canvas.rotate(-67.5f + startAngle + 180.0f, intrinsicWidth / 2.0f, 0.0f);
                icon.draw(canvas);
                canvas.restore();
            }
            // Advancing by the sweep keeps slices adjacent, and they cover the full 360 degrees
            // after the last one.
            startAngle += sweepAngle;
        }
    }
    
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller measured side becomes both width and height, which keeps the wheel circular:
        // 300x400 becomes 300x300.
        final int min = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
        int innerLeft;
        if (this.getPaddingLeft() == 0) {
            innerLeft = 10;
        }
        else {
            innerLeft = this.getPaddingLeft();
        }
        this.innerLeft = innerLeft;
        // Example: 300 px with no left padding gives innerLeft 10 and radius 280.
        this.radius = min - this.innerLeft * 2;
        final int halfSize = min / 2;
        this.setMeasuredDimension(min, min);
    }
    
    public void setData(final List<IconInfo> items) {
        // Stores the caller's list itself, so later changes to it appear on the next redraw.
        this.items = items;
        this.invalidate();
    }
    
    public void setFirstSelectedItem(final int index) {
        // Slice i is centred at i*sweep + sweep/2 degrees, and rotating the view by 270 minus that
        // angle moves it to 12 o'clock. With rounds 4, 8 items and index 2: 1440+270-90-22.5 =
        // 1597.5, and mod 360 gives 157.5, so 112.5+157.5 = 270. The rounds term only keeps the
        // operand positive before %, and items must already be set and non-empty.
        this.setRotation((this.rounds * 360.0f + 270.0f - 360.0f / this.items.size() * index - 360.0f / this.items.size() / 2.0f) % 360.0f);
    }
    
    public void setLabels(final Boolean labelsEnabled) {
        this.labelsEnabled = labelsEnabled;
        this.invalidate();
    }
    
    public void setPieRotateListener(final PieRotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }
    
    public void setPredeterminedNumber(final int number) {
    }
    
    public void setRound(final int rounds) {
        this.rounds = rounds;
    }
    
    /**
     * Implemented by FortuneWheelView, so the pie can obtain the item-selected listener from its
     * host.
     */
    public interface PieRotateListener
    {
        FortuneWheelView.ItemSelectedListener getItemSelectedListener();
    }
}
