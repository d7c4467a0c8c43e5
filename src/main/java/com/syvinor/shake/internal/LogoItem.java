/*
 * A list row that holds two resource ids and a click callback. Like TitleItem, it passes -1 as its
 * view type.
 */
package com.syvinor.shake.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The logo row at a list's end: an icon and a text, and what a tap on it does.
 */
public final class LogoItem extends ListItemBase {
    private final int textRes;
    private final int iconRes;
    private final Function0<Unit> onClick;

    public LogoItem(int textRes, int iconRes, Function0<Unit> onClick) {
        super(-1);
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.onClick = onClick;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns the callback unchanged; nothing here checks it for null.
     */
    public Function0<Unit> getOnClick() {
        return onClick;
    }
}
