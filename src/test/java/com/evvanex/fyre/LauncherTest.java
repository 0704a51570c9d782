package com.evvanex.fyre;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.launcher.Launcher;

/**
 * Joins the project's classes as the host does: a running launcher whose console panel is null
 * until a test shows it, working in a temporary folder.
 */
abstract class LauncherTest {
    @TempDir
    File launcherDir;
    Launcher launcher;

    @BeforeEach
    final void startLauncher() {
        System.setProperty("launcher.dir", this.launcherDir.getPath());
        this.launcher = new Launcher();
    }

    final net.minecraft.launcher.b.b_2 showConsole() {
        return this.launcher.bx.bE = new net.minecraft.launcher.b.b_2();
    }

    static String text(final net.minecraft.launcher.b.b_2 console) throws Exception {
        drain();
        return console.cp.eL.area.getText();
    }

    /** Waits until what was posted to the event thread so far has run. */
    static void drain() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
