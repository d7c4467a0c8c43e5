/*
 * Cancels the notification that ConnectChatUseCase posts. It uses that class's tag and id
 * constants, so changing either constant changes what gets cleared.
 */
package com.syvinor.shake.internal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlin.Unit;

/**
 * Removes the chat notification that ConnectChatUseCase showed.
 */
public final class ClearChatNotificationsUseCase extends UseCase<Unit, Unit> {
    private final Context context;

    public ClearChatNotificationsUseCase(Context context) {
        this.context = context;
    }

    @Override
    public Unit execute(Unit param) {
        // Cancelling a notification that isn't showing does nothing, so this can run even if no
        // chat message ever arrived.
        NotificationManagerCompat.from(context)
                .cancel(ConnectChatUseCase.CHAT_NOTIFICATION_TAG, ConnectChatUseCase.CHAT_NOTIFICATION_ID);
        return Unit.INSTANCE;
    }
}
