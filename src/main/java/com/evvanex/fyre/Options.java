/*
 * Holds three user settings and reads and writes them with Gson as options.json in the directory
 * returned by b.aH(). load falls back to a default instance when the file is absent, empty or
 * unreadable, and save logs a write failure instead of throwing. The premiumMode and stayLoggedIn
 * setters notify registered listeners on the Swing event thread, while setLastLogin does not. No
 * setter writes to disk, so callers must call save to persist a change.
 */
package com.evvanex.fyre;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import net.minecraft.bootstrap.b;

import org.apache.commons.io.FileUtils;

@KeepNames
public class Options
{
	private static final LauncherLogger LOGGER = ConsoleLogHandler.getLogger();
    
    private boolean premiumMode;
    private boolean stayLoggedIn;
    private String lastLogin;
    /**
     * Static, so listeners hear changes from every Options instance. Gson skips static fields by
     * default, so this list never reaches the file.
     */
    private static List<com.mojang.launcher.a.a_2> optionsChangeListeners = Collections.synchronizedList(new ArrayList<com.mojang.launcher.a.a_2>());

    /**
     * Gson uses this no-argument constructor when it can, so fields missing from the JSON keep
     * these defaults.
     */
    public Options() {
        this.premiumMode = false;
        this.stayLoggedIn = false;
        this.lastLogin = null;
    }
    
    public boolean isPremiumMode() {
        return this.premiumMode;
    }
    
    public void setPremiumMode(final boolean premiumMode) {
        this.premiumMode = premiumMode;
        fireChangeEvent(this);
    }
    
    public boolean shouldStayLoggedIn() {
        return this.stayLoggedIn;
    }
    
    public void setStayLoggedIn(final boolean stayLoggedIn) {
        this.stayLoggedIn = stayLoggedIn;
        fireChangeEvent(this);
    }
    
    public String getLastLogin() {
        return this.lastLogin;
    }
    
    public void setLastLogin(final String lastLogin) {
        this.lastLogin = lastLogin;
    }
    
    public void save() {
        try {
            final Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // The file is rewritten whole each time, with pretty-printed JSON of the three
            // instance fields.
            FileUtils.writeStringToFile(new File(b.aH(), "options.json"), gson.toJson(this, Options.class));
        }
        catch (IOException e) {
            Options.LOGGER.log(Level.SEVERE, "Failed saving options.json", e);
        }
    }
    
	private static void fireChangeEvent(final Options caller) {
		// Copies the list before deferring, so listeners added later are not called for this
		// change and iteration does not race with addListener.
		final List<com.mojang.launcher.a.a_2> listeners = new ArrayList<com.mojang.launcher.a.a_2>(Options.optionsChangeListeners);
		if (!listeners.isEmpty()) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public final void run() {
					for (final com.mojang.launcher.a.a_2 listener : listeners) {
						// caller is the instance whose setter ran.
						listener.a(caller);
					}
				}
			});
		}
	}
    
    public static void addListener(final com.mojang.launcher.a.a_2 listener) {
        Options.optionsChangeListeners.add(listener);
    }
    
    public static Options load() {
        final File file = new File(b.aH(), "options.json");
        // Also false for a directory of that name, which then yields defaults.
        if (file.isFile()) {
			try {
				// A wrong value type or malformed JSON raises JsonParseException and falls through
				// to the default options.
				final Options options = new Gson().fromJson(FileUtils.readFileToString(file), Options.class);
				// An empty file reads as null.
				if (options != null) {
					return options;
				}
			} catch (IOException | JsonParseException e) {
				Options.LOGGER.log(Level.WARNING, "Failed loading options.json, using default options", e);
			}
        }
        return new Options();
    }
}
