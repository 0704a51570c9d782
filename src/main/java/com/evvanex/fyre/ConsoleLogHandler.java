/*
 * Sends all java.util.logging output through one root handler that formats each record and writes
 * it to standard output and to the launcher's console panel. The static initializer removes the
 * root logger's existing handlers, installs this handler with LogFormatter, and wraps the root
 * logger in the LauncherLogger that getLogger hands out. Formatted lines are handled on the Swing
 * event thread. While the console panel does not exist yet, lines are queued in pendingMessages,
 * and start replays that queue into the panel once it exists.
 */
package com.evvanex.fyre;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import net.minecraft.launcher.Launcher;

public final class ConsoleLogHandler extends Handler {
    private static final LauncherLogger LOGGER;
    /**
     * Arguments fill the format in order: the record time in milliseconds, shown as HH:MM:SS by
     * %TT; the level name; the message; then the stack trace text or an empty string.
     */
    private static final String LOG_FORMAT = "[%TT %s]: %s%s";
    private static final List<String> pendingMessages;
    
    private static void publish(final String s) {
        try {
            // A call from another thread re-enters this method on the event dispatch thread and
            // returns, so the panel and pendingMessages are only touched from that thread.
            if (!SwingUtilities.isEventDispatchThread()) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public final void run() {
                        ConsoleLogHandler.publish(s);
                    }
                });
                return;
            }
            System.out.println(s);
			// If anything earlier in this chain is null, the NullPointerException is caught below.
			// The line is then neither shown nor queued, although it has already gone to standard
			// output.
			final net.minecraft.launcher.b.b_2 panel = Launcher.bc().bx.bE;
			if (panel == null) {
				// console not available yet, keep the message for start()
				ConsoleLogHandler.pendingMessages.add(s);
			}
            else {
				panel.cp.eL.print(s + "\n");
			}
        }
        catch (NullPointerException ex) {}
    }
    
    public static void start() {
        // Replays queued lines in arrival order without clearing the list, so a second call prints
        // them again. The panel must exist by now, or the chained lookup throws a
        // NullPointerException.
        for (final String s : pendingMessages) {
            Launcher.bc().bx.bE.cp.eL.print(s + "\n");
        }
    }
    
    static {
        // The empty name selects the root logger, so every logger that passes records to its
        // parent ends up in this handler.
        final Logger logger = Logger.getLogger("");
        for (final Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        final ConsoleLogHandler handler = new ConsoleLogHandler();
        handler.setFormatter(new LogFormatter());
        logger.addHandler(handler);
        LOGGER = new LauncherLogger(logger);
        pendingMessages = new ArrayList<String>();
    }
    
    public static LauncherLogger getLogger() {
        return ConsoleLogHandler.LOGGER;
    }
    
    @Override
    public final void close() throws SecurityException {
    }
    
    @Override
    public final void flush() {
    }
    
    @Override
    public final void publish(final LogRecord logRecord) {
        // Uses the LogFormatter set in the static initializer.
        publish(this.getFormatter().format(logRecord));
    }
    
    static final class LogFormatter extends Formatter
    {
        @Override
        public final String format(final LogRecord logRecord) {
            final String stackTrace = (logRecord.getThrown() == null) ? "" : stackTraceToString(logRecord.getThrown());
            return String.format(LOG_FORMAT, logRecord.getMillis(), logRecord.getLevel().getName(), logRecord.getMessage(), stackTrace);
        }
        
        private static String stackTraceToString(final Throwable t) {
            StringWriter stringWriter = null;
            PrintWriter printWriter = null;
            String string;
            try {
                stringWriter = new StringWriter();
                printWriter = new PrintWriter(stringWriter);
                t.printStackTrace(printWriter);
                string = stringWriter.toString();
            }
            finally {
                try {
                    if (stringWriter != null) {
                        stringWriter.close();
                    }
                    if (printWriter != null) {
                        printWriter.close();
                    }
                }
                catch (IOException ex) {}
            }
            // The leading newline puts the trace on its own line, because LOG_FORMAT places it
            // directly after the message.
            return "\n" + string;
        }
    }
}
