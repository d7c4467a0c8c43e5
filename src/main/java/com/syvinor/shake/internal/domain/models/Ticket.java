/*
 * Gson fills id and title from the API's JSON. Because ServiceLocator uses an Expose-only Gson, a
 * field without @Expose would stay null.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A ticket the user reported, as the API lists it.
 */
public final class Ticket {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
