/*
 * Holds the body of a user registration reply as Gson reads it. It carries the end user id, the
 * record id and a string-to-string metadata map, and its setters let callers fill the object
 * directly.
 */
package com.syvinor.shake.internal.data.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class RegisterUserResponse {

    @Expose
    @SerializedName("end_user_id")
    private String endUserId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("metadata_")
    private Map<String, String> metadata;

    public String getEndUserId() {
        return endUserId;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

}
