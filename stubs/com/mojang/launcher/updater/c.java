// Stand-in for the host launcher's checksum helper, which is not part of this project.
package com.mojang.launcher.updater;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.codec.digest.DigestUtils;

public final class c {
    /** The lowercase hex MD5 of the stream's bytes. */
    public static String a(final InputStream in) throws IOException {
        return DigestUtils.md5Hex(in);
    }
}
