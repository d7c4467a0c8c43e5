/*
 * Builds ApplicationViewModel instances for the lifecycle ViewModelProvider, handing each new one
 * the Application given at construction.
 */
package com.syvinor.shake.internal;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public ApplicationViewModelFactory(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts ApplicationViewModel or any supertype, such as ViewModel; any
        // other requested class, including a subclass, throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ApplicationViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        } else {
            return (T)(new ApplicationViewModel(this.application));
        }
    }
}
