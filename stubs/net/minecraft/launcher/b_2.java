// Stand-in for the host launcher's UI, which is not part of this project.
package net.minecraft.launcher;

public class b_2 {
    /** The console panel, null until the window is built. */
    public net.minecraft.launcher.b.b_2 bE;
}
