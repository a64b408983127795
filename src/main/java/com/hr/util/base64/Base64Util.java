/*
 * Converts byte arrays to standard Base64 text and back, without line breaks. A static block
 * builds ENCODE_TABLE, mapping each 6-bit value to its character, and DECODE_TABLE, mapping ASCII
 * characters back to 6-bit values with -1 marking characters outside the alphabet. encode packs
 * every three bytes into four characters and pads a final partial group with '='. decode strips
 * whitespace, checks the length and the characters, and rebuilds the bytes, returning null on
 * malformed input.
 */
package com.hr.util.base64;

import java.util.Arrays;

final public class Base64Util
{

    private static final int BASE64_SIZE = 64;
    private static final byte[]
            DECODE_TABLE =
            new byte[128];
    private static final char[]
            ENCODE_TABLE =
            new char[64];
    private static final int BITS_PER_BYTE = 8;
    private static final int ASCII_LIMIT = 128;
    private static final int BITS_PER_GROUP = 24;
    private static final int BITS_PER_HALF_GROUP = 16;
    private static final int NIBBLE_SHIFT = 4;
    private static final int SIGN_BIT = -128;
    private static final char PAD_CHAR = 61;
    private static final boolean CHUNKED = false;

    static
    {
        int i;
        // Marking every entry -1 first lets isValidChar reject any character not set below.
        Arrays.fill(
                DECODE_TABLE, (byte) -1);
        for (i = 90; i >= 65; i--)
        {
            DECODE_TABLE[i] = (byte) (i - 65);
        }

        for (i = 122; i >= 97; i--)
        {
            DECODE_TABLE[i] = (byte) ((26 + i) - 97);
        }

        for (i = 57; i >= 48; i--)
        {
            DECODE_TABLE[i] = (byte) ((52 + i) - 48);
        }

        // '+' and '/' take the last two values, 62 and 63.
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        for (i = 0; i <= 25; i++)
        {
            ENCODE_TABLE[i] = (char) (65 + i);
        }

        i = 26;
        for (int j = 0; i <= 51; j++)
        {
            ENCODE_TABLE[i] = (char) (97 + j);
            i++;
        }

        i = 52;
        for (int k = 0; i <= 61; k++)
        {
            ENCODE_TABLE[i] = (char) (48 + k);
            i++;
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isWhitespace(char c)
    {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadChar(char c)
    {
        return c == '=';
    }

    private static boolean isValidChar(char c)
    {
        // The range check keeps the table lookup inside its 128 entries.
        return c < '\200' && DECODE_TABLE[c] != -1;
    }

    public static String encode(byte data[])
    {
        if (data == null)
        {
            return null;
        }
        int totalBits = data.length * 8;
        if (totalBits == 0)
        {
            return "";
        }
        int pos = 0;
        int encodePos = 0;
        // Output length is four characters per started three-byte group: 5 bytes give 40 bits,
        // modulus 16, one whole group and charCount 2, so 8 characters.
        int modulus = totalBits % 24;
        int wholeGroups = totalBits / 24;
        int charCount = modulus != 0 ? wholeGroups + 1 : wholeGroups;
        int encodedDataLength = charCount * 4;
        char encodedTable[] = new char[encodedDataLength];
        for (int i = 0; i < wholeGroups; i++)
        {
            byte b1 = data[pos++];
            byte b2 = data[pos++];
            byte b3 = data[pos++];
            byte val4 = (byte) (b2 & 0xF);
            byte val2 = (byte) (b1 & 0x3);
            // Java shifts bytes arithmetically, so a negative byte brings in sign bits; the XOR
            // clears them, e.g. byte -1 gives -1 >> 2 ^ 0xC0, which casts to 63, as unsigned 0xFF
            // >> 2 would.
            byte firstEncodeByte = (b1 & 0xFFFFFF80) != 0 ? (byte) (b1 >> 2 ^ 0xC0) : (byte) (b1 >> 2);
            byte secondEncodeByte = (b2 & 0xFFFFFF80) != 0 ? (byte) (b2 >> 4 ^ 0xF0) : (byte) (b2 >> 4);
            byte thirdEncodeByte = (b3 & 0xFFFFFF80) != 0 ? (byte) (b3 >> 6 ^ 0xFC) : (byte) (b3 >> 6);
            // For bytes 77, 97, 110 the indices are 19, 6 | 1 << 4 = 22, 1 << 2 | 1 = 5 and 110 &
            // 0x3F = 46, giving TWFu.
            encodedTable[encodePos++] = ENCODE_TABLE[firstEncodeByte];
            encodedTable[encodePos++] = ENCODE_TABLE[secondEncodeByte | val2 << 4];
            encodedTable[encodePos++] = ENCODE_TABLE[val4 << 2 | thirdEncodeByte];
            encodedTable[encodePos++] = ENCODE_TABLE[b3 & 0x3F];
        }

        // One leftover byte yields two characters plus two pad characters, so byte 77 encodes as
        // TQ==; two leftover bytes yield three characters plus one pad, so 77, 97 give TWE=.
        if (modulus == 8)
        {
            byte b1 = data[pos++];
            byte val2 = (byte) (b1 & 0x3);
            byte firstEncodeByte = (b1 & 0xFFFFFF80) != 0 ? (byte) (b1 >> 2 ^ 0xC0) : (byte) (b1 >> 2);
            byte secondEncodeByte = (byte) (val2 << 4);
            encodedTable[encodePos++] = ENCODE_TABLE[firstEncodeByte];
            encodedTable[encodePos++] = ENCODE_TABLE[secondEncodeByte];
            encodedTable[encodePos++] = '=';
            encodedTable[encodePos++] = '=';
        } else if (modulus == 16)
        {
            byte b1 = data[pos++];
            byte b2 = data[pos++];
            byte val4 = (byte) (b2 & 0xF);
            byte val2 = (byte) (b1 & 0x3);
            byte firstEncodeByte = (b1 & 0xFFFFFF80) != 0 ? (byte) (b1 >> 2 ^ 0xC0) : (byte) (b1 >> 2);
            byte secondEncodeByte = (b2 & 0xFFFFFF80) != 0 ? (byte) (b2 >> 4 ^ 0xF0) : (byte) (b2 >> 4);
            byte thirdEncodeByte = (byte) (val4 << 2);
            encodedTable[encodePos++] = ENCODE_TABLE[firstEncodeByte];
            encodedTable[encodePos++] = ENCODE_TABLE[secondEncodeByte | val2 << 4];
            encodedTable[encodePos++] = ENCODE_TABLE[thirdEncodeByte];
            encodedTable[encodePos++] = '=';
        }
        return new String(encodedTable);
    }

    public static byte[] decode(String encodedStr)
    {
        if (encodedStr == null)
        {
            return null;
        }
        char encodedData[] = encodedStr.toCharArray();
        // Whitespace is squeezed out in place, so only the first validCharCount entries of
        // encodedData are meaningful afterwards.
        int validCharCount = removeWhitespace(encodedData);
        // Anything but a multiple of four non-whitespace characters is rejected with null.
        if (validCharCount % 4 != 0)
        {
            return null;
        }
        int l = validCharCount / 4;
        if (l == 0)
        {
            return new byte[0];
        }
        byte decodedData[] = new byte[l * 3];
        int dataIndex = 0;
        int decodedIndex = 0;
        int i;
        // All groups but the last are decoded here; the last is handled below because only it may
        // carry padding, and a pad character in an earlier group fails isValidChar.
        for (i = 0; i < l - 1; i++)
        {
            int char1 = encodedData[dataIndex++];
            int char2 = encodedData[dataIndex++];
            int char3 = encodedData[dataIndex++];
            int char4 = encodedData[dataIndex++];
            if (!isValidChar((char) char1) || !isValidChar((char) char2) ||
                    !isValidChar((char) char3) || !isValidChar((char) char4))
            {
                return null;
            }
            byte b1 = DECODE_TABLE[(char) char1];
            byte b2 = DECODE_TABLE[(char) char2];
            byte b3 = DECODE_TABLE[(char) char3];
            byte b4 = DECODE_TABLE[(char) char4];
            // For TWFu the values 19, 22, 5, 46 give 76 | 1 = 77, 96 | 1 = 97 and 320 | 46 cast to
            // byte = 110.
            decodedData[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[decodedIndex++] = (byte) ((b2 & 0xF) << 4 | b3 >> 2 & 0xF);
            decodedData[decodedIndex++] = (byte) (b3 << 6 | b4);
        }

        int char1 = encodedData[dataIndex++];
        int char2 = encodedData[dataIndex++];
        if (!isValidChar((char) char1) || !isValidChar((char) char2))
        {
            return null;
        }
        byte b1 = DECODE_TABLE[(char) char1];
        byte b2 = DECODE_TABLE[(char) char2];
        int char3 = encodedData[dataIndex++];
        int char4 = encodedData[dataIndex++];
        if (!isValidChar((char) char3) || !isValidChar((char) char4))
        {
            if (isPadChar((char) char3) && isPadChar((char) char4))
            {
                // The low bits of the second value must be zero, so TQ== is accepted but TR==
                // returns null.
                if ((b2 & 0xF) != 0)
                {
                    return null;
                }
                // After the loop i equals the number of full groups, so the result keeps those
                // bytes plus one.
                byte tmp[] = new byte
                        [(i * 3) + 1];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[decodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            }
            if (!isPadChar((char) char3) &&
                    isPadChar((char) char4))
            {
                byte b3 = DECODE_TABLE[(char) char3];
                // With one pad, the third value's low two bits must be zero; TWE= passes with
                // value 4 and yields 77, 97.
                if ((b3 & 3) != 0)
                {
                    return null;
                }
                byte tmp[] = new byte
                        [(i * 3) + 2];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                tmp[decodedIndex] = (byte) ((b2 & 0xF) << 4 | b3 >> 2 & 0xF);
                return tmp;
            } else
            {
                // Reached when the fourth character is not a pad but the group is still invalid,
                // such as TW=A.
                return null;
            }
        } else
        {
            byte b3 = DECODE_TABLE[(char) char3];
            byte b4 = DECODE_TABLE[(char) char4];
            decodedData[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[decodedIndex++] = (byte) ((b2 & 0xF) << 4 | b3 >> 2 & 0xF);
            decodedData[decodedIndex++] = (byte) (b3 << 6 | b4);
            return decodedData;
        }
    }

    /**
     * Compacts non-whitespace characters to the front of the array and returns their count; the
     * tail keeps stale characters.
     */
    private static int removeWhitespace(char data[])
    {
        if (data == null)
        {
            return 0;
        }
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++)
        {
            if (!isWhitespace(data[i]))
            {
                data[newSize++] = data[i];
            }
        }

        return newSize;
    }
}
