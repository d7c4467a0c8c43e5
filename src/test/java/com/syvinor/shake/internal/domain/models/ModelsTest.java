/*
 * Tests the report model classes one behaviour at a time: each test builds its objects directly
 * and checks getters, equality or the JSON that Gson reads and writes. No state is shared between
 * tests apart from the Gson instance, which holds only its settings.
 */
package com.syvinor.shake.internal.domain.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syvinor.shake.internal.data.api.models.RegisterUserResponse;

import java.util.Collections;

import org.junit.Test;

/** The rules of the report models and the JSON keys the API reads and writes. */
public class ModelsTest {
    // As the SDK's API client reads and writes JSON: only fields marked @Expose.
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    @Test
    public void historyCapCountsAllKindsButDropsOnlyFromTheKindAdded() {
        ActivityHistory history = new ActivityHistory();
        for (int i = 0; i < 1001; i++) {
            history.addTouchEvent(new TouchEvent());
        }
        ActivityEvent first = new ActivityEvent();
        history.addActivityEvent(first);
        // Nothing has been dropped although the total is already past the cap. The history holds
        // no activity event yet, and touch events are not removed to make room for another kind.
        assertEquals(1002, history.size());

        ActivityEvent second = new ActivityEvent();
        history.addActivityEvent(second);
        // The size stays at 1002 because the oldest activity event, first, is removed to make room
        // for second, while the 1001 touch events are kept.
        assertEquals(1002, history.size());
        assertEquals(Collections.singletonList(second), history.getActivityEvents());
        assertEquals(1001, history.getTouchEvents().size());
    }

    @Test
    public void permissionStateIsStoredAsOnOrOff() {
        Permission unknown = new Permission("android.permission.CAMERA");
        // Without a granted flag the state string stays null, and isGranted reads that as not
        // granted.
        assertNull(unknown.getState());
        assertFalse(unknown.isGranted());

        Permission granted = new Permission("android.permission.CAMERA", true);
        assertEquals("on", granted.getState());
        assertTrue(granted.isGranted());
        // setGranted rewrites the stored string, so getState follows the flag rather than keeping
        // the value it was built with.
        granted.setGranted(false);
        assertEquals("off", granted.getState());
        assertEquals("on", new Permission("x", Permission.State.GRANTED).getState());
    }

    @Test
    public void networkRequestGivesEmptyBodiesAndUnsavedEmptyHeaders() {
        NetworkRequest request = new NetworkRequest("GET", "200", "https://example.org", null, null, null, null, 1f, "t");

        // The null bodies passed to the constructor read back as empty strings, not null.
        assertEquals("", request.getRequestBody());
        assertEquals("", request.getResponseBody());
        request.getRequestHeaders().put("Accept", "*/*");
        // With null headers the getter hands out a new empty map on each call, so the put above is
        // lost and never reaches the request.
        assertTrue(request.getRequestHeaders().isEmpty());
        assertNotSame(request.getResponseHeaders(), request.getResponseHeaders());
        assertEquals(ActivityHistoryEvent.EventType.NETWORK_REQUEST, request.getActivityHistoryEventType());
    }

    @Test
    public void authEqualityAndHashCoverAllFourFields() {
        Auth auth = new Auth();
        auth.setExpiresIn(3600);
        // 3459600 is 3600 × 31 × 31, which fits a 31-times-previous chain in which the three null
        // fields add 0, expiresIn comes second and two fields follow it.
        assertEquals(3459600, auth.hashCode());

        Auth same = new Auth();
        same.setExpiresIn(3600);
        assertEquals(auth, same);
        same.setScope("read");
        // Changing only scope breaks equality, so scope takes part in the comparison.
        assertNotEquals(auth, same);
        // Comparing with null gives false rather than throwing.
        assertNotEquals(auth, null);
    }

    @Test
    public void brandingDefaultsToEmptyTexts() {
        Branding branding = new Branding();
        assertEquals("", branding.getColor());
        assertEquals("", branding.getSlogan());

        // The null slogan passed in is also turned into "", while the given colour is kept as it
        // is.
        Branding colourOnly = new Branding("#FF0000", null, 2, null);
        assertEquals("#FF0000", colourOnly.getColor());
        assertEquals("", colourOnly.getSlogan());
    }

    @Test
    public void onlyFatalAndNonFatalReportsAreCrashReports() {
        ShakeReport report = new ShakeReport();
        // A report with no type set is not a crash report.
        assertFalse(report.isCrashReport());
        report.setReportType("FATAL");
        assertTrue(report.isCrashReport());
        report.setReportType("NON_FATAL");
        assertTrue(report.isCrashReport());
        // The match is case-sensitive, so lower-case "fatal" does not count.
        report.setReportType("fatal");
        assertFalse(report.isCrashReport());
    }

    @Test
    public void jsonUsesTheApiKeys() {
        Auth auth = gson.fromJson("{\"access_token\":\"abc\",\"expires_in\":60,\"token_type\":\"Bearer\"}", Auth.class);
        assertEquals("abc", auth.getAccessToken());
        assertEquals(60, auth.getExpiresIn());

        // The metadata key carries a trailing underscore, "metadata_", in both the user response
        // and the report.
        RegisterUserResponse user = gson.fromJson("{\"id\":\"7\",\"end_user_id\":\"ann\",\"metadata_\":{\"plan\":\"pro\"}}",
                RegisterUserResponse.class);
        assertEquals("ann", user.getEndUserId());
        assertEquals(Collections.singletonMap("plan", "pro"), user.getMetadata());

        ActivityHistory history = new ActivityHistory();
        history.addTouchEvent(new TouchEvent());
        ActivityEvent screen = new ActivityEvent();
        screen.setActivity("MainActivity");
        history.addActivityEvent(screen);
        String json = gson.toJson(history);
        // Touch events are written under "user_taps", and a bare TouchEvent gives {} because Gson
        // leaves out null fields by default.
        assertTrue(json.contains("\"user_taps\":[{}]"));
        assertTrue(json.contains("\"view_controller\":\"MainActivity\""));

        ShakeReport report = new ShakeReport();
        report.setLocalScreenshot("/sdcard/shot.png");
        report.setMetadata(Collections.singletonMap("plan", "pro"));
        String reportJson = gson.toJson(report);
        assertTrue(reportJson.contains("\"metadata_\":{\"plan\":\"pro\"}"));
        // The local screenshot path is not exposed, so it never appears in the JSON that is sent.
        assertFalse(reportJson.contains("shot.png"));
        assertEquals("https://files/1", gson.fromJson("{\"url\":\"https://files/1\"}", RemoteShakeFile.class).getUrl());
    }
}
