/*
 * Base for timestamped history events. It provides a shared timestamp, a type tag that subclass
 * constructors set, and an ordering by timestamp.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityHistoryEvent implements Comparable<ActivityHistoryEvent>, Serializable {

    @Expose
    @SerializedName("timestamp")
    protected String timestamp;

    protected EventType eventType;

    public enum EventType {
        TOUCH, LOG, NOTIFICATION, NETWORK_REQUEST, SYSTEM, CONSOLE_LOG, VIEW_CONTROLLER_HISTORY
    }

    public EventType getActivityHistoryEventType() {
        return eventType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int compareTo(ActivityHistoryEvent event) {
        // Uses plain string order, which matches time order only when timestamps share one
        // fixed-width format. A null timestamp on either side throws.
        return this.getTimestamp().compareTo(event.getTimestamp());
    }

}
