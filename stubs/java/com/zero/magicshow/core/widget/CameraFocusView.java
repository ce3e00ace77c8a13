// Stand-in for the camera library's focus mark: a circle drawn at the touched point.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraFocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float x;
    private float y;
    private boolean shown;

    public CameraFocusView(Context context) {
        this(context, null);
    }

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 30 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    /** Shows the focus mark at the point. */
    public void t(float x, float y) {
        this.x = x;
        this.y = y;
        shown = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Hides the focus mark. */
    public void q() {
        shown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shown) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
