package com.huawei.nglct.util.string;

/**
 * Escapes strings the way the web client's JavaScript escape() does (and undoes it), so texts such as
 * memos and keys travel between the pages and the NE manager unchanged.
 */
public final class EscapeUnescape
{
    /**
     * Characters escape() leaves as they are besides letters and digits.
     */
    private static final String SAFE_CHARS = "@*_+-./";

    private EscapeUnescape()
    {
    }

    /**
     * Escapes a string: characters below 256 as %XX, others as %uXXXX.
     * @param src the text
     * @return the escaped text, null for null
     */
    public static String escape(String src)
    {
        if (src == null)
        {
            return null;
        }
        StringBuilder out = new StringBuilder(src.length() * 3);
        for (int i = 0; i < src.length(); i++)
        {
            char c = src.charAt(i);
            // && binds before ||. Non-ASCII letters and digits such as 'é' are escaped, as
            // escape() does.
            if (Character.isLetterOrDigit(c) && c < 128 || SAFE_CHARS.indexOf(c) >= 0)
            {
                out.append(c);
            }
            else if (c < 256)
            {
                // Pads to two hex digits: '\n' (10) gives "%0A", ' ' gives "%20".
                out.append(c < 16 ? "%0" : "%").append(Integer.toHexString(c).toUpperCase());
            }
            else
            {
                // A supplementary character becomes two %uXXXX units, e.g. U+1F600 gives
                // "%uD83D%uDE00".
                out.append("%u").append(String.format("%04X", (int) c));
            }
        }
        return out.toString();
    }

    /**
     * Undoes escape(); a % not followed by a valid code stays as it is.
     * @param src the escaped text
     * @return the plain text, null for null
     */
    public static String unescape(String src)
    {
        if (src == null)
        {
            return null;
        }
        StringBuilder out = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length())
        {
            char c = src.charAt(i);
            // "%u" needs four hex digits after it. Otherwise it falls through, and since 'u' isn't
            // hex, the '%' stays literal.
            if (c == '%' && i + 1 < src.length() && src.charAt(i + 1) == 'u' && isHex(src, i + 2, 4))
            {
                out.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                i += 6;
            }
            else if (c == '%' && isHex(src, i + 1, 2))
            {
                // Lower-case hex is accepted too: "%e9" gives 'é'.
                out.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
                i += 3;
            }
            else
            {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isHex(String src, int from, int count)
    {
        if (from + count > src.length())
        {
            return false;
        }
        for (int i = from; i < from + count; i++)
        {
            if (Character.digit(src.charAt(i), 16) < 0)
            {
                return false;
            }
        }
        return true;
    }
}
