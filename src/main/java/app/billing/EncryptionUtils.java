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

public abstract class EncryptionUtils {
    public static final String TAG = d9.l_2.a(EncryptionUtils.class).b();
    public static final SecureRandom RANDOM = new SecureRandom();

    public static SecretKeySpec deriveKey(String password, byte[] salt) {
        try {
            PBEKeySpec pBEKeySpec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            SecretKeyFactory instance = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            i6.b_2.j("getInstance(...)", instance);
            byte[] encoded = instance.generateSecret(pBEKeySpec).getEncoded();
            i6.b_2.j("getEncoded(...)", encoded);
            return new SecretKeySpec(encoded, "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static String encrypt(String plainText, String password) {
        byte[] salt = new byte[32];
        SecureRandom secureRandom = RANDOM;
        secureRandom.nextBytes(salt);
        SecretKeySpec deriveKey = deriveKey(password, salt);
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            i6.b_2.j("getInstance(...)", instance);
            byte[] iv = new byte[instance.getBlockSize()];
            secureRandom.nextBytes(iv);
            instance.init(1, deriveKey, new IvParameterSpec(iv));
            byte[] bytes = plainText.getBytes(Charset.forName("UTF-8"));
            i6.b_2.j("this as java.lang.String).getBytes(charset)", bytes);
            byte[] doFinal = instance.doFinal(bytes);
            i6.b_2.j("doFinal(...)", doFinal);
            // Output format: salt]iv]ciphertext, each part Base64 without line wraps
            Object[] parts = new Object[5];
            String encodedSalt = Base64.encodeToString(salt, 2);
            i6.b_2.j("encodeToString(...)", encodedSalt);
            parts[0] = encodedSalt;
            parts[1] = "]";
            String encodedIv = Base64.encodeToString(iv, 2);
            i6.b_2.j("encodeToString(...)", encodedIv);
            parts[2] = encodedIv;
            parts[3] = "]";
            String encodedCipherText = Base64.encodeToString(doFinal, 2);
            i6.b_2.j("encodeToString(...)", encodedCipherText);
            parts[4] = encodedCipherText;
            return String.format("%s%s%s%s%s", parts);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] decode2(String encoded) {
        byte[] empty = new byte[0];
        if (encoded == null) {
            return empty;
        }
        byte[] decode2 = Base64.decode(encoded, 2);
        i6.b_2.j("decode(...)", decode2);
        return decode2;
    }
}
