/*
 * Marks a value pending on each setValue and lets an observer's wrapper pass it on only if it
 * clears that mark, so each set value reaches at most one observer, and an observer added later
 * never sees a value already delivered.
 */
package com.syvinor.shake.internal.helpers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData whose value an observer gets once: a new observer does not get a value that was
 * already delivered.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, value -> {
            // With two observers, only the first wrapper to run clears the flag for this value;
            // the other one skips it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
