/*
 * A view model that holds only the Application, which it hands to AndroidViewModel, so it never
 * keeps a reference to an activity.
 */
package com.syvinor.shake.internal;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The view model of the SDK's screens that need only the application.
 */
public class ApplicationViewModel extends AndroidViewModel {

    public ApplicationViewModel(Application application) {
        super(application);
    }
}
