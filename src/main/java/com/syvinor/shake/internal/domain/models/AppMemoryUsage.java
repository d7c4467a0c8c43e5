/*
 * Pairs an app memory reading, sent under the JSON key "value", with the inherited timeOccurred
 * field, so it can sit in a timed history list such as BlackBox's.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppMemoryUsage extends TimeOccurred implements Serializable {

    @Expose
    @SerializedName("value")
    private double memory;

    public AppMemoryUsage(double memory, String timeOccurred) {
        this.memory = memory;
        this.timeOccurred = timeOccurred;
    }

    public double getMemory() {
        return memory;
    }

    public void setMemory(double memory) {
        this.memory = memory;
    }
}
