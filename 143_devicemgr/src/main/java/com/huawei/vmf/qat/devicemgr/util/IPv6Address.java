/*
 * Parses and classifies IPv6 text. isValidIp gates the text with a character scan
 * (checkIpIllegalChar) and a field count (checkIpField). textToNumericFormat then expands "::"
 * through doubleColon2basic and transformDoubleColon2basic, and packs eight hex fields into a
 * 16-byte big-endian array, which checkAddress normalises to exactly 16 bytes. The is* predicates
 * test prefix bits of that array by fixed index, so they expect the 16-byte layout. All methods
 * are static and keep no state.
 */
package com.huawei.vmf.qat.devicemgr.util;

import com.huawei.vmf.common.tool.StringUtil;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * IPv6地址有关的操作方法 Class
 *
 */
public abstract class IPv6Address {
    /**
     *  经过这个方法检查后的地址一定是长度为16的byte数组。
     *
     * @param ipBytes ipbyte数组
     * @return byte[] byte数组
     */
    public static byte[] checkAddress(byte[] ipBytes) {
        // Null, or an array longer than 16 bytes, gives null, which callers treat as invalid.
        if (null == ipBytes || ipBytes.length > 16) {
            return null;
        }

        // A shorter array is copied into a new 16-byte array whose tail stays zero; for example, 4
        // bytes become those 4 followed by 12 zeros. A 16-byte array is returned as the same
        // object.
        if (ipBytes.length < 16) {
            byte[] bytes = new byte[16];

            System.arraycopy(ipBytes, 0, bytes, 0, ipBytes.length);

            for (int i = ipBytes.length; i < 16; i++) {
                bytes[i] = (byte)0;
            }
            return bytes;
        }
        return ipBytes;
    }

    /**
     * 检查自定义的ipv6地址过滤规则 <br>
     * 检查项包括检查ip不能为全0；检查不能是::或者:::; <br>
     * 只由冒号、0、点和空格组成的地址都不支持
     *
     * @param ip ip
     * @return 返回boolean类型数据
     */
    public static boolean checkCustomFilter(final String ip) {
        // Returns true at the first character other than ':', '0', '.' or ' '. So
        // "0:0:0:0:0:0:0:0" and "::" give false, "0:0:0:0:0:0:0:1" gives true, and empty text
        // gives false.
        for (int i = 0; i < ip.length(); i++) {
            char c = ip.charAt(i);
            if ((c != ':') && (c != '0') && (c != '.') && (c != ' ')) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查字节数组是否是全0的字节数组
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isAnyLocalAddress(byte[] ipBytes) {
        // OR-folds the first 16 bytes; the result is zero only when every byte is zero. An array
        // shorter than 16 throws.
        byte acc = 0;
        for (int i = 0; i < 16; i++) {
            acc |= ipBytes[i];
        }

        return acc == 0;
    }

    /**
     * 检查字节数组格式是否为加冒号的IPv4地址兼容.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isIPv4CompatibleAddress(byte[] ipBytes) {
        // True when bytes 0 to 11 are zero, whatever the last four bytes hold; the all-zero and
        // loopback arrays also satisfy it.
        return (ipBytes[0] == 0) && (ipBytes[1] == 0) && (ipBytes[2] == 0) && (ipBytes[3] == 0) && (ipBytes[4] == 0)
                && (ipBytes[5] == 0) && (ipBytes[6] == 0) && (ipBytes[7] == 0) && (ipBytes[8] == 0) && (ipBytes[9] == 0)
                && (ipBytes[10] == 0) && (ipBytes[11] == 0);
    }

    /**
     * 检查字节数组格式是否为加冒号的IPv4地址映像
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isIPv4MappedAddress(byte[] ipBytes) {
        // Matches the ::ffff:a.b.c.d layout: ten zero bytes followed by 0xff 0xff. The byte cast
        // lets the signed byte compare equal to 0xff.
        return (ipBytes[0] == 0x00) && (ipBytes[1] == 0x00) && (ipBytes[2] == 0x00) && (ipBytes[3] == 0x00)
                && (ipBytes[4] == 0x00) && (ipBytes[5] == 0x00) && (ipBytes[6] == 0x00) && (ipBytes[7] == 0x00)
                && (ipBytes[8] == 0x00) && (ipBytes[9] == 0x00) && (ipBytes[10] == (byte)0xff)
                && (ipBytes[11] == (byte)0xff);
    }

    /**
     * 检查字节数组格式是否为链路本地地址.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isLinkLocalAddress(byte[] ipBytes) {
        // Masking byte 1 with 0xC0 keeps its top two bits, so this tests the fe80::/10 prefix,
        // where the second byte is 0x80 to 0xbf.
        return ((ipBytes[0] & 0xff) == 0xfe) && ((ipBytes[1] & 0xC0) == 0x80);
    }

    /**
     * 检查字节数组格式是否为环回地址.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isLoopbackAddress(byte[] ipBytes) {
        byte acc = 0;
        for (int i = 0; i < 15; i++) {
            acc |= ipBytes[i];
        }

        // Bytes 0 to 14 must OR to zero and byte 15 must equal 1, so only 0:0:0:0:0:0:0:1
        // qualifies.
        return (acc == 0) && (ipBytes[15] == 1);
    }

    /**
     * 检查字节数组格式是否为MC全球地址.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isMcGlobal(byte[] ipBytes) {
        // Multicast scope sits in the low nibble of byte 1. This test and the next four each
        // require a first byte of 0xff and then compare that nibble to 0xe, 0x2, 0x1, 0x8 or 0x5,
        // so each one implies isMulticastAddress.
        return ((ipBytes[0] & 0xff) == 0xff) && ((ipBytes[1] & 0x0f) == 0x0e);
    }

    /**
     * 检查字节数组格式是否为MC链路本地地址.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isMcLinkLocal(byte[] ipBytes) {
        return ((ipBytes[0] & 0xff) == 0xff) && ((ipBytes[1] & 0x0f) == 0x02);
    }

    /**
     * 检查字节数组格式是否为MC节点本地地址.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isMcNodeLocal(byte[] ipBytes) {
        return ((ipBytes[0] & 0xff) == 0xff) && ((ipBytes[1] & 0x0f) == 0x01);
    }

    /**
     * 检查字节数组格式是否为MC组织本地地址.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isMcOrgLocal(byte[] ipBytes) {
        return ((ipBytes[0] & 0xff) == 0xff) && ((ipBytes[1] & 0x0f) == 0x08);
    }

    /**
     * 检查字节数组格式是否为MC站点本地地址.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isMcSiteLocal(byte[] ipBytes) {
        return ((ipBytes[0] & 0xff) == 0xff) && ((ipBytes[1] & 0x0f) == 0x05);
    }

    /**
     * 检查字节数组格式是否为组播地址.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isMulticastAddress(byte[] ipBytes) {
        // The & 0xff turns the signed byte into the range 0..255 before comparing, so a stored -1
        // matches.
        return ((ipBytes[0] & 0xff) == 0xff);
    }

    /**
     * 检查字节数组格式是否为站点本地地址.
     *
     * @param ipBytes ipbyte数组
     * @return 返回boolean类型数据
     */
    public static boolean isSiteLocalAddress(byte[] ipBytes) {
        // Same bit test as isLinkLocalAddress, but with the top two bits of byte 1 equal to 11,
        // which is fec0::/10.
        return ((ipBytes[0] & 0xff) == 0xfe) && ((ipBytes[1] & 0xC0) == 0xC0);
    }

    /**
     * 该函数判断输入IP是否正确.
     *
     * @param ip ip
     * @return 返回boolean类型数据
     */
    public static boolean isValidIp(final String ip) {
        // The character check runs first, so checkIpField only sees text made of hex digits,
        // colons and spaces.
        if (!checkIpIllegalChar(ip)) {
            return false;
        }

        if (!checkIpField(ip)) {
            return false;
        }

        return true;
    }

    /**
     * 将一个文本表示的IP地址转换成一个byte数组。
     *
     * @param ip ip
     * @return byte[] ipbyte数组
     */
    public static byte[] textToNumericFormat(final String ip) {
        // Returns null for text that isValidIp rejects, so callers must null-check the result or
        // pass it through checkAddress.
        if (!isValidIp(ip)) {
            return null;
        }

        String ipBasic = doubleColon2basic(ip);
        byte[] data = new byte[16];
        // Splitting on ':' and '/' skips empty tokens. Exactly eight tokens are consumed, so a
        // later token such as a prefix length is ignored. The expanded text must hold at least
        // eight tokens, or nextToken throws.
        StringTokenizer st = new StringTokenizer(ipBasic, ":/");
        for (int i = 0; i < 8; i++) {
            // Each field is trimmed, left-padded to four hex digits and split into high and low
            // bytes. For example, "1a" becomes "001a", giving 0x00 and 0x1a; an "ff" half is
            // stored as the signed byte -1.
            final String tmp = fillZeroString(st.nextToken().trim(), 4);

            data[2 * i] = (byte)Integer.parseInt(tmp.substring(0, 2), 16);
            data[2 * i + 1] = (byte)Integer.parseInt(tmp.substring(2), 16);
        }
        return data;
    }

    /**
     * 将地址中的 :: 替换为对应个数的0字段，转换为基本格式。<br>
     * 前缀部分（/之后）或带IPv4部分（最后一个冒号之后）保持不变，带IPv4部分时只补齐到6个字段。
     *
     * @param ip ip
     * @return 返回String类型数据
     */
    static final String doubleColon2basic(final String ip) {
        int index;
        String result = "";
        String restStr = "";
        boolean containIpv4 = false;
        // The split point is the first '/' by default. If the text contains a dot, the split point
        // becomes the last ':' instead, so an IPv4 tail is set aside and only six hex fields are
        // expanded.
        index = ip.indexOf("/");
        if (ip.indexOf(".") != -1) {
            index = ip.lastIndexOf(":");
            containIpv4 = true;
        }
        // Everything from the split point on, separator included, is reattached after expansion.
        // For example, with "1::/64", the part "1::" expands to "1:0:0:0:0:0:0:0:" and then "/64"
        // is appended.
        if (index != -1) {
            restStr = ip.substring(index);
            result = ip.substring(0, index);
        } else {
            result = ip;
        }

        result = transformDoubleColon2basic(result, containIpv4);

        result += restStr;
        return result;
    }

    /**
     * 检查各个部分的各个域合法mai数据
     *
     * @param ip ip
     * @return 返回boolean类型数据
     */
    private static boolean checkIpField(String ip) {
        // Counts colon-separated non-empty tokens. Text without "::" needs exactly eight, as in
        // "1:2:3:4:5:6:7:8". Text with "::" may have at most six, so the "::" must stand for at
        // least two zero fields.
        StringTokenizer st = new StringTokenizer(ip, ":");
        if ((ip.indexOf("::") == -1) && (st.countTokens() != 8)) {
            return false;
        }
        if ((ip.indexOf("::") != -1) && (st.countTokens() >= 7)) {
            return false;
        }
        while (st.hasMoreTokens()) {
            final String tmp = st.nextToken();
            // A token fails when removing spaces from its trimmed form makes it shorter, meaning
            // it has an inner space such as "1 2". Leading and trailing spaces are tolerated.
            if (!(tmp.trim().length() == tmp.trim().replaceAll(" ", "").length())) {
                return false;
            }
            // More than four characters after trimming cannot fit one 16-bit hex field; "12345" is
            // one example.
            if (tmp.trim().length() > 4) {
                return false;
            }
            if ((tmp.length() == 0) || (tmp.trim().length() == 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 该函数主要工作就是检查IP允许的数据： 可以包括 容许的数字，字母，空格，和 冒号。
     *
     * @param ip ip
     * @return 返回boolean类型数据
     */
    private static boolean checkIpIllegalChar(final String ip) {
        // Runs of separators are refused up front: "//", ".." and ":::".
        if ((ip.indexOf("//") != -1) || (ip.indexOf("..") != -1) || (ip.indexOf(":::") != -1)) {
            return false;
        }
        // If another "::" remains after removing the first one, the text had two, as in "1::2::3",
        // and the number of zero fields each stands for could not be decided.
        if (ip.replaceFirst("::", "").indexOf("::") != -1) {
            return false;
        }
        // Rejects text that has more than one '/' and ends with "::".
        if ((ip.replaceFirst("/", "").indexOf("/") != -1) && ip.endsWith("::")) {
            return false;
        }

        // Final whitelist after lower-casing allows only hex digits, ':' and ' '. Uppercase "FE80"
        // passes, while '.', '/' and 'g' fail.
        String regex = "[0-9a-f: ]*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(StringUtil.toDefaultLocaleLowerCase(ip));
        return m.matches();
    }

    /**
     * 在字符串前补0到指定长度，示例：fillZeroString("241",4) 返回 "0241"
     *
     * @param str 字符串
     * @param length 长度
     * @return 返回String类型数据
     */
    private static String fillZeroString(final String str, final int length) {
        // Strings already at the target length return unchanged. Longer strings skip the loop and
        // also come back unchanged, so "12345" stays five characters.
        if (str.length() == length) {
            return str;
        }

        StringBuffer sb = new StringBuffer(4);
        for (int j = 0; j < (length - str.length()); j++) {
            sb.append('0');
        }
        sb.append(str);
        return sb.toString();
    }

    /**
     * Replaces the single "::" in result with the missing zero fields; text without "::" is
     * returned unchanged.
     */
    private static String transformDoubleColon2basic(String result, boolean containIpv4) {
        StringTokenizer st = new StringTokenizer(result, ":");
        StringBuffer zeroStr = new StringBuffer();
        // The target field count is six when an IPv4 tail was split off and eight otherwise. One
        // "0:" is emitted for each field missing from the non-empty token count.
        byte length = (byte)(containIpv4 ? 6 : 8);
        for (int j = 0; j < (length - st.countTokens()); j++) {
            zeroStr.append("0:");
        }
        // Leading "::": the zeros replace it and any trailing colon is trimmed. So "::1" (one
        // token, seven fields missing) becomes "0:0:0:0:0:0:0:1", and "::" alone becomes eight
        // zeros.
        if (result.startsWith("::")) {
            result = zeroStr.toString() + result.substring(2);
            if (result.endsWith(":")) {
                result = result.substring(0, result.length() - 1);
            }
        } else if (result.endsWith("::")) {
            // Trailing "::": keeps the text up to the first colon of "::" and appends the zeros.
            // This leaves a trailing ':', which later tokenizing skips.
            result = result.substring(0, result.indexOf("::") + 1) + zeroStr;
        } else if (result.indexOf("::") != -1) {
            // Inner "::": the zeros, minus their last ':', go between its two colons. So "1::2"
            // (two tokens, six fields missing) becomes "1:0:0:0:0:0:0:2".
            int insertPos = result.indexOf("::") + 1;
            zeroStr.setLength(zeroStr.length() - 1);
            result = result.substring(0, insertPos) + zeroStr.toString() + result.substring(insertPos);
        }
        return result;
    }
}
