/*
 * Static helper that decrypts hex-encoded AES data with a fixed key. Each call writes the key into
 * the shared static field before it uses it.
 */
package ads;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {
    // Hex-decodes the input and decrypts it with AES.
    public static String decrypt(String encryptedText) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        key = "PLACEHOLDER_KEY!".getBytes();
        // Two hex characters make one byte. For example, 'ff' parses to 255, and byteValue keeps
        // it as -1. An odd last character is ignored, and a non-hex pair throws
        // NumberFormatException.
        int length = encryptedText.length() / 2;
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            int startIndex = i * 2;
            data[i] = Integer.valueOf(encryptedText.substring(startIndex, startIndex + 2), 16).byteValue();
        }

        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, skeySpec);
        // Throws BadPaddingException or IllegalBlockSizeException when the bytes are not valid
        // ciphertext for this key.
        byte[] original = cipher.doFinal(data);
        // The bytes are turned into text with the platform default charset.
        return new String(original);
    }

    public static byte[] key;
}
