/*
 * Checks that the bundled images load, that the launcher's main ends the process with a set
 * status, and that each Decryptor method throws.
 */
package com.evvanex.fyre;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.api.function.Executable;

import net.minecraft.launcher.Launcher;

class ResourcesTest {
    @Test
    void loadersGiveTheBundledImages() throws Exception {
        assertNotNull(Resources.loadFavicon());
        assertNotNull(Resources.loadTelogo());
        assertNotNull(Resources.loadMcLogo());
        final InputStream logo = Resources.openLogoStream();
        try {
            // Every GIF file starts with the bytes "GIF8", so this confirms the stream gives the
            // GIF itself.
            assertEquals("GIF8", new String(IOUtils.toByteArray(logo), 0, 4, "US-ASCII"));
        }
        finally {
            logo.close();
        }
    }

    @Test
    void startExitsAtValidateWith1337(@TempDir final File launcherDir) throws Exception {
        // A separate, headless JVM runs Launcher.main, since its exit would otherwise end the test
        // JVM; 1337 & 0xFF is 57.
        final Process process = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
                "-Dlauncher.dir=" + launcherDir.getPath(), "-cp", System.getProperty("java.class.path"),
                Launcher.class.getName()).inheritIO().start();
        // The system keeps the low eight bits of the status that System.exit is given.
        assertEquals(1337 & 0xFF, process.waitFor());
    }

    @Test
    void decryptorThrowsWithThePlaceholderPassword() {
        // Method.invoke wraps whatever the method throws in InvocationTargetException, and the
        // null receiver needs static methods, so each name passes only if it is a public static
        // method that throws.
        for (final String name : new String[] { "decryptFirst", "decryptSecond", "decryptThird", "decryptFourth", "decryptFifth" }) {
            assertThrows(InvocationTargetException.class, new Executable() {
                @Override
                public void execute() throws Exception {
                    Decryptor.class.getMethod(name).invoke(null);
                }
            }, name);
        }
    }
}
