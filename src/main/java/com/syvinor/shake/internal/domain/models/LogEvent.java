/*
 * Records one custom log entry, a level string and a message, as a timestamped activity history
 * event tagged LOG. These entries are kept in ActivityHistory's custom log list.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogEvent extends ActivityHistoryEvent implements Serializable {

    @Expose
    @SerializedName("level")
    private String level;

    @Expose
    @SerializedName("message")
    private String message;

    public LogEvent() {
        // Sets the LOG tag. Level and message stay null until their setters run.
        eventType = EventType.LOG;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
