/*
 * Decrypts a given string with the shared StringCipher and a fixed key string.
 */
package app.crypto;

import app.cipher.StringCipher;

public final class StringDecryptor {
    public static final StringCipher cipher = new StringCipher();

    public static String decrypt(String encryptedText) {
        return cipher.decrypt(encryptedText, "bIhC-.=RrxjTBY.ExvcK");
    }
}
