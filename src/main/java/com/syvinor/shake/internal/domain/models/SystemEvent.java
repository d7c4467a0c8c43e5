/*
 * Follows the same pattern as the other activity events: only the eventType assigned in the
 * constructor differs.
 */
package com.syvinor.shake.internal.domain.models;

import java.io.Serializable;

/**
 * A system event of the activity history. The constructor fixes its type as SYSTEM.
 */
public class SystemEvent extends ActivityHistoryEvent implements Serializable {

    public SystemEvent() {
        eventType = EventType.SYSTEM;
    }
}
