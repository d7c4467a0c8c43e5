/*
 * Carries the fields sent when registering an app: bundle id, the check_archived flag, OS and
 * platform. Each is mapped to its JSON key for Gson.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppRegister {

    @Expose
    @SerializedName("bundle_id")
    private String bundleId;

    /**
     * This is a primitive boolean, so it is written as false unless setCheckArchived(true) is
     * called.
     */
    @Expose
    @SerializedName("check_archived")
    private boolean checkArchived;

    @Expose
    @SerializedName("os")
    private String os;


    @Expose
    @SerializedName("platform")
    private String platform;

    public String getBundleId() {
        return bundleId;
    }

    public boolean getCheckArchived() {
        return checkArchived;
    }

    public String getOs() {
        return os;
    }

    public String getPlatform() {
        return platform;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setCheckArchived(boolean checkArchived) {
        this.checkArchived = checkArchived;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

}
