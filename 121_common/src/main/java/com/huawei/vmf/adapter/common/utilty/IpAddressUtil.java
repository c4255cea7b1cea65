/*
 * Converts and normalizes IPv4 and IPv6 address text. It converts masks between dotted form and
 * prefix length, maps IPv4 addresses to and from 32-bit long values, and gets IPv4 network
 * addresses by ANDing address and mask. transitIPv6Addr expands IPv6 text to the fixed
 * 39-character form of eight four-digit groups; it passes dotted forms to
 * getFullIPV6FromDoubleColnContainIPV4 and fills "::" through completeIpv6Addr, and
 * transitIPv6AddrToShort compresses that form back. getIPv6NetAddress builds on the expansion to
 * mask the eight groups, and for an embedded IPv4 tail it reuses intMask2DotMask and
 * getNetAddress.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.springframework.util.StringUtils;

/**
 * All members are static, and declaring the class abstract keeps it from being instantiated
 * directly.
 */
public abstract class IpAddressUtil {
    /**
     * 长度
     */
    public static final int IP_TUPLE_SIZE = 4;
    /**
     * ipv6
     */
    public static final String IPV6_IDENTIFY = ":";
    private static final Logger logger = RunLogger.getLogger(IpAddressUtil.class);
    /**
     * A mask given as the bare string "0" is taken as prefix length 0 without being parsed as
     * dotted form.
     */
    private static final String QASN_ZERO_MASK = "0";
    /**
     * Byte positions of the four IPv4 octets, where index 0 holds the most significant octet.
     */
    private static final int FIRST_TUPLE = 0;
    private static final int SECOND_TUPLE = 1;
    private static final int THIRD_TUPLE = 2;
    private static final int LAST_TUPLE = 3;
    /**
     * Length of a fully written IPv6 address: eight groups of four hex digits plus seven colons, 8
     * × 4 + 7 = 39.
     */
    private static final int IPV6_MAX_LENGTH = 39;
    public static final String IPV6_ADDR = "0000:0000:0000:0000:0000:0000:0000:0000";

    private static final Pattern ADDRESS_PATTERN = Pattern.compile(
            "(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})");

    /**
     * Matches the short IPv4-mapped form "::FFFF:a.b.c.d" with each octet limited to 0–255;
     * callers uppercase the input first, so a lowercase "ffff" also matches.
     */
    private static final Pattern V_4_MAP_V_6_ADDRESS_PATTERN = Pattern.compile(
            "::FFFF:((25[0-5]|2[0-4]\\d|[0-1]?\\d{1,2})\\.){3}(25[0-5]|2[0-4]\\d|[0-1]?\\d{1,2})");

    /**
     * Matches the same mapping written with five full "0000" groups; the "0:0:0:0:0:FFFF:"
     * spelling is not accepted.
     */
    private static final Pattern V_4_MAP_V_6_ADDRESS_PATTERN_COMPLETE = Pattern.compile(
            "0000:0000:0000:0000:0000:FFFF:((25[0-5]|2[0-4]\\d|[0-1]?\\d{1,2})\\.){3}(25[0-5]|2[0-4]\\d|[0-1]?\\d{1,2})");

    private static final String IPV4MAPV6KEY = "::FFFF:";


    /**
     * ip掩码转int
     * @param sMask 掩码字符串
     * @return 返回掩码对应的整形数值
     */
    public static int dotMask2Int(String sMask)
        throws IllegalArgumentException {
        // A null mask fails on the split below, so callers must pass a non-null string.
        if (QASN_ZERO_MASK.equals(sMask)) {
            return 0;
        }
        String[] ss = sMask.split("\\.");
        if (ss.length != IP_TUPLE_SIZE) {
            throw new IllegalArgumentException("invalid mask " + sMask);
        }
        long p1 = Long.parseLong(ss[0]);
        long p2 = Long.parseLong(ss[1]);
        long p3 = Long.parseLong(ss[2]);
        long p4 = Long.parseLong(ss[3]);
        long mTmp = (p1 << 24) + (p2 << 16) + (p3 << 8) + p4;
        int bitCount = Long.bitCount(mTmp);
        int trailingZeros = Long.numberOfTrailingZeros(mTmp);
        if (trailingZeros == 64) {
            return 0;
        } else if (bitCount + trailingZeros != 32) {
            throw new IllegalArgumentException("invalid mask " + sMask);
        }
        return bitCount;
    }

    /**
     * 根据IPv6掩码，获取网络地址的IPv6字符串
     * @param strIpAddress IP地址
     * @param iPrefixLength 掩码长度
     * @return 网络地址
     */
    public static String getIPv6NetAddress(String strIpAddress, int iPrefixLength) {
        // Prefix lengths outside 0–128 and empty input give null, not an exception.
        if (StringUtil.isEmpty(strIpAddress) || iPrefixLength < 0 || iPrefixLength > 128) {
            return null;
        }
        String strNetAddress = strIpAddress;
        // 字符转换大写
        strNetAddress = strNetAddress.toUpperCase(Locale.ENGLISH);
        // 去掉前后空格
        strNetAddress = strNetAddress.trim();

        //转标准格式
        strNetAddress = transitIPv6Addr(strNetAddress);

        String[] temp = strNetAddress.split(IPV6_IDENTIFY);
        String v4Ip = "";

        //如果ipv6最后一个后段是ipv4，单独处理
        if (ArrayUtils.isNotEmpty(temp) && isIPV4(temp[temp.length - 1])) {
            int v4Mask = iPrefixLength > 96 ? iPrefixLength - 96 : 0;
            v4Ip = getNetAddress(temp[temp.length - 1], IpAddressUtil.intMask2DotMask(v4Mask));
            //v4内嵌的ipv6补为0
            strNetAddress = strNetAddress.replace(temp[temp.length - 1], "0000:0000");
        }

        //IPv6长度固定39
        if (strNetAddress.length() != IPV6_MAX_LENGTH) {
            return null;
        }
        // 如果是全1，直接返回原ipv6地址
        if (iPrefixLength == 128) {
            // Returns the caller's string untouched, without trimming or expansion. This return
            // must come before the masking, because iPrefixLength / 16 would then index
            // numbers[8].
            return strIpAddress;
        }
        // 进行逻辑与运算
        int[] numbers = new int[8];
        // 下标和移位
        int iArry = 0;
        int iMask = 0;

        // 掩码16位对应的位图
        int[] mapMask = {
                0, 0x8000, 0xC000, 0xE000, 0xF000, 0xF800, 0xFC00, 0xFE00, 0xFF00, 0xFF80, 0xFFC0, 0xFFE0, 0xFFF0,
            0xFFF8, 0xFFFC, 0xFFFE
        };

        String[] tokens = strNetAddress.split(IPV6_IDENTIFY);
        if (tokens.length != 8) {
            return null;
        }

        int i = 0;
        for (String str : tokens) {
            numbers[i++] = Integer.parseInt(str, 16);
        }

        // For /52, index 3 is masked with 0xF000 and groups 4 to 7 are zeroed.
        iArry = iPrefixLength / 16;
        iMask = iPrefixLength % 16;

        numbers[iArry] &= mapMask[iMask];
        iArry = iArry + 1;
        for (; iArry < 8; iArry++) // 后面的部分全部置为0
        {
            numbers[iArry] = 0;
        }

        StringBuffer buf = new StringBuffer();

        // Integer.toHexString does not pad, so the groups come out short and transitIPv6Addr below
        // pads them back to four digits each.
        for (int j = 1; j < 8; j++) {
            buf.append(IPV6_IDENTIFY);
            buf.append(Integer.toHexString(numbers[j]));
        }

        strNetAddress = Integer.toHexString(numbers[0]) + buf.toString();
        // 字符转换大写
        strNetAddress = strNetAddress.toUpperCase(Locale.ENGLISH);
        strNetAddress = transitIPv6Addr(strNetAddress);
        if (!StringUtils.isEmpty(v4Ip)) {
            StringBuffer buffer = new StringBuffer(strNetAddress);
            // Characters 30–39 of the 39-character result are the last two groups, which are
            // replaced by the IPv4 network address computed earlier.
            buffer.replace(30, 39, v4Ip);
            strNetAddress = buffer.toString();
        }
        return strNetAddress;
    }

    /**
     * 得到网络号
     *
     * @param ip   IP地址
     * @param mask 掩码
     * @return 网络号
     */
    public static String getNetAddress(String ip, String mask) {
        // Blank input and unparsable input both give an empty string, never null.
        if (!StringUtils.hasText(ip) || !StringUtils.hasText(mask)) {
            logger.debug("ip address is null or mask is null.");
            return "";
        }
        try {
            long ipValue = ipAsLong(ip);
            long maskValue = ipAsLong(mask);
            long netAddValue = ipValue & maskValue;
            return longAsIp(netAddValue);
        } catch (UnknownHostException e) {
            logger.warn("illegal ip address:{}", com.huawei.vmf.common.tool.StringUtil.filterLog(ip), e);
            return "";
        }
    }

    /**
     * 掩码整型转为点分制
     * @param mask 网段掩码
     * @return 点分制效果的网段掩码字符串，mask为null时返回null
     * @throws IllegalArgumentException 掩码不在0到32之间时抛出
     */
    public static String intMask2DotMask(Integer mask)
        throws IllegalArgumentException {
        if (null == mask) {
            return null;
        }

        if (mask < 0 || mask > 32) {
            throw new IllegalArgumentException("invalid mask " + mask);
        }

        long i = 1L << (long) mask;
        i -= 1;
        i <<= 32 - (long) mask;
        int p1 = (int) ((i & 0xFF000000) >> 24);
        int p2 = (int) ((i & 0x00FF0000) >> 16);
        int p3 = (int) ((i & 0x0000FF00) >> 8);
        int p4 = (int) ((i & 0x000000FF));

        return new StringBuilder().append(p1).append('.') //
                .append(p2).append('.') //
                .append(p3).append('.') //
                .append(p4).toString();
    }

    /**
     * 获取整型表示的IP
     * @param ip IP地址
     * @return 整型表示的IP地址
     * @throws UnknownHostException 如果 ip 格式非法，抛出UnknownHostException
     */
    public static long ipAsLong(String ip)
        throws UnknownHostException {
        InetAddress inetAddress = InetAddress.getByName(ip);
        byte[] tuples = inetAddress.getAddress();
        long address = 0;
        // Java bytes are signed, so each shifted octet is masked to drop sign extension. The top
        // octet uses the long literal 0xFF000000L so that results up to 0xFFFFFFFF stay positive.
        address = tuples[LAST_TUPLE] & 0xFF;
        address |= ((tuples[THIRD_TUPLE] << 8) & 0xFF00);
        address |= ((tuples[SECOND_TUPLE] << 16) & 0xFF0000);
        address |= ((tuples[FIRST_TUPLE] << 24) & 0xFF000000L);
        return address;
    }

    /**
     * 判断ipv6地址
     * @param ipAddress ipv6地址
     * @return 是否为ipv6
     */
    public static boolean isIPV6(String ipAddress) {
        if (null == ipAddress) {
            return false;
        }
        int position = ipAddress.indexOf(IPV6_IDENTIFY);
        return position >= 0;
    }

    /**
     * IP地址整数值转化为字符串
     *
     * @param ip IP地址整数值
     * @return IP地址字符串
     * @throws VMFException 如果 ip 格式非法，抛出VMFException
     */
    public static String long2Ip(long ip)
        throws VMFException {
        byte[] tuples = new byte[IP_TUPLE_SIZE];
        tuples[LAST_TUPLE] = (byte) (ip & 0xFF);
        tuples[THIRD_TUPLE] = (byte) ((ip & 0xFF00) >>> 8);
        tuples[SECOND_TUPLE] = (byte) ((ip & 0xFF0000) >>> 16);
        tuples[FIRST_TUPLE] = (byte) ((ip & ((long) 0xFF << 24)) >>> 24);
        try {
            InetAddress inetAddress = InetAddress.getByAddress(tuples);
            return inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            throw new VMFException(603979967, e);
        }
    }

    /**
     * IP地址整数值转化为字符串
     * @param ip IP地址整数值
     * @return IP地址字符串
     * @throws IllegalArgumentException 如果 ip 格式非法，抛出IllegalArgumentException
     */
    public static String longAsIp(long ip) {
        // Splits the value the same way as long2Ip and differs only in the exception it raises.
        byte[] tuples = new byte[IP_TUPLE_SIZE];
        tuples[LAST_TUPLE] = (byte) (ip & 0xFF);
        tuples[THIRD_TUPLE] = (byte) ((ip & 0xFF00) >>> 8);
        tuples[SECOND_TUPLE] = (byte) ((ip & 0xFF0000) >>> 16);
        tuples[FIRST_TUPLE] = (byte) ((ip & ((long) 0xFF << 24)) >>> 24);
        try {
            InetAddress inetAddress = InetAddress.getByAddress(tuples);
            return inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("input ip is not illegal.", e);
        }
    }

    /**
     * 将ipv6缩位表示转化为普通的full表示形式，ip中不可能出现相连的多个":"
     * @param ipV6Addr 以"2001::"格式展示的ipv6地址
     * @return 普通形式的ipv6地址
     */
    public static String transitIPv6Addr(String ipV6Addr) {

        String strRet = ipV6Addr;
        String strtmp = "::";
        StringBuffer replaceStr = new StringBuffer();
        int iCount = 0;
        char ch = ':';
        char[] ip = new char[40];

        // Any dotted form skips the expansion below and only gets its leading zero groups written
        // out, so it can stay shorter than 39 characters.
        if (ipV6Addr.indexOf(".") >= 0) {
            return getFullIPV6FromDoubleColnContainIPV4(ipV6Addr);
        }

        if (!StringUtil.isEmpty(ipV6Addr)) {
            if (ipV6Addr.equals(strtmp)) {
                return IPV6_ADDR;
            }

            // A 39-character input is taken to be already expanded and is returned without checks.
            if (IPV6_MAX_LENGTH == ipV6Addr.length()) {
                return strRet;
            }

            // The loop copies at most 40 characters into ip, so longer input does not fit this
            // buffer.
            for (int i = 0; i < ipV6Addr.length(); i++) {
                ip[i] = strRet.charAt(i);
                if (ip[i] == ch) {
                    iCount++;
                }
            }

            // For "2001::D5E8" there are 2 colons, so the middle case builds ":0000:" plus five
            // "0000:" (7 − 2). That gives six zero groups, and the result is
            // "2001:0000:0000:0000:0000:0000:0000:D5E8".
            int ret = strRet.indexOf("::");
            if (0 == ret) {
                // [::2001:c45] 或 [::] 类型的查分
                replaceStr = IpAddressUtil.completeIpv6Addr(replaceStr, iCount, "0000:0000:", "0000:");
            } else if (ipV6Addr.length() == ret + strtmp.length()) {
                // [2001:: ]类型的查分
                replaceStr = IpAddressUtil.completeIpv6Addr(replaceStr, iCount, ":0000:0000", ":0000");
            } else {
                // [2001::d5e8]类型的查分
                replaceStr = IpAddressUtil.completeIpv6Addr(replaceStr, iCount, ":0000:", "0000:");
            }

            if (-1 != ret) {
                strRet = ipV6Addr.replaceFirst("::", replaceStr.toString());
            }
        }
        // 将全部按照4位表示
        String[] tokens = strRet.split(":");
        StringBuffer strEnd = new StringBuffer();
        for (String str : tokens) {
            // 如果不足4位补0
            if (1 == str.length()) {
                // 补000
                str = "000" + str;
            } else if (2 == str.length()) {
                str = "00" + str;
            } else if (3 == str.length()) {
                str = "0" + str;
            } else {
                logger.debug("str.length() is not 1, 2 or 3.");
            }
            strEnd.append(str);
            strEnd.append(IPV6_IDENTIFY);
        }

        // Input without "::" that has fewer than eight groups comes out shorter than 38 characters
        // and is rejected here.
        if (strEnd.length() < IPV6_MAX_LENGTH - 1) {
            logger.error("invalid ipV6 Address {}", strEnd);
            throw new IllegalArgumentException("invalid ipV6 Address " + ipV6Addr);
        }

        // 将最后的":"去掉
        return strEnd.substring(FIRST_TUPLE, IPV6_MAX_LENGTH);
    }

    /**
     * 生成用于替换"::"的补零字符串
     * @param replaceStr 追加结果的缓冲区
     * @param iCount     地址中已有的":"个数
     * @param str1       首先追加的字符串
     * @param str2       每缺少一段时追加的字符串
     * @return 追加后的缓冲区
     */
    public static StringBuffer completeIpv6Addr(StringBuffer replaceStr, int iCount, String str1, String str2) {
        replaceStr.append(str1);
        // Appends str2 once for each colon the address lacks below 7, so nothing extra is added
        // when 7 or more are already present.
        for (int iCountTmp = iCount; iCountTmp < 7; iCountTmp++) {
            replaceStr.append(str2);
        }
        return replaceStr;
    }

    public static String getFullIPV6FromDoubleColnContainIPV4(String sipAddress) {

        String sipAddr = sipAddress;
        String result = "";

        if (null == sipAddr) {
            return result;
        }

        // 如果是 ::FFFF:开头 则说明是 v4映射 v6地址，将前缀补全为完整形式
        if (sipAddr.indexOf("::FFFF") == 0 && sipAddr.contains(".")
                || sipAddr.indexOf("::ffff") == 0 && sipAddr.contains(".")) {
            sipAddr = sipAddr.replace("::", "0000:0000:0000:0000:0000:");
        } else if (sipAddr.indexOf("0:0:0:0:0:FFFF") == 0 && sipAddr.contains(".")
                || sipAddr.indexOf("0:0:0:0:0:ffff") == 0 && sipAddr.contains(".")) {
            sipAddr = sipAddr.replace("0:0:0:0:0:", "0000:0000:0000:0000:0000:");
        } else if (sipAddr.indexOf("::") == 0 && sipAddr.contains(".")) {
            sipAddr = sipAddr.replace("::", "0000:0000:0000:0000:0000:0000:");
        } else if (sipAddr.indexOf("0:0:0:0:0:0:") == 0 && sipAddr.contains(".")) {
            sipAddr = sipAddr.replace("0:0:0:0:0:0:", "0000:0000:0000:0000:0000:0000:");
        }

        result = sipAddr;
        return result;
    }

    /**
     * Compresses colon-separated hex groups: each group loses its leading zeros through a hex
     * parse, and the first run of zero groups collapses into "::". For example,
     * "2001:0000:…:0000:D5E8" becomes "2001::D5E8" and an all-zero address becomes "::". Groups
     * must be hex, so a dotted tail cannot be parsed here.
     */
    public static String transitIPv6AddrToShort(String ipV6Addr) {
        if (null == ipV6Addr) {
            return null;
        }
        String[] strNum = ipV6Addr.split(":");
        StringBuffer strRet = new StringBuffer();
        boolean bPreisNull = false;
        boolean bShorted = false;
        boolean bFirst = true;

        for (String str : strNum) {
            // Once a zero run has been compressed, later zero groups are printed as "0" instead of
            // forming a second "::".
            if (bShorted || (!str.equals("") && !str.equals("0") && !str.equals("00") && !str.equals("000")
                    && !str.equals("0000"))) {

                strRet.append(Integer.toHexString(Integer.parseInt(str, 16)).toUpperCase(Locale.ENGLISH) + ":");

                if (bPreisNull) {
                    bPreisNull = false;
                    bShorted = true;
                }
                bFirst = false;
            } else {
                if (false == bPreisNull) {
                    if (bFirst) {
                        strRet.append("::");
                    } else {
                        strRet.append(":");
                    }
                    bPreisNull = true;
                }
                bFirst = false;
            }
        }

        // The trailing colon is dropped unless it is part of a closing "::", so "2001:0:…:0" keeps
        // "2001::".
        if (strRet.length() > 1 && strRet.charAt(strRet.length() - 1) == ':'
                && strRet.charAt(strRet.length() - 2) != ':') {
            strRet.deleteCharAt(strRet.length() - 1);
        }
        return strRet.toString();

    }

    /**
     * 是否是IPV4地址
     * @param ip ip
     * @return 是否为IPV4地址
     */
    public static boolean isIPV4(String ip) {
        // Requires the whole string to be four dot-separated groups of one to three digits each,
        // and the numeric value of each group is not limited. A null ip throws.
        return ADDRESS_PATTERN.matcher(ip).matches();
    }

    /**
     * 是否是IPV4映射为IPV6的地址
     * @param ip ip
     * @return 是否为IPV4映射的IPV6地址
     */
    public static boolean isIPV4MapIPV6(String ip) {
        return V_4_MAP_V_6_ADDRESS_PATTERN.matcher(ip.toUpperCase(Locale.ENGLISH)).matches() || V_4_MAP_V_6_ADDRESS_PATTERN_COMPLETE.matcher(ip.toUpperCase(Locale.ENGLISH)).matches();
    }

    /**
     * 将ipv4地址转换为ipv4映射的ipv6地址，ipv6地址原样返回
     * @param ip ip
     * @return 转换后的地址，无法识别时返回null
     */
    public static String transIPV4MapIPV6(String ip) {
        if (isIPV6(ip)) {
            return ip;
        } else if (isIPV4(ip)) {
            return IPV4MAPV6KEY.concat(ip);
        }
        return null;
    }

    /**
     * 将ipv4映射的ipv6地址转换为ipv4地址，ipv4地址原样返回
     * @param ip ip
     * @return 转换后的地址，无法识别时返回null
     */
    public static String transIPV6MapIPV4(String ip) {
        if (isIPV4MapIPV6(ip)) {
            String[] temp = ip.split(IPV6_IDENTIFY);
            if (ArrayUtils.isNotEmpty(temp)) {
                return temp[temp.length - 1];
            }
        }
        if (isIPV4(ip)) {
            return ip;
        }
        return null;
    }
}
