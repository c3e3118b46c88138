/*
 * Each draw works from the current bounds. A cap a twelfth of the height tall sits over the middle
 * third, and a rounded body lies below it. The fill's height is the set percent of the body's
 * height. Sizes scale with screen density, and the intrinsic size is 60 by 100 dp.
 */
package com.valvatec.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The battery picture: an outline with a cap, filled from the bottom up to the percent. The fill
 * animates through setPercent; setLevel (0 to 100) moves it to the battery level. The fill is red
 * at 20 and below, yellow up to 99 and green when full.
 */
public class BatteryDrawable extends Drawable {
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int percent;

    public BatteryDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        outline.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke; its width also insets the body from the bounds and the fill from the
        // body.
        outline.setStrokeWidth(3 * density);
        outline.setColor(Color.WHITE);
    }

    public void setPercent(int percent) {
        // The value is clamped to 0 to 100, so 130 becomes 100 and -5 becomes 0. The fill never
        // leaves the body.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        setPercent(level);
        // true tells Drawable that the picture changed.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float stroke = outline.getStrokeWidth();
        // For example, bounds 120 px tall give a 10 px cap.
        float cap = b.height() / 12f;
        RectF body = new RectF(b.left + stroke, b.top + cap + stroke, b.right - stroke, b.bottom - stroke);
        canvas.drawRect(b.left + b.width() / 3f, b.top, b.right - b.width() / 3f, b.top + cap + stroke, outline);
        canvas.drawRoundRect(body, 4 * density, 4 * density, outline);
        // Red at 0 to 20, yellow at 21 to 99, green only at 100.
        fill.setColor(percent <= 20 ? 0xffe53935 : percent <= 99 ? 0xfffdd835 : 0xff43a047);
        // For example, with a body 100 px tall at 40 percent, the fill's top is 40 px above the
        // body's bottom. It is then inset by the stroke width so it stays inside the outline.
        float top = body.bottom - body.height() * percent / 100f;
        canvas.drawRect(body.left + stroke, top + stroke, body.right - stroke, body.bottom - stroke, fill);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (60 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (100 * density);
    }

    @Override
    public void setAlpha(int alpha) {
        outline.setAlpha(alpha);
        fill.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        outline.setColorFilter(colorFilter);
        fill.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
