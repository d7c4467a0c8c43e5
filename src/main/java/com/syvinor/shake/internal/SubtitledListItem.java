package com.syvinor.shake.internal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Nothing here changes position or subtitle after construction.
 */
public final class SubtitledListItem extends ListItemBase {
    private int position;
    private String subtitle;
    private final int iconRes;

    // Default-argument constructor: set bits of defaultsMask make viewType fall back to -1 and iconRes to 7.
    public SubtitledListItem(int position, String subtitle, int viewType, int iconRes, int defaultsMask,
                             DefaultConstructorMarker marker) {
        // Position and subtitle are always required. The mask can default only viewType and
        // iconRes.
        this(position, subtitle, (defaultsMask & 4) != 0 ? -1 : viewType, (defaultsMask & 8) != 0 ? 7 : iconRes);
    }

    public SubtitledListItem(int position, String subtitle) {
        this(position, subtitle, 0, 0, 12, null);
    }

    @Override
    public int getIconRes() {
        return this.iconRes;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final int getPosition() {
        return this.position;
    }

    public SubtitledListItem(int position, String subtitle, int viewType, int iconRes) {
        super(viewType);
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.position = position;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }
}
