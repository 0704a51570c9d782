/*
 * Loads images and a logo stream from the classpath root and checks that the bundled images match
 * expected values. validate walks encryptedResources, computes a string from each named file's
 * stream through c.a, decrypts the expected string stored beside it, and ends the process with
 * status 1337 at the first mismatch. The names and expected values are set in the static
 * initializer. decrypt follows Decryptor's scheme with its own password field and returns a fixed
 * string instead of throwing.
 */
package com.evvanex.fyre;

import com.mojang.launcher.updater.c;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.imageio.ImageIO;

public class Resources
{
    private static String faviconName;
    private static String dirtName;
    private static String stoneName;
    private static String telogoName;
    private static String mclogoName;
    private static String logoName;
    /**
     * Each row pairs a resource name at index 0 (String) with encrypted bytes at index 1 (byte[]).
     * validate casts by these positions, so a row of another shape throws ClassCastException.
     */
    private static final Object[][] encryptedResources;
    private static char[] password;
    private static URL getURL(final String fileName) {
        // The leading '/' makes the name absolute against the classpath root rather than this
        // class's package; getResource returns null for a file that is not there.
        return Resources.class.getResource("/" + fileName);
    }
    
    private static BufferedImage loadImage(final String fileName) throws IOException {
        return ImageIO.read(getURL(fileName));
    }
    
    public static InputStream openLogoStream() throws IOException {
        // The caller owns the returned stream and must close it.
        return getURL(Resources.logoName).openStream();
    }
    
    public static BufferedImage loadFavicon() throws IOException {
        return loadImage(Resources.faviconName);
    }
    
    private static BufferedImage loadDirt() throws IOException {
        return loadImage(Resources.dirtName);
    }
    
    private static BufferedImage loadStone() throws IOException {
        return loadImage(Resources.stoneName);
    }
    
    public static BufferedImage loadTelogo() throws IOException {
        return loadImage(Resources.telogoName);
    }
    
    public static BufferedImage loadMcLogo() throws IOException {
        return loadImage(Resources.mclogoName);
    }
    
    // exits if a bundled resource does not match its encrypted expected value
    public static void validate() {
        for (final Object[] entry : Resources.encryptedResources) {
            String hash = "";
			try {
				// Any exception here, including a missing file, is swallowed, and hash keeps its
				// initial value for the comparison below.
				hash = c.a(getURL((String) entry[0]).openStream());
			} catch (Exception e) { }
            // decrypt does not throw; on failure it returns its fixed fallback string, which is
            // then compared.
            if (!hash.equals(decrypt((byte[]) entry[1]))) {
                // Exits the whole JVM at the first mismatch, so later rows are not checked.
                System.exit(1337);
            }
        }
    }
    
    private static String decrypt(final byte[] data) {
        try {
            final byte[] salt = new byte[8];
            // Same fixed seed, salt and iteration count as Decryptor, so only the password field
            // sets the key apart.
            new Random(43287234L).nextBytes(salt);
            final PBEParameterSpec paramSpec = new PBEParameterSpec(salt, 5);
            final SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(Resources.password));
            final Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
            // Each entry must be a whole number of 8-byte DES blocks; the favicon entry, for
            // example, is 40 bytes, five blocks.
            return new String(cipher.doFinal(data));
        }
        catch (Exception ex) {
            // Any failure in key derivation or decryption yields this fixed string.
            return "lol";
        }
    }
    
    static {
        Resources.faviconName = "favicon.png";
        Resources.dirtName = "dirt.png";
        Resources.stoneName = "stone.png";
        Resources.telogoName = "telogo.png";
        Resources.mclogoName = "mclogo.png";
        Resources.logoName = "logo.gif";
        // Row names match the five image names above. logo.gif, opened by openLogoStream, has no
        // row, so validate never checks it.
        encryptedResources = new Object[][] {
            { "favicon.png", new byte[] { 54, -54, -59, -62, -83, 83, -53, -30, 9, -47, 91, -44, 86, -62, -57, -75, -26, 19, 119, -44, 111, -67, 60, 45, -3, -68, 104, 94, 10, -86, 38, -112, -35, 114, -6, -14, -106, 33, 61, 120 } }, 
            { "dirt.png", new byte[] { -74, 51, -77, -23, -50, -67, 125, 16, -30, 116, -109, -52, 47, 82, -110, 38, -117, 53, 48, -87, 109, 51, -76, 99, -116, 90, -15, -82, -113, -83, 60, 44, -124, -104, -86, 9, 107, 0, 52, -125 } }, 
            { "stone.png", new byte[] { -18, -63, 78, 86, 62, -79, -68, -67, 77, 117, -109, 66, 32, -3, 46, 14, 68, 120, -98, 53, 70, 73, 29, 59, 47, -23, -62, -118, 62, 96, 93, 51, 41, 70, -38, 102, 127, 35, -105, 125 } }, 
            { "telogo.png", new byte[] { 72, 27, 59, -79, -114, -128, -109, 88, 16, -22, 53, -10, -71, 7, 52, 55, 29, -122, 46, -95, -17, -81, 89, 82, 31, 97, 32, 90, 96, 97, -95, -119, 44, -119, -123, 62, -37, -57, 39, -106 } }, 
            { "mclogo.png", new byte[] { 69, 83, 112, 54, -54, -43, 29, -67, -76, 53, 53, -25, -3, -44, -124, 6, -2, 127, 89, 90, 77, -7, 64, 41, 85, -48, 119, 21, -103, 32, -26, 94, 42, 58, -93, -46, -84, -14, -109, -87 } } 
        };
        // Assigned in the same initializer as the table, so it is set before validate or decrypt
        // can run.
        Resources.password = "PASSWORD_PLACEHOLDER".toCharArray();
    }
}
