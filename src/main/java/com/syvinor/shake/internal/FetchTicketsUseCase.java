/*
 * Runs one blocking ticket fetch on the caller's thread. ServiceLocator hands this instance to
 * SyncUserUseCase and shares its repositories and FetchStorage with other use cases.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.internal.data.api.ApiService;
import com.syvinor.shake.internal.utils.Logger;

import kotlin.Unit;

/**
 * Gets the registered user's tickets from the API, saves them and notes the time.
 */
public final class FetchTicketsUseCase extends UseCase<Unit, Unit> {
    private final ApiService api;
    private final UserRepository userRepository;
    private final TicketRepository ticketRepository;
    private final FetchStorage fetchStorage;

    public FetchTicketsUseCase(ApiService api, UserRepository userRepository, TicketRepository ticketRepository,
                               FetchStorage fetchStorage) {
        this.api = api;
        this.userRepository = userRepository;
        this.ticketRepository = ticketRepository;
        this.fetchStorage = fetchStorage;
    }

    @Override
    public Unit execute(Unit param) {
        try {
            String userId = userRepository.getUser().getId();
            // bodyOf throws on a failed or empty response, so the tickets are replaced only with a
            // real list, and the fetch time is stored only after that.
            ticketRepository.setTickets(ApiService.bodyOf(api.getTickets(userId).execute()));
            fetchStorage.setLastFetchTime(System.currentTimeMillis());
            Logger.info("Tickets fetched.");
        } catch (Exception e) {
            // Any exception, such as a failed call or no user being set, is logged and swallowed,
            // so callers can't tell that the fetch failed.
            Logger.error("Failed to fetch tickets.", e);
        }
        return Unit.INSTANCE;
    }
}
