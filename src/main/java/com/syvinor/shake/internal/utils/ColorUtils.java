/*
 * Turns a colour text into a colour int with a fallback. The static form may first swap in the
 * SDK's default colour resource, then calls the instance form through the ColorUtils it is given.
 */
package com.syvinor.shake.internal.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.syvinor.shake.R;

public final class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();

    private ColorUtils() {
    }

    /**
     * The colour that a text such as "#FF5722" names, or defaultColor when it is null or names none.
     */
    public int parseColor(Context context, String color, int defaultColor) {
        if (color == null) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }

    // Default-argument form: bit 4 of defaultsMask makes defaultColor the SDK's default colour.
    public static int parseColor(ColorUtils utils, Context context, String color, int defaultColor, int defaultsMask,
                                 Object marker) {
        // Only mask value 4 is read here; with mask 0 the caller's defaultColor is kept as given.
        if ((defaultsMask & 4) != 0) {
            defaultColor = ContextCompat.getColor(context, R.color.shake_sdk_default_color);
        }
        return utils.parseColor(context, color, defaultColor);
    }
}
