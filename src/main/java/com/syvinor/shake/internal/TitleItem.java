/*
 * Holds one string resource id. It passes -1 as its view type and keeps ListItemBase's icon of 0.
 */
package com.syvinor.shake.internal;

/**
 * A list's title row, showing a string resource.
 */
public final class TitleItem extends ListItemBase {
    private final int titleRes;

    public TitleItem(int titleRes) {
        super(-1);
        this.titleRes = titleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
