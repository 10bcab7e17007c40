/*
 * Small replacement for AnimateTextView of com.anupamchugh.fadeslidetextandimageview (not served here): a
 * TextView that shows the texts of an array one after another, fading each one in.
 */
package com.anupamchugh.fadeslidetextandimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class AnimateTextView extends TextView {
    private static final long FADE_MILLIS = 500;

    private String[] texts;
    private int index;
    private long intervalMillis;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % texts.length;
            setAlpha(0f);
            setText(texts[index]);
            animate().alpha(1f).setDuration(FADE_MILLIS);
            postDelayed(this, intervalMillis);
        }
    };

    public AnimateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the first text. */
    public void setTextArray(String[] texts) {
        this.texts = texts;
        index = 0;
        setText(texts[0]);
    }

    /** From now on shows the next text each interval, after the last the first again. */
    public void setInterval(long interval, TimeUnit unit) {
        intervalMillis = unit.toMillis(interval);
        removeCallbacks(showNext);
        postDelayed(showNext, intervalMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
