/*
 * Returns the repository's StateFlow itself, so collectors get the current value at once and then
 * every later setUnread change.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.flow.Flow

/**
 * Follows whether the user has unread ticket messages.
 */
class HasUnreadTicketsUseCase(private val ticketRepository: TicketRepository) : UseCase<Unit, Flow<Boolean>>() {
    override fun execute(param: Unit?): Flow<Boolean> = ticketRepository.unreadState
}
