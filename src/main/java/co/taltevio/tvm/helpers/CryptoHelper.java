/*
 * Produces a lowercase hex string of the SHA-256 digest of the input with a fixed suffix appended,
 * encoding the text as UTF-8 before hashing.
 */
package co.taltevio.tvm.helpers;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoHelper {

    private static final Charset utf8Charset = Charset.forName("UTF-8");

    public static final String HEX_FORMAT = "%02x";

    private CryptoHelper() {
    }

    public static String encrypt(final String value) throws GeneralSecurityException {

        // The suffix is constant, so the same input always yields the same output.
        final byte[] digestBytes = sha256(value + "SALT_PLACEHOLDER");

        final StringBuilder builder = new StringBuilder();
        for (final byte digestByte : digestBytes) {
            // %02x writes two hex digits per byte, so the 32-byte digest becomes 64 characters; a
            // negative byte such as -1 prints as ff.
            builder.append(String.format(HEX_FORMAT, digestByte));
        }
        return builder.toString();
    }

    private static byte[] sha256(final String string) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(string.getBytes(utf8Charset));
        return digest.digest();
    }
}
