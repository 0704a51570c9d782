/*
 * Checks that Options round-trip through options.json in the launcher folder and fall back to
 * defaults when the file is missing, empty or cut short. It also checks that a failed save is
 * logged instead of thrown, and that listeners are called on the event thread.
 */
package com.evvanex.fyre;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

class OptionsTest extends LauncherTest {
    @Test
    void saveWritesWhatLoadReadsBack() throws Exception {
        // The temporary folder has no options.json yet, so load gives the defaults: both flags
        // false and no last login.
        final Options defaults = Options.load();
        assertFalse(defaults.isPremiumMode());
        assertFalse(defaults.shouldStayLoggedIn());
        assertNull(defaults.getLastLogin());

        final Options options = new Options();
        options.setPremiumMode(true);
        options.setStayLoggedIn(true);
        options.setLastLogin("steve");
        options.save();
        assertTrue(new File(this.launcherDir, "options.json").isFile());
        final Options loaded = Options.load();
        assertTrue(loaded.isPremiumMode());
        assertTrue(loaded.shouldStayLoggedIn());
        assertEquals("steve", loaded.getLastLogin());
        // Neither an empty file nor a lone "{" makes load throw; both give the defaults.
        for (final String content : new String[] { "", "{" }) {
            FileUtils.writeStringToFile(new File(this.launcherDir, "options.json"), content);
            assertFalse(Options.load().isPremiumMode());
        }
    }

    @Test
    void saveFailureIsLogged() throws Exception {
        final net.minecraft.launcher.b.b_2 console = showConsole();
        // With launcher.dir pointing at a plain file, options.json cannot be written; save must
        // log at SEVERE rather than throw, or the test fails on this call.
        final File notAFolder = new File(this.launcherDir, "file");
        assertTrue(notAFolder.createNewFile());
        System.setProperty("launcher.dir", notAFolder.getPath());
        new Options().save();
        assertTrue(text(console).contains("SEVERE]: Failed saving options.json"), text(console));
    }

    @Test
    void premiumAndStayLoggedInCallListenersOnTheEventThread() throws Exception {
        final List<Options> calls = new ArrayList<Options>();
        // Counts only calls made on the event thread.
        Options.addListener(new com.mojang.launcher.a.a_2() {
            @Override
            public void a(final Options options) {
                if (SwingUtilities.isEventDispatchThread()) {
                    calls.add(options);
                }
            }
        });
        final Options options = new Options();
        options.setLastLogin("steve");
        options.setPremiumMode(true);
        options.setStayLoggedIn(true);
        // Listener calls are checked only after the event thread has run what was posted to it.
        drain();
        // Three setters ran but two calls are expected: the premium and stay-logged-in setters
        // each notify with the same instance, and setLastLogin is expected to add none.
        assertEquals(2, calls.size());
        assertSame(options, calls.get(0));
        assertSame(options, calls.get(1));
    }
}
