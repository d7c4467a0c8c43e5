/*
 * Records one memory reading as an entry of BlackBox's memory usage history, sent as a double
 * under the JSON key "value" with the inherited timeOccurred. Its shape is the same as
 * AppMemoryUsage.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemoryUsage extends TimeOccurred implements Serializable {

     @Expose
     @SerializedName("value")
     private double memory;

    public MemoryUsage(double memory, String timeOccurred) {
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
