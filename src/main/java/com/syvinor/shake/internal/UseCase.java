/*
 * Subclasses implement execute(param). The no-argument form passes null, which the subclasses
 * typed on Unit ignore.
 */
package com.syvinor.shake.internal;

/**
 * One step of the SDK's work. execute() runs it with no parameter.
 */
public abstract class UseCase<P, R> {

    public abstract R execute(P param);

    public R execute() {
        return execute(null);
    }

    // Default-argument form: bit 1 of defaultsMask makes param fall back to null.
    public static Object executeDefault(UseCase useCase, Object param, int defaultsMask, Object marker) {
        // A mask of 1 or 3 passes null, and a mask of 0 or 2 passes param through.
        return useCase.execute((defaultsMask & 1) != 0 ? null : param);
    }
}
