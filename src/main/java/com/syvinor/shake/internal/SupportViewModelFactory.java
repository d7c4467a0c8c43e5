package com.syvinor.shake.internal;

import android.app.Application;

import com.syvinor.shake.internal.domain.models.ShakeReport;

/**
 * Builds only InspectViewModel, and every call gets a new instance. All instances share the four
 * dependencies given here.
 */
public final class SupportViewModelFactory implements androidx.lifecycle.i0.b_2 {
    private final Application application;
    private final ShakeReport shakeReport;
    private final NetworkMapper networkMapper;
    private final HasUnreadTicketsUseCase hasUnreadTicketsUseCase;

    public SupportViewModelFactory(Application application, ShakeReport shakeReport, NetworkMapper networkMapper, HasUnreadTicketsUseCase hasUnreadTicketsUseCase) {
        i.c0.c.l_2.f(application, "application");
        i.c0.c.l_2.f(shakeReport, "shakeReport");
        i.c0.c.l_2.f(networkMapper, "networkMapper");
        i.c0.c.l_2.f(hasUnreadTicketsUseCase, "hasUnreadTicketsUseCase");
        this.application = application;
        this.shakeReport = shakeReport;
        this.networkMapper = networkMapper;
        this.hasUnreadTicketsUseCase = hasUnreadTicketsUseCase;
    }

    @Override
    public <T extends androidx.lifecycle.g0> T create(Class<T> modelClass) {
        i.c0.c.l_2.f(modelClass, "modelClass");
        // isAssignableFrom accepts InspectViewModel or any supertype of it. Any other class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(InspectViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        } else {
            return (T)(new InspectViewModel(this.application, this.shakeReport, this.networkMapper, this.hasUnreadTicketsUseCase));
        }
    }
}
