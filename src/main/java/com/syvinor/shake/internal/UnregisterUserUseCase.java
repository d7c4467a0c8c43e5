package com.syvinor.shake.internal;

import com.syvinor.shake.internal.utils.Logger;

/**
 * Removes every piece of user-bound state. It does nothing when no user is registered.
 */
public final class UnregisterUserUseCase extends UseCase {
    private final UserRepository userRepository;
    private final TicketRepository ticketRepository;
    private final FetchStorage fetchStorage;
    private final DisconnectChatUseCase disconnectChatUseCase;
    private final ClearChatNotificationsUseCase clearChatNotificationsUseCase;

    public UnregisterUserUseCase(UserRepository userRepository, TicketRepository ticketRepository, FetchStorage fetchStorage, DisconnectChatUseCase disconnectChatUseCase, ClearChatNotificationsUseCase clearChatNotificationsUseCase) {
        i.c0.c.l_2.f(userRepository, "userRepository");
        i.c0.c.l_2.f(ticketRepository, "ticketRepository");
        i.c0.c.l_2.f(fetchStorage, "fetchStorage");
        i.c0.c.l_2.f(disconnectChatUseCase, "disconnectChatUseCase");
        i.c0.c.l_2.f(clearChatNotificationsUseCase, "clearChatNotificationsUseCase");
        this.userRepository = userRepository;
        this.ticketRepository = ticketRepository;
        this.fetchStorage = fetchStorage;
        this.disconnectChatUseCase = disconnectChatUseCase;
        this.clearChatNotificationsUseCase = clearChatNotificationsUseCase;
    }

    @Override
    public Object execute(Object params) {
        // The cast runs outside the try, so params that are not i.w throw ClassCastException
        // instead of being logged.
        unregister((i.w) params);
        return i.w.a;
    }

    public void unregister(i.w unit) {
        // Any exception is logged and swallowed. A failure midway leaves the later steps undone.
        // For example, if clearTickets throws, the cache, ticket state, fetch time and
        // notifications remain.
        try {
            Logger.info("Unregistering user...");
            if (this.userRepository.getUser() == null) {
                Logger.info("User not existing. Skipping unregister.");
                return;
            }

            // Chat is disconnected first, while the user still exists.
            UseCase.executeDefault(disconnectChatUseCase, null, 1, null);
            this.userRepository.clearUser();
            this.ticketRepository.clearTickets();
            this.ticketRepository.clearCache();
            this.ticketRepository.resetState();
            this.fetchStorage.clear();
            UseCase.executeDefault(clearChatNotificationsUseCase, null, 1, null);
            Logger.info("User unregistered.");
        } catch (Exception e) {
            Logger.error("Failed to unregister user.", (Throwable)e);
        }
    }
}
