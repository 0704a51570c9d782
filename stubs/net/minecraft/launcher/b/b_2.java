// Stand-in for the host launcher's console panel, which is not part of this project.
package net.minecraft.launcher.b;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.minecraft.launcher.b.c.c;

public class b_2 extends JPanel {
    public final c cp = new c();

    public b_2() {
        super(new BorderLayout());
        this.add(new JScrollPane(this.cp.eL.area));
    }
}
