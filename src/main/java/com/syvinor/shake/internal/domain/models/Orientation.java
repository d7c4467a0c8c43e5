package com.syvinor.shake.internal.domain.models;

import f.b.f.x.SerializedField;
import f.b.f.x.SerializedName;

import java.io.Serializable;

/**
 * Orientation sample stored as a raw int under "value", with no range check on the number.
 */
public class Orientation extends TimeOccurred implements Serializable {

    @SerializedField
    @SerializedName("value")
    private int orientation;

    public Orientation(int orientation, String timeOccurred) {
        this.orientation = orientation;
        this.timeOccurred = timeOccurred;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
