/*
 * Every method is a query with no parameters, and the interface has no way to change an answer. To
 * change a flag, change the state or configuration it is read from.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.ShakeScreen;

/**
 * What the SDK may do now, from its state and the host's configuration.
 */
public interface FeatureFlagsApi {
    boolean isBlackBoxEnabled();

    boolean isScreenRecordingAllowed();

    boolean isAutoVideoRecordingEnabled();

    boolean isConsoleLogsEnabled();

    boolean isSessionActive();

    boolean isSensitiveDataRedactionEnabled();

    boolean isInvokeOnScreenshotEnabled();

    boolean hasPendingState();

    boolean isFloatingReportButtonShown();

    boolean isScreenshotIncluded();

    boolean isActivityHistoryEnabled();

    /**
     * The one answer that isn't a boolean: which ShakeScreen opens first.
     */
    ShakeScreen getDefaultScreen();

    boolean isConfigured();

    boolean isSdkInitialized();

    boolean isSdkReady();

    boolean isTrialActive();

    boolean isInvokeOnDeviceShakeEnabled();

    boolean isInvokeOnRightEdgePanEnabled();
}
