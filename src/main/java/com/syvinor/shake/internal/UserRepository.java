/*
 * Keeps one current user in a volatile field and makes blocking register and update calls on the
 * caller's thread. registerUser stores the server id and metadata, and updateUser needs that id.
 * Both mark the user synced only after a successful response, because bodyOf throws before any
 * field changes.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.internal.data.api.ApiService;
import com.syvinor.shake.internal.data.api.models.RegisterUserResponse;
import com.syvinor.shake.internal.data.api.models.UpdateUserResponse;
import com.syvinor.shake.internal.domain.models.User;

import java.io.IOException;

/**
 * Holds the app's current user and sends it to the API.
 */
public final class UserRepository {
    private final ApiService api;
    private volatile User user;

    public UserRepository(ApiService api) {
        this.api = api;
    }

    public User getUser() {
        return user;
    }

    public User currentUser() {
        return getUser();
    }

    /**
     * The user is marked unsynced, so the next sync sends it.
     */
    public void setUser(User user) {
        user.setSynced(false);
        this.user = user;
    }

    public void clearUser() {
        user = null;
    }

    /**
     * A user counts as registered once the API gave it an id.
     */
    public boolean isRegistered() {
        // Copied to a local so that both checks see the same object, even if another thread swaps
        // the user in between.
        User current = user;
        return current != null && current.getId() != null;
    }

    public void registerUser() throws IOException {
        User current = user;
        // Works on the local copy, so if setUser runs during the call, the response is written
        // into the old object and the new user stays unsynced.
        RegisterUserResponse response = ApiService.bodyOf(api.registerUser(current).execute());
        current.setId(response.getId());
        current.setMetadata(response.getMetadata());
        current.setSynced(true);
    }

    public void updateUser() throws IOException {
        User current = user;
        UpdateUserResponse response = ApiService.bodyOf(api.updateUser(current.getId(), current).execute());
        current.setMetadata(response.getMetadata());
        current.setSynced(true);
    }
}
