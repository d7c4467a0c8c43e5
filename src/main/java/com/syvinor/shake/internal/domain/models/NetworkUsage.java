/*
 * Records one network state sample as an entry of BlackBox's network usage history. It holds a
 * type and a name under their JSON keys, stamped with the inherited timeOccurred.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetworkUsage extends TimeOccurred implements Serializable {

    @Expose
    @SerializedName("network_type")
    private String networkType;

    @Expose
    @SerializedName("network_name")
    private String networkName;

    /**
     * Both strings are stored as given, with no check for null or empty values.
     */
    public NetworkUsage(String networkType, String networkName, String timeOccurred) {
        this.networkType = networkType;
        this.networkName = networkName;
        this.timeOccurred = timeOccurred;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
