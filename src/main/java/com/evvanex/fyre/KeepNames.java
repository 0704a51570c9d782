package com.evvanex.fyre;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose names the obfuscator must keep, such as Options, which Gson reads and writes
 * by its field names.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepNames {
}
