/*
 * Checks that messages logged while no console is shown print to System.out as "[hh:mm:ss LEVEL]:
 * message" plus any stack trace. Once ConsoleLogHandler.start replays them into the console, later
 * messages go straight there. It also checks how each LauncherLogger method fills in its
 * arguments.
 */
package com.evvanex.fyre;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ConsoleLogHandlerTest extends LauncherTest {
    @Test
    void keepsMessagesUntilStartThenPrintsToTheConsole() throws Exception {
        // Restored in the finally block, so later tests print to the real stdout again.
        final PrintStream stdout = System.out;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            ConsoleLogHandler.getLogger().log(Level.WARNING, "kept", new IllegalStateException("boom"));
            // Waits for work already queued on the event thread, so the check below does not race
            // a write posted there.
            drain();
        }
        finally {
            System.setOut(stdout);
        }
        // (?s) lets .* span the stack trace, and \R accepts whatever line break the trace is
        // printed with.
        assertTrue(out.toString().matches("(?s)\\[\\d\\d:\\d\\d:\\d\\d WARNING\\]: kept\\R"
                + "java\\.lang\\.IllegalStateException: boom\\R\\s+at .*"), out.toString());

        final net.minecraft.launcher.b.b_2 console = showConsole();
        // Kept messages do not reach a newly shown console before start runs.
        assertEquals("", text(console));
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                ConsoleLogHandler.start();
            }
        });
        assertTrue(text(console).contains("WARNING]: kept\n"), text(console));

        // log with no level logs at INFO.
        ConsoleLogHandler.getLogger().log("straight");
        assertTrue(text(console).endsWith("INFO]: straight\n"), text(console));
    }

    @Test
    void loggerFillsInArgumentsAtTheGivenLevel() throws Exception {
        // No start call here, so these messages are expected to reach the newly shown console
        // without one.
        final net.minecraft.launcher.b.b_2 console = showConsole();
        final LauncherLogger logger = ConsoleLogHandler.getLogger();
        // log(String) leaves {0} as written, while the format methods fill in %-style arguments:
        // "info %d" with 1 gives "info 1".
        logger.log("plain {0}");
        logger.logInfo("info %d", 1);
        logger.logFormatted(Level.WARNING, "warn %s", "x");
        logger.logFormattedWithThrowable(Level.SEVERE, new RuntimeException("cause"), "severe %s", "y");
        final String text = text(console);
        assertTrue(text.matches("(?s)\\[[\\d:]{8} INFO\\]: plain \\{0\\}\n\\[[\\d:]{8} INFO\\]: info 1\n"
                + "\\[[\\d:]{8} WARNING\\]: warn x\n\\[[\\d:]{8} SEVERE\\]: severe y\\R"
                + "java\\.lang\\.RuntimeException: cause\\R.*"), text);
    }
}
