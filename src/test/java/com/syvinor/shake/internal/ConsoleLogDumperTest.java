/*
 * Checks that ConsoleLogDumper replaces its host's console logs with the logcat lines, keeps the
 * host's size cap, and leaves the host as it was when logcat fails. JUnit makes a new instance for
 * each test, so each test has its own history and dumper.
 */
package com.syvinor.shake.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvinor.shake.internal.domain.models.ActivityHistory;
import com.syvinor.shake.internal.domain.models.ConsoleLogEvent;
import com.syvinor.shake.internal.domain.models.TouchEvent;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ConsoleLogDumper with ActivityHistory as its host, reading stubs/logcat. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleLogDumperTest {
    private final ActivityHistory history = new ActivityHistory();
    private final ConsoleLogDumper dumper = new ConsoleLogDumper(history);

    @Test
    public void dumpReplacesTheHostsLogsWithTheLogcatLines() {
        ConsoleLogEvent earlier = new ConsoleLogEvent();
        history.addConsoleLog(earlier);

        dumper.dumpLogs();

        List<ConsoleLogEvent> logs = dumper.getLogs();
        // Logcat gives three lines here; each is split into its date-time part and the rest as the
        // message.
        assertEquals(3, logs.size());
        assertEquals("12-15 06:01:25.120", logs.get(0).getTimestamp());
        assertEquals("4242  4242 I MainActivity: created", logs.get(0).getMessage());
        assertEquals("4242  4242 E Checkout: payment failed", logs.get(2).getMessage());
        // getLogs returns the history's own list, not a copy.
        assertSame(history.getConsoleLogEvents(), logs);
    }

    @Test
    public void dumpKeepsTheHistorysCap() {
        // 1001 touch events already fill the history, so after the dump only the newest logcat
        // line is left.
        for (int i = 0; i < 1001; i++) {
            history.addTouchEvent(new TouchEvent());
        }

        dumper.dumpLogs();

        assertEquals(1, dumper.getLogs().size());
        assertEquals("4242  4242 E Checkout: payment failed", dumper.getLogs().get(0).getMessage());
    }

    @Test
    public void aFailingLogcatIsLoggedAndLeavesTheHostAsItWas() {
        ConsoleLogEvent earlier = new ConsoleLogEvent();
        history.addConsoleLog(earlier);
        // DEVICE_LOG names the file that logcat reads in the test environment. Moving it away
        // makes logcat fail, and finally moves it back even if dumpLogs throws, so later tests
        // still find it.
        File deviceLog = new File(System.getenv("DEVICE_LOG"));
        File moved = new File(deviceLog.getPath() + ".moved");
        assertTrue(deviceLog.renameTo(moved));
        try {
            dumper.dumpLogs();
        } finally {
            assertTrue(moved.renameTo(deviceLog));
        }

        assertEquals(1, dumper.getLogs().size());
        assertSame(earlier, dumper.getLogs().get(0));
    }
}
