/*
 * A mutable holder for a list; callers add and remove rows directly.
 */
package com.syvinor.shake.internal

/**
 * The rows of the inspect screen, in display order.
 */
class InspectState {
    val items: MutableList<ListItemBase> = mutableListOf()
}
