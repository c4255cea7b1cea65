package com.huawei.baize.web.base.ipaddress;

import com.google.common.net.InetAddresses;
import com.huawei.baize.base.bytes.ByteConvertUtils;
import com.huawei.baize.base.common.Conditions;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ip地址转换相关操作
 * <p>
 * 1.ipv4拆分成4部分存到int[4]，在这种存放方式下，不适合大小比较
 * <p>
 * 2.ip转换成long存放，在这种存放方式下，适合大小比较
 *
 */
public final class AddressConvertUtils {
    private static final Logger log = LoggerFactory.getLogger(AddressConvertUtils.class);

    private static final String INVALID_IPV4 = "Invalid Ipv4 address format.";

    private static final String INVALID_IPV6 = "Invalid Ipv6 address format.";

    private static final String INVALID_SUB_MASK = "Invalid subMask address format.";

    private static final String INVALID_SUB_MASK_INT = "Invalid subMask length, must be in [0,32].";

    private static final String INVALID_IPV6_SUB_MASK_INT = "Invalid IPV6 subMask length, must be in [0,128].";

    private static final String ZERO_PAD = "00000000";


    private static final char ZERO_CH = '0';

    private static final int SECOND_INDEX = 2;

    private static final int THIRD_INDEX = 3;

    private static final long MAX_LONG_IP = 4294967295L;

    private static final int RADIX_BIN = 2;

    private static final int RADIX_HEX = 16;

    private AddressConvertUtils() {

    }

    /**
     * ipv4、ipv6 string -> byte[]
     *
     * @param ip 192.168.1.12
     * @return byte[]
     */
    public static byte[] ipToByteArray(String ip) {
        InetAddress inetAddress = InetAddresses.forString(ip);
        return inetAddress.getAddress();
    }

    /**
     * byte[] -> ipv4、ipv6 string
     *
     * @param ip ip
     * @return String
     * @throws UnknownHostException if ip is invalid
     */
    public static String byteArrayToIp(byte[] ip) throws UnknownHostException {
        InetAddress inetAddr = InetAddress.getByAddress(ip);
        return InetAddresses.toAddrString(inetAddr);
    }

    /**
     * @param ip ip
     * @return array
     * @deprecated use {@link #ipv4ToIntArray(String)} instead
     */
    @Deprecated
    public static int[] ipV4ToIntArray(String ip) {
        return ipv4ToIntArray(ip);
    }

    /**
     * ipv4字符串存放到int[]中，高位字节在int[0]中
     * 192.168.1.12 -> [192,168,1,12]
     *
     * @param ip 192.168.1.12
     * @return int[]
     */
    public static int[] ipv4ToIntArray(String ip) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(ip), INVALID_IPV4);
        String[] items = ip.split("\\.");
        return Stream.of(items).map(Integer::parseInt).mapToInt(Integer::intValue).toArray();
    }

    /**
     * @param ip ip
     * @return String
     * @deprecated use {@link #ipv4ToBits(String)} instead
     */
    @Deprecated
    public static String ipV4ToBits(String ip) {
        return ipv4ToBits(ip);
    }

    /**
     * ipv4字符串转换成二进制字符串
     * 192.168.1.12 -> 11000000101010000000000100001100
     *
     * @param ip ip
     * @return String
     */
    public static String ipv4ToBits(String ip) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(ip), INVALID_IPV4);
        String[] splits = ip.split("\\.");
        return Stream.of(splits).map(AddressConvertUtils::parseToBits).collect(Collectors.joining(""));
    }

    private static String parseToBits(String str) {
        String bits = Integer.toBinaryString(Integer.parseInt(str));
        return ZERO_PAD.substring(0, 8 - bits.length()) + bits;
    }

    /**
     * @param ip ip
     * @return long
     * @deprecated use {@link #ipv4ToLong(String)} instead
     */
    @Deprecated
    public static long ipV4ToLong(String ip) {
        return ipv4ToLong(ip);
    }

    /**
     * IPV4转换成long
     * 192.168.1.12 -> 3232235788
     *
     * @param ip ip
     * @return long
     */
    public static long ipv4ToLong(String ip) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(ip), INVALID_IPV4);
        String[] items = ip.split("\\.");
        long[] ips = Stream.of(items).map(Long::parseLong).mapToLong(Long::longValue).toArray();
        long ipLong = 0L;
        int index = 0;
        for (int i = 3; i >= 0; i--) {
            ipLong += ips[index] << i * 8;
            index++;
        }
        return ipLong;
    }

    /**
     * @param longIP longIp
     * @return String
     * @deprecated use {@link #longToIpv4(long)} instead
     */
    @Deprecated
    public static String longToIpV4(long longIP) {
        return longToIpv4(longIP);
    }

    /**
     * long转换成IPV4
     * 3232235788 -> 192.168.1.12
     *
     * @param longIP longIp
     * @return String ipv4
     */
    public static String longToIpv4(long longIP) {
        Conditions.requireArgument(longIP >= 0 && longIP <= MAX_LONG_IP);
        return String.format(Locale.ENGLISH, "%d.%d.%d.%d", (longIP & 0xff000000L) >> 24,
                (longIP & 0x00ff0000L) >> 16, (longIP & 0x0000ff00L) >> 8, (longIP & 0x000000ffL));
    }

    /**
     * @param ip ip
     * @return int
     * @deprecated use {@link #ipv4ToInt(String)} instead
     */
    @Deprecated
    public static int ipV4ToInt(String ip) {
        return ipv4ToInt(ip);
    }

    /**
     * ipv4字符串转换成int整数
     * 255.255.255.255 -> -1
     *
     * @param ip ip
     * @return integer
     */
    public static int ipv4ToInt(String ip) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(ip), INVALID_IPV4);
        byte[] bytes = ipToByteArray(ip);
        return ByteConvertUtils.byteArrayToInt(bytes);
    }

    /**
     * int转ipv4字符串
     * -1 -> 255.255.255.255
     *
     * @param intIP intIp
     * @return String ipv4
     */
    public static String intToIpv4(int intIP) {
        byte[] bytes = ByteConvertUtils.intToByteArray(intIP);
        try {
            return byteArrayToIp(bytes);
        } catch (UnknownHostException e) {
            log.error(e.getMessage(), e);
            return "";
        }
    }

    /**
     * @param subMask subMask
     * @return int
     * @deprecated use {@link #ipv4SubMaskToLen(String)} instead
     */
    @Deprecated
    public static int ipV4SubMaskToLen(String subMask) {
        return ipv4SubMaskToLen(subMask);
    }

    /**
     * 子网掩码转换为掩码长度
     * 255.255.255.0 -> 24
     *
     * @param subMask subMask
     * @return int
     */
    public static int ipv4SubMaskToLen(String subMask) {
        Conditions.requireArgument(AddressCheckUtils.checkSubMask(subMask), INVALID_SUB_MASK);
        String mask = ipv4ToBits(subMask);
        if (mask.indexOf(ZERO_CH) == -1) {
            return 32;
        }
        return mask.indexOf(ZERO_CH);
    }

    /**
     * @param maskLen maskLen
     * @return String
     * @deprecated use {@link #ipv4MaskLenToIp(int)} instead
     */
    @Deprecated
    public static String ipV4MaskLenToIp(int maskLen) {
        return ipv4MaskLenToIp(maskLen);
    }

    /**
     * 掩码长度转子网掩码
     * 24 -> 255.255.255.0
     *
     * @param maskLen maskLen
     * @return subMask
     */
    public static String ipv4MaskLenToIp(int maskLen) {
        Conditions.requireArgument(maskLen >= 0 && maskLen <= 32, INVALID_SUB_MASK_INT);
        int maskInt = ipv4MaskLenToInt(maskLen);
        return intToIpv4(maskInt);
    }

    /**
     * @param maskLen maskLen
     * @return int
     * @deprecated use {@link #ipv4MaskLenToInt(int)} instead
     */
    @Deprecated
    public static int ipV4MaskLenToInt(int maskLen) {
        return ipv4MaskLenToInt(maskLen);
    }

    /**
     * 掩码长度转成二进制的格式
     * 32 -> 11111111111111111111111111111111
     * 24 -> 11111111111111111111111100000000
     *
     * @param maskLen maskLen
     * @return int
     */
    public static int ipv4MaskLenToInt(int maskLen) {
        Conditions.requireArgument(maskLen >= 0 && maskLen <= 32, INVALID_SUB_MASK_INT);
        return maskLen == 0 ? 0 : (0xffffffff << (32 - maskLen));
    }

    /**
     * @param maskLen maskLen
     * @return long
     * @deprecated use {@link #ipv4MaskLenToLong(int)} instead
     */
    @Deprecated
    public static long ipV4MaskLenToLong(int maskLen) {
        return ipv4MaskLenToLong(maskLen);
    }

    /**
     * 掩码长度转成二进制的格式
     * 32 -> 4294967295
     *
     * @param maskLen maskLen
     * @return long
     */
    public static long ipv4MaskLenToLong(int maskLen) {
        Conditions.requireArgument(maskLen >= 0 && maskLen <= 32, INVALID_SUB_MASK_INT);
        return 4294967296L - (1L << (32 - maskLen));
    }

    /**
     * IPv6 子网掩码转换为掩码长度
     * FFFF:FFFF:FFFF:FFFF:0000:0000:0000:0000 -> 64
     *
     * @param subMask subMask
     * @return maskLen
     */
    public static int ipv6SubMaskToMaskLen(String subMask) {
        Conditions.requireArgument(StringUtils.isNotBlank(subMask));
        // 转换成二进制串
        String mask = ipv6ToBits(subMask);
        // 从高位开始，获得掩码长度
        if (mask.indexOf(ZERO_CH) == -1) {
            return 128;
        }
        return mask.indexOf(ZERO_CH);
    }

    /**
     * 掩码长度转换为IPV6子网掩码
     * 64 -> ffff:ffff:ffff:ffff:0000:0000:0000:0000
     *
     * @param maskLen maskLen
     * @return ipv6
     */
    public static String ipv6MaskLenToSubMask(int maskLen) {
        Conditions.requireArgument(maskLen >= 0 && maskLen <= 128, INVALID_IPV6_SUB_MASK_INT);
        String binaryStr = ipv6MaskLenToBinary(maskLen);
        String ipv6 = AddressCompressUtils.completeIpv6(binaryToIpV6(binaryStr));
        return ipv6;
    }

    /**
     * ipv6 -> 位字符串
     * 2001:0250:0000:0000:1f23:c91a:b2e6:88a1 ->
     * 0010000000000001000000100101000000000000000000000000000000000000
     * 0001111100100011110010010001101010110010111001101000100010100001
     *
     * @param ip        ip
     * @return String   result
     */
    private static String ipv6ToBits(String ip) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv6(ip), INVALID_IPV6);
        byte[] bytes = ipToByteArray(ip);
        StringBuilder bits = new StringBuilder();
        for (byte b : bytes) {
            bits.append(parseToBits(String.valueOf(b & 0xff)));
        }
        return bits.toString();
    }

    /**
     * 根据掩码长度生成128位的位串
     * 2 -> 1100...0
     *
     * @param maskLen       maskLen
     * @return String       String
     */
    private static String ipv6MaskLenToBinary(int maskLen) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 128; i++) {
            if (i < maskLen) {
                stringBuilder.append(1);
            } else {
                stringBuilder.append(0);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 位串转ipv6
     * 0010000000000001000000100101000000000000000000000000000000000000
     * 0001111100100011110010010001101010110010111001101000100010100001 ->
     * 2001:250:0:0:1f23:c91a:b2e6:88a1
     *
     * @param binaryStr binary
     * @return address
     */
    private static String binaryToIpV6(String binaryStr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i <= 112; i += 16) {
            stringBuilder.append(binaryToHex(binaryStr.substring(i, i + 16)));
            if (i != 112) {
                stringBuilder.append(":");
            }
        }
        return stringBuilder.toString();
    }

    private static String binaryToHex(String bin) {
        return Integer.toHexString(Integer.parseInt(bin, 2));
    }
}
