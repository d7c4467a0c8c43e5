/*
 * Holds one remote file URL. With no @SerializedName, Gson uses the field name "url" as the key.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public final class RemoteShakeFile implements Serializable {

    @Expose
    private final String url;

    public RemoteShakeFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }
}
