// Stand-in for the host launcher's options listener interface, which is not part of this project.
package com.mojang.launcher.a;

import com.evvanex.fyre.Options;

public interface a_2 {
    void a(Options options);
}
