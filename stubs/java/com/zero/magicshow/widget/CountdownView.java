// Stand-in for the camera library's countdown label: counts down one second at a time, then calls back.
package com.zero.magicshow.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView {

    /** Called when the countdown reaches zero. */
    public interface c {
        void a();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private c listener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecond(String second) {
        setText(second);
    }

    public void setListener(c listener) {
        this.listener = listener;
    }

    /** Shows the remaining seconds, one a second, then calls the listener. */
    public void r(int seconds) {
        if (seconds <= 0) {
            listener.a();
            return;
        }
        setText(String.valueOf(seconds));
        main.postDelayed(() -> r(seconds - 1), 1000);
    }
}
