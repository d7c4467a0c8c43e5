/*
 * Sets eventType to TOUCH on construction; everything else comes from ActivityHistoryEvent.
 */
package com.syvinor.shake.internal.domain.models;

import java.io.Serializable;

/**
 * A user's event of the activity history. The constructor fixes its type as TOUCH.
 */
public class TouchEvent extends ActivityHistoryEvent implements Serializable {

    public TouchEvent() {
        eventType = EventType.TOUCH;
    }
}
