/*
 * Creates InspectViewModel for the lifecycle ViewModelProvider from the application, ShakeReport,
 * NetworkMapper and HasUnreadTicketsUseCase captured at construction. The constructor rejects null
 * for any of the four arguments through Kotlin checks, so create passes them on without checking
 * again.
 */
package com.syvinor.shake.internal;

import android.app.Application;

import com.syvinor.shake.internal.domain.models.ShakeReport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SupportViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final ShakeReport shakeReport;
    private final NetworkMapper networkMapper;
    private final HasUnreadTicketsUseCase hasUnreadTicketsUseCase;

    public SupportViewModelFactory(Application application, ShakeReport shakeReport, NetworkMapper networkMapper, HasUnreadTicketsUseCase hasUnreadTicketsUseCase) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(shakeReport, "shakeReport");
        Intrinsics.checkNotNullParameter(networkMapper, "networkMapper");
        Intrinsics.checkNotNullParameter(hasUnreadTicketsUseCase, "hasUnreadTicketsUseCase");
        this.application = application;
        this.shakeReport = shakeReport;
        this.networkMapper = networkMapper;
        this.hasUnreadTicketsUseCase = hasUnreadTicketsUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only InspectViewModel or one of its supertypes is accepted; any other class throws
        // IllegalArgumentException. Each call builds a new view model that shares the same four
        // objects.
        if (!modelClass.isAssignableFrom(InspectViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        } else {
            return (T)(new InspectViewModel(this.application, this.shakeReport, this.networkMapper, this.hasUnreadTicketsUseCase));
        }
    }
}
