/*
 * Encodes bytes as standard Base64 with '=' padding into a char array, using a 64-character
 * alphabet and a 128-entry reverse table that the static initializer fills.
 */
package analytics.upload;

public class Base642
{
    public static final char[] alphabet;

    public static final byte[] decodeTable;

    static
    {
        // '@' is char 64, one slot per Base64 digit: 26 + 26 + 10 + 2 characters.
        alphabet = new char['@'];
        decodeTable = new byte[128];
        int idx = 0;
        for (char i = 'A'; i <= 'Z'; i = (char) (i + '\001'))
        {
            alphabet[(idx++)] = i;
        }
        for (char i = 'a'; i <= 'z'; i = (char) (i + '\001'))
        {
            alphabet[(idx++)] = i;
        }
        for (char i = '0'; i <= '9'; i = (char) (i + '\001'))
        {
            alphabet[(idx++)] = i;
        }
        alphabet[(idx++)] = '+';
        alphabet[(idx++)] = '/';
        for (int i = 0; i < decodeTable.length; i++)
        {
            // Every ASCII code that is not a Base64 digit keeps -1 in the reverse table.
            decodeTable[i] = -1;
        }
        for (int i = 0; i < Base642.alphabet.length; i = (byte) (i + 1))
        {
            decodeTable[Base642.alphabet[i]] = (byte) i;
        }
    }

    public static char[] encode(byte[] in)
    {
        return encodeBytes(in, in.length);
    }

    // encodes the first length bytes, padding the last group with '='
    public static char[] encodeBytes(byte[] data, int length)
    {
        // encodedCharCount is how many output chars carry data; later positions become '='. For
        // length 4: count = (16 + 2) / 3 = 6 and array size = (4 + 2) / 3 * 4 = 8, so the second
        // group writes two data chars and then "==".
        int encodedCharCount = (length * 4 + 2) / 3;
        char[] encoded = new char[(length + 2) / 3 * 4];

        int dataIndex = 0;
        int encodedIndex = 0;
        while (dataIndex < length)
        {
            int byte0 = data[(dataIndex++)] & 0xFF;
            // Missing trailing bytes count as zero, so the shifts below stay valid for a final
            // partial group.
            int byte1 = dataIndex < length ? data[(dataIndex++)] & 0xFF : 0;
            int byte2 = dataIndex < length ? data[(dataIndex++)] & 0xFF : 0;
            int out0 = byte0 >>> 2;
            int out1 = ((byte0 & 0x3) << 4) | (byte1 >>> 4);
            int out2 = ((byte1 & 0xF) << 2) | (byte2 >>> 6);
            int out3 = byte2 & 0x3F;
            encoded[(encodedIndex++)] = alphabet[out0];
            encoded[(encodedIndex++)] = alphabet[out1];
            encoded[encodedIndex] = (encodedIndex < encodedCharCount) ? alphabet[out2] : '=';
            encodedIndex++;
            encoded[encodedIndex] = (encodedIndex < encodedCharCount) ? alphabet[out3] : '=';
            encodedIndex++;
        }
        return encoded;
    }
}
