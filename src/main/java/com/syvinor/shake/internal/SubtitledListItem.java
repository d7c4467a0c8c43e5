package com.syvinor.shake.internal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Nothing here changes the title or subtitle after construction.
 */
public final class SubtitledListItem extends ListItemBase {
    private int titleRes;
    private String subtitle;
    private final int iconRes;

    // Default-argument constructor: set bits of defaultsMask make viewType fall back to -1 and iconRes to 7.
    public SubtitledListItem(int titleRes, String subtitle, int viewType, int iconRes, int defaultsMask,
                             DefaultConstructorMarker marker) {
        // The title and subtitle are always required. The mask can default only viewType and
        // iconRes.
        this(titleRes, subtitle, (defaultsMask & 4) != 0 ? -1 : viewType, (defaultsMask & 8) != 0 ? 7 : iconRes);
    }

    public SubtitledListItem(int titleRes, String subtitle) {
        this(titleRes, subtitle, 0, 0, 12, null);
    }

    @Override
    public int getIconRes() {
        return this.iconRes;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public SubtitledListItem(int titleRes, String subtitle, int viewType, int iconRes) {
        super(viewType);
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.titleRes = titleRes;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }
}
