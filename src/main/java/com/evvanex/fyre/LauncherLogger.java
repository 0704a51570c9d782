/*
 * Thin wrapper over a java.util.logging Logger that offers shorthand methods for plain messages,
 * formatted messages and messages that carry a throwable, each forwarding to the wrapped logger at
 * the given level.
 */
package com.evvanex.fyre;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LauncherLogger {
    /**
     * Public and mutable. It is null after the no-argument constructor, and then every log method
     * throws a NullPointerException.
     */
    public Logger logger;

    public LauncherLogger(Logger loggerToSet) {
        this.logger = loggerToSet;
    }

    public final void log(String s) {
        // The level defaults to INFO.
        log(Level.INFO, s);
    }

    public final void log(Level lvl, String s) {
        this.logger.log(lvl, s);
    }

    public final void log(Level lvl, String s, Throwable thrown) {
        this.logger.log(lvl, s, thrown);
    }

    private void logThrowable(Level level, Throwable th) {
        // An empty message leaves only the throwable's trace in the output.
        this.logger.log(level, "", th);
    }

    public final void logInfo(String fmt, Object... objects) {
        logFormatted(Level.INFO, fmt, objects);
    }

    public final void logFormatted(Level level, String fmt, Object... objects) {
        // String.format runs before the logger checks the level, so arguments are formatted even
        // for records that are then dropped. A malformed format string throws an
        // IllegalFormatException here.
        this.logger.log(level, String.format(fmt, objects));
    }

    public final void logFormattedWithThrowable(Level level, Throwable thrown, String fmt, Object... objects) {
        this.logger.log(level, String.format(fmt, objects), thrown);
    }

    public LauncherLogger()
    {
    }

    // MAC address of the local host's network interface, bytes joined by '-'
    private static String getMacAddress() throws Exception {
        byte[] hardwareAddress = NetworkInterface.getByInetAddress(InetAddress.getLocalHost()).getHardwareAddress();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < hardwareAddress.length; i++) {
            // %02X writes each byte as two upper-case hex digits, so -1 becomes FF and 10 becomes
            // 0A. The dash follows every byte except the last, giving for example 0A-FF.
            builder.append(String.format("%02X%s", hardwareAddress[i],
                    i < hardwareAddress.length - 1 ? "-" : ""));
        }
        return builder.toString();
    }
}
