/*
 * Extends ViewFlipper to show a list of strings one line at a time. startWithList clears the old
 * children, adds one single-line TextView per message, sets the in and out animations and starts
 * the flip timer set in the constructor. Each TextView reports clicks to the shared listener with
 * the flipper's current child index.
 */
package com.sybetro.winvay.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.sybetro.winvay.R;

import java.util.List;

/**
 * Announcement strip: one line of text at a time, flipping to the next every few seconds.
 * A click reports the position of the line shown.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Milliseconds between flips, passed to setFlipInterval.
     */
    private static final int FLIP_INTERVAL = 3000;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    /**
     * Shows messages, sliding in from the bottom and out at the top.
     */
    public void startWithList(List<String> messages) {
        startWithList(messages, R.anim.anim_bottom_in, R.anim.anim_top_out);
    }

    /**
     * Replaces the lines with messages and starts flipping when there is more than one.
     */
    public void startWithList(List<String> messages, int inAnimResId, int outAnimResId) {
        // Stopping and clearing first means a second call replaces the old lines instead of
        // appending to them, and a null or empty list leaves the strip blank and still.
        stopFlipping();
        removeAllViews();
        clearAnimation();
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            addView(createTextView(messages.get(i)));
        }
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        // A single message stays put; with three messages the flipper cycles 0, 1, 2, 0 every 3000
        // ms.
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.col_333));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set before or after
                // startWithList; getDisplayedChild matches the list index because children were
                // added in list order.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getDisplayedChild(), (TextView) v);
                }
            }
        });
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
