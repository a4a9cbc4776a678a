/*
 * Stand-in for the POS terminal SDK's byte helpers: bytes to upper-case hex text.
 */
package vpos.apipackage;

public class ByteUtil {

    public static String byteToHexString(byte b) {
        return String.format("%02X", b & 0xff);
    }

    public static String bytearrayToHexString(byte[] bytes, int length) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < Math.min(length, bytes.length); i++) {
            hex.append(byteToHexString(bytes[i]));
        }
        return hex.toString();
    }
}
