/*
 * A storage contract for console log lists: save, read back and clear. ConsoleLogBuffer produces
 * such lists.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.internal.domain.models.ConsoleLogEvent;

import java.util.List;

/**
 * Where dumped console logs are kept.
 */
public interface ConsoleLogHost {
    void clearConsoleLogs();

    void saveConsoleLogs(List<ConsoleLogEvent> logs);

    List<ConsoleLogEvent> getConsoleLogs();
}
