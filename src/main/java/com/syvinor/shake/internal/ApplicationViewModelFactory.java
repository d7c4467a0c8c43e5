package com.syvinor.shake.internal;

import android.app.Application;

public final class ApplicationViewModelFactory implements androidx.lifecycle.i0.b_2 {
    private final Application application;

    public ApplicationViewModelFactory(Application application) {
        i.c0.c.l_2.f(application, "application");
        this.application = application;
    }

    @Override
    public <T extends androidx.lifecycle.g0> T create(Class<T> modelClass) {
        i.c0.c.l_2.f(modelClass, "modelClass");
        // Accepts ApplicationViewModel or any supertype of it and returns a new instance per call.
        // Anything else throws.
        if (!modelClass.isAssignableFrom(ApplicationViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        } else {
            return (T)(new ApplicationViewModel(this.application));
        }
    }
}
