package com.huawei.nglct.util.string;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Conversions of NE versions, IP and MAC addresses, NE IDs and number lists between their numeric
 * and text forms.
 */
public final class TEConvertUtil
{
    private static final int VERSION_FIELDS = 4;

    private static final int MAC_BYTES = 6;

    private TEConvertUtil()
    {
    }

    /**
     * @param ip an IPv4 address as a number (first byte highest)
     * @return its dotted form, e.g. "10.0.0.1"
     */
    public static String ipToString(long ip)
    {
        return ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
    }

    /**
     * @param hexIp an IPv4 address as 8 hex digits, e.g. "0A000001"
     * @return its dotted form, e.g. "10.0.0.1"
     */
    public static String convertHexIptoTen(String hexIp)
    {
        return ipToString(Long.parseLong(hexIp.trim(), 16));
    }

    /**
     * @param neID an NE ID as a number: extended ID in the high 16 bits, basic ID in the low
     * @return its "extended-basic" form, e.g. "9-1"
     */
    public static String convertNeIDLongToStr(long neID)
    {
        return ((neID >> 16) & 0xFFFF) + "-" + (neID & 0xFFFF);
    }

    /**
     * @param mac a MAC address as 12 hex digits, e.g. "00e0fc123456"
     * @return its form with dashes, e.g. "00-e0-fc-12-34-56"; any other text is returned as it is
     */
    public static String strToMAC(String mac)
    {
        if (null == mac || mac.length() != MAC_BYTES * 2)
        {
            return mac;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < MAC_BYTES; i++)
        {
            if (i > 0)
            {
                builder.append('-');
            }
            builder.append(mac, i * 2, i * 2 + 2);
        }
        return builder.toString();
    }

    /**
     * @return the NE version a.b.c.d as a number (a in the high byte), comparable with another
     */
    public static int neVersion(int major, int minor, int revision, int build)
    {
        return (major << 24) | ((minor & 0xFF) << 16) | ((revision & 0xFF) << 8) | (build & 0xFF);
    }

    /**
     * @param version an NE version as a number (see neVersion)
     * @return its "a.b.c.d" form
     */
    public static String neVersionToString(int version)
    {
        return ((version >>> 24) & 0xFF) + "." + ((version >> 16) & 0xFF) + "." + ((version >> 8) & 0xFF) + "."
            + (version & 0xFF);
    }

    /**
     * @param version an NE version "a.b.c.d" (a up to 223, the others up to 255; blanks ignored)
     * @return the version as a number (see neVersion), or 0 when the text is no such version
     */
    public static int convertVerStrToInt(String version)
    {
        if (null == version)
        {
            return 0;
        }
        String[] fields = version.replace(" ", "").split("\\.", -1);
        if (fields.length != VERSION_FIELDS)
        {
            return 0;
        }
        int[] values = new int[VERSION_FIELDS];
        for (int i = 0; i < VERSION_FIELDS; i++)
        {
            if (fields[i].isEmpty() || !fields[i].chars().allMatch(Character::isDigit) || fields[i].length() > 3)
            {
                return 0;
            }
            values[i] = Integer.parseInt(fields[i]);
            if (values[i] > (0 == i ? 0xDF : 0xFF))
            {
                return 0;
            }
        }
        return neVersion(values[0], values[1], values[2], values[3]);
    }

    /**
     * Fills list with the numbers of "1,3-5" (1, 3, 4, 5); numbers may be hex ("0x10"). The list
     * is cleared first; a null or empty text leaves it as it is.
     */
    public static void strToNumList(String text, gnu.trove.TIntArrayList list)
    {
        if (null == text || text.isEmpty())
        {
            return;
        }
        list.clear();
        for (int number : parseNumbers(text))
        {
            list.add(number);
        }
    }

    /**
     * As strToNumList(String, gnu.trove.TIntArrayList).
     */
    public static void strToNumList(String text, gnu.trove.list.array.TIntArrayList list)
    {
        if (null == text || text.isEmpty())
        {
            return;
        }
        list.clear();
        for (int number : parseNumbers(text))
        {
            list.add(number);
        }
    }

    /**
     * @param text numbers and ranges, e.g. "1,3-5", optionally in brackets ("[1,3-5]")
     * @return the numbers (1, 3, 4, 5); empty for a null or empty text
     */
    public static List<Integer> parseIntList(String text)
    {
        if (null == text || text.trim().isEmpty())
        {
            return new ArrayList<Integer>();
        }
        String numbers = text.trim();
        if (numbers.startsWith("[") && numbers.endsWith("]"))
        {
            numbers = numbers.substring(1, numbers.length() - 1);
            if (numbers.trim().isEmpty())
            {
                return new ArrayList<Integer>();
            }
        }
        return parseNumbers(numbers);
    }

    private static List<Integer> parseNumbers(String text)
    {
        List<Integer> numbers = new ArrayList<Integer>();
        for (String item : text.split(","))
        {
            String trimmed = item.trim().toLowerCase(Locale.ENGLISH);
            int dash = trimmed.indexOf('-', 1);
            if (dash < 0)
            {
                numbers.add(Integer.decode(trimmed));
                continue;
            }
            int from = Integer.decode(trimmed.substring(0, dash).trim());
            int to = Integer.decode(trimmed.substring(dash + 1).trim());
            for (int number = from; number <= to; number++)
            {
                numbers.add(number);
            }
        }
        return numbers;
    }

    /**
     * @param ip an IPv4 address in dotted form
     * @param unsignedIP receives the address as an unsigned number in its first element
     * @return true if the text held four valid octets
     */
    public static boolean str2Ip(String ip, long[] unsignedIP)
    {
        List<Integer> value = new ArrayList<Integer>();
        boolean converted = TEStringUtils.str2Ip(ip, value);
        if (converted)
        {
            unsignedIP[0] = value.get(0) & 0xFFFFFFFFL;
        }
        return converted;
    }

    /**
     * @param ipv6 an IPv6 address as a decimal number (first byte highest)
     * @return its text form, e.g. "2001:db8:0:0:0:0:0:1"; a text that is no number is returned as
     *         it is
     */
    public static String convertNumToIpv6addr(String ipv6)
    {
        try
        {
            byte[] bytes = new BigInteger(ipv6.trim()).toByteArray();
            byte[] address = new byte[16];
            int length = Math.min(bytes.length, address.length);
            System.arraycopy(bytes, bytes.length - length, address, address.length - length, length);
            return InetAddress.getByAddress(address).getHostAddress();
        }
        catch (NumberFormatException | UnknownHostException e)
        {
            return ipv6;
        }
    }
}
