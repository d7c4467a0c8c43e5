/*
 * The base class for list rows. Subclasses pass a view type to the constructor and override
 * getIconRes to supply an icon.
 */
package com.syvinor.shake.internal;

/**
 * A row of a list screen, of the given view type. Rows have no icon (0) unless they say so.
 */
public abstract class ListItemBase {
    private final int viewType;

    protected ListItemBase(int viewType) {
        this.viewType = viewType;
    }

    public int getIconRes() {
        return 0;
    }
}
