// Stand-in for the host launcher's console, which is not part of this project.
package net.minecraft.launcher.b.c;

public class c {
    public final a_2 eL = new a_2();
}
