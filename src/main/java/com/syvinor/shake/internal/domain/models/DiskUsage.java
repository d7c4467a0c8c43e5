/*
 * Records one disk space reading as an entry of BlackBox's disk usage history. The reading is sent
 * as a long under the JSON key "value", with the inherited timeOccurred.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiskUsage extends TimeOccurred implements Serializable {

    @Expose
    @SerializedName("value")
    private long diskUsage;

    public DiskUsage(long diskUsage, String timeOccurred) {
        this.diskUsage = diskUsage;
        this.timeOccurred = timeOccurred;
    }

    public long getDiskUsage() {
        return diskUsage;
    }

    public void setDiskUsage(long diskUsage) {
        this.diskUsage = diskUsage;
    }
}
