/*
 * Logs out the current user: it disconnects chat, clears the stored user, wipes ticket data and
 * the last-fetch time, then clears chat notifications. execute is the UseCase entry point and
 * hands off to unregister. unregister does nothing when no user is stored, and it logs any failure
 * rather than rethrowing it.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.internal.utils.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UnregisterUserUseCase extends UseCase {
    private final UserRepository userRepository;
    private final TicketRepository ticketRepository;
    private final FetchStorage fetchStorage;
    private final DisconnectChatUseCase disconnectChatUseCase;
    private final ClearChatNotificationsUseCase clearChatNotificationsUseCase;

    public UnregisterUserUseCase(UserRepository userRepository, TicketRepository ticketRepository, FetchStorage fetchStorage, DisconnectChatUseCase disconnectChatUseCase, ClearChatNotificationsUseCase clearChatNotificationsUseCase) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(ticketRepository, "ticketRepository");
        Intrinsics.checkNotNullParameter(fetchStorage, "fetchStorage");
        Intrinsics.checkNotNullParameter(disconnectChatUseCase, "disconnectChatUseCase");
        Intrinsics.checkNotNullParameter(clearChatNotificationsUseCase, "clearChatNotificationsUseCase");
        this.userRepository = userRepository;
        this.ticketRepository = ticketRepository;
        this.fetchStorage = fetchStorage;
        this.disconnectChatUseCase = disconnectChatUseCase;
        this.clearChatNotificationsUseCase = clearChatNotificationsUseCase;
    }

    @Override
    public Object execute(Object params) {
        // The cast runs outside the try, so params that are not Unit throw ClassCastException
        // instead of being logged.
        unregister((Unit) params);
        return Unit.INSTANCE;
    }

    public void unregister(Unit unit) {
        try {
            Logger.info("Unregistering user...");
            // A missing user ends the call early, so the cleanup runs only for a stored user, and
            // a second call in a row does nothing.
            if (this.userRepository.getUser() == null) {
                Logger.info("User not existing. Skipping unregister.");
                return;
            }

            // The steps run in order. If one throws, the later ones are skipped and the exception
            // is only logged, which leaves state partly cleared.
            UseCase.executeDefault(disconnectChatUseCase, null, 1, null);
            this.userRepository.clearUser();
            this.ticketRepository.clearTickets();
            this.ticketRepository.clearCache();
            this.ticketRepository.resetState();
            this.fetchStorage.clear();
            UseCase.executeDefault(clearChatNotificationsUseCase, null, 1, null);
            Logger.info("User unregistered.");
        } catch (Exception e) {
            Logger.error("Failed to unregister user.", e);
        }
    }
}
