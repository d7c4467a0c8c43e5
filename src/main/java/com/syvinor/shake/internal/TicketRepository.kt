/*
 * A shared in-memory store. FetchTicketsUseCase replaces the tickets, ConnectChatUseCase appends
 * messages and raises the unread flag, and HasUnreadTicketsUseCase exposes that flag as a
 * StateFlow. Each of these parts is cleared separately.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Ticket
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Collections

/**
 * The user's tickets, the chat messages received since they were fetched, and whether any of those
 * is unread.
 */
class TicketRepository {
    @Volatile
    var tickets: List<Ticket> = emptyList()

    /**
     * Synchronized so appends from the socket thread and reads elsewhere don't interleave.
     * Iterating over the list still needs to hold the list's lock.
     */
    val cachedMessages: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val unread = MutableStateFlow(false)
    val unreadState: StateFlow<Boolean> = unread

    fun cacheMessage(message: String) {
        cachedMessages += message
    }

    fun setUnread(value: Boolean) {
        unread.value = value
    }

    fun clearTickets() {
        tickets = emptyList()
    }

    fun clearCache() {
        cachedMessages.clear()
    }

    fun resetState() {
        unread.value = false
    }
}
