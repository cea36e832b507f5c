/*
 * Standard Base64 encoding and decoding. encode packs each three input bytes into four alphabet
 * characters, adds CRLF after every 15 groups (60 characters), and pads a one- or two-byte tail
 * with '='. decode skips whitespace and control characters before each group, maps characters
 * through decodeChar and writes bytes to a ByteArrayOutputStream, stopping at the first padded
 * group.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Base64 {

    private static char[] alphabet;

    static {
        alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();
    }

    /**
     * Maps '=' to 0 so that padded groups can still be summed. Any character outside the alphabet
     * throws a RuntimeException.
     */
    private static int decodeChar(char c) {
        int result = 0;

        if (c >= 'A' && c <= 'Z') {
            result = c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            result = c - 'a' + 26;
        } else if (c >= '0' && c <= '9') {
            result = c - '0' + 26 + 26;
        } else {
            switch (c) {
                case '+':
                    result = 62;
                    break;
                case '/':
                    result = 63;
                    break;
                case '=':
                    result = 0;
                    break;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }

        return result;

    }

    public static String encode(byte[] in) {
        int one, two, three, lineLen = 0;
        int end = in.length;
        StringBuffer sb = new StringBuffer(in.length * 3 / 2);

        // With max = end - 3 the loop handles whole three-byte groups only. Empty input gives max
        // = -3, so no branch runs and the result is "".
        int i = 0, max = end - 3;

        while (i <= max) {
            // Example: bytes 0x4D 0x61 0x6E give one = 0x4D616E, which splits into 6-bit values
            // 19, 22, 5 and 46, producing "TWFu".
            one = (in[i] & 0xff) << 16 | (in[i + 1] & 0xff) << 8 | in[i + 2] & 0xff;
            sb.append(alphabet[one >> 18 & 63]);
            sb.append(alphabet[one >> 12 & 63]);
            sb.append(alphabet[one >> 6 & 63]);
            sb.append(alphabet[one & 63]);
            i = i + 3;
            // lineLen is tested before the increment, so the break follows the 15th group, when
            // lineLen was 14.
            if (lineLen++ >= 14) {
                sb.append("\r\n");
                lineLen = 0;
            }
        }

        // Two leftover bytes give three characters plus "=". One leftover byte gives two
        // characters plus "==".
        if (i == end + 0 - 2) {
            two = (in[i] & 0xff) << 16 | (in[i + 1] & 0xff) << 8;
            sb.append(alphabet[two >> 18 & 63]);
            sb.append(alphabet[two >> 12 & 63]);
            sb.append(alphabet[two >> 6 & 63]);
            sb.append("=");
        } else if (i == end + 0 - 1) {
            three = (in[i] & 0xff) << 16;
            sb.append(alphabet[three >> 18 & 63]);
            sb.append(alphabet[three >> 12 & 63]);
            sb.append("==");
        }

        return sb.toString();
    }

    private static void decodeTo(String s, OutputStream out) throws IOException {
        int kk = 0;
        int world;
        int len = s.length();

        while (kk < len) {
            // Skips every character at or below the space, including the CRLF breaks that encode
            // inserts.
            while (kk < len && s.charAt(kk) <= ' ')
                kk++;

            if (kk == len)
                break;

            // Expects groups of four non-whitespace characters. A shorter trailing group makes
            // charAt throw StringIndexOutOfBoundsException.
            world = (decodeChar(s.charAt(kk)) << 18) +
                (decodeChar(s.charAt(kk + 1)) << 12) +
                (decodeChar(s.charAt(kk + 2)) << 6) +
                (decodeChar(s.charAt(kk + 3)));

            // Example: "TQ==" gives world = 19<<18 + 16<<12 = 0x4D0000, so 0x4D is written and the
            // third character '=' ends decoding.
            out.write((world >> 16) & 0xff);
            // 处理等于号补位的情况->第三位为=
            if (s.charAt(kk + 2) == '=')
                return;
            // 处理等于号补位的情况->第四位为=
            out.write((world >> 8) & 0xff);
            if (s.charAt(kk + 3) == '=')
                return;
            out.write(world & 0xff);
            kk += 4;
        }
    }

    /**
     * Base64解码
     */
    public static byte[] decode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeTo(s, bos);
        } catch (IOException e) {
            // The checked IOException from the stream interface is rethrown unchecked, so callers
            // need no try block.
            throw new RuntimeException();
        }
        return bos.toByteArray();
    }

}
