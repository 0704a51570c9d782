// Stand-in for the host launcher's bootstrap, which is not part of this project.
package net.minecraft.bootstrap;

import java.io.File;

public final class b {
    /** The launcher's working folder: the system property launcher.dir, else the current folder. */
    public static File aH() {
        return new File(System.getProperty("launcher.dir", "."));
    }
}
