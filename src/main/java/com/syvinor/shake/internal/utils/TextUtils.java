/*
 * Collapses whitespace for display, so "  a \t\n b " becomes "a b"; a null text throws
 * NullPointerException.
 */
package com.syvinor.shake.internal.utils;

public final class TextUtils {

    private TextUtils() {
    }

    /**
     * The display form of a text: trimmed, with each run of blanks made one space.
     */
    public static String normalize(String text) {
        return text.trim().replaceAll("\\s+", " ");
    }
}
