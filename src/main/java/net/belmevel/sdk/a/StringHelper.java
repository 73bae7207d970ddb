/*
 * Converts between byte arrays and lowercase hex text, and tests strings for visible content.
 */
package net.belmevel.sdk.a;

public class StringHelper {

    public static String byteToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns negative bytes positive, so -1 becomes 255 and prints as
            // "ff". A single hex digit gets a leading 0, so 10 prints as "0a".
            String hex = Integer.toHexString(b & 0xFF);
            if (1 == hex.length()) {
                stringBuilder.append("0");
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }

    public static boolean isNotEmpty(String s) {
        // Whitespace-only strings count as empty.
        return s != null && !"".equals(s.trim());
    }

    public static byte[] hexToByte(String hex) {
        // Reads two characters per byte, so an odd trailing character is ignored; for example,
        // "abc" yields one byte.
        int byteLen = hex.length() / 2;
        byte[] ret = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            int m = i * 2;
            ret[i] = (byte) Integer.parseInt(hex.substring(m, m + 2), 16);
        }
        return ret;
    }

}
