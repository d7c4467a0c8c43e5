/*
 * Holds one timestamp string, serialized as time_occurred. The field is protected so subclasses
 * can set it, and no accessor is declared.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sample of the black box, taken at timeOccurred.
 */
public class TimeOccurred implements Serializable {

    @Expose
    @SerializedName("time_occurred")
    protected String timeOccurred;
}
