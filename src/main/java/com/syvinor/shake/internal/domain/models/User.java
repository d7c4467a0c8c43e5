/*
 * Gson serializes only the @Expose fields, so id, end_user_id and metadata_ are sent while synced
 * stays local. UserRepository fills id and metadata from API responses and sets synced false
 * before a send and true after one succeeds.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The app's user as the API knows it. id stays null until the API registers the user. synced is
 * not sent: it tells whether the API holds this state of the user.
 */
public final class User {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Final with no setter, so the end user id can't change after construction.
     */
    @Expose
    @SerializedName("end_user_id")
    private final String userId;

    @Expose
    @SerializedName("metadata_")
    private Map<String, String> metadata;

    /**
     * Volatile, so a sync that finishes on a background thread is seen by readers on other
     * threads.
     */
    private volatile boolean synced;

    public User(String userId, Map<String, String> metadata) {
        this.userId = userId;
        this.metadata = metadata;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
