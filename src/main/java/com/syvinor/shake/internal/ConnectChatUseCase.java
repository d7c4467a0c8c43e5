/*
 * Keeps the chat socket in one volatile field that both execute and disconnect use. execute closes
 * any earlier socket before it opens a new one, and DisconnectChatUseCase calls disconnect on this
 * same instance. Incoming text goes to TicketRepository, whose unread flag HasUnreadTicketsUseCase
 * exposes. It also updates a single notification, which ClearChatNotificationsUseCase cancels
 * using the same tag and id.
 */
package com.syvinor.shake.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.syvinor.shake.R;
import com.syvinor.shake.internal.domain.models.User;
import com.syvinor.shake.internal.utils.Logger;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Opens the registered user's chat with the API. Each message received is cached, marks the
 * tickets unread and is shown as a chat notification.
 */
public final class ConnectChatUseCase extends UseCase<Unit, Unit> {
    /**
     * This value is used both as the notification tag and as the channel id.
     */
    static final String CHAT_NOTIFICATION_TAG = "shake_sdk_chat";
    static final int CHAT_NOTIFICATION_ID = 1;

    private final Context context;
    private final OkHttpClient client;
    private final UserRepository userRepository;
    private final TicketRepository ticketRepository;
    /**
     * Volatile, so a disconnect running on another thread sees the socket that execute stored. The
     * field is null when no chat is open.
     */
    private volatile WebSocket webSocket;

    public ConnectChatUseCase(Context context, OkHttpClient client, UserRepository userRepository,
                              TicketRepository ticketRepository) {
        this.context = context;
        this.client = client;
        this.userRepository = userRepository;
        this.ticketRepository = ticketRepository;
    }

    @Override
    public Unit execute(Unit param) {
        User user = userRepository.getUser();
        // Without a server id the URL can't be built, so execute stops here and leaves any open
        // socket untouched.
        if (user == null || user.getId() == null) {
            Logger.info("User not registered. Skipping chat.");
            return Unit.INSTANCE;
        }
        disconnect();
        // For user id 42, the URL is the API base followed by api/users/42/chat.
        Request request = new Request.Builder()
                .url(SdkState.getApiUrl() + "api/users/" + user.getId() + "/chat")
                .build();
        // The connection is made in the background, so execute returns before the handshake and
        // never reports connection errors itself.
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                onChatMessage(text);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
                // A failure is only logged and nothing reconnects. The field keeps this socket
                // until disconnect or the next execute.
                Logger.error("Chat connection failed.", t);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Closes the chat, if it is open.
     */
    void disconnect() {
        // The field is cleared before the socket is closed, so a repeated call finds null. 1000 is
        // the WebSocket normal-closure code.
        WebSocket socket = webSocket;
        webSocket = null;
        if (socket != null) {
            socket.close(1000, null);
        }
    }

    private void onChatMessage(String message) {
        ticketRepository.cacheMessage(message);
        ticketRepository.setUnread(true);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = context.getString(R.string.shake_sdk_chat_channel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHAT_NOTIFICATION_TAG, channel, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Every message uses the same tag and id, so each one replaces the previous notification
        // instead of stacking up. Auto-cancel removes the notification when it is tapped.
        manager.notify(CHAT_NOTIFICATION_TAG, CHAT_NOTIFICATION_ID, new NotificationCompat.Builder(context, CHAT_NOTIFICATION_TAG)
                .setSmallIcon(R.drawable.shake_sdk_ic_logo_small)
                .setContentTitle(channel)
                .setContentText(message)
                .setAutoCancel(true)
                .build());
    }
}
