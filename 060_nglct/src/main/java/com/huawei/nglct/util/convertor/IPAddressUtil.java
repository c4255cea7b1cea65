package com.huawei.nglct.util.convertor;

/**
 * Conversions of IPv4 addresses between the dotted form ("10.0.0.1"), a number (first byte
 * highest) and the prototype form (8 hex digits, "0a000001").
 */
public final class IPAddressUtil
{
    private static final int IP_BYTES = 4;

    private static final int PROTOTYPE_LENGTH = 8;

    private IPAddressUtil()
    {
    }

    /**
     * @param ip a dotted address
     * @return true when it is four numbers 0 to 255 separated by dots
     */
    public static boolean isValidIP(String ip)
    {
        if (null == ip)
        {
            return false;
        }
        // Limit -1 keeps trailing empty parts, so "1.2.3.4." gives five parts and is rejected; the
        // default split would drop the empty part and accept it.
        String[] parts = ip.trim().split("\\.", -1);
        if (parts.length != IP_BYTES)
        {
            return false;
        }
        for (String part : parts)
        {
            // Checking the length first keeps parseInt to at most three digits, so it can't
            // overflow. Leading zeros pass, so "010" is read as 10.
            if (part.isEmpty() || part.length() > 3 || !part.chars().allMatch(Character::isDigit)
                || Integer.parseInt(part) > 0xFF)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * @param ip a dotted address
     * @return it as a number, or 0 when it is no valid address
     */
    public static long convertIPStrToLong(String ip)
    {
        if (!isValidIP(ip))
        {
            return 0L;
        }
        long value = 0L;
        for (String part : ip.trim().split("\\."))
        {
            value = (value << 8) | Integer.parseInt(part);
        }
        return value;
    }

    /**
     * @param ip a dotted address
     * @return it as a number (the same 32 bits as convertIPStrToLong), or 0 when it is no valid address
     */
    public static int convertIPStrToInt(String ip)
    {
        return (int) convertIPStrToLong(ip);
    }

    /**
     * @param ip an address as a number (the low 32 bits are used)
     * @return its dotted form
     */
    public static String convertIPLongToStr(long ip)
    {
        return ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
    }

    /**
     * @param ip an address as a number
     * @return its dotted form
     */
    public static String convertIPIntToStr(int ip)
    {
        return convertIPLongToStr(ip & 0xFFFFFFFFL);
    }

    /**
     * @param ip an address as a number
     * @return its dotted form
     */
    public static String convertNumToIpaddr(long ip)
    {
        return convertIPLongToStr(ip);
    }

    /**
     * @param prototype an address as 8 hex digits
     * @return its dotted form, or "" when it is no such text
     */
    public static String convertIPPrototypeToStr(String prototype)
    {
        if (null == prototype || prototype.trim().length() != PROTOTYPE_LENGTH)
        {
            return "";
        }
        try
        {
            return convertIPLongToStr(Long.parseLong(prototype.trim(), 16));
        }
        catch (NumberFormatException e)
        {
            return "";
        }
    }

    /**
     * @param ip a dotted address
     * @return it as 8 hex digits (lower case)
     */
    public static String convertIPStrToPrototype(String ip)
    {
        return String.format("%08x", convertIPStrToLong(ip));
    }
}
