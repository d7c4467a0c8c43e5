/*
 * Records one screen history entry as a timestamped activity history event. It holds the screen
 * name, sent under the JSON key "view_controller", and a method name.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class  ActivityEvent extends ActivityHistoryEvent implements Serializable {

    @Expose
    @SerializedName("view_controller")
    private String activity;

    @Expose
    @SerializedName("method")
    private String method;

    public ActivityEvent() {
        // Tags every instance with VIEW_CONTROLLER_HISTORY, so code that reads the base event type
        // can tell these entries from other history events.
        eventType = EventType.VIEW_CONTROLLER_HISTORY;
    }

    public String getActivity() {
        return activity;
    }

    public String getMethod() {
        return method;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
