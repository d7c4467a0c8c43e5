/*
 * Syncs the current user in the background. It skips the sync when there is no user or the user is
 * already synced; otherwise it cancels any earlier sync and launches a new one on the IO
 * dispatcher. A registered user is updated. An unregistered one is registered, after which chat is
 * connected and tickets are fetched, in that order.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SyncUserUseCase(
    private val userRepository: UserRepository,
    private val connectChatUseCase: ConnectChatUseCase,
    private val fetchTicketsUseCase: FetchTicketsUseCase
) : UseCase<Unit, Unit>() {

    /**
     * Holds the most recent sync so that a later execute call can cancel it.
     */
    private var syncJob: Job? = null
    /**
     * Launched jobs run on the IO dispatcher, off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun execute(param: Unit?) {
        try {
            Logger.info("Syncing user...")

            val user = userRepository.currentUser()
            if (user == null) {
                Logger.info("User not existing. Skipping sync.")
                return
            }

            if (user.isSynced) {
                Logger.info("User already synced. Skipping sync.")
                return
            }

            // Cancels any sync still running from a previous call before starting a new one.
            syncJob?.cancel()

            // execute returns without waiting. Errors thrown inside the job are logged there
            // and never reach the outer catch.
            syncJob = scope.launch {
                try {
                    // Only first-time registration leads to connecting chat and fetching tickets;
                    // an update does neither.
                    if (userRepository.isRegistered()) {
                        userRepository.updateUser()
                        Logger.info("User updated.")
                    } else {
                        userRepository.registerUser()
                        Logger.info("User registered.")
                        connectChatUseCase.execute()
                        fetchTicketsUseCase.execute()
                    }
                } catch (e: Exception) {
                    Logger.error("Failed to sync user.", e)
                }
            }
        } catch (e: Exception) {
            // Catches failures from the synchronous part, such as reading the current user.
            Logger.error("Failed to sync user.", e)
        }
    }
}
