/*
 * Checks which FeatureFlags answers depend on SdkState's started flag and which read the
 * configuration or state directly. SdkState is static, so before each test setUp resets every flag
 * the tests use and installs this test's Configuration.
 */
package com.syvinor.shake.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvinor.shake.ShakeScreen;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;

/** FeatureFlags against SdkState and its configuration. */
public class FeatureFlagsTest {
    private final FeatureFlags flags = new FeatureFlags();
    private final Configuration configuration = new Configuration();

    @Before
    public void setUp() {
        SdkState.setConfiguration(configuration);
        SdkState.setStarted(false);
        SdkState.setInitialized(false);
        SdkState.setReady(false);
        SdkState.setSessionRunning(false);
        SdkState.setPendingState(false);
        SdkState.setScreenRecordingBlocked(false);
        // Configured is set to true, so a false isConfigured below can only come from the start
        // guard.
        SdkState.setConfigured(true);
    }

    @Test
    public void guardedFlagsAreOffBeforeStartAndFollowTheConfigurationAfter() {
        configuration.setEnableBlackBox(true);
        configuration.setAutoVideoRecording(true);
        configuration.setConsoleLogsEnabled(true);
        configuration.setSensitiveDataRedactionEnabled(true);
        configuration.setInvokeShakeOnScreenshot(true);
        configuration.setShowFloatingReportButton(true);
        configuration.setEnableActivityHistory(true);
        configuration.setInvokeShakeOnShakeDeviceEvent(true);
        configuration.setInvokeShakeOnRightEdgePan(true);
        // Every flag in this list reads false while the SDK is not started, however the
        // configuration is set.
        List<BooleanSupplier> guarded = Arrays.asList(flags::isBlackBoxEnabled, flags::isAutoVideoRecordingEnabled,
                flags::isConsoleLogsEnabled, flags::isSensitiveDataRedactionEnabled, flags::isInvokeOnScreenshotEnabled,
                flags::isFloatingReportButtonShown, flags::isActivityHistoryEnabled, flags::isInvokeOnDeviceShakeEnabled,
                flags::isInvokeOnRightEdgePanEnabled, flags::isConfigured);
        for (BooleanSupplier flag : guarded) {
            assertFalse(flag.getAsBoolean());
        }

        // Once started, the same flags follow the configuration live: turning black box off
        // afterwards flips its flag with no new start.
        SdkState.setStarted(true);
        for (BooleanSupplier flag : guarded) {
            assertTrue(flag.getAsBoolean());
        }
        configuration.setEnableBlackBox(false);
        assertFalse(flags.isBlackBoxEnabled());
    }

    @Test
    public void unguardedFlagsAnswerBeforeStart() {
        // These two flags read the configuration with no start.
        configuration.setScreenshotIncluded(true);
        configuration.setDefaultScreen(ShakeScreen.HOME);
        assertTrue(flags.isScreenshotIncluded());
        assertEquals(ShakeScreen.HOME, flags.getDefaultScreen());

        assertFalse(flags.isSessionActive());
        // isSessionActive follows initialized alone, while isSdkInitialized stays false with
        // initialized set and started not set.
        SdkState.setInitialized(true);
        assertTrue(flags.isSessionActive());
        assertFalse(flags.isSdkInitialized());
    }

    @Test
    public void readinessRecordingAndPendingStateNeedStartAndTheirOwnState() {
        // Ready and pending state are set here but read false until start.
        SdkState.setReady(true);
        SdkState.setPendingState(true);
        assertFalse(flags.isSdkReady());
        assertFalse(flags.hasPendingState());
        assertFalse(flags.isScreenRecordingAllowed());

        SdkState.setStarted(true);
        assertTrue(flags.isSdkReady());
        assertTrue(flags.hasPendingState());
        assertTrue(flags.isScreenRecordingAllowed());
        // Recording is allowed only when the SDK is started, no session is running and recording
        // is not blocked; a running session or a block alone turns it off.
        SdkState.setSessionRunning(true);
        assertFalse(flags.isScreenRecordingAllowed());
        SdkState.setSessionRunning(false);
        SdkState.setScreenRecordingBlocked(true);
        assertFalse(flags.isScreenRecordingAllowed());
    }

    @Test
    public void trialIsActiveOnlyWhenStartedAndSetActive() {
        SdkState.setStarted(true);
        assertFalse(flags.isTrialActive());
        // setUp does not reset the trial flag, so finally clears it to keep it out of other tests.
        SdkState.setTrialActive(true);
        try {
            assertTrue(flags.isTrialActive());
            SdkState.setStarted(false);
            assertFalse(flags.isTrialActive());
        } finally {
            SdkState.setTrialActive(false);
        }
    }
}
