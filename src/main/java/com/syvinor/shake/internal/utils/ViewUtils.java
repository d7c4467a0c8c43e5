/*
 * Adapts a Kotlin click lambda to a View click listener; the Unit it returns is dropped, and each
 * call replaces the view's earlier listener.
 */
package com.syvinor.shake.internal.utils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setOnClickListener(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
