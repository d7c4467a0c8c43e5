/*
 * Static fields with plain getters and setters, so every class reads and writes the same values
 * without needing an instance. Each field is volatile, which makes single reads and writes visible
 * across threads. The flags are set one at a time, though, so a reader can see one flag change
 * before another. ServiceLocator reads the API URL when it builds its clients, and
 * ConnectChatUseCase reads it again for each chat connection.
 */
package com.syvinor.shake.internal;

/**
 * The SDK's process-wide state: credentials, the API's address (a setting of the host app), the
 * life-cycle flags and the configuration.
 */
public final class SdkState {
    /**
     * The credentials and the URL are null until their setters run.
     */
    private static volatile String accessToken;
    private static volatile String clientId;
    private static volatile String clientSecret;
    private static volatile String apiUrl;
    private static volatile boolean started;
    private static volatile boolean initialized;
    private static volatile boolean configured;
    private static volatile boolean ready;
    private static volatile boolean sessionRunning;
    private static volatile boolean pendingState;
    private static volatile boolean screenRecordingBlocked;
    private static volatile boolean trialActive;
    /**
     * Starts as a default Configuration, so getConfiguration never returns null unless
     * setConfiguration is given null.
     */
    private static volatile Configuration configuration = new Configuration();

    /**
     * No instances are made; everything here is static.
     */
    private SdkState() {
    }

    public static String getAccessToken() { return accessToken; }

    public static void setAccessToken(String token) { accessToken = token; }

    public static String getClientId() { return clientId; }

    public static void setClientId(String id) { clientId = id; }

    public static String getClientSecret() { return clientSecret; }

    public static void setClientSecret(String secret) { clientSecret = secret; }

    /**
     * Base URL of the API, ending in "/". The host app sets it before ServiceLocator.init.
     */
    public static String getApiUrl() { return apiUrl; }

    /**
     * ServiceLocator.init reads the URL when it builds its services, so a later change doesn't
     * reach services already built. New chat connections do use the changed URL.
     */
    public static void setApiUrl(String url) { apiUrl = url; }

    public static boolean isStarted() { return started; }

    public static void setStarted(boolean value) { started = value; }

    public static boolean isInitialized() { return initialized; }

    public static void setInitialized(boolean value) { initialized = value; }

    public static boolean isConfigured() { return configured; }

    public static void setConfigured(boolean value) { configured = value; }

    public static boolean isReady() { return ready; }

    public static void setReady(boolean value) { ready = value; }

    public static boolean isSessionRunning() { return sessionRunning; }

    public static void setSessionRunning(boolean value) { sessionRunning = value; }

    public static boolean hasPendingState() { return pendingState; }

    public static void setPendingState(boolean value) { pendingState = value; }

    public static boolean isScreenRecordingBlocked() { return screenRecordingBlocked; }

    public static void setScreenRecordingBlocked(boolean value) { screenRecordingBlocked = value; }

    public static boolean isTrialActive() { return trialActive; }

    public static void setTrialActive(boolean value) { trialActive = value; }

    public static Configuration getConfiguration() { return configuration; }

    /**
     * Replaces the whole object, so a Configuration obtained earlier keeps its own values.
     */
    public static void setConfiguration(Configuration value) { configuration = value; }
}
