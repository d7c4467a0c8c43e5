/*
 * A static registry filled by init. init builds a token-only service, an authenticated client with
 * ApiService, and then the repositories and use cases. It wires the same TicketRepository,
 * UserRepository and ConnectChatUseCase into several use cases so that they share state. The
 * getters return whatever init last stored, which is null before the first call. Calling init
 * again replaces every part, while objects taken earlier keep the old ones.
 */
package com.syvinor.shake.internal;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syvinor.shake.internal.data.api.ApiService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the SDK's parts once and hands them out. init runs after SdkState has the API's URL.
 */
public final class ServiceLocator {
    private static SettingsRepository settingsRepository;
    private static UserRepository userRepository;
    private static TicketRepository ticketRepository;
    private static FetchStorage fetchStorage;
    private static NetworkMapper networkMapper;
    private static HasUnreadTicketsUseCase hasUnreadTicketsUseCase;
    private static SyncUserUseCase syncUserUseCase;
    private static UnregisterUserUseCase unregisterUserUseCase;

    private ServiceLocator() {
    }

    public static void init(Application application) {
        // Only fields marked @Expose are sent and read.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // Tokens are requested without the interceptor, so a refused token request is not retried.
        AuthApi authApi = retrofit(new OkHttpClient(), gson).create(AuthApi.class);
        // ConnectChatUseCase receives this client below to open the chat socket, so chat requests
        // also go through AuthInterceptor.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(authApi)).build();
        ApiService api = retrofit(client, gson).create(ApiService.class);

        settingsRepository = new SettingsRepository();
        userRepository = new UserRepository(api);
        ticketRepository = new TicketRepository();
        fetchStorage = new PreferencesFetchStorage(application);
        networkMapper = new NetworkMapper();
        hasUnreadTicketsUseCase = new HasUnreadTicketsUseCase(ticketRepository);
        // One ConnectChatUseCase goes to both the sync step and DisconnectChatUseCase, because
        // disconnect can only close a socket stored in the same instance.
        ConnectChatUseCase connectChatUseCase = new ConnectChatUseCase(application, client, userRepository, ticketRepository);
        syncUserUseCase = new SyncUserUseCase(userRepository, connectChatUseCase,
                new FetchTicketsUseCase(api, userRepository, ticketRepository, fetchStorage));
        // The unregister step gets the same repositories and fetch storage, plus a step that
        // clears notifications using the application context.
        unregisterUserUseCase = new UnregisterUserUseCase(userRepository, ticketRepository, fetchStorage,
                new DisconnectChatUseCase(connectChatUseCase), new ClearChatNotificationsUseCase(application));
    }

    /**
     * Reads SdkState's URL on every call. Retrofit rejects a base URL whose path doesn't end in
     * "/", so init fails if the URL is unset or malformed.
     */
    private static Retrofit retrofit(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(SdkState.getApiUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static SettingsRepository getSettingsRepository() {
        return settingsRepository;
    }

    public static UserRepository getUserRepository() {
        return userRepository;
    }

    public static TicketRepository getTicketRepository() {
        return ticketRepository;
    }

    public static FetchStorage getFetchStorage() {
        return fetchStorage;
    }

    public static NetworkMapper getNetworkMapper() {
        return networkMapper;
    }

    public static HasUnreadTicketsUseCase getHasUnreadTicketsUseCase() {
        return hasUnreadTicketsUseCase;
    }

    public static SyncUserUseCase getSyncUserUseCase() {
        return syncUserUseCase;
    }

    public static UnregisterUserUseCase getUnregisterUserUseCase() {
        return unregisterUserUseCase;
    }
}
