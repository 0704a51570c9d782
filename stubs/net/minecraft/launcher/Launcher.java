// Stand-in for the host launcher, which is not part of this project: its main plays the host's
// part of checking the bundled files, then starting this project's classes.
package net.minecraft.launcher;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.io.IOUtils;

import com.evvanex.fyre.ConsoleLogHandler;
import com.evvanex.fyre.LauncherLogger;
import com.evvanex.fyre.Options;
import com.evvanex.fyre.Resources;

public final class Launcher {
    private static Launcher instance;
    public final b_2 bx = new b_2();

    public Launcher() {
        Launcher.instance = this;
    }

    public static Launcher bc() {
        return Launcher.instance;
    }

    public static void main(final String[] args) throws IOException {
        Resources.validate();
        new Launcher().start();
    }

    /** Loads the options and builds the window; messages logged before it exists are kept. */
    public void start() throws IOException {
        final LauncherLogger logger = ConsoleLogHandler.getLogger();
        final Options options = Options.load();
        Options.addListener(new com.mojang.launcher.a.a_2() {
            @Override
            public void a(final Options changed) {
                logger.logInfo("Options changed: premium=%s, stay logged in=%s", changed.isPremiumMode(), changed.shouldStayLoggedIn());
            }
        });
        logger.logInfo("Loaded options: premium=%s, stay logged in=%s, last login=%s", options.isPremiumMode(), options.shouldStayLoggedIn(), options.getLastLogin());
        final BufferedImage favicon = Resources.loadFavicon();
        final BufferedImage telogo = Resources.loadTelogo();
        final BufferedImage mclogo = Resources.loadMcLogo();
        final InputStream logoStream = Resources.openLogoStream();
        final byte[] logo;
        try {
            logo = IOUtils.toByteArray(logoStream);
        }
        finally {
            logoStream.close();
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                final JFrame frame = new JFrame("Launcher");
                frame.setIconImage(favicon);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                final JPanel top = new JPanel(new FlowLayout());
                top.add(new JLabel(new ImageIcon(telogo)));
                top.add(new JLabel(new ImageIcon(mclogo)));
                top.add(new JLabel(new ImageIcon(logo)));
                final JTextField username = new JTextField(options.getLastLogin(), 16);
                username.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        options.setLastLogin(username.getText());
                        options.save();
                    }
                });
                final JCheckBox premium = new JCheckBox("Premium", options.isPremiumMode());
                premium.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        options.setPremiumMode(premium.isSelected());
                        options.save();
                    }
                });
                final JCheckBox stayLoggedIn = new JCheckBox("Stay logged in", options.shouldStayLoggedIn());
                stayLoggedIn.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(final ActionEvent e) {
                        options.setStayLoggedIn(stayLoggedIn.isSelected());
                        options.save();
                    }
                });
                final JPanel login = new JPanel(new FlowLayout());
                login.add(new JLabel("Username"));
                login.add(username);
                login.add(premium);
                login.add(stayLoggedIn);
                final net.minecraft.launcher.b.b_2 console = new net.minecraft.launcher.b.b_2();
                frame.add(top, BorderLayout.NORTH);
                frame.add(console, BorderLayout.CENTER);
                frame.add(login, BorderLayout.SOUTH);
                frame.pack();
                frame.setVisible(true);
                Launcher.this.bx.bE = console;
                ConsoleLogHandler.start();
            }
        });
    }
}
