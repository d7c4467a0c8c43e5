/*
 * Bundles six timed device histories into one object that Gson writes under the history JSON keys:
 * system memory, app memory, disk space, battery, network and orientation. Each list is fixed at
 * construction, and the class has no getters, so its content is read by serializing it.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BlackBox implements Serializable {

    @Expose
    @SerializedName("memory_usage_history")
    private final List<MemoryUsage> memoryUsages;

    @Expose
    @SerializedName("application_memory_usage_history")
    private final List<AppMemoryUsage> appMemoryUsages;

    @Expose
    @SerializedName("disk_space_usage_history")
    private final List<DiskUsage> diskUsages;

    @Expose
    @SerializedName("battery_usage_history")
    private final List<BatteryUsage> batteryUsages;

    @Expose
    @SerializedName("network_usage_history")
    private final List<NetworkUsage> networkUsages;

    @Expose
    @SerializedName("device_orientation_history")
    private final List<Orientation> orientations;

    /**
     * Keeps the given lists by reference without copying, so later changes to them appear when
     * this object is written. A null list stays null.
     */
    public BlackBox(List<MemoryUsage> memoryUsages,
                    List<AppMemoryUsage> appMemoryUsages,
                    List<DiskUsage> diskUsages,
                    List<BatteryUsage> batteryUsages,
                    List<NetworkUsage> networkUsages,
                    List<Orientation> orientations) {
        this.memoryUsages = memoryUsages;
        this.appMemoryUsages = appMemoryUsages;
        this.diskUsages = diskUsages;
        this.batteryUsages = batteryUsages;
        this.networkUsages = networkUsages;
        this.orientations = orientations;
    }

}
