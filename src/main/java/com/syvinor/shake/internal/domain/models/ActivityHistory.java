/*
 * Collects recent app activity in seven typed lists that Gson writes under their JSON keys: taps,
 * network requests, system events, screen history, custom logs, notifications and console logs.
 * All seven add methods share one cap: each first reads the total across every list from size(),
 * and once that total is over 1000 it drops the oldest entry of its own list before appending. The
 * console log host methods work on the same console log list. Getters hand out the live lists, and
 * setters swap lists in without applying the cap.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvinor.shake.internal.ConsoleLogHost;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityHistory implements Serializable, ConsoleLogHost {

    @Expose
    @SerializedName("user_taps")
    private List<TouchEvent> touchEvents = new ArrayList<>();

    @Expose
    @SerializedName("network_requests")
    private List<NetworkRequest> networkRequests = new ArrayList<>();

    @Expose
    @SerializedName("system_events")
    private List<SystemEvent> systemEvents = new ArrayList<>();

    @Expose
    @SerializedName("view_controller_history")
    private List<ActivityEvent> activityEvents = new ArrayList<>();

    @Expose
    @SerializedName("custom_log_events")
    private List<LogEvent> logEvents = new ArrayList<>();

    @Expose
    @SerializedName("notification_events")
    private List<NotificationEventResource> notificationEvents = new ArrayList<>();

    @Expose
    @SerializedName("console_log_events")
    private List<ConsoleLogEvent> consoleLogEvents = new ArrayList<>();

    public void addActivityEvent(ActivityEvent event) {
        // Example: with size() at 1001 and 3 screen entries, the first entry is dropped and the
        // new one added, so the total stays 1001. At exactly 1000 nothing is dropped and the total
        // rises to 1001. With no screen entries the drop is skipped and the total grows anyway.
        if (this.size() > 1000 && !activityEvents.isEmpty()) {
            // Index 0 is the oldest entry, because every add appends at the end.
            activityEvents.remove(0);
        }

        activityEvents.add(event);
    }

    public void addConsoleLog(ConsoleLogEvent event) {
        if (this.size() > 1000 && !consoleLogEvents.isEmpty()) {
            consoleLogEvents.remove(0);
        }

        consoleLogEvents.add(event);
    }

    public void addLogEvent(LogEvent event) {
        if (this.size() > 1000 && !logEvents.isEmpty()) {
            logEvents.remove(0);
        }

        logEvents.add(event);
    }

    public void addNetworkRequest(NetworkRequest event) {
        if (this.size() > 1000 && !networkRequests.isEmpty()) {
            networkRequests.remove(0);
        }

        networkRequests.add(event);
    }

    public void addNotificationEvent(NotificationEventResource event) {
        if (this.size() > 1000 && !notificationEvents.isEmpty()) {
            notificationEvents.remove(0);
        }

        notificationEvents.add(event);
    }

    public void addSystemEvent(SystemEvent event) {
        if (this.size() > 1000 && !systemEvents.isEmpty()) {
            systemEvents.remove(0);
        }

        systemEvents.add(event);
    }

    public void addTouchEvent(TouchEvent event) {
        if (this.size() > 1000 && !touchEvents.isEmpty()) {
            touchEvents.remove(0);
        }

        touchEvents.add(event);
    }

    /**
     * Returns the live list, not a copy, so items added through it bypass the cap.
     */
    public List<ActivityEvent> getActivityEvents() {
        return activityEvents;
    }

    public List<ConsoleLogEvent> getConsoleLogEvents() {
        return consoleLogEvents;
    }

    public List<LogEvent> getLogEvents() {
        return logEvents;
    }

    public List<NetworkRequest> getNetworkRequests() {
        return networkRequests;
    }

    public List<NotificationEventResource> getNotificationEvents() {
        return notificationEvents;
    }

    public List<SystemEvent> getSystemEvents() {
        return systemEvents;
    }

    public List<TouchEvent> getTouchEvents() {
        return touchEvents;
    }

    /**
     * The list is kept as given, even past the cap. A null list makes size() and every add method
     * throw.
     */
    public void setActivityEvents(List<ActivityEvent> activityEvents) {
        this.activityEvents = activityEvents;
    }

    public void setConsoleLogEvents(List<ConsoleLogEvent> consoleLogEvents) {
        this.consoleLogEvents = consoleLogEvents;
    }

    public void setLogEvents(List<LogEvent> logEvents) {
        this.logEvents = logEvents;
    }

    public void setNetworkRequests(List<NetworkRequest> networkRequests) {
        this.networkRequests = networkRequests;
    }

    public void setNotificationEvents(List<NotificationEventResource> notificationEvents) {
        this.notificationEvents = notificationEvents;
    }

    public void setSystemEvents(List<SystemEvent> systemEvents) {
        this.systemEvents = systemEvents;
    }

    public void setTouchEvents(List<TouchEvent> touchEvents) {
        this.touchEvents = touchEvents;
    }

    @Override
    public void clearConsoleLogs() {
        // Clears the list in place, so lists taken earlier through either console log getter also
        // become empty.
        consoleLogEvents.clear();
    }

    /**
     * Saved one by one through addConsoleLog, so the cap holds.
     */
    @Override
    public void saveConsoleLogs(List<ConsoleLogEvent> logs) {
        // A null list throws NullPointerException here; an empty one adds nothing.
        for (ConsoleLogEvent log : logs) {
            addConsoleLog(log);
        }
    }

    @Override
    public List<ConsoleLogEvent> getConsoleLogs() {
        // Returns the same list object that getConsoleLogEvents returns.
        return consoleLogEvents;
    }

    public int size() {
        // Counts every list, so one full list of one kind forces drops from whichever list is
        // added to next.
        return touchEvents.size() +
                networkRequests.size() +
                systemEvents.size() +
                activityEvents.size() +
                logEvents.size() +
                notificationEvents.size() +
                consoleLogEvents.size();
    }

}
