/*
 * Holds one volatile reference, shared through ServiceLocator, so a branding set on one thread is
 * seen by later reads on other threads.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.internal.domain.models.Branding;

/**
 * The host app's settings for the SDK's screens. Branding is null until set.
 */
public final class SettingsRepository {
    private volatile Branding branding;

    public Branding getBranding() {
        return branding;
    }

    public void setBranding(Branding branding) {
        this.branding = branding;
    }
}
