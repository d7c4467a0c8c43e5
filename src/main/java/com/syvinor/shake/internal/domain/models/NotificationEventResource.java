/*
 * Sets the inherited eventType field in its no-argument constructor and adds no fields of its own.
 */
package com.syvinor.shake.internal.domain.models;

import java.io.Serializable;

/**
 * A notification event of the activity history. The constructor fixes its type as NOTIFICATION.
 */
public class NotificationEventResource extends ActivityHistoryEvent implements Serializable {

    public NotificationEventResource() {
        eventType = EventType.NOTIFICATION;
    }
}
