/*
 * Password-based AES encryption of strings. deriveKey stretches a password and salt with PBKDF2
 * into a 256-bit AES key. encrypt uses that key with a random salt and IV in CBC mode and packs
 * the salt, IV and ciphertext as Base64 text. decrypt splits that text and reverses the steps.
 * RANDOM is a single SecureRandom shared by every call for salts and IVs.
 */
package app.billing;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class EncryptionUtils {
    public static final String TAG = Reflection.getOrCreateKotlinClass(EncryptionUtils.class).getSimpleName();
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The same password and salt always give the same key, which is what lets decrypt rebuild the
     * key from the stored salt. It runs 1000 iterations of HMAC-SHA1 to produce 256 bits, and
     * provider errors are rethrown unchecked.
     */
    public static SecretKeySpec deriveKey(String password, byte[] salt) {
        try {
            PBEKeySpec pBEKeySpec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            SecretKeyFactory instance = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            byte[] encoded = instance.generateSecret(pBEKeySpec).getEncoded();
            Intrinsics.checkNotNullExpressionValue(encoded, "getEncoded(...)");
            return new SecretKeySpec(encoded, "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static String encrypt(String plainText, String password) {
        // A fresh 32-byte salt on each call means that encrypting the same text twice gives
        // different output.
        byte[] salt = new byte[32];
        SecureRandom secureRandom = RANDOM;
        secureRandom.nextBytes(salt);
        SecretKeySpec deriveKey = deriveKey(password, salt);
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            // The IV length follows the cipher's block size, which is 16 bytes for AES.
            byte[] iv = new byte[instance.getBlockSize()];
            secureRandom.nextBytes(iv);
            instance.init(1, deriveKey, new IvParameterSpec(iv));
            byte[] bytes = plainText.getBytes(Charset.forName("UTF-8"));
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] doFinal = instance.doFinal(bytes);
            Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
            // Output format: salt]iv]ciphertext, each part Base64 without line wraps
            Object[] parts = new Object[5];
            String encodedSalt = Base64.encodeToString(salt, 2);
            Intrinsics.checkNotNullExpressionValue(encodedSalt, "encodeToString(...)");
            parts[0] = encodedSalt;
            parts[1] = "]";
            String encodedIv = Base64.encodeToString(iv, 2);
            Intrinsics.checkNotNullExpressionValue(encodedIv, "encodeToString(...)");
            parts[2] = encodedIv;
            parts[3] = "]";
            String encodedCipherText = Base64.encodeToString(doFinal, 2);
            Intrinsics.checkNotNullExpressionValue(encodedCipherText, "encodeToString(...)");
            parts[4] = encodedCipherText;
            // Example sizes: a 5-byte text pads to one 16-byte block. The 32 salt bytes become 44
            // Base64 characters, and the 16 IV bytes and 16 ciphertext bytes become 24 each, so
            // the whole string is 94 characters. ']' is not in the Base64 alphabet, so the
            // separators cannot clash with the data.
            return String.format("%s%s%s%s%s", parts);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /** Reverses encrypt: "salt]iv]ciphertext" with the same password gives the plain text back. */
    public static String decrypt(String encrypted, String password) {
        // Input with fewer than three parts throws ArrayIndexOutOfBoundsException. A wrong
        // password or altered data normally fails the padding check and surfaces as a
        // RuntimeException.
        String[] parts = encrypted.split("]");
        SecretKeySpec deriveKey = deriveKey(password, decode2(parts[0]));
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(2, deriveKey, new IvParameterSpec(decode2(parts[1])));
            return new String(instance.doFinal(decode2(parts[2])), Charset.forName("UTF-8"));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null yields an empty array instead of throwing. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static byte[] decode2(String encoded) {
        byte[] empty = new byte[0];
        if (encoded == null) {
            return empty;
        }
        byte[] decode2 = Base64.decode(encoded, 2);
        Intrinsics.checkNotNullExpressionValue(decode2, "decode(...)");
        return decode2;
    }
}
