/*
 * Wraps ConnectChatUseCase.disconnect as a use case. It closes a socket only when given the same
 * instance that opened it, which is how ServiceLocator wires it.
 */
package com.syvinor.shake.internal;

import kotlin.Unit;

/**
 * Closes the chat that ConnectChatUseCase opened.
 */
public final class DisconnectChatUseCase extends UseCase<Unit, Unit> {
    private final ConnectChatUseCase connectChatUseCase;

    public DisconnectChatUseCase(ConnectChatUseCase connectChatUseCase) {
        this.connectChatUseCase = connectChatUseCase;
    }

    @Override
    public Unit execute(Unit param) {
        connectChatUseCase.disconnect();
        return Unit.INSTANCE;
    }
}
