/*
 * Maps horizontal position to hue. colorAt turns a fraction from 0 to 1 into a fully saturated
 * colour at full brightness. onSizeChanged builds a left-to-right gradient of seven such stops
 * across the width. onTouchEvent divides the touch's x by the width and reports the colour for
 * that fraction to the listener.
 */
package com.talrero.bestbeaty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of all hues from left to right; touching it reports the colour under the finger.
 */
public class ColorPickerView extends View {
    private final Paint paint = new Paint();
    private OnColorChangeListener colorChangeListener;

    public interface OnColorChangeListener {
        void onColorChanged(int color);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorChangeListener(OnColorChangeListener listener) {
        colorChangeListener = listener;
    }

    private static int colorAt(float fraction) {
        // Clamping first makes touches past either edge report the edge colour, red. For example,
        // a fraction of 0.5 gives hue 180, which is cyan.
        float hue = Math.max(0f, Math.min(fraction, 1f)) * 360f;
        // A hue of 360 is turned into 0. That is the same red, but it stays inside the 0 to 360
        // exclusive range that HSVToColor takes.
        return Color.HSVToColor(new float[]{hue == 360f ? 0f : hue, 1f, 1f});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            // The stops fall at hues 0, 60, 120 and so on up to 360. They are evenly spaced across
            // the width because the positions argument is null.
            colors[i] = colorAt(i / 6f);
        }
        paint.setShader(new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The width check prevents a division by zero. Every event of a gesture, moves included,
        // reports a colour.
        if (colorChangeListener != null && getWidth() > 0) {
            colorChangeListener.onColorChanged(colorAt(event.getX() / getWidth()));
        }
        // Returning true keeps the rest of the gesture coming here, so dragging keeps updating the
        // colour.
        return true;
    }
}
