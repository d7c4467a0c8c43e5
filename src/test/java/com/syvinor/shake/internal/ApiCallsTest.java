/*
 * Drives the SDK's repositories and use cases from ServiceLocator against a local API server and
 * checks the requests that server records. setUp gives each test a new server and a rebuilt graph
 * with matching credentials and no access token, so every test starts without a token and with a
 * request count of 0. Several use cases run in the background, so tests poll with await instead of
 * asserting right after the call.
 */
package com.syvinor.shake.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import apiserver.ApiServer;
import com.syvinor.shake.internal.domain.models.User;

import java.io.IOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import okhttp3.mockwebserver.RecordedRequest;

/** Authorised calls, user sync and unregister through ServiceLocator's graph, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {
    private ApiServer server;
    private UserRepository users;
    private TicketRepository tickets;

    @Before
    public void setUp() throws IOException {
        server = new ApiServer("client", "secret");
        SdkState.setClientId("client");
        SdkState.setClientSecret("secret");
        // SdkState is static, so without this a token from an earlier test would carry over, and
        // the first call would not have to fetch one.
        SdkState.setAccessToken(null);
        SdkState.setApiUrl(server.url());
        ServiceLocator.init(RuntimeEnvironment.getApplication());
        users = ServiceLocator.getUserRepository();
        tickets = ServiceLocator.getTicketRepository();
    }

    @After
    public void tearDown() throws IOException {
        server.stop();
    }

    @Test
    public void callsCarryTheTokenAndRenewItOnceWhenItExpires() throws Exception {
        users.setUser(new User("ann", null));
        users.registerUser();
        String token = SdkState.getAccessToken();
        // Registering makes three requests here; taking them now means the next takeRequest
        // returns updateUser's first request.
        for (int i = 0; i < 3; i++) {
            server.takeRequest();
        }
        // From here the server refuses the token it already issued, so updateUser's first call
        // fails.
        server.expireTokens();

        users.updateUser();

        // updateUser's requests come in this order: the old token is refused, one token request
        // follows, and the call is retried with the new token. The 3 registration requests plus
        // these 3 make 6.
        RecordedRequest refused = server.takeRequest();
        assertEquals("Bearer " + token, refused.getHeader("Authorization"));
        assertEquals("/auth/oauth2/token", server.takeRequest().getPath());
        assertNotEquals(token, SdkState.getAccessToken());
        assertEquals("Bearer " + SdkState.getAccessToken(), server.takeRequest().getHeader("Authorization"));
        assertEquals(6, server.requestCount());
    }

    @Test
    public void refusedCredentialsReturnTheRetrysRefusalAndKeepTheOldToken() {
        // With the wrong secret, every token request fails, while "old" is sent as the stored
        // token.
        SdkState.setClientSecret("wrong");
        SdkState.setAccessToken("old");
        users.setUser(new User("ann", null));

        // The error carries a 401; three requests go out in all, and since no renewal succeeds, no
        // new token is stored.
        IOException error = assertThrows(IOException.class, users::registerUser);

        assertEquals("API answered 401", error.getMessage());
        assertEquals("old", SdkState.getAccessToken());
        assertEquals(3, server.requestCount());
    }

    @Test
    public void syncRegistersANewUserThenConnectsChatAndFetchesTickets() {
        User user = syncNewUser();

        // The server's user record has the id the local user received and keeps the metadata as
        // JSON under "metadata_".
        assertEquals(user.getId(), server.user("ann").get("id").getAsString());
        assertEquals("{\"plan\":\"free\"}", server.user("ann").get("metadata_").toString());
        assertEquals(Collections.singletonMap("plan", "free"), user.getMetadata());
        assertTrue(user.isSynced());
        assertEquals("Crash on login", tickets.getTickets().get(0).getTitle());

        // push must report true; the notification arrives on another thread, so the test waits for
        // it before checking the cached message and the unread flag.
        assertTrue(server.push("ann", "We fixed it"));
        await(() -> shadowOf(notifications()).getAllNotifications().size() == 1);
        assertEquals(Collections.singletonList("We fixed it"), tickets.getCachedMessages());
        assertTrue(tickets.getUnreadState().getValue());
    }

    @Test
    public void syncUpdatesARegisteredUserAndSkipsWithNoUserOrASyncedOne() throws IOException {
        // With no user set, sync sends nothing.
        ServiceLocator.getSyncUserUseCase().execute();
        assertEquals(0, server.requestCount());

        User user = new User("ann", null);
        users.setUser(user);
        users.registerUser();
        // A user who has just registered is already synced, so this sync sends no request and the
        // count stays at 3.
        ServiceLocator.getSyncUserUseCase().execute();
        assertEquals(3, server.requestCount());

        user.setMetadata(Collections.singletonMap("plan", "pro"));
        // Setting the user again after changing its metadata makes the next sync send one update,
        // so the count goes from 3 to 4. The metadata reaches the server in the background, hence
        // the wait.
        users.setUser(user);
        ServiceLocator.getSyncUserUseCase().execute();

        await(() -> server.user("ann").has("metadata_"));
        assertEquals("{\"plan\":\"pro\"}", server.user("ann").get("metadata_").toString());
        assertEquals(4, server.requestCount());
    }

    @Test
    public void aFailedBackgroundSyncIsLogged() {
        // The wrong secret makes the background sync fail; the failure shows only as an error
        // logged under the SDK tag with its throwable, and the user stays unsynced.
        SdkState.setClientSecret("wrong");
        users.setUser(new User("ann", null));

        ServiceLocator.getSyncUserUseCase().execute();

        await(() -> ShadowLog.getLogsForTag("SyvinorShake").stream()
                .anyMatch(log -> "Failed to sync user.".equals(log.msg) && log.throwable != null));
        assertFalse(users.getUser().isSynced());
    }

    @Test
    public void unregisterClosesChatAndClearsAllThatIsBoundToTheUser() {
        syncNewUser();
        server.push("ann", "We fixed it");
        await(() -> shadowOf(notifications()).getAllNotifications().size() == 1);

        // Runs the unregister use case through its default-argument form, then waits until the
        // server sees the chat closed.
        UseCase.executeDefault(ServiceLocator.getUnregisterUserUseCase(), null, 1, null);

        await(() -> !server.chatOpen("ann"));
        assertNull(users.getUser());
        assertTrue(tickets.getTickets().isEmpty());
        assertTrue(tickets.getCachedMessages().isEmpty());
        assertFalse(tickets.getUnreadState().getValue());
        assertEquals(0, ServiceLocator.getFetchStorage().getLastFetchTime());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void unregisterWithNoUserLeavesEverything() {
        // These values are set directly so that unregister has something it could clear.
        tickets.cacheMessage("kept");
        ServiceLocator.getFetchStorage().setLastFetchTime(42);

        ServiceLocator.getUnregisterUserUseCase().execute();

        assertEquals(Collections.singletonList("kept"), tickets.getCachedMessages());
        assertEquals(42, ServiceLocator.getFetchStorage().getLastFetchTime());
    }

    private User syncNewUser() {
        // The ticket is added on the server before the sync, so the sync's ticket fetch returns
        // it.
        server.addTicket("ann", "Crash on login");
        User user = new User("ann", Collections.singletonMap("plan", "free"));
        users.setUser(user);
        ServiceLocator.getSyncUserUseCase().execute();
        // An open chat and a non-zero last fetch time together show that the background sync has
        // finished.
        await(() -> server.chatOpen("ann") && ServiceLocator.getFetchStorage().getLastFetchTime() > 0);
        return user;
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /**
     * Checks the condition every 20 ms for up to 5 s and fails with "timed out" after that. A
     * condition that is already true returns at once, and an interrupt becomes an AssertionError.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
