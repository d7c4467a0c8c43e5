/*
 * Builds the logo row in code from a drawable icon and a string resource, centred.
 */
package com.syvinor.shake.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvinor.shake.R;

/**
 * The SDK's small logo with its text, in one row.
 */
public class LogoView extends LinearLayout {

    /**
     * The two-argument constructor lets the view be inflated from layout XML; the icon is added
     * first, so in LinearLayout's default horizontal orientation it comes before the text.
     */
    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.shake_sdk_ic_logo_small);
        addView(icon);
        TextView text = new TextView(context);
        text.setText(R.string.shake_sdk_logo_text);
        addView(text);
    }
}
