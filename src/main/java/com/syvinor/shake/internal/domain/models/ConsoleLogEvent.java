/*
 * Records one console log line as a timestamped activity history event, tagged CONSOLE_LOG. These
 * events are kept in ActivityHistory's console log list.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsoleLogEvent extends ActivityHistoryEvent implements Serializable {

    @Expose
    @SerializedName("message")
    private String message;

    public ConsoleLogEvent() {
        // Sets the tag that code reading the base event type uses to tell console lines from other
        // events.
        eventType = EventType.CONSOLE_LOG;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
