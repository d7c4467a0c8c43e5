/*
 * Answers FeatureFlagsApi queries by reading the shared SdkState and its configuration on every
 * call. No field caches a result, so answers follow SdkState changes at once. Most checks pair a
 * runtime state with a configuration switch.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.ShakeScreen;

/**
 * Most flags are false until SdkState.isStarted(). isSessionActive, isScreenshotIncluded and
 * getDefaultScreen do not check it.
 */
public class FeatureFlags implements FeatureFlagsApi {
    @Override
    public boolean isBlackBoxEnabled() {
        // The && short-circuits, so getConfiguration() is not called before the SDK has started.
        return SdkState.isStarted() && SdkState.getConfiguration().isEnableBlackBox();
    }

    @Override
    public boolean isScreenRecordingAllowed() {
        // Recording is refused while a session is running or recording is blocked; no
        // configuration value is read.
        return SdkState.isStarted() && !SdkState.isScreenRecordingBlocked() && !SdkState.isSessionRunning();
    }

    @Override
    public boolean isAutoVideoRecordingEnabled() {
        return SdkState.isStarted() && SdkState.getConfiguration().isAutoVideoRecording();
    }

    @Override
    public boolean isConsoleLogsEnabled() {
        return SdkState.isStarted() && SdkState.getConfiguration().isConsoleLogsEnabled();
    }

    @Override
    public boolean isSessionActive() {
        // True if any one of the three states holds, even before start; for example, an
        // initialized SDK with no running session still counts as active.
        return SdkState.isSessionRunning() || SdkState.hasPendingState() || SdkState.isInitialized();
    }

    @Override
    public boolean isSensitiveDataRedactionEnabled() {
        return SdkState.isStarted() && SdkState.getConfiguration().isSensitiveDataRedactionEnabled();
    }

    @Override
    public boolean isInvokeOnScreenshotEnabled() {
        return SdkState.isStarted() && SdkState.getConfiguration().isInvokeShakeOnScreenshot();
    }

    @Override
    public boolean hasPendingState() {
        return SdkState.isStarted() && SdkState.hasPendingState();
    }

    @Override
    public boolean isFloatingReportButtonShown() {
        return SdkState.isStarted() && SdkState.getConfiguration().isShowFloatingReportButton();
    }

    @Override
    public boolean isScreenshotIncluded() {
        // Calls getConfiguration() whether or not the SDK has started, unlike the gated flags
        // around it.
        return SdkState.getConfiguration().isScreenshotIncluded();
    }

    @Override
    public boolean isActivityHistoryEnabled() {
        return SdkState.isStarted() && SdkState.getConfiguration().isEnableActivityHistory();
    }

    @Override
    public ShakeScreen getDefaultScreen() { return SdkState.getConfiguration().getDefaultScreen(); }

    @Override
    public boolean isConfigured() {
        return SdkState.isStarted() && SdkState.isConfigured();
    }

    @Override
    public boolean isSdkInitialized() {
        return SdkState.isStarted() && SdkState.isInitialized();
    }

    @Override
    public boolean isSdkReady() {
        // The operands are in the opposite order from the other getters, so isReady() is evaluated
        // even before start; the result is the same.
        return SdkState.isReady() && SdkState.isStarted();
    }

    @Override
    public boolean isTrialActive() {
        return SdkState.isStarted() && SdkState.isTrialActive();
    }

    @Override
    public boolean isInvokeOnDeviceShakeEnabled() { return SdkState.isStarted() && SdkState.getConfiguration().isInvokeShakeOnShakeDeviceEvent(); }

    @Override
    public boolean isInvokeOnRightEdgePanEnabled() { return SdkState.isStarted() && SdkState.getConfiguration().isInvokeShakeOnRightEdgePan(); }
}
