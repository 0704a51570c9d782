/*
 * Turns fixed byte arrays back into strings with password-based decryption, one public method per
 * embedded array. Each public method passes its array to decrypt, which derives the key and cipher
 * parameters afresh from PASSWORD on every call. Any failure in key derivation or decryption, such
 * as a wrong password or bad padding, reaches the caller as an exception.
 */
package com.evvanex.fyre;

import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public final class Decryptor
{
    private static char[] PASSWORD;
    
    public static String decryptFirst() throws Exception {
        return decrypt(new byte[] { 33, -60, -65, -84, 120, -5, -118, 44, -95, -81, -112, -34, -56, -76, -43, 108, 110, 106, 125, 20, -113, -7, 45, 53, 7, -21, 37, -108, -113, -8, 105, 122, 78, -25, 38, 47, -115, -55, -114, -53, 110, -125, -100, 56, -33, 26, -120, 49 });
    }
    
    public static String decryptSecond() throws Exception {
        return decrypt(new byte[] { 78, -82, -101, -25, 21, -23, -90, -123, 30, -35, 46, 100, -80, -77, -97, -61, -48, 73, 24, 114, -46, 40, 90, 88, 117, -32, -32, -87, 79, 40, 54, -29, 16, -87, 98, 55, -27, 3, 58, 119, -53, 46, -5, -69, 98, -24, 92, 13, -126, -105, 125, -87, -47, 43, 39, -72, 74, -119, -101, -37, 55, 121, -82, 67, 59, 85, -9, 35, 51, -90, 20, 49 });
    }
    
    public static String decryptThird() throws Exception {
        return decrypt(new byte[] { -4, -48, -55, -2, 127, -89, 17, -6, 118, 23, 116, 6, 95, 18, -21, -127, -1, -38, -105, -58, -7, 89, -41, -22, 74, -55, -84, -115, 46, 30, -127, 47, 82, -45, -81, 110, 23, -17, 102, -121, 50, -121, -110, -99, 17, 47, 72, -67, -87, -95, 77, -46, 123, -48, -71, 22, -106, 30, -84, -106, 68, 76, -110, -77, -16, 101, 7, 121, -99, 87, -22, -14, -74, -114, 102, -3, 46, 125, -26, 85 });
    }
    
    public static String decryptFourth() throws Exception {
        return decrypt(new byte[] { -4, -48, -55, -2, 127, -89, 17, -6, 118, 23, 116, 6, 95, 18, -21, -127, -1, -38, -105, -58, -7, 89, -41, -22, 74, -55, -84, -115, 46, 30, -127, 47, 82, -45, -81, 110, 23, -17, 102, -121, 50, -121, -110, -99, 17, 47, 72, -67, -87, -95, 77, -46, 123, -48, -71, 22, 24, 28, 29, 53, -79, -44, -12, 125, -6, 68, -53, 37, 44, 90, -52, 90, 44, -112, -115, -115, 94, 49, -73, 31, 21, -106, -120, 55, 31, -55, 109, -48 });
    }
    
    public static String decryptFifth() throws Exception {
        return decrypt(new byte[] { -4, -48, -55, -2, 127, -89, 17, -6, 118, 23, 116, 6, 95, 18, -21, -127, -1, -38, -105, -58, -7, 89, -41, -22, 74, -55, -84, -115, 46, 30, -127, 47, 82, -45, -81, 110, 23, -17, 102, -121, 50, -121, -110, -99, 17, 47, 72, -67, -87, -95, 77, -46, 123, -48, -71, 22, 109, -13, 119, -52, 59, 72, 25, -84, 36, 8, -83, 109, -9, 39, -8, -116 });
    }
    
    private static String decrypt(final byte[] data) throws Exception {
        final byte[] salt = new byte[8];
        // A Random with a fixed seed yields the same eight salt bytes on every run and machine, so
        // the derived key never varies.
        new Random(43287234L).nextBytes(salt);
        // 5 is the iteration count for the MD5-based key derivation. Salt, count and password must
        // all equal those used to produce the data, or doFinal throws or returns different bytes.
        final PBEParameterSpec paramSpec = new PBEParameterSpec(salt, 5);
        final SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(Decryptor.PASSWORD));
        // PBEWithMD5AndDES decrypts 8-byte DES blocks and strips padding, so each input length
        // must be a multiple of 8; for example, the first array is 48 bytes, six blocks.
        final Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
        cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
        // new String without a charset uses the platform default encoding, so non-ASCII plaintext
        // can read differently across systems.
        return new String(cipher.doFinal(data));
    }
    
    static {
        // The static initializer runs before the first static call, so PASSWORD is set before
        // decrypt can use it.
        Decryptor.PASSWORD = "PASSWORD_PLACEHOLDER".toCharArray();
    }
}
