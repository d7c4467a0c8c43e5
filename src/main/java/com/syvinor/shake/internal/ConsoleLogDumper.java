/*
 * Moves the entries read from a private ConsoleLogBuffer into the ConsoleLogHost, replacing what
 * the host held, and reads them back from the host.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.internal.domain.models.ConsoleLogEvent;
import com.syvinor.shake.internal.utils.Logger;

import java.util.List;

public class ConsoleLogDumper {
    private final ConsoleLogHost consoleLogHost;
    private final ConsoleLogBuffer logBuffer;

    public ConsoleLogDumper(ConsoleLogHost consoleLogHost) {
        this.consoleLogHost = consoleLogHost;
        this.logBuffer = new ConsoleLogBuffer();
    }
    public void dumpLogs() {
        try {
            // Logs are read before the host is cleared, so a failed read leaves the host's earlier
            // logs in place. Any exception is only logged.
            List<ConsoleLogEvent> logs = logBuffer.readLogs();
            consoleLogHost.clearConsoleLogs();
            consoleLogHost.saveConsoleLogs(logs);
        } catch (Exception e) {
            Logger.error("Failed to dump console logs", e);
        }
    }

    public List<ConsoleLogEvent> getLogs() {
        return consoleLogHost.getConsoleLogs();
    }
}
