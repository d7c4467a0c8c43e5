/*
 * A plain mutable holder for the host's on/off options and the opening screen, with one getter and
 * one setter per option. SdkState keeps the instance in use, and setConfiguration can replace it
 * whole. None of the accessors has side effects, and nothing checks how the options combine.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.ShakeScreen;

/**
 * What the host app turned on. Every option is off until set, and the default screen is NEW.
 */
public final class Configuration {
    /**
     * These ten booleans each have an is-getter and a setter that only assigns, so changing one
     * option never touches another.
     */
    private boolean enableBlackBox;
    private boolean autoVideoRecording;
    private boolean consoleLogsEnabled;
    private boolean sensitiveDataRedactionEnabled;
    private boolean invokeShakeOnScreenshot;
    private boolean showFloatingReportButton;
    private boolean screenshotIncluded;
    private boolean enableActivityHistory;
    private boolean invokeShakeOnShakeDeviceEvent;
    private boolean invokeShakeOnRightEdgePan;
    /**
     * This is the only option that isn't a boolean. The setter has no check, so it holds null if
     * it is given null.
     */
    private ShakeScreen defaultScreen = ShakeScreen.NEW;

    public boolean isEnableBlackBox() { return enableBlackBox; }

    public void setEnableBlackBox(boolean enableBlackBox) { this.enableBlackBox = enableBlackBox; }

    public boolean isAutoVideoRecording() { return autoVideoRecording; }

    public void setAutoVideoRecording(boolean autoVideoRecording) { this.autoVideoRecording = autoVideoRecording; }

    public boolean isConsoleLogsEnabled() { return consoleLogsEnabled; }

    public void setConsoleLogsEnabled(boolean consoleLogsEnabled) { this.consoleLogsEnabled = consoleLogsEnabled; }

    public boolean isSensitiveDataRedactionEnabled() { return sensitiveDataRedactionEnabled; }

    public void setSensitiveDataRedactionEnabled(boolean enabled) { this.sensitiveDataRedactionEnabled = enabled; }

    public boolean isInvokeShakeOnScreenshot() { return invokeShakeOnScreenshot; }

    public void setInvokeShakeOnScreenshot(boolean invoke) { this.invokeShakeOnScreenshot = invoke; }

    public boolean isShowFloatingReportButton() { return showFloatingReportButton; }

    public void setShowFloatingReportButton(boolean show) { this.showFloatingReportButton = show; }

    public boolean isScreenshotIncluded() { return screenshotIncluded; }

    public void setScreenshotIncluded(boolean screenshotIncluded) { this.screenshotIncluded = screenshotIncluded; }

    public boolean isEnableActivityHistory() { return enableActivityHistory; }

    public void setEnableActivityHistory(boolean enable) { this.enableActivityHistory = enable; }

    public boolean isInvokeShakeOnShakeDeviceEvent() { return invokeShakeOnShakeDeviceEvent; }

    public void setInvokeShakeOnShakeDeviceEvent(boolean invoke) { this.invokeShakeOnShakeDeviceEvent = invoke; }

    public boolean isInvokeShakeOnRightEdgePan() { return invokeShakeOnRightEdgePan; }

    public void setInvokeShakeOnRightEdgePan(boolean invoke) { this.invokeShakeOnRightEdgePan = invoke; }

    public ShakeScreen getDefaultScreen() { return defaultScreen; }

    public void setDefaultScreen(ShakeScreen defaultScreen) { this.defaultScreen = defaultScreen; }
}
