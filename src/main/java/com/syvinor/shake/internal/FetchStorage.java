/*
 * Stores one last-fetch timestamp; UnregisterUserUseCase calls clear() when it removes a user.
 */
package com.syvinor.shake.internal;

public interface FetchStorage {
    long getLastFetchTime();
    void setLastFetchTime(long time);

    void clear();

}
