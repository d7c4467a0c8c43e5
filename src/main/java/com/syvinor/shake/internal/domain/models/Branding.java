/*
 * Holds a brand color and slogan. Every constructor and setter checks both for null through
 * Kotlin's Intrinsics.
 */
package com.syvinor.shake.internal.domain.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Branding implements Serializable {

    private String color;
    private String slogan;

    public Branding(String color, String slogan) {
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(slogan, "slogan");
        this.color = color;
        this.slogan = slogan;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getSlogan() {
        return this.slogan;
    }

    public final void setColor(String color) {
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setSlogan(String slogan) {
        Intrinsics.checkNotNullParameter(slogan, "<set-?>");
        this.slogan = slogan;
    }

    // bits of mask select which arguments fall back to their defaults
    public Branding(String color, String slogan, int mask, DefaultConstructorMarker cons) {
        // Bit 1 replaces color and bit 2 replaces slogan with the empty string. The default is
        // chosen before the null check, so a null argument passes when its bit is set.
        this((mask & 1) != 0 ? "" : color, (mask & 2) != 0 ? "" : slogan);
    }

    public Branding() {
        // Mask 3 sets both bits, so the nulls are swapped for "" and a no-argument Branding gets
        // an empty color and slogan.
        this(null, null, 3, null);
    }
}
