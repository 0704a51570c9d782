// Stand-in for the host launcher's console printer, which is not part of this project.
package net.minecraft.launcher.b.c;

import javax.swing.JTextArea;

public class a_2 {
    public final JTextArea area = new JTextArea(20, 80);

    public void print(final String s) {
        this.area.append(s);
    }
}
