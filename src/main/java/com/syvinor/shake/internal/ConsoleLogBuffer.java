/*
 * Runs logcat once for the current process id and turns every line that matches the pattern into a
 * ConsoleLogEvent holding a timestamp and a message. The result is an in-memory list, and
 * ConsoleLogHost declares where such lists can be kept.
 */
package com.syvinor.shake.internal;

import android.os.Process;

import com.syvinor.shake.internal.domain.models.ConsoleLogEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads this process's console log from logcat.
 */
public final class ConsoleLogBuffer {
    // "12-15 06:01:25.123  1234  1234 I Tag: text": the timestamp, then the rest as the message.
    // Other lines, such as "--------- beginning of main", are skipped.
    private static final Pattern LINE = Pattern.compile("^(\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3})\\s+(.*)$");

    public List<ConsoleLogEvent> readLogs() throws IOException, InterruptedException {
        // With -d, logcat prints its buffer and exits, so waitFor below returns. Error output is
        // merged into the same stream, and any of it that doesn't match the pattern is dropped.
        java.lang.Process logcat = new ProcessBuilder("logcat", "-d", "-v", "threadtime", "--pid=" + Process.myPid())
                .redirectErrorStream(true)
                .start();
        List<ConsoleLogEvent> logs = new ArrayList<>();
        // The whole output is read before waitFor, so a full pipe can't block logcat while this
        // thread waits for it.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = LINE.matcher(line);
                if (matcher.matches()) {
                    ConsoleLogEvent event = new ConsoleLogEvent();
                    event.setTimestamp(matcher.group(1));
                    event.setMessage(matcher.group(2));
                    logs.add(event);
                }
            }
        }
        // A non-zero exit throws and discards the lines already parsed.
        int exitCode = logcat.waitFor();
        if (exitCode != 0) {
            throw new IOException("logcat exited with " + exitCode);
        }
        return logs;
    }
}
